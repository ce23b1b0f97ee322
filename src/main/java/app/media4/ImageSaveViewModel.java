/*
 * Shares one image result between CompressImageJob, which fills data and sizeData, and
 * SaveImageJob, which writes data and posts 1 or 2 to statusData.
 */
package app.media4;

import androidx.lifecycle.ViewModel;

import java.io.ByteArrayOutputStream;

import app.permission.OwnerScopedLiveData;

public final class ImageSaveViewModel extends ViewModel {
    public ByteArrayOutputStream data;

    public final OwnerScopedLiveData sizeData = new OwnerScopedLiveData();
    public final OwnerScopedLiveData statusData = new OwnerScopedLiveData();
}
