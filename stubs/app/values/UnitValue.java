package app.values;

import kotlin.Unit;

/** Kotlin's Unit under the name the code calls. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
