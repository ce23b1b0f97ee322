/*
 * Finds where a byte pattern first occurs, using a failure table so each data byte is compared
 * without moving back in data.
 */
package com.lorlebex.sdk.cloudscan;

/**
 * Knuth-Morris-Pratt search of a byte pattern in a byte array.
 */
public class KPM {

    /**
     * The index of the first occurrence of pattern in data, or -1. An empty pattern is not
     * searched for and gives -1.
     */
    public static int indexOf(byte[] data, byte[] pattern) {
        if (data.length == 0 || pattern.length == 0) {
            return -1;
        }
        // The table is rebuilt on every call.
        int[] failure = computeFailure(pattern);
        int j = 0;
        for (int i = 0; i < data.length; i++) {
            // On a mismatch j falls back to the longest matched prefix that can still continue.
            while (j > 0 && pattern[j] != data[i]) {
                j = failure[j - 1];
            }
            if (pattern[j] == data[i]) {
                j++;
            }
            if (j == pattern.length) {
                // The match ends at i, so it starts pattern.length - 1 earlier: data "abcab" and
                // pattern "cab" end at 4 and give 2.
                return i - pattern.length + 1;
            }
        }
        return -1;
    }

    private static int[] computeFailure(byte[] pattern) {
        int[] failure = new int[pattern.length];
        int j = 0;
        for (int i = 1; i < pattern.length; i++) {
            while (j > 0 && pattern[j] != pattern[i]) {
                j = failure[j - 1];
            }
            if (pattern[j] == pattern[i]) {
                j++;
            }
            // failure[i] is the length of the longest proper prefix that also ends at i; "ABAB"
            // gives 0, 0, 1, 2.
            failure[i] = j;
        }
        return failure;
    }
}
