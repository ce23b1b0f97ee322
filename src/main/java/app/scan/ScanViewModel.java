package app.scan;

import android.content.Context;

import androidx.lifecycle.u0_2;

import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;

import runtime.Intrinsics;

import ui.UpdateLiveData;

public final class ScanViewModel extends u0_2 {

    public static final UpdateLiveData installedApps = new UpdateLiveData();

    /**
     * Sets the shared list to empty first, so observers see a cleared state. It then launches the
     * scan in GlobalScope, which no lifecycle cancels.
     */
    public static void startScan(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        ArrayList items = new ArrayList();
        installedApps.setItems(items);

        Intrinsics.launch(GlobalScope.INSTANCE, new InstalledAppsCoroutine(context, null));
    }
}
