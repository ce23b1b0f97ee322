package tuples;

/** Kotlin's Pair under the name the code uses, with its two values as fields. */
public final class PatternPair {
    public final Object first;
    public final Object second;

    public PatternPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PatternPair)) {
            return false;
        }
        PatternPair pair = (PatternPair) other;
        return java.util.Objects.equals(first, pair.first) && java.util.Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(first) * 31 + java.util.Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
