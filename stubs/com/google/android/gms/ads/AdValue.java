package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served by any registry): the value of one paid event. */
public class AdValue {
    public final int precisionType;
    public final String currencyCode;
    public final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }
}
