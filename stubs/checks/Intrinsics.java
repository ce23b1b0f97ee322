package checks;

/** Kotlin's Intrinsics under another name the code calls. */
public class Intrinsics extends NullChecks {
}
