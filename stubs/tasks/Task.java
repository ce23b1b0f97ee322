package tasks;

/** Stand-in for the Play services Tasks API (part of the Firebase stand-in; not served by any registry): Task, the result of an asynchronous operation. */
public abstract class Task {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();
}
