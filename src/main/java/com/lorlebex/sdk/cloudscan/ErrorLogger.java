/*
 * Writes error-level log lines made from a prefix and the exception's message.
 */
package com.lorlebex.sdk.cloudscan;

import android.util.Log;

/**
 * Logs an exception after a message prefix.
 */
public class ErrorLogger {

    public static void logException(Exception e, StringBuilder message, String tag) {
        // The prefix builder is appended to in place, so the caller's builder gains the message.
        Log.e(tag, message.append(e.getMessage()).toString());
    }

    // Logs the stack trace as well.
    public static void logError(Exception e, StringBuilder message, String tag) {
        Log.e(tag, message.append(e.getMessage()).toString(), e);
    }
}
