/*
 * percent starts at 0 and is overwritten in place as the scan moves on.
 */
package model;

/**
 * The scan progress handed from ScanCallback to the scan screen: the whole percent done.
 */
public final class ProgressHolder {
    public int percent;
}
