package app.events;

/** Minimal declaration of a library string helper, used only by library code copied into app.installation.PersistedInstallationEntry. */
public final class g0_2 {
    /** Appends value and suffix to builder and returns the whole text. */
    public static String u(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
