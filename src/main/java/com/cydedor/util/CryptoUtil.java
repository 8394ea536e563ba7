package com.cydedor.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {
	private static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * Lower-case hex MD5 of the UTF-8 text, e.g. "abc" gives "900150983cd24fb0d6963f7d28e17f72".
	 */
	public static String digest(String text) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF8));
			StringBuilder sb = new StringBuilder();
			for (byte b : hash) {
				// & 0xFF gives an int from 0 to 255, so each byte prints as exactly two hex
				// digits, e.g. byte -1 gives "ff".
				sb.append(String.format("%02x", b & 0xFF));
			}
			return sb.toString();
		} catch (Exception e) {
			// MD5 and UTF-8 exist on every Java platform; the checked exception is wrapped so
			// callers need no try.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * AES over the UTF-8 data, keyed by the first 16 bytes of key, returned as Base64 text.
	 */
	public static String encrypt(String data, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			// The key bytes are cut or zero-padded to 16, giving AES-128. A 32-character MD5 hex
			// key uses only its first 16 characters.
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF8), 16), "AES"));
			// NO_WRAP keeps the Base64 on one line with no trailing newline.
			return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
