package com.lorlebex.sdk;

/**
 * Settings shared by the scan classes.
 */
public class Constants {
    // APKs larger than this many MB are sent without their certificate SHA1 (PkgInfo.toJSON)
    public static int GIGANTIC_APK_MB = 300;
}
