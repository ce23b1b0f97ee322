/*
 * Plain holder for the Tools tab views. Only root is set at construction, and every other field
 * stays null until assigned, so using a field that was never filled throws NullPointerException.
 */
package app.tools;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sizeview.StatusBarView;

import template.AdView;

/**
 * View binding of the Tools tab (lecpayout_tools_fragment): its title, the nine tool tiles, the
 * middle native ad slot and the status bar spacer. ToolsFragment fills the fields after inflating.
 */
public final class ToolsBinding {
    public final RelativeLayout root;
    public TextView ivToolsTitle;
    public LinearLayout llDuplicateFile;
    public LinearLayout llHiddenImg;
    public LinearLayout llHiddenVideos;
    public LinearLayout llImageCompress;
    public LinearLayout llScreenShot;
    public LinearLayout llSimilarPic;
    public LinearLayout llSpeedTest;
    public LinearLayout llVideoCompress;
    public LinearLayout llVirus;
    public AdView smallAd;
    public StatusBarView statusBar;

    /**
     * No view lookup happens here, unlike the bindings that find their views in their constructor.
     */
    public ToolsBinding(RelativeLayout root) {
        this.root = root;
    }
}
