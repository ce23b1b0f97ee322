package platform;

import java.util.Random;

/** Kotlin's AbstractPlatformRandom under the name the code uses: getRandom is its java.util.Random. */
public abstract class RandomProvider extends kotlin.random.AbstractPlatformRandom {
    public abstract Random getRandom();

    @Override
    public Random getImpl() {
        return getRandom();
    }
}
