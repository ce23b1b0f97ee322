/*
 * Re-encodes an image into memory so its compressed size can be shown before anything is saved.
 * invokeSuspend decodes the file and picks the encoder from the output name's extension. It leaves
 * the bytes in the view model's data field for SaveImageJob to write later and posts their count
 * to sizeData.
 */
package app.media4;


import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.continuation.Completion;
import app.coroutines.SuspendBlock;

import java.io.ByteArrayOutputStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Re-encodes the image at path at quality 50, then stores the bytes and their size in the view
 * model.
 */
public final class CompressImageJob extends SuspendBlock implements Function2<Object, Object, Object> {

    public final String filename;

    public final String path;

    public final ImageSaveViewModel viewModel;

    public CompressImageJob(ImageSaveViewModel imageSaveViewModel, String path, String filename, Completion completion) {
        super(completion);
        this.viewModel = imageSaveViewModel;
        this.path = path;
        this.filename = filename;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new CompressImageJob(this.viewModel, this.path, this.filename, completion);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((CompressImageJob) create(scope, (Completion) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Bitmap.CompressFormat format;
        ResultKt.throwOnFailure(result);
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(filename, "filename");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // decodeFile returns null for a missing or undecodable file. The null check on the
            // next line then throws inside the try, so data is set to an empty stream and a size
            // of 0 is posted.
            Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(path);
            Intrinsics.checkNotNullExpressionValue(bitmapDecodeFile, "decodeFile(...)");
            // The match is case-sensitive and includes the dot: photo.webp gives WEBP and
            // photo.png gives PNG, while photo.PNG or photo.jpeg fall through to JPEG.
            if (filename.endsWith(".webp")) {
                format = Bitmap.CompressFormat.WEBP;
            } else {
                format = filename.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            }
            // Quality 50 applies to JPEG and WEBP; PNG is lossless and ignores it.
            bitmapDecodeFile.compress(format, 50, byteArrayOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageSaveViewModel imageSaveViewModel = this.viewModel;
        // Replaces any earlier stream, so the most recent run decides what SaveImageJob writes.
        imageSaveViewModel.data = byteArrayOutputStream;
        imageSaveViewModel.sizeData.postValue(new Long(byteArrayOutputStream.size()));
        return Unit.INSTANCE;
    }
}
