package app.listener;

/** Kotlin's KCallable marker under the name the code uses. */
public interface CallableSymbol {
}
