package callbacks;

/** A library callback registered through the copied AppBridge surface. */
public interface Callback {
}
