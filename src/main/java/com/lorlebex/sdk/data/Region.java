/*
 * The server regions a client can be built for; DataUtils stores the chosen one by its name().
 */
package com.lorlebex.sdk.data;

/**
 * The scan server region a client is built for.
 */
public enum Region {
    INTL,
    CHN,
    BAIDU
}
