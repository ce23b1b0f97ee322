/*
 * Shows one photo with its file size and starts compressing it in the background as soon as the
 * screen is created. startCompression then plays an animated size count-down and launches the save
 * step. onCreate checks that every required view exists, wires the back and start views, loads the
 * image and its size, resets the ImageSaveViewModel's LiveData and launches a CompressImageJob.
 * startCompression compares compressedSize with originalSize and launches a SaveImageJob.
 * compressionState is shared by startCompression and onBackPressed: while it is 1, back presses
 * are ignored.
 */
package app.compression;

import androidx.lifecycle.ViewModelProvider;
import app.sizeview.StatusBarView;

import app.clean.model.LongRef;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import app.click.MainActionClickListener;
import app.core.CleanerApp;
import app.coroutine.AppDispatcher;
import format.SizeFormatter;
import analytics.EventLogger;
import app.media4.CompressImageJob;
import app.media4.ImageSaveViewModel;
import app.media4.SaveImageJob;
import app.permission.OwnerScopedLiveData;
import app.permission.StoragePermissionActivity;
import app.sort.ProgressObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import statusbar.StatusBarHelper;
import app.ui.LongEvaluator;
import app.ui2.ClickDispatcher;
import viewutil.ViewFinder;

import cleaner.photo.battery.filemanager.easy.R;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import databinding.SpeedTestPreviewBinding;

import java.io.File;

import ui.views.AnimatedValueListener;

public final class PhotoCompressPreviewActivity extends StoragePermissionActivity {
    public static final int DEFAULT_INDEX = 0;
    public SpeedTestPreviewBinding binding;
    /**
     * Compressed output size in bytes. It starts at 0, and startCompression treats 0 or below as
     * having no result to show or save.
     */
    public long compressedSize;
    /**
     * Photo file size in bytes. onCreate reads it only when the file exists; otherwise it stays 0,
     * and a later animation would start from 0.
     */
    public long originalSize;
    /**
     * Filled from the intent extra key_photo_name in onCreate, with a missing extra stored as "",
     * so this field is never null.
     */
    public String photoName;
    /**
     * Filled from the intent extra key_photo_path in onCreate. A missing extra is stored as "",
     * which skips image loading but is still passed to the compression job.
     */
    public String photoPath;
    public int savedState;
    /**
     * Stays null until onCreate fetches it, which is why the uses below and in startCompression
     * check it for null first.
     */
    public ImageSaveViewModel viewModel;
    /**
     * Starts at -1. startCompression sets it to 1 once its first check passes, and to 2 when the
     * output is exactly as large as the original.
     */
    public int compressionState;

