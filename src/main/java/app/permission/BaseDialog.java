/*
 * Subclasses supply a layout id plus data and view setup. onCreate applies the window settings and
 * calls the two hooks in a fixed order.
 */
package app.permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the app's dialogs: a borderless dialog over a transparent window, as wide as the screen.
 * Its content is the subclass's layout; on creation initData runs, then initView.
 */
public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set after the content, so the dialog spans the screen width and is only as tall as
            // its layout.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // initData runs first so that initView can use whatever it prepared.
        initData();
        initView();
    }
}
