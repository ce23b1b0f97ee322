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
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;


import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;

import model.InstalledAppInfo;

import kotlin.ResultKt;


import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ui.UpdateLiveData;

/**
 * Collects each user-installed app except this one, with its size and last update time. It
 * publishes the list, then runs the callback.
 */
public final class AppSizeScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Context context;
	public final ScanCallback listener;

	public AppSizeScanCoroutine(Context context_, ScanCallback callback, Continuation cont) {
		super(2, cont);
		context  = context_;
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
		AppSizeScanCoroutine appSizeScanCoroutine = new AppSizeScanCoroutine(context, listener, completion);
		return appSizeScanCoroutine;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		CoroutineDispatcher dispatcher = Dispatchers.getIO();

		Context installedAppInfo = this.context;
		Intrinsics.checkNotNullParameter(installedAppInfo, "context");
		ArrayList size = new ArrayList();
		PackageManager pm = installedAppInfo.getPackageManager();
		// 128 is PackageManager.GET_META_DATA.
		Iterable installedPackages = pm.getInstalledPackages(128);
		Intrinsics.checkNotNullExpressionValue(installedPackages, "getInstalledPackages(...)");

		for (PackageInfo fileSize : (Iterable<PackageInfo>) installedPackages) {
			// skip this app, system apps and updated system apps
			if (!Intrinsics.areEqual(installedAppInfo.getPackageName(), fileSize.packageName) && (fileSize.applicationInfo.flags & 1) == 0 && (fileSize.applicationInfo.flags & 128) == 0) {
				InstalledAppInfo installedAppInfo1 = new InstalledAppInfo();
				String label = fileSize.applicationInfo.loadLabel(pm).toString();
				Intrinsics.checkNotNullParameter(label, "<set-?>");
				installedAppInfo1.name = label;
				String packageName = fileSize.packageName;
				Intrinsics.checkNotNullExpressionValue(packageName, "packageName");

				installedAppInfo1.packageName = packageName;
				installedAppInfo1.applicationInfo = fileSize.applicationInfo;
				// File.length returns 0 for a missing or unreadable APK, so such an APK adds
				// nothing.
				long apkLength = (new File(fileSize.applicationInfo.sourceDir)).length();
				ApplicationInfo applicationInfo = fileSize.applicationInfo;
				Intrinsics.checkNotNullExpressionValue(applicationInfo, "applicationInfo");
				long dataLength = (long) 0;
				// listFiles returns null when the data directory cannot be listed. That case
				// counts as empty, giving a data size of 0.
				File[] files = (new File(applicationInfo.dataDir)).listFiles();
				if (files == null) {
					files = new File[0];
				}
				for (File file : files) {
					// Subdirectories are summed by AppBridge.directorySize; plain files count
					// their own length.
					dataLength += file.isDirectory() ? AppBridge.directorySize(file) : file.length();
				}
				// APK plus data bytes. A 20,000,000-byte APK with data files of 3,000 and 5,000
				// bytes gives 20,008,000.
				installedAppInfo1.size = dataLength + apkLength;
				installedAppInfo1.lastUpdateTime = fileSize.lastUpdateTime;
				size.add(installedAppInfo1);
			}
		}

		MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
		UpdateLiveData itemsData= ScanViewModel.junkRepository;
		// Published before the callback runs, so the callback sees the new list.
		itemsData.setItems(size);
		((CallbackRunner) listener).onScanFinished();
		return Unit.INSTANCE;
	}
}
