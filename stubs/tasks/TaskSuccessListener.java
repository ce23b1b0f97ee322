package tasks;

/** Stand-in for the Play services Tasks API (part of the Firebase stand-in; not served by any registry): OnCompleteListener; told when a task completes, whatever the outcome. */
public interface TaskSuccessListener {
    void onTaskComplete(Task task);
}
