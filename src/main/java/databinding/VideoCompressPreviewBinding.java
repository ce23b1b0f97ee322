/*
 * Holds final references to the video compress preview's views and does no lookup itself. The
 * progress container and the compress container are separate layouts, so callers can show one
 * state and hide the other. The root is typed RelativeLayout in its field but returned as a plain
 * View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of the video compress preview (aecpctivity_video_compression_preview). The
 * constructor takes the views in layout order.
 */
public final class VideoCompressPreviewBinding {
    public final RelativeLayout root;
    public final CircularProgressIndicator progressIndicator;
    public final ImageView backButton;
    public final ImageView thumbnailView;
    public final LinearLayout progressContainer;
    public final LinearLayout compressContainer;
    public final LottieAnimationView animationView;
    public final RelativeLayout titleLayout;
    public final TextView compressedSizeText;
    public final TextView originSizeText;
    public final TextView reductionText;
    public final TextView cleaningText;
    public final TextView saveButton;

    /**
     * Stores all thirteen views as given, with no checks. Four TextViews end the list (compressed
     * size, origin size, reduction, cleaning) followed by saveButton, which is also a TextView.
     * Any swap among these five compiles and only shows as text in the wrong place. The two
     * LinearLayout containers are adjacent as well.
     */
    public VideoCompressPreviewBinding(RelativeLayout root, CircularProgressIndicator progressIndicator, ImageView backButton, ImageView thumbnailView,
                                       LinearLayout progressContainer, LinearLayout compressContainer, LottieAnimationView animationView,
                                       RelativeLayout titleLayout, TextView compressedSizeText, TextView originSizeText, TextView reductionText,
                                       TextView cleaningText, TextView saveButton) {
        this.root = root;
        this.progressIndicator = progressIndicator;
        this.backButton = backButton;
        this.thumbnailView = thumbnailView;
        this.progressContainer = progressContainer;
        this.compressContainer = compressContainer;
        this.animationView = animationView;
        this.titleLayout = titleLayout;
        this.compressedSizeText = compressedSizeText;
        this.originSizeText = originSizeText;
        this.reductionText = reductionText;
        this.cleaningText = cleaningText;
        this.saveButton = saveButton;
    }

    /**
     * Returns the root widened to View; code that needs RelativeLayout methods uses the root field
     * directly.
     */
    public View getRoot() {
        return root;
    }
}
