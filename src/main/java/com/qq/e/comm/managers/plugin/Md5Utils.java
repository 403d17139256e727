/*
 * Computes lowercase hexadecimal MD5 digests, either of a string's UTF-8 bytes or of a file's
 * contents read in chunks. Both digest methods hand the raw digest to bytesToHex, which turns each
 * byte into two characters through byteToHex and the HEX_DIGITS table.
 */
package com.qq.e.comm.managers.plugin;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

class Md5Utils {
	public static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4",
			"5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	public static String bytesToHex(byte[] b) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			resultSb.append(byteToHex(b[i]));
		}
		return resultSb.toString();
	}

	/**
	 * The 16-byte MD5 digest becomes a 32-character hex string; a null input makes the copy throw,
	 * so null is returned.
	 */
	public static String md5(String str) {
		String origin = null;
		try {
			origin = new String(str);
			final MessageDigest md = MessageDigest.getInstance("MD5");
			final byte[] temp = md.digest(origin.getBytes("UTF-8"));
			origin = Md5Utils.bytesToHex(temp);
		} catch (final Exception e) {
		}
		return origin;
	}

	/**
	 * Negative bytes are shifted into 0..255 before splitting into two nibbles, e.g. -1 becomes
	 * 255, giving d1=15 and d2=15, so "ff".
	 */
	public static String byteToHex(byte b) {
		int n = b;
		if (n < 0) {
			n += 256;
		}
		final int d1 = n / 16;
		final int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}

	/**
	 * Returns an empty string when the file is null, missing or cannot be read.
	 */
	public static String fileMd5(File file) {
		String value = "";
		if (file != null && file.exists()) {
			FileInputStream in = null;
			try {
				MessageDigest digester = MessageDigest.getInstance("MD5");
				in = new FileInputStream(file);
				byte[] bytes = new byte[1024 * 16];
				int byteCount;
				// The loop stops as soon as read returns 0 or -1; each pass feeds only the bytes
				// actually read into the digest.
				while ((byteCount = in.read(bytes)) > 0) {
					digester.update(bytes, 0, byteCount);
				}
				value = bytesToHex(digester.digest());
			} catch (Exception e) {
			} finally {
				// Closing in finally releases the stream whether or not hashing failed.
				try {
					if (in != null) {
						in.close();
					}
				} catch (Exception e) {
				}
			}
		}
		return value;
	}
}
