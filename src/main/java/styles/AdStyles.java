package styles;

/**
 * Styles for the native-ad template view. A new instance keeps the template's own look.
 */
public final class AdStyles {
}
