/*
 * A dialog that shows one PhotoInfo's name, path, modified time, resolution and formatted size.
 * initView binds the text views, makes the close and OK buttons dismiss the dialog, and then shows
 * any info that was passed in earlier. showInfo can therefore be called before or after the views
 * exist. If the views are not bound yet, showInfo only stores the info in pendingInfo and initView
 * displays it later.
 */
package app.media;

import android.content.Context;
import android.widget.TextView;

import cleaner.photo.battery.filemanager.easy.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.model.PhotoInfo;

import app.permission.BaseDialog;

import format.SizeFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoInfoPopup
extends BaseDialog {
    /**
     * Info received before initView ran; initView shows it once the views are bound.
     */
    public PhotoInfo pendingInfo;
    public TextView nameView;
    public TextView pathView;
    public TextView timeView;
    public TextView resolutionView;
    public TextView sizeView;

    public PhotoInfoPopup(Context context) {
        super(context);
    }

    @Override
    public final void initView() {
        this.setCancelable(true);
        // Close and OK get separate listener instances, but both just dismiss the dialog.
        this.findViewById(R.id.iv_close).setOnClickListener(new DialogDismissListener(this, 0));
        this.findViewById(R.id.tv_ok).setOnClickListener(new DialogDismissListener(this, 1));
        this.nameView = this.findViewById(R.id.tv_name);
        this.pathView = this.findViewById(R.id.tv_path);
        this.timeView = this.findViewById(R.id.tv_time);
        this.resolutionView = this.findViewById(R.id.tv_resolution);
        this.sizeView = this.findViewById(R.id.tv_size);
        // Replays a showInfo call that arrived before the views were bound.
        PhotoInfo info = this.pendingInfo;
        if (info != null) {
            this.showInfo(info);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.lecpayout_photoinfo_popup;
    }

    @Override
    public final void initData() {
    }

    /**
     * Only nameView decides whether the views are bound yet. Each of the other views is
     * null-checked on its own and skipped if absent.
     */
    public final void showInfo(PhotoInfo info) {
        TextView nameView = this.nameView;
        if (nameView == null) {
            // Views are not bound yet; initView shows the stored info later.
            this.pendingInfo = info;
            return;
        }
        nameView.setText(info.name);
        TextView pathView = this.pathView;
        if (pathView != null) {
            pathView.setText(info.path);
        }
        TextView timeView = this.timeView;
        if (timeView != null) {
            long modifiedTime = info.modifiedTime;
            String time;
            try {
                // Date reads modifiedTime as milliseconds since the epoch, so 0 shows as
                // 1970-01-01 00:00:00 in UTC, shifted by the device's time zone.
                time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(modifiedTime));
                Intrinsics.checkNotNull(time);
            }
            catch (Exception exception) {
                // A formatting failure leaves the time field blank instead of ending the display.
                time = "";
            }
            timeView.setText(time);
        }
        TextView resolutionView = this.resolutionView;
        if (resolutionView != null) {
            resolutionView.setText(info.resolution);
        }
        TextView sizeView = this.sizeView;
        if (sizeView != null) {
            sizeView.setText(SizeFormatter.format(info.size));
        }
    }
}
