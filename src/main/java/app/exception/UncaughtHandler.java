/*
 * On SDK levels 26 and 27 only, hands an uncaught throwable to the handler returned by
 * Thread.getUncaughtExceptionPreHandler. The lookup uses reflection, runs once and is cached in
 * _preHandler, so later calls reuse its result, including a failed lookup cached as null. On any
 * other SDK level, or when no handler comes back, the throwable is not passed on here.
 */
package app.exception;

import android.os.Build;

import hf.s_2;
import hf.t_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import se.j_2;

public final class UncaughtHandler extends se.a_2 implements t_2 {
    // Holds itself until the reflective lookup has run, then the found Method or null
    private volatile Object _preHandler;

    public UncaughtHandler() {
        super(s_2.a);
        // The object itself marks "not looked up yet", because null already means the lookup
        // failed.
        this._preHandler = this;
    }

    public void B(j_2 context, Throwable th) throws IllegalAccessException, InvocationTargetException {
        Method method;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        int sdk = Build.VERSION.SDK_INT;
        if (26 <= sdk && sdk < 28) {
            Object cached = this._preHandler;
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method can be called with the null receiver used below,
                    // so anything else counts as not found.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable unused) {
                    // Any lookup failure is cached as null, so reflection is not retried on later
                    // throwables.
                    method = null;
                }
                this._preHandler = method;
            }
            Object invoke = method != null ? method.invoke(null) : null;
            // The instanceof test also rejects a null return.
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) invoke;
            } else {
                uncaughtExceptionHandler = null;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
                return;
            }
            return;
        }
    }
}
