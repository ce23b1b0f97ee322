/*
 * Null-or-empty check and byte-to-hex conversion.
 */
package com.lorlebex.sdk;

/**
 * Small string helpers.
 */
public class Utility {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Upper-case hex, two digits a byte, the same form as the MD5 strings of the scan.
     */
    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff makes the byte unsigned: -1 becomes 255 and prints as "FF", 10 as
            // "0A".
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }
}
