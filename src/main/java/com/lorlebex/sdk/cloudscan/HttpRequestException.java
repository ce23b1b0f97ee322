/*
 * Carries a failed reply's status, readable as statusCode.
 */
package com.lorlebex.sdk.cloudscan;

/**
 * A server reply other than 200; statusCode is the HTTP status (1 when no server URL is known).
 */
public class HttpRequestException extends Exception {
    public final int statusCode;

    public HttpRequestException(int statusCode) {
        super("HTTP status " + statusCode);
        this.statusCode = statusCode;
    }
}
