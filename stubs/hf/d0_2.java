package hf;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx.coroutines' Dispatchers: a is Dispatchers.Default. */
public final class d0_2 {
    public static final CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();

    private d0_2() {
    }
}
