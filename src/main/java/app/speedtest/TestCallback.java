package app.speedtest;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import pf.c0_2;
import pf.d0_2;
import pf.e0_2;
import pf.f_2;
import pf.v_2;
import pf.z_2;

import re.a_2;

public final class TestCallback implements f_2 {

    // 0 handles the download request, any other value the upload request
    public final int type;

    public final SpeedTest speedTest;
    public final v_2 okHttpClient;

    public TestCallback(SpeedTest speedTest, v_2 okHttpClient, int type) {
        this.type = type;
        this.speedTest = speedTest;
        this.okHttpClient = okHttpClient;
    }

    /**
     * On a network failure the download retries up to four times, then moves to the upload phase.
     * The upload retries up to four times, then ends the test with state 1.
     */
    @Override
    public final void a(z_2 call, IOException e) {
        int type = this.type;
        v_2 okHttpClient = this.okHttpClient;
        SpeedTest speedTest = this.speedTest;
        switch (type) {
            case 0:
                a_2.i("call", call);
                a_2.i("e", e);
                int retryCount = speedTest.retryCount;
                // retryCount is shared by both phases. runTest resets it to 0, so the upload
                // starts with its own four retries.
                if (retryCount < 4) {
                    speedTest.retryCount = retryCount + 1;
                    SpeedTest.retryDownload(speedTest, okHttpClient);
                } else {
                    speedTest.runTest(okHttpClient);
                }
                break;
            default:
                a_2.i("call", call);
                a_2.i("e", e);
                Log.d("NetworkSpeed", "upload failure", e);
                int uploadRetryCount = speedTest.retryCount;
                if (uploadRetryCount < 4) {
                    speedTest.retryCount = uploadRetryCount + 1;
                    SpeedTest.retryUpload(speedTest, okHttpClient);
                } else {
                    speedTest.testState.g(1);
                }
                break;
        }
    }

    @Override
    public final void b(z_2 call, c0_2 response) {
        int type = this.type;
        v_2 okHttpClient = this.okHttpClient;
        SpeedTest speedTest = this.speedTest;
        switch (type) {
            case 0:
                a_2.i("call", call);
                a_2.i("response", response);
                e0_2 body = response.g;
                if (body != null) {
                    InputStream stream = ((d0_2) body).c.A();
                    a_2.h("byteStream(...)", stream);
                    try {
                        byte[] buffer = new byte[8192];
                        while (true) {
                            int read = stream.read(buffer);
                            // At the end of the body, retryDownload requests more data if time
                            // remains, otherwise it starts the upload phase.
                            if (read == -1) {
                                speedTest.getClass();
                                SpeedTest.retryDownload(speedTest, okHttpClient);
                                return;
                            }
                            speedTest.downloadedBytes += (long) read;
                            long elapsed = SystemClock.elapsedRealtime() - speedTest.startTime;
                            // Speed is in bits per second: bytes * 8000 / ms, e.g. 1500000 bytes
                            // in 1000 ms gives 12000000. The elapsed > 0 check avoids a zero
                            // divisor within the first millisecond.
                            if (elapsed > 0) {
                                Long speed = Long.valueOf((speedTest.downloadedBytes * 8000) / elapsed);
                                speedTest.downloadSpeed.g(speed);
                                Log.d("NetworkSpeed", "download speed: " + speed);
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
                    }
                }
                // With a null body no further request is started from here.
                return;
            default:
                a_2.i("call", call);
                a_2.i("response", response);
                // Each successful response counts the full 1048576-byte body sent by startUpload;
                // the response itself is not read.
                speedTest.uploadedBytes += (long) 1048576;
                long uploadElapsed = SystemClock.elapsedRealtime() - speedTest.startTime;
                if (uploadElapsed >= 0) {
                    Long uploadSpeed = Long.valueOf((speedTest.uploadedBytes * 8000) / uploadElapsed);
                    Log.d("NetworkSpeed", "upload speed: " + uploadSpeed);
                    speedTest.uploadSpeed.g(uploadSpeed);
                    if (uploadElapsed > speedTest.testDurationMs) {
                        z_2 uploadCall = speedTest.uploadCall;
                        if (uploadCall != null) {
                            uploadCall.a();
                        }
                        speedTest.testState.g(1);
                    }
                }
                // Once the limit has passed, retryUpload sees it too and sets state 1 again
                // without uploading.
                SpeedTest.retryUpload(speedTest, okHttpClient);
                break;
        }
    }
}
