package com.google.android.gms.internal.ads;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Minimal declaration of a Play services ads internal type, used only by library code copied into app.ads.NativeAdBinder (Guava SplittingIterator). */
public class y01 implements Iterator {
    public y01(CharSequence input, Object separator, int mode) {
    }

    /**
     * Always false, so splitting gives no pieces, unlike Guava, whose splitter yields them.
     */
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
