/*
 * Holds the preview screen's views in plain mutable fields; nothing here looks them up.
 */
package holders;

import android.view.View;

/**
 * View binding of the image preview (aecpctivity_photo_preview); the screen fills the fields.
 */
public final class PreviewBinding {
    public View root;
    public View backButton;
    public View infoButton;
    public View titleBar;
    public View statusBar;
    public View titleText;
    public View pager;

    /**
     * Returns null until the screen sets root.
     */
    public View getRoot() {
        return root;
    }
}
