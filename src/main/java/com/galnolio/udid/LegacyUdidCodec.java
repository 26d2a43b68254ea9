/*
 * Turns a string of hex digit pairs back into bytes, one byte per pair, and reads those bytes as
 * UTF-8 text.
 */
package com.galnolio.udid;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the older udid files, which hold the id as hex digits of its UTF-8 bytes.
 */
public class LegacyUdidCodec {

    public static String decode(String hex) {
        // An odd length drops the final digit, and a pair that is not hex throws
        // NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
