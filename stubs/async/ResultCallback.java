package async;

/** Guava AbstractFuture.Listener as the copied AppBridge atomic helper names it. */
public class ResultCallback {
}
