package tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services Tasks API (part of the Firebase stand-in; not served by any registry): the task implementation. listeners are told once the task is complete, by
 * notifyListeners (called again after each completion).
 */
public class TaskImpl extends Task {
    public final List<CompletionListener> listeners = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public synchronized void setResult(Object result) {
        this.result = result;
        this.complete = true;
        notifyListeners();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
        notifyListeners();
    }

    /** Play services' addOnSuccessListener, addOnFailureListener and addOnCanceledListener: listener is told on completion. */
    public TaskImpl addOnSuccessListener(java.util.concurrent.Executor executor, TaskSuccessListener listener) {
        // Unlike Play services, which calls this only on success, this and the two methods below
        // register the listener to be told on any completion.
        return addOnCompleteListener(executor, listener);
    }

    public TaskImpl addOnFailureListener(java.util.concurrent.Executor executor, TaskSuccessListener listener) {
        return addOnCompleteListener(executor, listener);
    }

    public TaskImpl addOnCanceledListener(java.util.concurrent.Executor executor, TaskSuccessListener listener) {
        return addOnCompleteListener(executor, listener);
    }

    private TaskImpl addOnCompleteListener(java.util.concurrent.Executor executor, TaskSuccessListener listener) {
        synchronized (this) {
            listeners.add(new CompletionListener(executor, listener));
        }
        notifyListeners();
        return this;
    }

    public void notifyListeners() {
        List<CompletionListener> toNotify;
        synchronized (this) {
            if (!complete) {
                return;
            }
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener listener : toNotify) {
            listener.onComplete(this);
        }
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        // Play services throws RuntimeExecutionException on failure and IllegalStateException
        // before completion; here an incomplete task returns result.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }
}
