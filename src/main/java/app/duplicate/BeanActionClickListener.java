package app.duplicate;

import android.view.View;

import model.FileBean;

import runtime.Intrinsics;

/**
 * One listener class serves all file actions on bean.path, and `type` picks the action. 0 opens
 * the file, 1 shares it, 2 shows details, 3 copies the path, and any other value opens the file's
 * location.
 */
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
        switch (type) {
            case 0:
                Intrinsics.checkParameterNotNull("$bean", bean);
                Intrinsics.openFile(bean.path);
                return;
            case 1:
                Intrinsics.checkParameterNotNull("$bean", bean);
                Intrinsics.shareFile(bean.path);
                return;
            case 2:
                Intrinsics.checkParameterNotNull("$bean", bean);
                Intrinsics.showFileDetails(bean.path);
                return;
            case 3:
                Intrinsics.checkParameterNotNull("$bean", bean);
                Intrinsics.copyFilePath(bean.path);
                return;
            default:
                Intrinsics.checkParameterNotNull("$bean", bean);
                Intrinsics.openFileLocation(bean.path);
                return;
        }
    }
}
