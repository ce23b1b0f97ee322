package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import platform.RandomProvider;

import runtime.Intrinsics;

public final class ThreadLocalRandomProvider extends RandomProvider {

	@Override
	public final Random getRandom() {
		ThreadLocalRandom secpelectThreadLocalRandom = ThreadLocalRandom.current();
		Intrinsics.checkNotNullExpressionValue("current(...)", secpelectThreadLocalRandom);
		return secpelectThreadLocalRandom;
	}
}
