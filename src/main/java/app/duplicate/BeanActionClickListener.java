/*
 * Runs one file action on a FileBean's path, chosen by the type given at construction: 0 opens the
 * file, 1 shares it, 2 shows its details, 3 copies its path, and any other value opens its
 * location.
 */
package app.duplicate;

import android.view.View;

import app.util.FileActions;
import kotlin.jvm.internal.Intrinsics;
import model.FileBean;


public final class BeanActionClickListener implements View.OnClickListener {
    public final int type;
    public final FileBean bean;

    public BeanActionClickListener(FileBean bean, int type) {
        this.type = type;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        FileBean bean = this.bean;
        // Every branch checks bean for null before acting, so a null bean throws instead of
        // passing a null path on.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(bean, "$bean");
                FileActions.openFile(bean.path);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(bean, "$bean");
                FileActions.shareFile(bean.path);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(bean, "$bean");
                FileActions.showFileDetails(bean.path);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(bean, "$bean");
                FileActions.copyFilePath(bean.path);
                return;
            // Any type outside 0 to 3, including negative values, opens the file location.
            default:
                Intrinsics.checkNotNullParameter(bean, "$bean");
                FileActions.openFileLocation(bean.path);
                return;
        }
    }
}
