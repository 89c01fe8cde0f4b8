/*
 * Builds device command text by filling the format templates from CmdDeviceTemplate with caller
 * values and wrapping the result, together with the target CmdDigest, in a new CmdEgg. Some
 * commands are fixed strings, some are formatted once, and several are delegated to the inherited
 * ctrlDeviceAction with a numeric action code and three integer arguments. A few methods pick
 * between two templates based on the digest's machine type, a support-function flag, a
 * configuration property or an optional serial number. Nothing is sent from here, and no state is
 * kept between calls.
 */
package com.zk.cmd.device;

import com.zk.cmd.protocol.CmdDigest;
import com.zk.cmd.protocol.CmdEgg;
import com.zk.cmd.protocol.CmdNetConnectMode;
import com.zk.cmd.protocol.CmdPublicGenerator;
import com.zk.cmd.tool.CmdMD5Tool;
import com.zk.cmd.tool.CmdStringTool;
import com.zk.cmd.tool.CmdTimeTool;
import com.zk.common.util.PropertiesUtil;
import com.zk.common.util.Validator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import static com.zk.cmd.device.CmdDeviceTemplate.*;

/**
 * 为 设备访问 生产 对应命令
 */
public class CmdDeviceGenerator extends CmdPublicGenerator {

    //重启设备
    public CmdEgg reboot(CmdDigest cd) {
        // The action code 3 and three zero arguments are passed unchanged to the inherited
        // ctrlDeviceAction.
        return ctrlDeviceAction(cd, 3, 0, 0, 0);
    }
    //设置设备时间
    public CmdEgg setTime(CmdDigest cd, Date date) {
        // SET_TIME uses %d, so encodeTime must return an integral value; any other type makes
        // String.format throw IllegalFormatConversionException.
        String cmd = String.format(SET_TIME, CmdTimeTool.encodeTime( date ));
        return new CmdEgg(cd, cmd);
    }

    /**
     * 设置设备时区
     * @param timeZone  标准时区参数: 8, ...
     */
    public CmdEgg setTimeZone(CmdDigest cd, String timeZone) {
        // The zone string goes into the command verbatim, with no check that it is numeric.
        String cmd = String.format(SET_TIMEZONE, timeZone);
        return new CmdEgg(cd, cmd);
    }

    public CmdEgg setMThreshold(CmdDigest cd, int mThreshold) {
        String cmd = String.format(SET_MTHRESHOLD, mThreshold);
        return new CmdEgg(cd, cmd);
    }

    public CmdEgg setIP(CmdDigest cd, String newIp, String gateway, String subnetMask) {
        String cmd = String.format(SET_IP, newIp, gateway, subnetMask);
        return new CmdEgg(cd, cmd);
    }

