/*
 * Implements the hu0 operations for a runtime without record support. The record reflection
 * methods I, J and S always throw UnsupportedOperationException, and a0 answers false for every
 * class. The two q51 methods lock on the object passed in: D0 decrements its field i and returns
 * the new value, and n1 sets its field h only once.
 */
package records;

import com.google.android.gms.internal.ads.hu0;
import com.google.android.gms.internal.ads.q51;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

public final class RecordSupportStub extends hu0 {
    @Override
    public int D0(q51 state) {
        int remaining;
        synchronized (state) {
            // Holding the lock on state makes the read, decrement and write one step for callers
            // of D0, so two concurrent calls starting from i = 2 return 1 and 0, never 1 twice.
            remaining = state.i - 1;
            state.i = remaining;
        }
        return remaining;
    }

    @Override
    public Method I(Class cls, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public Constructor J(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public String[] S(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public boolean a0(Class cls) {
        return false;
    }

    // Stores the set only if none has been stored yet.
    @Override
    public void n1(q51 state, Set set) {
        synchronized (state) {
            if (state.h == null) {
                state.h = set;
            }
        }
    }

    /**
     * Passes 0 to the hu0 constructor. The int constructor below ignores its argument and runs
     * hu0's no-argument constructor instead.
     */
    public RecordSupportStub() {
        super(0);
    }

    public RecordSupportStub(int i) {}
}
