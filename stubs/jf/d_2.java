package jf;

import java.util.ArrayList;
import java.util.List;

/** kotlinx.coroutines' list of platform exception handlers (none are registered here). */
public final class d_2 {
    public static final List a = new ArrayList();

    private d_2() {
    }
}
