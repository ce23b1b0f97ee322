package androidx.lifecycle;

/**
 * androidx ViewModel under its obfuscated name (u0_2): the app's view models extend it.
 */
public abstract class u0_2 extends ViewModel {
}
