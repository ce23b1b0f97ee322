/*
 * Keeps the installed-app list in one static UpdateLiveData that every ScanViewModel and the scan
 * coroutine share. startScan first empties that list and then launches InstalledAppsCoroutine to
 * refill it.
 */
package app.scan;

import android.content.Context;


import androidx.lifecycle.ViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;


import ui.UpdateLiveData;

public final class ScanViewModel extends ViewModel {

    public static final UpdateLiveData installedApps = new UpdateLiveData();

    public static void startScan(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList items = new ArrayList();
        // Clearing first means observers see an empty list while the new scan runs.
        installedApps.setItems(items);

        // GlobalScope ties the scan to no lifecycle, and with EmptyCoroutineContext it runs on the
        // default dispatcher.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstalledAppsCoroutine(context, null));
    }
}
