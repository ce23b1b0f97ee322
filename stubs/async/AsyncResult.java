package async;

/** Guava AbstractFuture as the copied AppBridge atomic helper names it. */
public class AsyncResult {
}
