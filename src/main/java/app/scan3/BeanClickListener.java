package app.scan3;

import android.view.View;

import model.DownloadItem;

/**
 * Sends the item's path to one of five re.a_2 calls. action picks the call, and any value above 3
 * takes the last one.
 */
public final class BeanClickListener implements View.OnClickListener {
    public final int action;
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
                re.a_2.i("$bean", bean);

                re.a_2.y(bean.path);
                break;
            case 1:
                re.a_2.i("$bean", bean);

                re.a_2.x(bean.path);
                break;
            case 2:
                re.a_2.i("$bean", bean);

                re.a_2.z(bean.path);
                break;
            case 3:
                re.a_2.i("$bean", bean);

                re.a_2.A(bean.path);
                break;
            default:
                re.a_2.i("$bean", bean);

                re.a_2.B(bean.path);
                break;
        }
    }
}
