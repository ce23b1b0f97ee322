package re;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the short name the code calls; each check hands on to the real one (name first). */
public class a_2 {
    public static void i(String name, Object value) { Intrinsics.checkNotNullParameter(value, name); }
    public static void h(String expression, Object value) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void e(Object value) { Intrinsics.checkNotNull(value); }
    public static void E(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }
    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    /** The app's storage rules (app.util.StorageHelper) under the short names the code calls. */
    public static boolean q(java.io.File folder, int depthLimit) { return app.util.StorageHelper.isDepthExceeded(folder, depthLimit); }
    public static String o() { return app.util.StorageHelper.getStorageRoot(); }
    public static int n(String path) { return app.util.StorageHelper.getPathDepth(path); }

    /** A file row's actions (app.util.FileActions): open, share, details, copy the path, open the folder. */
    public static void y(String path) { app.util.FileActions.openFile(path); }
    public static void x(String path) { app.util.FileActions.shareFile(path); }
    public static void z(String path) { app.util.FileActions.showFileDetails(path); }
    public static void A(String path) { app.util.FileActions.copyFilePath(path); }
    public static void B(String path) { app.util.FileActions.openFileLocation(path); }
}
