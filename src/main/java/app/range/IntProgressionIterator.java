/*
 * Walks an int progression from first towards last in steps of step, yielding boxed values through
 * the Iterator interface. It stops only when the current value equals last exactly, so the walk
 * assumes that first + k × step reaches last for some k. The hasNext flag turns false once last
 * has been returned. remove always throws.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator
implements Iterator {
    public final int step;
    public boolean hasNext;
    public int nextValue;
    public final int last;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean nonEmpty = true;
        // The progression is empty when step is positive and first > last, or when step is not
        // positive and first < last. For example, (1, 3, 1) yields 1, 2, 3, and (3, 1, 1) yields
        // nothing.
        if (step > 0 ? first > last : first < last) {
            nonEmpty = false;
        }
        this.hasNext = nonEmpty;
        // An empty progression starts at its last element so that nextElement() fails at once.
        if (!nonEmpty) {
            first = last;
        }
        this.nextValue = first;
    }

    /**
     * When the value equals last, it is returned once and hasNext becomes false; a second call
     * then throws. Otherwise the value is advanced by step before the current one is returned.
     */
    public final Object nextElement() {
        int value = this.nextValue;
        if (value == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.nextValue = this.step + value;
        }
        return value;
    }

    public final void throwUnsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        return nextElement();
    }

    @Override
    public final void remove() {
        // throwUnsupported always throws, so throw null is never reached.
        throwUnsupported();
        throw null;
    }
}
