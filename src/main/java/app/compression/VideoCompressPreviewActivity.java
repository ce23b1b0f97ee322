/*
 * Shows one video with its size, launches a BitrateJob as soon as the screen opens, and runs
 * VideoCompressJob when startCompression passes its checks. onCreate checks every required view,
 * wires the back, save and thumbnail clicks, launches a ThumbnailJob and reads the file size, then
 * resets the VideoCompressViewModel's LiveData before starting BitrateJob. startCompression uses
 * originalSize, compressedSize and the progress LiveData to decide whether to post a delayed
 * CompressStateRunnable. compressionState links startCompression and onBackPressed: while it is 1,
 * back is ignored.
 */
package app.compression;

import androidx.lifecycle.ViewModelProvider;
import app.sizeview.StatusBarView;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import app.click.ValueDispatcher;
import app.coroutine.AppDispatcher;
import format.SizeFormatter;
import app.media.ThumbnailJob;
import app.media4.BitrateJob;
import app.media4.VideoCompressJob;
import app.media4.VideoCompressViewModel;
import databinding.VideoCompressPreviewBinding;
import app.permission.OwnerScopedLiveData;
import app.permission.StoragePermissionActivity;
import app.sort.ActionClickListener;
import app.sort.CompressProgressListener;
import app.sort.CompressStateRunnable;
import app.sort.ThumbnailCallback;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import statusbar.StatusBarHelper;
import app.ui2.ClickDispatcher;
import viewutil.ViewFinder;

import cleaner.photo.battery.filemanager.easy.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.io.File;

public final class VideoCompressPreviewActivity extends StoragePermissionActivity {
    public static final int DEFAULT_INDEX = 0;
    public VideoCompressPreviewBinding binding;
    /**
     * Compressed output size in bytes. It starts at 0, and startCompression launches nothing
     * beyond setting the state while it is 0 or below.
     */
    public long compressedSize;
    /**
     * Video file size in bytes. It is read in onCreate only when the path is non-empty and the
     * file exists; otherwise it stays 0.
     */
    public long originalSize;
    public int savedState;
    public VideoCompressViewModel viewModel;
    /**
     * Taken from the intent extra key_video_path, with a missing extra stored as "", so it is
     * never null.
     */
    public String videoPath;
    /**
     * Taken from the intent extra key_video_name, with a missing extra stored as "".
     */
    public String videoName;
    /**
     * Starts at -1. startCompression sets it to 1 after its first check, and to 2 when the
     * original and compressed sizes are equal.
     */
    public int compressionState;

