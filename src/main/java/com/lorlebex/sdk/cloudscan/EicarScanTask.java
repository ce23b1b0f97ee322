/*
 * Runs an EICAR-only check on the calling thread. It claims the client by setting the listener,
 * reports a start, checks the list, sets the progress total to the number of files, then sends the
 * findings as the finish message. A cancel during the check ends without a finish message.
 */
package com.lorlebex.sdk.cloudscan;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the given files for the EICAR test signature only; nothing is sent to the server.
 */
public final class EicarScanTask implements Runnable {

    public final CloudScanClient client;

    public final CloudScanListener listener;

    public final List<String> filePathList;

    public EicarScanTask(CloudScanClient client, CloudScanListener listener, List<String> filePathList) {
        this.client = client;
        this.listener = listener;
        this.filePathList = filePathList;
    }

    @Override
    public final void run() {
        try {
            // A scan already holding a listener makes this request do nothing.
            if (CloudScanClient.getListener(client) != null) {
                return;
            }
            CloudScanClient.setListener(client, listener);
            CloudScanClient.resetCancelled(client);
            CloudScanClient.sendMessageFrom(client, 1, null);

            // No files after the start message ends as an error message through the catch.
            if (filePathList == null || filePathList.isEmpty()) {
                throw new InvalidInputException();
            }
            // One progress step per file, for example 4 files give a total of 4.
            CloudScanClient.setTotalCount(client, filePathList.size());

            // The check works on its own copy of the path list.
            ArrayList result = CloudScanClient.scanForEicar(client, new ArrayList(filePathList));
            // null: cancelled, and that message has been sent
            if (result != null) {
                CloudScanClient.sendMessageFrom(client, 5, result);
            }
        } catch (Exception e) {
            // Any exception ends the scan with message 4 and the client's error code.
            CloudScanClient.sendMessageFrom(client, 4, CloudScanClient.errorCodeFor(client, e));
        }
    }
}
