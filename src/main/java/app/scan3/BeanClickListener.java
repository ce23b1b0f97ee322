/*
 * Click handler tied to one DownloadItem and a fixed action code; each click reads the item's
 * current path and passes it to the FileActions call that the code selects.
 */
package app.scan3;

import android.view.View;

import app.util.FileActions;
import kotlin.jvm.internal.Intrinsics;
import model.DownloadItem;

/**
 * Sends the item's path to one of five FileActions calls. action picks the call, and any value above 3
 * takes the last one.
 */
public final class BeanClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Read on every click rather than copied at construction, so the path used is whatever
     * bean.path holds when the view is tapped.
     */
    public final DownloadItem bean;

    public BeanClickListener(DownloadItem bean, int action) {
        this.action = action;

        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;

        DownloadItem bean = this.bean;

        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(bean, "$bean");

                FileActions.openFile(bean.path);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(bean, "$bean");

                FileActions.shareFile(bean.path);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(bean, "$bean");

                FileActions.showFileDetails(bean.path);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(bean, "$bean");

                FileActions.copyFilePath(bean.path);
                break;
            // Negative codes land here as well, so -1 behaves like 4 and opens the file's
            // location.
            default:
                Intrinsics.checkNotNullParameter(bean, "$bean");

                FileActions.openFileLocation(bean.path);
                break;
        }
    }
}
