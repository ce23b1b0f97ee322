/*
 * Returns the calling thread's ThreadLocalRandom as the provider's Random. Each thread gets its
 * own instance, so a returned value should stay on the thread that asked for it.
 */
package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import platform.RandomProvider;


public final class ThreadLocalRandomProvider extends RandomProvider {

	@Override
	public final Random getRandom() {
		// current() binds the instance to the thread that calls it.
		ThreadLocalRandom secpelectThreadLocalRandom = ThreadLocalRandom.current();
		Intrinsics.checkNotNullExpressionValue(secpelectThreadLocalRandom, "current(...)");
		return secpelectThreadLocalRandom;
	}
}
