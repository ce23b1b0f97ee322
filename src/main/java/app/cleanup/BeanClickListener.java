/*
 * Routes a click on one file entry to a file operation chosen by the action number given at
 * construction.
 */
package app.cleanup;

import android.view.View;

import app.util.FileActions;
import kotlin.jvm.internal.Intrinsics;
import model.LargeFileItem;

/**
 * Actions 0 to 3 each pass bean.path to a different FileActions routine; any other value goes to openFileLocation.
 */
public final class BeanClickListener implements View.OnClickListener {
   /**
    * Values below 0 or above 3 take the default branch.
    */
   public final int action;
   public final LargeFileItem bean;

   public BeanClickListener(LargeFileItem bean, int action) {
      this.action = action;
      this.bean = bean;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      LargeFileItem bean = this.bean;
      switch(action){
      case 0:
         // Each branch checks bean before reading its path, so a null bean fails at the check
         // instead of inside FileActions.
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
      default:
         Intrinsics.checkNotNullParameter(bean, "$bean");
         FileActions.openFileLocation(bean.path);
      }
   }
}
