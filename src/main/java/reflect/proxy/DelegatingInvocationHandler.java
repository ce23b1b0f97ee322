/*
 * Implements a dynamic-proxy InvocationHandler that forwards each call to target. It finds the
 * matching method by its declaring class name and parameter types inside the target's class
 * loader. An exception thrown by the target is rethrown unchanged, and other reflection failures
 * are wrapped in a RuntimeException.
 */
package reflect.proxy;

import delegate.ProxyTarget;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DelegatingInvocationHandler implements InvocationHandler {

	public final Object target;

	public DelegatingInvocationHandler(ProxyTarget proxyTarget) {
		target = proxyTarget;
	}

	// Resolves the method again through the target's own class loader and calls it there.
	@Override
	public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		ClassLoader classLoader = target.getClass().getClassLoader();
		try {
			// Passing true runs the class's static initializer if it has not run yet in that
			// loader.
			Class<?> cls = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
			// getDeclaredMethod finds only methods declared directly on that class, not inherited
			// ones.
			Method declaredMethod = cls.getDeclaredMethod(method.getName(), method.getParameterTypes());

			return declaredMethod.invoke(target, args);
		} catch (InvocationTargetException e) {
			// Unwraps the exception so callers see what the target itself threw.
			throw e.getTargetException();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Reflection failed for method " + String.valueOf(method), e);
		}
	}
}
