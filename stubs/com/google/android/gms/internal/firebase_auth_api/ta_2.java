package com.google.android.gms.internal.firebase_auth_api;

import java.util.concurrent.CountDownLatch;

import tasks.Task;
import tasks.TaskSuccessListener;

/** Library internal (Play services' await listener) used by app.storage.TaskCache: a = its CountDownLatch, opened when the task completes. */
public class ta_2 implements TaskSuccessListener {
    public final Object a = new CountDownLatch(1);

    @Override
    public void onTaskComplete(Task task) {
        ((CountDownLatch) a).countDown();
    }
}
