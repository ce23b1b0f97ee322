package remoteconfig;

import android.util.Log;

import tasks.Task;
import tasks.TaskSuccessListener;

/** Stand-in for Firebase (not served by any registry): the completion listener of fetch-and-activate; it logs the outcome. */
public final class ActivateCompleteListener implements TaskSuccessListener {
    public final RemoteConfig remoteConfig;

    public ActivateCompleteListener(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onTaskComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("remote_config", "fetch and activate: " + task.getResult());
        } else {
            Log.e("remote_config", "fetch and activate failed", task.getException());
        }
    }
}
