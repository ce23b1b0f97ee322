/*
 * Measures network throughput by sending HTTP requests to SpeedTestHost.baseUrl and reporting the
 * results through three live-data fields. Each request is enqueued with a TestCallback that adds
 * to the byte counters, posts speeds, and calls back into retryDownload or retryUpload. Those two
 * methods compare the time elapsed since startTime with testDurationMs to decide whether to send
 * another request or move on. runTest resets the shared counters and starts the upload loop, and
 * posting 1 to testState marks the end of the test.
 */
package app.speedtest;

import android.os.SystemClock;


import androidx.lifecycle.ViewModel;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import app.permission.OwnerScopedLiveData;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;

import java.util.Arrays;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import speedtest.SpeedTestHost;


public final class SpeedTest extends ViewModel {

    /**
     * Holds the SystemClock.elapsedRealtime value from the last runTest call. Every elapsed-time
     * check and speed figure is measured from it.
     */
    public long startTime;

    public long uploadedBytes;

    public long downloadedBytes;
    /**
     * Kept so that a retry can cancel the download still in flight before starting a new one.
     */
    public Call downloadCall;

    public final long testDurationMs = 6000;
    /**
     * Counts failure and exception retries across both download and upload. TestCallback retries
     * only while it is below 4, and runTest sets it back to 0.
     */
    public int retryCount;
    public final OwnerScopedLiveData testState = new OwnerScopedLiveData();
    public final OwnerScopedLiveData downloadSpeed = new OwnerScopedLiveData();
    public final OwnerScopedLiveData uploadSpeed = new OwnerScopedLiveData();
    public Call uploadCall;

    // Restarts the download while the test time lasts, otherwise moves on to the upload test
    public static final void retryDownload(SpeedTest speedTest, OkHttpClient okHttpClient) {
        speedTest.getClass();
        // Strictly less than: with testDurationMs at 6000, an elapsed 5999 ms restarts the
        // download, while 6000 ms hands over to runTest.
        if (SystemClock.elapsedRealtime() - speedTest.startTime < speedTest.testDurationMs) {
            Call call = speedTest.downloadCall;
            if (call != null) {
                call.cancel();
            }
            speedTest.startDownload(okHttpClient);
            return;
        }
        speedTest.runTest(okHttpClient);
    }

    // Uploads again while the test time lasts, otherwise ends the test
    public static final void retryUpload(SpeedTest speedTest, OkHttpClient okHttpClient) {
        speedTest.getClass();
        // Unlike the download check, this includes the boundary, so at exactly 6000 ms one more
        // upload is sent.
        if (SystemClock.elapsedRealtime() - speedTest.startTime <= speedTest.testDurationMs) {
            speedTest.startUpload(okHttpClient);
            return;
        }
        // Cancelling first stops the upload still in flight before observers see the end state 1.
        Call call = speedTest.uploadCall;
        if (call != null) {
            call.cancel();
        }
        speedTest.testState.postValue(1);
    }

    public final void startDownload(OkHttpClient okHttpClient) {
        Request.Builder requestBuilder = new Request.Builder();
        // Requests 209715200 bytes (200 MiB). Locale.US keeps the number formatted with ASCII
        // digits.
        String str = String.format(Locale.US, SpeedTestHost.baseUrl + "/__down?measId=0&bytes=%d", Arrays.copyOf(new Object[]{209715200}, 1));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        requestBuilder.url(str);
        Request request = requestBuilder.build();
        okHttpClient.getClass();
        // The call is stored in downloadCall before it is enqueued, so retryDownload can cancel
        // it.
        FirebasePerfOkHttpClient.enqueue(downloadCall = okHttpClient.newCall(request), new TestCallback(this, okHttpClient, 0));
    }

    public final void startUpload(OkHttpClient okHttpClient) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(SpeedTestHost.baseUrl + "/__up?measId=0");
        // A one MiB payload. TestCallback adds 1048576 per completed upload, so this size and that
        // constant must change together.
        byte[] payload = new byte[1048576];
        Arrays.fill(payload, (byte) 0);
        UploadBody uploadBody = new UploadBody();
        uploadBody.data = payload;
        requestBuilder.method("POST", uploadBody);
        Request request = requestBuilder.build();
        okHttpClient.getClass();
        // Stored in uploadCall so that retryUpload and the upload callback can cancel it when time
        // runs out.
        FirebasePerfOkHttpClient.enqueue(uploadCall = okHttpClient.newCall(request), new TestCallback(this, okHttpClient, 1));
    }

    public final void runTest(OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // Resets the retry budget, the clock and the upload total. downloadedBytes is left as it
        // is.
        this.retryCount = 0;
        this.startTime = SystemClock.elapsedRealtime();
        this.uploadedBytes = 0L;
        startUpload(okHttpClient);
    }
}
