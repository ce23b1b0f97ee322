/*
 * Shares state between BitrateJob, which writes targetBitrate and posts an expected size or -1 to
 * progressData, and VideoCompressJob, which reads targetBitrate.
 */
package app.media4;

import androidx.lifecycle.ViewModel;

import app.permission.OwnerScopedLiveData;

public final class VideoCompressViewModel extends ViewModel {
    public final OwnerScopedLiveData progressData = new OwnerScopedLiveData();
    public final OwnerScopedLiveData resultData = new OwnerScopedLiveData();
    public int targetBitrate = 1000000;
}
