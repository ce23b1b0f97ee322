package ipc;

import android.os.IInterface;

/** Minimal declaration of an androidx.browser internal type, used only by library code copied into customtabs/ (ICustomTabsService). */
public interface TabsServiceInterface extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
