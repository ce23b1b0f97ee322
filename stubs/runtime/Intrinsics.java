package runtime;

/** Kotlin's Intrinsics under a readable name the code calls (name first, then value). */
public class Intrinsics extends re.a_2 {
    public static void checkNotNullParameter(String name, Object value) { i(name, value); }
    public static void checkParameterNotNull(String name, Object value) { i(name, value); }
    public static void checkNotNullExpressionValue(String expression, Object value) { h(expression, value); }
    public static void checkExpressionNotNull(String expression, Object value) { h(expression, value); }
    public static void checkNotNull(Object value) { e(value); }
    public static void throwUninitializedPropertyAccessException(String property) { E(property); }
    public static void throwUninitialized(String property) { E(property); }
    public static boolean areEqual(Object first, Object second) { return a(first, second); }

    /** The app's storage rules and file actions (app.util) under the names the code calls. */
    public static String getStorageRoot() { return o(); }
    public static String getStoragePath() { return o(); }
    public static int getPathDepth(String path) { return n(path); }
    public static boolean isDepthExceeded(java.io.File folder, int depthLimit) { return q(folder, depthLimit); }
    public static boolean shouldSkip(java.io.File folder, int depthLimit) { return q(folder, depthLimit); }
    /** Kotlin's launch: starts the suspend block on the given scope (GlobalScope when it is not a CoroutineScope). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object launch(Object scope, Object block) {
        kotlinx.coroutines.CoroutineScope coroutineScope = scope instanceof kotlinx.coroutines.CoroutineScope
                ? (kotlinx.coroutines.CoroutineScope) scope : kotlinx.coroutines.GlobalScope.INSTANCE;
        return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) block);
    }
    public static void openFile(String path) { app.util.FileActions.openFile(path); }
    public static void shareFile(String path) { app.util.FileActions.shareFile(path); }
    public static void showFileDetails(String path) { app.util.FileActions.showFileDetails(path); }
    public static void copyFilePath(String path) { app.util.FileActions.copyFilePath(path); }
    public static void openFileLocation(String path) { app.util.FileActions.openFileLocation(path); }
}
