package com.bumptech.glide;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

/**
 * A merged static bag under the short name the code calls: Kotlin's mapCapacity (p) and
 * CoroutineContext.Element.plus (u), an ArrayList copy (y), and the app's "clean_ecp_sp"
 * preferences, opened by their first user (a). Subclassable, as PairMaps extends it.
 */
public class d_2 {
    public static SharedPreferences a;

    public static int p(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static CoroutineContext u(CoroutineContext.Element element, CoroutineContext context) {
        return element.plus(context);
    }

    public static ArrayList y(List items) {
        return new ArrayList(items);
    }
}
