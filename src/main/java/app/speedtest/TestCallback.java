/*
 * Handles completion of the speed-test requests that SpeedTest enqueues, with type 0 for the
 * download and any other value for the upload. The download path streams the response body, adds
 * each read to downloadedBytes and posts a bits-per-second figure until testDurationMs has passed.
 * The upload path counts one 1 MiB payload per response and then either ends the test or sends the
 * next upload. Both paths share the SpeedTest fields and its retryCount, which allows four retries
 * before failures move the test on.
 */
package app.speedtest;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;


public final class TestCallback implements Callback {

    // 0 handles the download request, any other value the upload request
    public final int type;

    public final SpeedTest speedTest;
    public final OkHttpClient okHttpClient;

    public TestCallback(SpeedTest speedTest, OkHttpClient okHttpClient, int type) {
        this.type = type;
        this.speedTest = speedTest;
        this.okHttpClient = okHttpClient;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                // Retries happen at counts 0 through 3, so once the fourth retry is used, a
                // further download failure skips to the upload test through runTest.
                int retryCount = speedTest.retryCount;
                if (retryCount < 4) {
                    speedTest.retryCount = retryCount + 1;
                    SpeedTest.retryDownload(speedTest, okHttpClient);
                } else {
                    speedTest.runTest(okHttpClient);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                Log.d("NetworkSpeed", "upload failure", e);
                int uploadRetryCount = speedTest.retryCount;
                // Once four retries are used up, an upload failure ends the test by posting state
                // 1 without cancelling anything.
                if (uploadRetryCount < 4) {
                    speedTest.retryCount = uploadRetryCount + 1;
                    SpeedTest.retryUpload(speedTest, okHttpClient);
                } else {
                    speedTest.testState.postValue(1);
                }
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ResponseBody body = response.body();
                if (body != null) {
                    InputStream stream = body.byteStream();
                    Intrinsics.checkNotNullExpressionValue(stream, "byteStream(...)");
                    try {
                        // Reads in 8192-byte blocks and updates the speed after every block.
                        byte[] buffer = new byte[8192];
                        while (true) {
                            int read = stream.read(buffer);
                            // The body ended before the time limit was reached here. retryDownload
                            // either requests it again or starts the upload test if time has run
                            // out, and the finally block still closes this body.
                            if (read == -1) {
                                speedTest.getClass();
                                SpeedTest.retryDownload(speedTest, okHttpClient);
                                return;
                            }
                            speedTest.downloadedBytes += (long) read;
                            long elapsed = SystemClock.elapsedRealtime() - speedTest.startTime;
                            // Skips the speed step when no whole millisecond has passed, which
                            // avoids dividing by zero.
                            if (elapsed > 0) {
                                // Bytes times 8000 over milliseconds gives bits per second. For
                                // example, 1048576 bytes after 2000 ms gives 1048576 * 8000 / 2000
                                // = 4194304.
                                Long speed = Long.valueOf((speedTest.downloadedBytes * 8000) / elapsed);
                                speedTest.downloadSpeed.postValue(speed);
                                Log.d("NetworkSpeed", "download speed: " + speed);
                                // Inclusive limit: at 6000 ms or later the download phase ends and
                                // runTest starts the upload test.
                                if (elapsed >= speedTest.testDurationMs) {
                                    Log.d("NetworkSpeed", "download speed finish");
                                    speedTest.runTest(okHttpClient);
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.d("NetworkSpeed", "Fail to download test, onResponse", e);
                        int retryCount = speedTest.retryCount;
                        if (retryCount < 4) {
                            speedTest.retryCount = retryCount + 1;
                            SpeedTest.retryDownload(speedTest, okHttpClient);
                        } else {
                            speedTest.runTest(okHttpClient);
                        }
                    } finally {
                        // Runs after each return and after the catch, so the body is always
                        // closed.
                        body.close();
                    }
                }
                // A response without a body is ignored, so no further download is started from
                // this path.
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Each completed upload response adds the full 1048576-byte payload, matching the
                // size built in SpeedTest.startUpload.
                speedTest.uploadedBytes += (long) 1048576;
                // The body is never read, so the response is closed at once to release its
                // connection.
                response.close();
                long uploadElapsed = SystemClock.elapsedRealtime() - speedTest.startTime;
                if (uploadElapsed > 0) {
                    Long uploadSpeed = Long.valueOf((speedTest.uploadedBytes * 8000) / uploadElapsed);
                    Log.d("NetworkSpeed", "upload speed: " + uploadSpeed);
                    speedTest.uploadSpeed.postValue(uploadSpeed);
                    // Strict limit, unlike the download check: the test ends only after more than
                    // 6000 ms, posting state 1 once the current upload call is cancelled.
                    if (uploadElapsed > speedTest.testDurationMs) {
                        Call uploadCall = speedTest.uploadCall;
                        if (uploadCall != null) {
                            uploadCall.cancel();
                        }
                        speedTest.testState.postValue(1);
                        return;
                    }
                }
                // While time remains, retryUpload sends the next upload.
                SpeedTest.retryUpload(speedTest, okHttpClient);
                break;
        }
    }
}
