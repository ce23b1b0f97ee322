/*
 * Computes start plus fraction times the span and casts the result to long, truncating toward
 * zero. For example, fraction 0.5 from 0 to 9 gives 4.
 */
package app.ui;

import android.animation.TypeEvaluator;

/**
 * Interpolates between two {@code long} values.
 */
public final class LongEvaluator implements TypeEvaluator {

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        long start = ((Number) startValue).longValue();
        return (long) (fraction * (((Number) endValue).longValue() - start) + start);
    }
}
