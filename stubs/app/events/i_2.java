package app.events;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDialog;

/** appcompat's AppCompatDialog as the copied AlertController code calls it: h is getDelegate. */
public class i_2 extends AppCompatDialog {
    public i_2(Context context) {
        super(context);
    }

    public final Delegate h() {
        return new Delegate(getDelegate());
    }

    /** The dialog's AppCompatDelegate: w is requestWindowFeature. */
    public static final class Delegate {
        public final AppCompatDelegate delegate;

        public Delegate(AppCompatDelegate delegate) {
            this.delegate = delegate;
        }

        public boolean w(int featureId) {
            return delegate.requestWindowFeature(featureId);
        }
    }
}
