package ipc;

import android.os.IInterface;

/** Minimal declaration of an androidx.browser internal type, used only by library code copied into customtabs/ (ICustomTabsCallback). */
public interface CallbackInterface extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
}
