package runtime;

/** Kotlin's lateinit check under the name the code calls. */
public class LateinitChecks extends Intrinsics {
}
