package checks;

/** Kotlin's Intrinsics under another name the code calls (name first, then value). */
public class NullChecks extends runtime.Intrinsics {
    public static void checkParameter(String name, Object value) { i(name, value); }
    public static void checkParam(String name, Object value) { i(name, value); }
    public static void checkNotNullValue(String expression, Object value) { h(expression, value); }
    public static void checkExpressionValue(String expression, Object value) { h(expression, value); }
    public static void checkExpression(String expression, Object value) { h(expression, value); }
}
