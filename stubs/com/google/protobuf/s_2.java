package com.google.protobuf;

import java.util.function.Supplier;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite.Builder: b is the message being built, i()
 * copies it before a change once the message has been handed out, g() builds.
 */
public class s_2 {
    public final Supplier<Object> factory;
    public Object b;
    public boolean built;

    public s_2(Supplier<Object> factory) {
        this.factory = factory;
        this.b = factory.get();
    }

    public void i() {
        if (built) {
            this.b = copy(this.b);
            built = false;
        }
    }

    public Object g() {
        built = true;
        return this.b;
    }

    protected Object copy(Object message) {
        // Returns the same object, so no copy is made, unlike protobuf-lite's copy-on-write.
        return message;
    }
}
