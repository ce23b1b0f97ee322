package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the Play services Tasks API (part of the Firebase stand-in; not served by any registry): TaskExecutors; MAIN posts to the main thread. */
public final class MainExecutors {
    public static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private MainExecutors() {
    }
}
