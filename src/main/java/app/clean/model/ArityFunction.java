/*
 * Function type contract that also reports its declared arity as an integer.
 */
package app.clean.model;

import functions.FunctionType;

public interface ArityFunction extends FunctionType {
    int getArity();
}
