package com.dalnenor.fw.util;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * The save file's encoding: a text is XORed with its key and written as hex, so it stays on one
 * line. checkSum runs over the body lines in order.
 */
public class Cryptographer {
	public static int checkSum = 0;

	private static final SecureRandom random = new SecureRandom();
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * Adds the line to the sum and hands it back unchanged. The sum depends on the order, so a
	 * swapped pair of lines changes it too.
	 */
	public static String checkSumAdd(String s) {
		checkSum = checkSum * 31 + s.hashCode();
		return s;
	}

	public static String encrypt(String key, String text) {
		byte[] data = xor(key, text.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data) {
			sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
		}
		return sb.toString();
	}

	/**
	 * Throws NumberFormatException when the text is not one that encrypt wrote.
	 */
	public static String decrypt(String key, String text) {
		if (text.length() % 2 != 0) throw new NumberFormatException("odd length");
		byte[] data = new byte[text.length() / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte)Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
		}
		return new String(xor(key, data), StandardCharsets.UTF_8);
	}

	public static String getNewKey() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 16; i++) {
			sb.append(HEX[random.nextInt(16)]);
		}
		return sb.toString();
	}

	private static byte[] xor(String key, byte[] data) {
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			out[i] = (byte)(data[i] ^ k[i % k.length]);
		}
		return out;
	}
}
