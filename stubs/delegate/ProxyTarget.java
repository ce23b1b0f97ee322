package delegate;

/** The object a DelegatingInvocationHandler hands calls on to. */
public interface ProxyTarget {
}
