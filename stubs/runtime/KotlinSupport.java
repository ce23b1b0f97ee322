package runtime;

/** Kotlin's Intrinsics and kotlinx launch under another name the code calls. */
public class KotlinSupport extends app.util.Intrinsics {
}
