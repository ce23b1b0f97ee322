package g9;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google UMP consent SDK (not served by any registry): the consent-info requester;
 * c is the executor the update runs on (here the calling thread, as nothing is fetched).
 */
public final class u0_2 {
    public final Executor c = Runnable::run;
}
