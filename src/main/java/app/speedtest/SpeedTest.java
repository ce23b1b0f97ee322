package app.speedtest;

import android.os.SystemClock;

import androidx.lifecycle.u0_2;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import app.permission.OwnerScopedLiveData;

import customtabs.n_2;

import java.util.Arrays;
import java.util.Locale;

import pf.a0_2;
import pf.v_2;
import pf.z_2;

import re.a_2;

/**
 * The download phase starts with startDownload and the upload phase with runTest. Each phase
 * repeats requests until testDurationMs after startTime, publishing speeds and finally state 1
 * through the live data fields.
 */
public final class SpeedTest extends u0_2 {

    public long startTime;

    public long uploadedBytes;

    public long downloadedBytes;
    public z_2 downloadCall;

    public final long testDurationMs = 6000;
    public int retryCount;
    public final OwnerScopedLiveData testState = new OwnerScopedLiveData();
    public final OwnerScopedLiveData downloadSpeed = new OwnerScopedLiveData();
    public final OwnerScopedLiveData uploadSpeed = new OwnerScopedLiveData();
    public z_2 uploadCall;

    // Restarts the download while the test time lasts, otherwise moves on to the upload test
    public static final void retryDownload(SpeedTest speedTest, v_2 okHttpClient) {
        speedTest.getClass();
        if (SystemClock.elapsedRealtime() - speedTest.startTime < speedTest.testDurationMs) {
            z_2 call = speedTest.downloadCall;
            if (call != null) {
                // startDownload overwrites downloadCall, so the old call is cancelled first.
                call.a();
            }
            speedTest.startDownload(okHttpClient);
            return;
        }
        speedTest.runTest(okHttpClient);
    }

    // Uploads again while the test time lasts, otherwise ends the test
    public static final void retryUpload(SpeedTest speedTest, v_2 okHttpClient) {
        speedTest.getClass();
        if (SystemClock.elapsedRealtime() - speedTest.startTime <= speedTest.testDurationMs) {
            speedTest.startUpload(okHttpClient);
            return;
        }
        z_2 call = speedTest.uploadCall;
        if (call != null) {
            call.a();
        }
        speedTest.testState.g(1);
    }

    public final void startDownload(v_2 okHttpClient) {
        n_2 requestBuilder = new n_2(17);
        // One response asks for 209715200 bytes, so many reads come from one request; an early end
        // triggers another.
        String str = String.format(Locale.US, "https://speed.cloudflare.com/__down?measId=0&bytes=%d", Arrays.copyOf(new Object[]{209715200}, 1));
        a_2.h("format(...)", str);
        requestBuilder.l(str);
        a0_2 request = requestBuilder.d();
        okHttpClient.getClass();
        FirebasePerfOkHttpClient.enqueue(downloadCall = z_2.d(okHttpClient, request, false), new TestCallback(this, okHttpClient, 0));
    }

    public final void startUpload(v_2 okHttpClient) {
        n_2 requestBuilder = new n_2(17);
        requestBuilder.l("https://speed.cloudflare.com/__up?measId=0");
        // This must stay 1048576 bytes, because TestCallback counts that size for each successful
        // upload.
        byte[] bArr = new byte[1048576];
        Arrays.fill(bArr, (byte) 0);
        UploadBody uploadBody = new UploadBody();
        uploadBody.data = bArr;
        requestBuilder.f("POST", uploadBody);
        a0_2 request = requestBuilder.d();
        okHttpClient.getClass();
        FirebasePerfOkHttpClient.enqueue(uploadCall = z_2.d(okHttpClient, request, false), new TestCallback(this, okHttpClient, 1));
    }

    public final void runTest(v_2 okHttpClient) {
        a_2.i("okHttpClient", okHttpClient);
        // downloadedBytes is left as it is; startTime restarts so the upload speed is timed from
        // here.
        this.retryCount = 0;
        this.startTime = SystemClock.elapsedRealtime();
        this.uploadedBytes = 0L;
        startUpload(okHttpClient);
    }
}
