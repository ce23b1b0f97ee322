package async;

/** Guava AbstractFuture.Waiter as the copied AppBridge atomic helper names it. */
public class WaitNode {
}
