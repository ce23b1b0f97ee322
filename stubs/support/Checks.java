package support;

/** Kotlin's Intrinsics under another name the code calls (name first, then value). */
public class Checks extends checks.NullChecks {
    public static void checkValue(String expression, Object value) { h(expression, value); }
    public static boolean isExcludedDirectory(java.io.File folder, int depthLimit) { return q(folder, depthLimit); }
    public static String getStorageRootPath() { return o(); }
}
