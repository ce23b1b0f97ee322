package tasks;

/** Stand-in for the Play services Tasks API (part of the Firebase stand-in; not served by any registry): OnFailureListener. */
public interface TaskFailureListener {
    void onFailure(Exception exception);
}
