/*
 * Mutable, serializable int box whose string form is its current value.
 */
package app.clean.model;

import java.io.Serializable;

public final class IntRef implements Serializable {

    public int element;

    public final String toString() {
        return String.valueOf(this.element);
    }
}
