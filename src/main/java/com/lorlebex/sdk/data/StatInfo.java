/*
 * An immutable pair of field name and value that a scan request carries as extra information; both
 * parts are fixed at construction and may be null.
 */
package com.lorlebex.sdk.data;

/**
 * One extra-information field sent with a scan request ("exif").
 */
public class StatInfo {
    private final String statField;
    private final String statValue;

    public StatInfo(String statField, String statValue) {
        this.statField = statField;
        this.statValue = statValue;
    }

    public String getStatField() {
        return statField;
    }

    public String getStatValue() {
        return statValue;
    }
}