    /**
     * The strings start as "" so that the isEmpty check and the non-null parameter checks in
     * onCreate and startCompression never see null.
     */
    public VideoCompressPreviewActivity() {
        this.videoPath = "";
        this.videoName = "";
        this.compressionState = -1;
        this.savedState = -1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, true);
        // Inflated without a parent; setContentView attaches the root later.
        View rootView = this.getLayoutInflater().inflate(R.layout.aecpctivity_video_compression_preview, null, false);
        // The id being looked up is kept so that a missing view can be reported by name
        int missingId = R.id.compress_pb;
        // Lookups are nested, so the first absent view in this order is the one named in the
        // exception at the end. For example, with compress_pb present and iv_back absent, the
        // message names iv_back.
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewFinder.find(rootView, R.id.compress_pb);
        if (progressIndicator != null) {
            missingId = R.id.iv_back;
            ImageView backView = (ImageView) ViewFinder.find(rootView, R.id.iv_back);
            if (backView != null) {
                missingId = R.id.iv_img;
                ImageView videoView = (ImageView) ViewFinder.find(rootView, R.id.iv_img);
                if (videoView != null) {
                    missingId = R.id.ll_compressing;
                    LinearLayout compressingLayout = (LinearLayout) ViewFinder.find(rootView, R.id.ll_compressing);
                    if (compressingLayout != null) {
                        missingId = R.id.ll_content;
                        LinearLayout contentLayout = (LinearLayout) ViewFinder.find(rootView, R.id.ll_content);
                        if (contentLayout != null) {
                            missingId = R.id.lottie_compressing;
                            LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.find(rootView, R.id.lottie_compressing);
                            if (lottieView != null) {
                                missingId = R.id.rl_title;
                                RelativeLayout titleLayout = (RelativeLayout) ViewFinder.find(rootView, R.id.rl_title);
                                if (titleLayout != null) {
                                    missingId = R.id.status_bar;
                                    // The status bar view is only checked for presence; it is not
                                    // passed into VideoCompressPreviewBinding.
                                    if ((StatusBarView) ViewFinder.find(rootView, R.id.status_bar) != null) {
                                        missingId = R.id.tecpv_after_size;
                                        TextView afterSizeText = (TextView) ViewFinder.find(rootView, R.id.tecpv_after_size);
                                        if (afterSizeText != null) {
                                            missingId = R.id.tecpv_origin_size;
                                            TextView originSizeText = (TextView) ViewFinder.find(rootView, R.id.tecpv_origin_size);
                                            if (originSizeText != null) {
                                                missingId = R.id.tecpv_save_pencet;
                                                TextView savePercentText = (TextView) ViewFinder.find(rootView, R.id.tecpv_save_pencet);
                                                if (savePercentText != null) {
                                                    missingId = R.id.tv_cleanning;
                                                    TextView cleaningText = (TextView) ViewFinder.find(rootView, R.id.tv_cleanning);
                                                    if (cleaningText != null) {
                                                        missingId = R.id.tv_start;
                                                        TextView startText = (TextView) ViewFinder.find(rootView, R.id.tv_start);
                                                        if (startText != null) {
                                                            RelativeLayout rootLayout;
                                                            // The arguments must follow the order of the
                                                            // VideoCompressPreviewBinding constructor.
                                                            this.binding = new VideoCompressPreviewBinding(rootLayout = (RelativeLayout) rootView, progressIndicator, backView, videoView, compressingLayout, contentLayout, lottieView, titleLayout, afterSizeText, originSizeText, savePercentText, cleaningText, startText);
                                                            // The layout's root must be a RelativeLayout,
                                                            // otherwise the cast above throws ClassCastException
                                                            // first.
                                                            Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                            this.setContentView(rootLayout);
                                                            // Fetched through ViewModelProvider, so it can carry
                                                            // values from an earlier run across configuration
                                                            // changes; onCreate resets them below.
                                                            this.viewModel = new ViewModelProvider(this).get(VideoCompressViewModel.class);
                                                            String pathExtra = this.getIntent().getStringExtra("key_video_path");
                                                            // A missing extra becomes "", which skips the
                                                            // thumbnail and size read but still reaches
                                                            // BitrateJob as an empty path.
                                                            this.videoPath = pathExtra == null ? "" : pathExtra;
                                                            String nameExtra = this.getIntent().getStringExtra("key_video_name");
                                                            this.videoName = nameExtra != null ? nameExtra : "";
                                                            VideoCompressPreviewBinding backBinding = this.binding;
                                                            if (backBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // The back, save and thumbnail listeners are all
                                                            // built with this activity; the two
                                                            // ActionClickListeners differ only in the 0 and 1
                                                            // they receive.
                                                            ClickDispatcher backListener = new ClickDispatcher(18, this);
                                                            backBinding.backButton.setOnClickListener(backListener);
                                                            VideoCompressPreviewBinding saveBinding = this.binding;
                                                            if (saveBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            View saveView = saveBinding.saveButton;
                                                            saveView.setOnClickListener(new ActionClickListener(saveView, this, 0));
                                                            VideoCompressPreviewBinding imageBinding = this.binding;
                                                            if (imageBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            View imageClickView = imageBinding.thumbnailView;
                                                            imageClickView.setOnClickListener(new ActionClickListener(imageClickView, this, 1));
                                                            boolean pathEmpty = TextUtils.isEmpty(this.videoPath);
                                                            // Read once and reused for both the thumbnail launch
                                                            // and the BitrateJob launch.
                                                            AppDispatcher dispatcher = AppDispatcher.DISPATCHER;
                                                            if (!pathEmpty) {
                                                                String path = this.videoPath;
                                                                ThumbnailCallback thumbnailCallback = new ThumbnailCallback(this);
                                                                Intrinsics.checkNotNullParameter(path, "path");
                                                                // ThumbnailJob receives the path and a
                                                                // ThumbnailCallback built with this activity. No
                                                                // thumbnail is requested when the path is empty.
                                                                BuildersKt.launch(dispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThumbnailJob(path, thumbnailCallback, null));
                                                                File videoFile = new File(this.videoPath);
                                                                if (videoFile.exists()) {
                                                                    // originalSize and the origin-size text are set only
                                                                    // for an existing file; a missing file leaves
                                                                    // originalSize at 0.
                                                                    long length = this.originalSize = videoFile.length();
                                                                    VideoCompressPreviewBinding sizeBinding = this.binding;
                                                                    if (sizeBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    sizeBinding.originSizeText.setText(SizeFormatter.format(length));
                                                                }
                                                            }

                                                            VideoCompressViewModel progressModel = this.viewModel;
                                                            if (progressModel != null) {
                                                                OwnerScopedLiveData progressData = progressModel.progressData;
                                                                if (progressData != null) {
                                                                    // The progress LiveData is handed this activity and
                                                                    // a ValueDispatcher built with index 4 and this
                                                                    // activity.
                                                                    progressData.removeObserversOf(this, new ValueDispatcher(4, this));
                                                                }
                                                            }

                                                            VideoCompressViewModel compressModel = this.viewModel;
                                                            if (compressModel != null) {
                                                                String path = this.videoPath;
                                                                String filename = this.videoName;
                                                                Intrinsics.checkNotNullParameter(path, "path");
                                                                Intrinsics.checkNotNullParameter(filename, "filename");
                                                                // progressData is reset to 0 before BitrateJob
                                                                // starts, so the negative check in startCompression
                                                                // sees only what this run stores; resultData also
                                                                // starts again at 0.
                                                                compressModel.progressData.setValue(0L);
                                                                compressModel.resultData.setValue(Integer.valueOf(0));
                                                                // BitrateJob receives the path, this activity and
                                                                // the view model. It is launched even when the path
                                                                // is empty.
                                                                BuildersKt.launch(dispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BitrateJob(path, this, compressModel, null));
                                                            }

                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The state is set to 1 first, so back presses are ignored from here on. If compressedSize is
     * 0 or negative, the method returns with the state still 1 and no job is launched, unless the
     * size estimate already failed (-1): then the state is left as it was, so back still works.
     */
    public final void startCompression() {
        // progressData must hold a Long or null here, because the value is cast. A value of -1
        // returns before compressionState changes, while the 0 stored in onCreate lets the method
        // continue.
        Object estimate = this.viewModel != null ? this.viewModel.progressData.getValue() : null;
        if (estimate != null && (Long) estimate < 0L) {
            return;
        }
        this.compressionState = 1;
        // Example: originalSize 50,000,000 and compressedSize 20,000,000 post
        // CompressStateRunnable to run after 3000 ms and leave the state at 1. Equal sizes set the
        // state to 2 at once. In either case VideoCompressJob is launched.
        if (this.compressedSize > 0L) {
            long original = this.originalSize;
            long compressed = this.compressedSize;
            if (original != compressed) {
                VideoCompressPreviewBinding progressBinding = this.binding;
                if (progressBinding != null) {
                    // View.postDelayed queues the runnable on the main thread's message queue, so
                    // it runs on the UI thread once the 3000 ms delay has passed.
                    progressBinding.progressIndicator.postDelayed(new CompressStateRunnable(this, 0), 3000L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                this.compressionState = 2;
            }

            VideoCompressViewModel model = this.viewModel;
            if (model != null) {
                Context applicationContext = this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                String path = this.videoPath;
                String filename = this.videoName;
                // A new CompressProgressListener bound to this activity is created on every call.
                // It is passed to the job together with the application context, path and name.
                CompressProgressListener progressListener = new CompressProgressListener(this);
                Intrinsics.checkNotNullParameter(path, "path");
                Intrinsics.checkNotNullParameter(filename, "filename");
                BuildersKt.launch(AppDispatcher.DISPATCHER, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoCompressJob(path, model, filename, applicationContext, progressListener, null));
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // Back is ignored only in state 1; -1 before start and 2 for equal sizes both allow it.
        if (this.compressionState != 1) {
            super.onBackPressed();
        }

    }
}
