package o7;

/** Library internal (datatransport SynchronizationGuard). */
public interface c_2 {
}