    public CmdEgg setRS485(CmdDigest cd, byte addr) {
        // %d prints a byte as a signed decimal, so an address stored as (byte)200 is written as
        // DeviceID=-56.
        String cmd = String.format(SET_RS485_ADDR, addr);
        return new CmdEgg(cd, cmd);
    }
    //设置设备密码
    public CmdEgg setPassword(CmdDigest cd, String password) {
        String cmd = String.format(SET_PWD, password);
        return new CmdEgg(cd, cmd);
    }
    //删除设备密码
    public CmdEgg delPassword(CmdDigest cd) {
        // Reuses the set-password template with an empty value, which produces "SET OPTIONS
        // ComPwd=" followed by CRLF.
        String cmd = String.format(SET_PWD, "");
        return new CmdEgg(cd, cmd);
    }
    //设备网络连通性测试
    public CmdEgg switchNetWorkTest(CmdDigest cd, int value) {
        return ctrlDeviceAction(cd, 11, value, 0, 0);
    }
    //设置设备连接网络类型
    public CmdEgg setNetConnectMode(CmdDigest cd, String netConnectMode, String wirelessSSID, String wirelessKey) {
        String wifi = "";
        // A null netConnectMode throws NullPointerException here. The SSID/key fragment is added
        // only for the WIFI mode parameter; any other mode leaves wifi empty, so the command
        // carries only CommType.
        if (netConnectMode.equals( CmdNetConnectMode.ModeWIFI.param())) {
            wifi = String.format(SET_WIFI, wirelessSSID, wirelessKey);
        }
        String cmd = String.format(SET_COMM_TYPE, netConnectMode, wifi);
        return new CmdEgg(cd, cmd);
    }
    //设置设备连接网络WIFI信息
    public CmdEgg setTempWIFI(CmdDigest cd, String wirelessSSID, String wirelessKey) {
        String cmd = String.format(SET_TEMP_WIFI, wirelessSSID, wirelessKey);
        return new CmdEgg(cd, cmd);
    }
    //启用服务器验证模式
    public CmdEgg enableServerVerifyMode(CmdDigest cd) {
        return new CmdEgg(cd, SET_SERVER_VERIFY_PASS_MODE);
    }
    //取消服务器验证模式
    public CmdEgg disableServerVerifyMode(CmdDigest cd) {
        return new CmdEgg(cd, DEL_SERVER_VERIFY_PASS_MODE);
    }
    //启用服务器指纹验证模式
    public CmdEgg enableServerFingerprintVerifyMode(CmdDigest cd) {
        return new CmdEgg(cd, SET_SERVER_FINGERPRINT_VERIFY_PASS_MODE);
    }
    //设置设备离线模式下通过条件
    public CmdEgg setPassModeInDeviceOffline(CmdDigest cd, boolean pass, Collection<Short> allReaderNo) {
        // A null or empty reader collection makes the method return null instead of a CmdEgg, so
        // callers must check for null.
        if (null != allReaderNo && allReaderNo.size() > 0) {
            String cmd = pass ? SET_PASS_IN_OFFLINE : SET_REFUSE_PASS_IN_OFFLINE;
            List<String> list = new ArrayList<String>();
            for (short readerNo : allReaderNo) {
                // Each reader gets its own entry, for example reader 2 with pass=true gives
                // "Reader2OfflineRefuse=0". The entries are then given to CmdStringTool.join with
                // a comma separator after a single SET OPTIONS prefix.
                list.add( String.format( cmd, readerNo ) );
            }
            return new CmdEgg( cd, "SET OPTIONS " + CmdStringTool.join( list, "," ) );
        }
        return null;
    }
    //升级设备固件
    public CmdEgg upgradeFirmware(CmdDigest cd, File file, String host, short port, String sn) throws Exception {
        String fileUrl = "http*//" + host + "*" + port + file.toString().substring( file.toString().indexOf( "fireware" ) - 1 ).replace( "\\", "/" );
        // Only the exact property value "true" switches the scheme to https; the rest of the URL
        // is built the same way.
        if(PropertiesUtil.getValue("isSupportHttps").equals("true")){
            //设备配置https时，升级地址使用https
            fileUrl = "https*//" + host + "*" + port + file.toString().substring( file.toString().indexOf( "fireware" ) - 1 ).replace( "\\", "/" );
        }

        String cmd = String.format(UPGRADE_FIRMWARE, CmdMD5Tool.getFileMD5String( file ), fileUrl, file.length());
        // When sn passes Validator.isNotNull, the child template replaces the first command, so
        // the file MD5 is computed a second time and sn is appended.
        if (Validator.isNotNull( sn )) {
            cmd = String.format(UPGRADE_FIRMWARE_CHILD, CmdMD5Tool.getFileMD5String( file ), fileUrl, file.length(), sn);
        }

        return new CmdEgg(cd, cmd);
    }
    //获取设备固件版本号
    public CmdEgg getFirmVersion(CmdDigest cd) {
        return new CmdEgg(cd, GET_FIRMVER);
    }
    //获取设备参数
    public CmdEgg getParameters(CmdDigest cd, String parameters) {
        // Whatever is in parameters is appended as-is, with no trailing CRLF added.
        String cmd = "GET OPTIONS " + parameters;
        return new CmdEgg(cd, cmd);
    }
    //删除主从关系
    public CmdEgg delDeviceMasterSlaveSettings(CmdDigest cd) {
        return new CmdEgg(cd, DEL_MASTERSLAVE_CONFIG);
    }
    //将设备设为主机
    public CmdEgg setDeviceAsMaster(CmdDigest cd) {
        return new CmdEgg(cd, SET_MASTERSLAVE_MASTER_CONFIG);
    }
    //将设备设为从机
    public CmdEgg setDeviceAsSlave(CmdDigest cd) {
        return new CmdEgg(cd, SET_MASTERSLAVE_SLAVE_CONFIG);
    }
    //设置设备web服务器地址
    public CmdEgg setWebserverAddr(CmdDigest cd, String webserverIP, String webserverPort) {
        String cmd = String.format(SET_WEBSERVER, webserverIP, webserverPort);
        return new CmdEgg(cd, cmd);
    }
    //设置设备URL
    public CmdEgg setWebServerURL(CmdDigest cd, boolean masterControlOn, boolean subControlOn, String webServerURL) {
        // PushFunOn is the inverse of subControlOn. With master=true and sub=false this gives
        // "~PushFunOn=1,MasterControlOn=1,SubControlOn=0".
        String cmd = String.format(SET_WEBSERVER_URL, subControlOn ? 0 : 1, masterControlOn ? 1 : 0, subControlOn ? 1 : 0, webServerURL);
        return new CmdEgg(cd, cmd);
    }
    //设置BestServerAddress
    public CmdEgg setBestSvrAddress(CmdDigest cd, boolean masterControlOn, boolean subControlOn, String bestSvrAddress) {
        // Flags are derived exactly as in setWebServerURL; only the final key differs.
        String cmd = String.format(SET_BEST_SVR_ADDRESS, subControlOn ? 0 : 1, masterControlOn ? 1 : 0, subControlOn ? 1 : 0, bestSvrAddress);
        return new CmdEgg(cd, cmd);
    }
    //同步管理员到DU
    public CmdEgg syncAdminToDU(CmdDigest cd, int doorNo) {
        return ctrlDeviceAction(cd, 5, doorNo, 0, 0);
    }
    //同步所有管理员到DU
    public CmdEgg syncAllAdminToDU(CmdDigest cd) {
        // Door number 0 is what this generator uses to address every door.
        return syncAdminToDU(cd, 0);
    }
    //设置网络
    public CmdEgg setNetwork(CmdDigest cd, int value) {
        return ctrlDeviceAction(cd, 8, value, 0, 0);
    }
    //设置身份证注册模式设置
    public CmdEgg setIdCardRegistrationMode(CmdDigest cd, int mode, int doorNo, int timeout) {
        return ctrlDeviceAction(cd, 12, mode, doorNo, timeout);
    }
    //设置设备维根格式设置
    public CmdEgg setWGFmtWithSitecodeOn(CmdDigest cd, Boolean isOpen) {
        // isOpen is a boxed Boolean, so a null value throws NullPointerException on unboxing.
        String cmd = String.format(SET_WG_SITECODE_ON,isOpen?1:0);
        // Machine type 101 gets the CustomSitecode option instead of WGFmtWithSitecodeOn, with the
        // same 1/0 value.
        if(cd.getMachineType() == 101){
            cmd = String.format(SET_CUSTOM_SITECODE,isOpen?1:0);
        }
        return new CmdEgg(cd, cmd);
    }
    //设置定时清除临时人员时间间隔
    public CmdEgg setCleanTempUserTime(CmdDigest cd,int devId,int intervalTime){
        String cmd ="";
        // When support flag 26 is set, the DevParameters DATA UPDATE form is used with devId.
        // Otherwise the plain SET OPTIONS form is used and devId is ignored.
        if(cd.getSupportFunListVal(26)) {
             cmd = String.format(SET_CLEAN_TEMP_USER_TIME_DEVPARAM, devId,intervalTime);
        }
        else {
            cmd = String.format(SET_CLEAN_TEMP_USER_TIME, intervalTime);
        }
        return new CmdEgg(cd, cmd);
    }
    //设置是否定时清除临时人员
    public CmdEgg setCleanTempUserOn(CmdDigest cd,int devId,boolean isOpen){
        String cmd = "";
        // Chooses the template with the same support-flag rule as setCleanTempUserTime.
        if(cd.getSupportFunListVal(26)) {
            cmd = String.format(SET_CLEAN_TEMP_USER_ON_DEVPARAM, devId,isOpen ? 1 : 0);
        }
        else {
            cmd = String.format(SET_CLEAN_TEMP_USER_ON, isOpen ? 1 : 0);
        }
        return new CmdEgg(cd, cmd);
    }
    /**
     * 获取当前设备状态
     */
    public CmdEgg getDevRTState(CmdDigest cd){
        // Action code 13 is passed with three zero arguments.
        return ctrlDeviceAction(cd, 13, 0, 0, 0);
    }


}
