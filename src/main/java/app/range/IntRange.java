/*
 * A closed int range first..last built on IntProgression, from which it inherits first and last.
 * The range is empty when first > last. All empty ranges are treated as equal and share a hash
 * code. contains, equals and hashCode look only at first and last, never at step.
 */
package app.range;

public final class IntRange extends IntProgression {
    static {
        // Builds the empty range 1..0 and discards it.
        new IntRange(1, 0, 1);
    }

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public final boolean contains(int value) {
        return this.first <= value && value <= this.last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds; for example, 5..2 equals 9..0.
            // Otherwise both bounds must match.
            if (!isEmpty() || !((IntRange)other).isEmpty()) {
                IntRange range = (IntRange)other;
                if (this.first != range.first || this.last != range.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // All empty ranges hash to -1, which keeps hashCode consistent with equals; 2..5
            // hashes to 2 × 31 + 5 = 67.
            return -1;
        }
        return this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.first);
        stringBuilder.append("..");
        stringBuilder.append(this.last);
        return stringBuilder.toString();
    }
}
