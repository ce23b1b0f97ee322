/*
 * The single instance is built eagerly when the class loads and is held atomically.
 */
package tabs;

import java.util.concurrent.atomic.AtomicReference;

/** Process-wide tab manager, held in INSTANCE. */
public final class TabManager {
    public static final AtomicReference INSTANCE = new AtomicReference(new TabManager());
}
