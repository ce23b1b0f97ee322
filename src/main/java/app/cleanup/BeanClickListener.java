package app.cleanup;

import android.view.View;

import model.LargeFileItem;

/**
 * Actions 0 to 3 each pass bean.path to a different re.a_2 routine; any other value goes to B.
 */
public final class BeanClickListener implements View.OnClickListener {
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
         re.a_2.i("$bean", bean);
         re.a_2.y(bean.path);
         return;
      case 1:
         re.a_2.i("$bean", bean);
         re.a_2.x(bean.path);
         return;
      case 2:
         re.a_2.i("$bean", bean);
         re.a_2.z(bean.path);
         return;
      case 3:
         re.a_2.i("$bean", bean);
         re.a_2.A(bean.path);
         return;
      default:
         re.a_2.i("$bean", bean);
         re.a_2.B(bean.path);
      }
   }
}
