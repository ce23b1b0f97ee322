/*
 * Relays client messages to the listener on the handler's looper thread. Messages 1 and 2 reset
 * the progress count, each message 3 raises it by one and reports it against the total, and the
 * others forward errors, results, interruption and cancellation through static helpers on the
 * client.
 */
package com.lorlebex.sdk.cloudscan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorlebex.sdk.data.AppInfo;

import java.util.List;

/**
 * Hands the scan messages of a client to its listener on the looper's thread. Message codes:
 * 1 started, 2 package list (its size becomes the progress total), 3 one AppInfo scanned,
 * 4 error (obj is the error code), 5 finished (obj is the result list), 6 interrupted,
 * 7 cancelled.
 */
public class CloudScanHandler extends Handler {
    private final CloudScanClient client;

    // AppInfos reported since the scan started
    private int progress = 0;

    public CloudScanHandler(CloudScanClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A new scan restarts the count.
                progress = 0;
                CloudScanClient.notifyScanStarted(client);
                break;
            case 2:
                // A fresh package list restarts the count before its size becomes the total.
                progress = 0;
                CloudScanClient.setTotalCount(client, ((List) msg.obj).size());
                break;
            case 3:
                // With a total of 3, three AppInfo messages report progress 1, 2 and 3.
                progress++;
                CloudScanClient.notifyScanProgress(client, progress, CloudScanClient.getTotalCount(client),
                        (AppInfo) msg.obj);
                break;
            case 4:
                // obj must be an Integer here; another type fails the cast.
                int errorCode = (Integer) msg.obj;
                CloudScanClient.notifyScanError(client, errorCode, "Scan failed with error " + errorCode);
                break;
            case 5:
                CloudScanClient.notifyScanFinished(client, (List<AppInfo>) msg.obj);
                break;
            case 6:
                // Interruption goes straight to the listener, and is dropped when none is set.
                CloudScanListener listener = CloudScanClient.getListener(client);
                if (listener != null) {
                    listener.onScanInterrupt();
                }
                break;
            case 7:
                CloudScanClient.notifyIfCancelled(client);
                break;
            default:
                break;
        }
    }
}
