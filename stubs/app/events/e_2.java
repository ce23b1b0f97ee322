package app.events;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** appcompat AlertController's ButtonHandler: runs a button's listener for its message. */
public class e_2 extends Handler {
    public final WeakReference<DialogInterface> dialog;

    public e_2(DialogInterface dialog) {
        super(Looper.getMainLooper());
        this.dialog = new WeakReference<>(dialog);
    }

    @Override
    public void handleMessage(Message message) {
        // Message 1, which appcompat's ButtonHandler uses to dismiss the dialog, is ignored in
        // this stub.
        if (message.what == -1 || message.what == -2 || message.what == -3) {
            ((DialogInterface.OnClickListener) message.obj).onClick(dialog.get(), message.what);
        }
    }
}
