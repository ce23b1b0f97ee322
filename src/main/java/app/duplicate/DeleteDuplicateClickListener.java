/*
 * Handles a click that deletes the selected duplicates. It drops clicks that come too soon after
 * the previous one, unless the view is Checkable. When at least one file is selected, it logs an
 * analytics event and posts a "delete_duplicate" DeleteTask on the EventBus, carrying the shared
 * selection references and the activity.
 */
package app.duplicate;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import analytics.EventLogger;

import app.core.CleanerApp;

import app.sync.remote.DeleteTask;

import events.EventBus;

import app.clean.model.ObjectRef;
import app.clean.model.IntRef;
import app.clean.model.LongRef;

import duplicates.DuplicateFilesActivity;

import app.events.ClickFilter;

public final class DeleteDuplicateClickListener implements View.OnClickListener {

    /**
     * Read through element when the click happens, so changes to the selection made after
     * construction are seen.
     */
    public final IntRef selectedCount;

    public final ObjectRef selectedFiles;

    public final LongRef selectedSize;

    public final DuplicateFilesActivity activity;
    public final View view;

    /**
     * targetView is the view used for the time check and the stamp; the view passed to onClick is
     * not used.
     */
    public DeleteDuplicateClickListener(FrameLayout targetView, IntRef selectedCount, ObjectRef selectedFiles, LongRef selectedSize, DuplicateFilesActivity activity) {
        this.view = targetView;
        this.selectedCount = selectedCount;
        this.selectedFiles = selectedFiles;
        this.selectedSize = selectedSize;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        final long now = System.currentTimeMillis();
        // A click passes only if the elapsed value for targetView exceeds 700; Checkable views
        // skip this test.
        if (ClickFilter.elapsedSinceLastClick(this.view, now) > 700 || this.view instanceof Checkable) {
            // Passes now to setLastClickTime for targetView, so the next click's elapsed value is
            // measured from this one.
            com.bumptech.glide.f_2.setLastClickTime(this.view, now);
            FrameLayout selfView = (FrameLayout) this.view;

            // When the selected count is zero or negative, nothing is logged or posted.
            if (this.selectedCount.element > 0) {
                if (!TextUtils.isEmpty("ONE39C")) {
                    Log.d("LogEvent", "actId: " + "ONE39C");
                    Context appContext = CleanerApp.appContext;
                    EventLogger.logEvent(appContext, appContext, null, "ONE39C");
                }
                EventBus.instance.post(
                        "delete_duplicate",
                        new DeleteTask(this.selectedFiles, this.selectedSize, this.activity, 17));
            }
        }
    }
}
