/*
 * Holds one field and supports a shallow clone, so a copy shares the same TransitionProvider
 * reference as the original.
 */
package com.bumptech.glide;

import transition.TransitionProvider;

public final class a_2 implements Cloneable {
    public TransitionProvider a;

    @Override
    public final a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached, because the class implements Cloneable.
            throw new RuntimeException(e);
        }
    }
}
