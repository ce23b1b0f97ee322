/*
 * Plain holder for a signing certificate's issuer, validity start and end, and serial number, each
 * filled in by its own setter.
 */
package com.lorlebex.sdk.data;

/**
 * Details of a signing certificate. Dates are in seconds, the serial number in lower-case hex.
 */
public class AppCertificate {
    private String pemIssuer;
    /**
     * Multiply by 1000 before building a java.util.Date, which counts milliseconds.
     */
    private long pemStartDate;
    private long pemExpiredDate;
    private String pemSerialNumber;

    public void setPemIssuer(String pemIssuer) {
        this.pemIssuer = pemIssuer;
    }

    public void setPemStartDate(long pemStartDate) {
        this.pemStartDate = pemStartDate;
    }

    public void setPemExpiredDate(long pemExpiredDate) {
        this.pemExpiredDate = pemExpiredDate;
    }

    public void setPemSerialNumber(String pemSerialNumber) {
        this.pemSerialNumber = pemSerialNumber;
    }
}
