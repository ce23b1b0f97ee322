/*
 * Mutable, serializable long box printing as its current numeric value.
 */
package app.clean.model;

import java.io.Serializable;

public final class LongRef implements Serializable {

    public long value;

    public final String toString() {
        return String.valueOf(this.value);
    }
}
