/*
 * Holds the command text templates that CmdDeviceGenerator statically imports and fills with
 * String.format. Placeholders are %s or %d; %d ones need integral arguments. Some templates end in
 * CRLF and others do not, and the generator sends each one exactly as defined. Apart from the
 * public DEV_PARAMETERS table name, the templates are protected and so are reachable only within
 * the package or from subclasses.
 */
package com.zk.cmd.device;

/**
 * 为 设备访问 准备的命令 模板
 */
public final class CmdDeviceTemplate {
    /**
     * The table name is concatenated into the two DevParameters update templates when the class
     * initialises.
     */
    public static final String DEV_PARAMETERS = "DevParameters";
    protected static final String SET_TIME = "SET OPTIONS DateTime=%d\r\n";
    protected static final String SET_TIMEZONE = "SET OPTIONS MachineTZ=%s";
    protected static final String SET_MTHRESHOLD = "SET OPTIONS MThreshold=%d\r\n";
    protected static final String SET_IP = "SET OPTIONS IPAddress=%s,GATEIPAddress=%s,NetMask=%s\r\n";
    protected static final String SET_RS485_ADDR = "SET OPTIONS DeviceID=%d\r\n";
    protected static final String SET_PWD = "SET OPTIONS ComPwd=%s\r\n";

    /**
     * The second %s receives either the SET_WIFI fragment, which starts with a comma, or an empty
     * string.
     */
    protected static final String SET_COMM_TYPE = "SET OPTIONS CommType=%s%s\r\n";
    protected static final String SET_WIFI = ",WirelessSSID=%s,WirelessKey=%s";
    protected static final String SET_TEMP_WIFI = "SET OPTIONS TempWirelessSSID=%s,TempWirelessKey=%s\r\n";
    /**** In -- Server ****/
    protected static final String SET_SERVER_VERIFY_PASS_MODE = "SET OPTIONS AutoServerMode=1";
    protected static final String DEL_SERVER_VERIFY_PASS_MODE = "SET OPTIONS AutoServerMode=0";
    protected static final String SET_SERVER_FINGERPRINT_VERIFY_PASS_MODE = "SET OPTIONS AutoServerMode=12";

    /**
     * Per-reader fragments carry no SET OPTIONS prefix, because the generator adds the prefix once
     * in front of the comma-joined list.
     */
    protected static final String SET_PASS_IN_OFFLINE = "Reader%sOfflineRefuse=0";
    protected static final String SET_REFUSE_PASS_IN_OFFLINE = "Reader%sOfflineRefuse=1";


    /**** 升级固件 ****/
    protected static final String UPGRADE_FIRMWARE = "UPGRADE checksum=%s,url=%s,size=%s";
    /**
     * Placeholders in order are the MD5 checksum, url, file size and the child serial number.
     */
    protected static final String UPGRADE_FIRMWARE_CHILD = "UPGRADE checksum=%s,url=%s,size=%s,sn=%s";
    protected static final String GET_FIRMVER = "GET OPTIONS FirmVer";

    /**** 设备参数 ****/
    //去掉默认的主从配置
    protected static final String DEL_MASTERSLAVE_CONFIG = "SET OPTIONS PC485AsInbio485=0,MasterInbio485=0";
    //新增一个主机的默认配置
    protected static final String SET_MASTERSLAVE_MASTER_CONFIG = "SET OPTIONS PC485AsInbio485=1,MasterInbio485=1,RS232BaudRate=115200";
    //新增一个从机的默认配置
    protected static final String SET_MASTERSLAVE_SLAVE_CONFIG = "SET OPTIONS PC485AsInbio485=1,MasterInbio485=0,RS232BaudRate=115200";
    //设备配置webserver数据管理请求命令
    protected static final String SET_WEBSERVER = "SET OPTIONS WebServerIP=%s,WebServerPort=%s\r\n";
    protected static final String SET_WG_SITECODE_ON = "SET OPTIONS WGFmtWithSitecodeOn=%s";
    protected static final String SET_CUSTOM_SITECODE = "SET OPTIONS CustomSitecode=%s";

    protected static final String SET_CLEAN_TEMP_USER_ON = "SET OPTIONS CleanTempUserOn=%s";

    protected static final String SET_CLEAN_TEMP_USER_TIME = "SET OPTIONS CleanTempUserTime=%s";

    /**
     * The fields are separated by tabs, and ID uses %d, so devId must be an integer. Value takes 1
     * or 0.
     */
    protected static final String SET_CLEAN_TEMP_USER_ON_DEVPARAM = "DATA UPDATE "+ DEV_PARAMETERS
                                                                        +" ID=%d\tName=CleanTempUserOn\tValue=%s\r\n";

    protected static final String SET_CLEAN_TEMP_USER_TIME_DEVPARAM = "DATA UPDATE "+ DEV_PARAMETERS
        +" ID=%d\tName=CleanTempUserTime\tValue=%s\r\n";
    /**
     * The three %d flags must be integers; the generator computes them from the master and sub
     * control booleans.
     */
    protected static final String SET_BEST_SVR_ADDRESS = "SET OPTIONS ~PushFunOn=%d,MasterControlOn=%d,SubControlOn=%d,BestSvrAddress=%s\r\n";
    protected static final String SET_WEBSERVER_URL = "SET OPTIONS ~PushFunOn=%d,MasterControlOn=%d,SubControlOn=%d,WebServerURL=%s\r\n";


}
