/*
 * Thrown for an empty or missing scan list.
 */
package com.lorlebex.sdk.cloudscan;

/**
 * A scan was asked for with nothing valid to scan.
 */
public class InvalidInputException extends Exception {

    public InvalidInputException() {
        super("Invalid input");
    }
}