    /**
     * The strings start as "" rather than null, so TextUtils.isEmpty and the Kotlin non-null
     * parameter checks in onCreate never receive null.
     */
    public PhotoCompressPreviewActivity() {
        this.photoPath = "";
        this.photoName = "";
        this.compressionState = -1;
        this.savedState = -1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, true);
        // The layout is inflated with no parent and attachToRoot false; the root is attached to
        // the window only later, by setContentView.
        View rootView = this.getLayoutInflater().inflate(R.layout.aecpctivity_photo_compression_preview, null, false);
        // The id being looked up is kept so that a missing view can be reported by name
        int missingId = R.id.iv_back;
        // Each lookup runs only if the one before it succeeded, so the first missing view in this
        // order is the one reported. For example, with iv_back present and iv_img absent,
        // missingId ends as iv_img and the exception at the end names it.
        ImageView backView = (ImageView) ViewFinder.find(rootView, R.id.iv_back);
        if (backView != null) {
            missingId = R.id.iv_img;
            ImageView photoView = (ImageView) ViewFinder.find(rootView, R.id.iv_img);
            if (photoView != null) {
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
                                StatusBarView statusBar = (StatusBarView) ViewFinder.find(rootView, R.id.status_bar);
                                if (statusBar != null) {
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
                                                    missingId = R.id.tv_selected_size;
                                                    TextView selectedSizeText = (TextView) ViewFinder.find(rootView, R.id.tv_selected_size);
                                                    if (selectedSizeText != null) {
                                                        missingId = R.id.tv_selected_unit;
                                                        TextView selectedUnitText = (TextView) ViewFinder.find(rootView, R.id.tv_selected_unit);
                                                        if (selectedUnitText != null) {
                                                            missingId = R.id.tv_start;
                                                            TextView startText = (TextView) ViewFinder.find(rootView, R.id.tv_start);
                                                            if (startText != null) {
                                                                RelativeLayout rootLayout;
                                                                // The arguments must follow the order of the SpeedTestPreviewBinding
                                                                // constructor.
                                                                this.binding = new SpeedTestPreviewBinding(rootLayout = (RelativeLayout) rootView, backView, photoView, compressingLayout, contentLayout, lottieView, titleLayout, statusBar, afterSizeText, originSizeText, savePercentText, cleaningText, selectedSizeText, selectedUnitText, startText);
                                                                // The root element of the layout must be a
                                                                // RelativeLayout; otherwise the cast in the line
                                                                // above throws ClassCastException before this check
                                                                // runs.
                                                                Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                                this.setContentView(rootLayout);
                                                                // ViewModelProvider keeps the same
                                                                // ImageSaveViewModel across configuration changes of
                                                                // this activity, so its LiveData can still hold
                                                                // values from an earlier run. They are reset further
                                                                // down, before a new job starts.
                                                                this.viewModel = new ViewModelProvider(this).get(ImageSaveViewModel.class);
                                                                String pathExtra = this.getIntent().getStringExtra("key_photo_path");
                                                                this.photoPath = pathExtra == null ? "" : pathExtra;
                                                                String nameExtra = this.getIntent().getStringExtra("key_photo_name");
                                                                this.photoName = nameExtra != null ? nameExtra : "";
                                                                SpeedTestPreviewBinding backBinding = this.binding;
                                                                // binding was assigned just above, so this branch
                                                                // does not run in practice, and the throw null after
                                                                // the Kotlin exception helper is unreachable.
                                                                if (backBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((ImageView) backBinding.b).setOnClickListener(new ClickDispatcher(17, this));
                                                                SpeedTestPreviewBinding startBinding = this.binding;
                                                                if (startBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                View startView = (TextView) startBinding.o;
                                                                // The listener receives both the view it is attached
                                                                // to and this activity.
                                                                startView.setOnClickListener(new MainActionClickListener(startView, this, 12));
                                                                if (!TextUtils.isEmpty(this.photoPath)) {
                                                                    // Glide is asked to load the file whenever the path
                                                                    // is non-empty, even if the file does not exist;
                                                                    // only the size read below is guarded by exists().
                                                                    RequestBuilder request = Glide.with(this).load(new File(this.photoPath));
                                                                    SpeedTestPreviewBinding imageBinding = this.binding;
                                                                    if (imageBinding == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    request.into((ImageView) imageBinding.c);
                                                                    File photoFile = new File(this.photoPath);
                                                                    if (photoFile.exists()) {
                                                                        // originalSize and the origin-size text are set
                                                                        // together. For a missing file both keep their
                                                                        // defaults: 0, and whatever text the layout gives
                                                                        // that view.
                                                                        long length = this.originalSize = photoFile.length();
                                                                        SpeedTestPreviewBinding sizeBinding = this.binding;
                                                                        if (sizeBinding == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        ((TextView) sizeBinding.j).setText(SizeFormatter.format(length));
                                                                    }
                                                                }

                                                                ImageSaveViewModel sizeModel = this.viewModel;
                                                                if (sizeModel != null) {
                                                                    OwnerScopedLiveData sizeData = sizeModel.sizeData;
                                                                    if (sizeData != null) {
                                                                        // The size and status LiveData are each handed this
                                                                        // activity and a ProgressObserver built with it; the
                                                                        // second argument, 0 here and 1 for statusData, is
                                                                        // the only difference between the two calls.
                                                                        sizeData.removeObserversOf(this, new ProgressObserver(this, 0));
                                                                    }
                                                                }

                                                                ImageSaveViewModel statusModel = this.viewModel;
                                                                if (statusModel != null) {
                                                                    OwnerScopedLiveData statusData = statusModel.statusData;
                                                                    if (statusData != null) {
                                                                        statusData.removeObserversOf(this, new ProgressObserver(this, 1));
                                                                    }
                                                                }

                                                                ImageSaveViewModel compressModel = this.viewModel;
                                                                if (compressModel != null) {
                                                                    String path = this.photoPath;
                                                                    String filename = this.photoName;
                                                                    Intrinsics.checkNotNullParameter(path, "path");
                                                                    Intrinsics.checkNotNullParameter(filename, "filename");
                                                                    // The reset runs before the launch so that values
                                                                    // left on a retained view model are not read as this
                                                                    // run's result. Setting data to null also keeps the
                                                                    // early return in startCompression from firing until
                                                                    // data is replaced.
                                                                    compressModel.sizeData.setValue(0L);
                                                                    compressModel.statusData.setValue(Integer.valueOf(0));
                                                                    compressModel.data = null;
                                                                    // The job receives the view model and the path and
                                                                    // name read from the intent. It is launched even
                                                                    // when the path is empty, in which case it gets "".
                                                                    BuildersKt.launch(AppDispatcher.DISPATCHER, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompressImageJob(compressModel, path, filename, null));
                                                                }

                                                                // The event id is a non-empty literal, so this block
                                                                // always runs. It writes the id to Logcat under the
                                                                // tag LogEvent and passes it to EventLogger, with
                                                                // the application context in both context positions.
                                                                if (!TextUtils.isEmpty("ONE40C")) {
                                                                    Log.d("LogEvent", "actId: " + "ONE40C");
                                                                    Context appContext = CleanerApp.appContext;
                                                                    EventLogger.logEvent(appContext, appContext, null, "ONE40C");
                                                                }

                                                                // Only a complete set of views reaches this return,
                                                                // which skips the exception below.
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
        }

        // Reached only when a lookup returned null. getResourceName turns the saved id into its
        // full resource name, which goes into the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The state is set to 1 first, so back presses are ignored from here on. If compressedSize is
     * 0 or negative, the method returns with the state still 1 and nothing else runs, unless the
     * compression already ended without bytes (the image could not be decoded): then the state
     * is left as it was, so back still works.
     */
    public final void startCompression() {
        ImageSaveViewModel result = this.viewModel;
        // A non-null but empty data list returns before compressionState changes. A null list, as
        // set in onCreate, or a non-empty list continues.
        if (result != null && result.data != null && result.data.size() == 0) {
            return;
        }
        this.compressionState = 1;
        // Example: originalSize 2,000,000 and compressedSize 500,000 start a 3-second animation
        // from 2,000,000 down to 500,000 and leave the state at 1. If both are 800,000, the
        // animation is skipped and the state becomes 2 at once. In both cases the save job is
        // launched.
        if (this.compressedSize > 0L) {
            long compressed = this.compressedSize;
            if (compressed != this.originalSize) {
                LongRef animatedSize = new LongRef();
                // Counts the displayed size down from the original to the compressed size
                ValueAnimator animator = ValueAnimator.ofObject(new LongEvaluator(), new Object[]{this.originalSize, this.compressedSize});
                // A fresh LongRef is created on every call, so each animation's listener gets its
                // own holder together with this activity.
                animator.addUpdateListener(new AnimatedValueListener(animatedSize, this, 2));
                animator.setDuration(3000L);
                animator.start();
            } else {
                this.compressionState = 2;
            }

            ImageSaveViewModel model = this.viewModel;
            if (model != null) {
                Context applicationContext = this.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                String filename = this.photoName;
                Intrinsics.checkNotNullParameter(filename, "filename");
                // SaveImageJob receives the application context instead of the activity, plus only
                // the file name. It runs whether or not an animation was started.
                BuildersKt.launch(AppDispatcher.DISPATCHER, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImageJob(model, applicationContext, filename, null));
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // Only state 1 blocks back: both the initial -1 and the equal-size state 2 fall through to
        // the normal back handling.
        if (this.compressionState != 1) {
            super.onBackPressed();
        }

    }
}
