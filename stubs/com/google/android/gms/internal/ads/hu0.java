package com.google.android.gms.internal.ads;

import android.app.UiModeManager;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.TaskImpl;

/**
 * Stand-in for a shared helper class of the bundled Play services / Firebase code, under its short
 * name: Tasks.call (g), test-device check (W0), event-name mapping (h1), addSuppressed (a),
 * colour helpers of Material (L, c0), the UI-mode state (f, g) and the record-support base that
 * records.RecordSupportStub extends.
 */
public abstract class hu0 {
    /** UI mode service, when one was looked up; null otherwise. */
    public static UiModeManager f;
    /** Device state used with a television UI mode. */
    public static int g;

    public hu0() {
    }

    public hu0(int unused) {
    }

    /** Tasks.call: runs callable on executor; the task completes with its result or exception. */
    public static TaskImpl g(Callable callable, Executor executor) {
        TaskImpl task = new TaskImpl();
        executor.execute(() -> {
            try {
                // A null callable fails the task with a NullPointerException in this stub, whereas
                // Tasks.call throws at once.
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /** Whether this device is an emulator used for testing; the stand-in reports none. */
    public static boolean W0() {
        return false;
    }

    /** Maps name through the parallel key/value tables; null when name is not a key. */
    public static String h1(String name, String[] keys, String[] values) {
        int count = Math.min(keys.length, values.length);
        for (int i = 0; i < count; i++) {
            String key = keys[i];
            if (name == null ? key == null : name.equals(key)) {
                return values[i];
            }
        }
        return null;
    }

    /** Throwable.addSuppressed, skipping a throwable added to itself. */
    public static void a(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }

    /** The colour of a theme attribute for the view's context (MaterialColors.getColor). */
    public static int L(View view, int attr) {
        Context context = view.getContext();
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName() + " requires a value for the attribute " + attr);
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    /** overlay at the given alpha composited over base (MaterialColors.layer). */
    public static int c0(int base, float alpha, int overlay) {
        int overlayAlpha = Math.round(android.graphics.Color.alpha(overlay) * alpha);
        return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(overlay, overlayAlpha), base);
    }

    public int D0(q51 state) {
        throw new UnsupportedOperationException();
    }

    public Method I(Class cls, Field field) {
        throw new UnsupportedOperationException();
    }

    public Constructor J(Class cls) {
        throw new UnsupportedOperationException();
    }

    public String[] S(Class cls) {
        throw new UnsupportedOperationException();
    }

    public boolean a0(Class cls) {
        return false;
    }

    public void n1(q51 state, Set set) {
    }
}
