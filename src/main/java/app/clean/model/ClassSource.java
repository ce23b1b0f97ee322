/*
 * Contract for anything that can hand back an underlying Java Class.
 */
package app.clean.model;

public interface ClassSource {
    Class getJavaClass();
}
