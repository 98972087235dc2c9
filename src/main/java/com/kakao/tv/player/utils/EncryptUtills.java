/*
 * Turns a string into the lowercase hex of its message digest under a named algorithm.
 */
package com.kakao.tv.player.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @class EncryptUtills
 *  
 * @desc 문자열을 지정한 알고리즘으로 해시한 뒤 16진수 문자열로 반환합니다.
 */

public class EncryptUtills {
	public static String bytesToHex(byte[] b) {
		StringBuffer sb = new StringBuffer();
		for (int i=0;i<b.length; i++){
			// Adding 0x100 forces three hex digits, so substring(1) keeps exactly two with zero
			// padding: byte 0x0A gives 266, then "10a", then "0a".
			sb.append(Integer.toString((b[i]&0xff) + 0x100, 16).substring(1));
		}
		return sb.toString();
	}

	public static String encrypt(final String str, final String algorithm) {
		if (str == null) {
			return null;
		}

		try {
			MessageDigest md = MessageDigest.getInstance(algorithm);
			md.reset();
			md.update(str.getBytes());
			byte[] encryptedMessage = md.digest();
			return bytesToHex(encryptedMessage);
		} catch (NoSuchAlgorithmException e) {
			PlayerLog.e(e.getMessage(), e);
			// An unknown algorithm name is logged, then rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
}
