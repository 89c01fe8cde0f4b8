/*
 * Hashes a file's bytes with MD5, streaming them in 8 KB chunks, and returns the 32-character
 * lowercase hex digest.
 */
package com.zk.cmd.tool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具
 */
public final class CmdMD5Tool {

	/**
	 * 文件内容的MD5，小写十六进制
	 */
	public static String getFileMD5String(File file) throws IOException, NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		try (InputStream in = Files.newInputStream(file.toPath())) {
			byte[] buffer = new byte[8192];
			int read;
			// read returns -1 at end of file, and only the bytes actually read are fed to the
			// digest.
			while ((read = in.read(buffer)) != -1) {
				md5.update(buffer, 0, read);
			}
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : md5.digest()) {
			// %02x writes each signed byte as two unsigned hex digits, so -1 gives ff and 5 gives
			// 05.
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
