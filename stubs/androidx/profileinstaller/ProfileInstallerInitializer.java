package androidx.profileinstaller;

/** androidx.profileinstaller's startup initializer, as the copied code names it. */
public class ProfileInstallerInitializer {
}
