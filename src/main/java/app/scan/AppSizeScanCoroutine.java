/*
 * Builds a list of installed apps that the user installed, with each app's on-disk size, and
 * publishes it to ScanViewModel.installedApps. invoke makes a fresh instance through create and
 * runs its body at once. invokeSuspend walks every installed package and skips this app, system
 * apps and updated system apps. For each remaining app it records the label, package name,
 * ApplicationInfo, last update time, and a size equal to the APK length plus the contents of the
 * data directory. When the loop ends it replaces the shared list and calls the listener's
 * onScanFinished.
 */
package app.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.click.CallbackRunner;
import app.dynamite.AppBridge;
import kotlin.jvm.internal.Intrinsics;
import sort.ScanCallback;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;


import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;

import model.InstalledAppInfo;

import kotlin.ResultKt;



import kotlin.coroutines.jvm.internal.SuspendLambda;

import ui.UpdateLiveData;

/**
 * Passes arity 2 to SuspendLambda, matching the two arguments (scope and completion) that invoke
 * receives.
 */
public final class AppSizeScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Context context;
	/**
	 * Must be a CallbackRunner at run time, because invokeSuspend casts it to that type to report
	 * completion.
	 */
	public final ScanCallback listener;

	public AppSizeScanCoroutine(Context context, ScanCallback callback, Continuation cont) {
		super(2, cont);
		this.context = context;
		listener = callback;
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		AppSizeScanCoroutine coroutine = (AppSizeScanCoroutine) this.create((CoroutineScope) scope, (Continuation) completion);
		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}


	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new AppSizeScanCoroutine(context, listener, completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the coroutine was resumed with a failure instead of a value.
		ResultKt.throwOnFailure(result);

		Context appContext = this.context;
		Intrinsics.checkNotNullParameter(appContext, "context");
		ArrayList apps = new ArrayList();
		PackageManager pm = appContext.getPackageManager();
		Iterable installedPackages = pm.getInstalledPackages(PackageManager.GET_META_DATA);
		Intrinsics.checkNotNullExpressionValue(installedPackages, "getInstalledPackages(...)");

		for (PackageInfo packageInfo : (Iterable<PackageInfo>) installedPackages) {
			// skip this app, system apps and updated system apps
			if (!Intrinsics.areEqual(appContext.getPackageName(), packageInfo.packageName) && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
				InstalledAppInfo app = new InstalledAppInfo();
				String label = packageInfo.applicationInfo.loadLabel(pm).toString();
				Intrinsics.checkNotNullParameter(label, "<set-?>");
				app.name = label;
				String packageName = packageInfo.packageName;
				Intrinsics.checkNotNullExpressionValue(packageName, "packageName");

				app.packageName = packageName;
				app.applicationInfo = packageInfo.applicationInfo;
				// File.length gives 0 when the APK path cannot be read, so such an app counts only
				// its data.
				long apkLength = (new File(packageInfo.applicationInfo.sourceDir)).length();
				ApplicationInfo applicationInfo = packageInfo.applicationInfo;
				Intrinsics.checkNotNullExpressionValue(applicationInfo, "applicationInfo");
				long dataLength = 0L;
				// listFiles returns null when dataDir is missing, unreadable or not a directory.
				// Swapping in an empty array keeps the loop safe, and the data part then adds 0.
				File[] files = (new File(applicationInfo.dataDir)).listFiles();
				if (files == null) {
					files = new File[0];
				}
				for (File file : files) {
					// Only top-level entries are listed here, and subdirectories are totalled by
					// AppBridge.directorySize. For example, a 2 MB file plus a directory holding 3
					// MB gives dataLength 5 MB, and a 10 MB APK then makes size 15 MB.
					dataLength += file.isDirectory() ? AppBridge.directorySize(file) : file.length();
				}
				app.size = dataLength + apkLength;
				app.lastUpdateTime = packageInfo.lastUpdateTime;
				apps.add(app);
			}
		}

		UpdateLiveData itemsData= ScanViewModel.installedApps;
		// Replaces the whole list at once, so observers never see a half-filled scan.
		itemsData.setItems(apps);
		((CallbackRunner) listener).onScanFinished();
		return Unit.INSTANCE;
	}
}
