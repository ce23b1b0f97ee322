/*
 * Wraps one mutable reference so lambdas and other objects can share and replace a single value.
 */
package app.clean.model;

import java.io.Serializable;

/**
 * Mutable object holder. toString gives "null" while element is null.
 */
public final class ObjectRef implements Serializable {

    public Object element;

    public final String toString() {
        return String.valueOf(this.element);
    }
}
