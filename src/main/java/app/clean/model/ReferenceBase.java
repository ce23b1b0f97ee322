/*
 * Serializable base for callable references. The constructor sets the bound receiver, owning
 * class, name, signature and a top-level flag once. The reflected field is transient, so it is not
 * kept when the object is serialized.
 */
package app.clean.model;

import app.listener.CallableSymbol;

import java.io.Serializable;

public abstract class ReferenceBase implements CallableSymbol, Serializable {
    public final Object receiver;
    public final boolean topLevel;
    public final String name;

    public transient CallableSymbol reflected;
    public final Class owner;
    public final String signature;

    public ReferenceBase(Object receiver, Class owner, String name, String signature, boolean topLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.topLevel = topLevel;
    }

    /**
     * Returns null when no owner class was given, a JavaClassOwner for top-level owners, and
     * otherwise a KotlinClassOwner; a new object is built on every call.
     */
    public final ClassSource getContainer() {
        ClassSource kotlinClassOwner;
        Class cls = this.owner;
        if (cls == null) {
            kotlinClassOwner = null;
        } else if (this.topLevel) {
            ReflectionHolder.factory.getClass();
            kotlinClassOwner = new JavaClassOwner(cls);
        } else {
            ReflectionHolder.factory.getClass();
            kotlinClassOwner = new KotlinClassOwner(cls);
        }
        return kotlinClassOwner;
    }
}
