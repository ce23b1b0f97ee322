package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/** Library internal (datatransport's alarm receiver) whose static a CacheScanTask kind 1 reads. */
public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
