/*
 * Executor whose mode 1 posts each runnable to the object returned by x6.o_2.f(). Every other mode
 * runs the runnable right away on the caller's thread.
 */
package app.events;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 1:
                x6.o_2.f().post(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
