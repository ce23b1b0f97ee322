package n7;

/** Library internal (datatransport SynchronizationGuard): i(task) = runCriticalSection. */
public class l_2 implements o7.c_2 {
    public Object i(Task task) {
        return task.run();
    }

    /** A critical section's body. */
    public interface Task {
        Object run();
    }
}
