/*
 * Each instance does one fixed job: run switches on mode and casts target and arg to the types
 * that branch expects. A creator must pair a mode with matching objects, or the cast throws
 * ClassCastException. The jobs include applying media player state updates and reporting events,
 * releasing an audio track, a one-time provider handoff, registering a subscriber, refreshing the
 * battery screen, loading an APK icon off the main thread, and pushing list results to screens.
 * Any mode without a case, such as 9 or 18, falls to default, which treats target as a
 * ScanActivity. All fields are final, so running the same instance again repeats the same job.
 */
package app.events;

import a2.p1_2;
import a2.r1_2;
import a2.z1_2;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.core.CleanerApp;

import cleaner.photo.battery.filemanager.easy.R;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.m3_2;
import com.lorlebex.sdk.data.AppInfo;

import app.activity.BatteryActivity;

import analytics.EventLogger;

import kotlin.jvm.internal.Intrinsics;
import largefile.LargeFileFragment;

import h2.a1_2;
import h2.w0_2;
import h2.y0_2;

import app.scan2.FileViewHolder;

import app.adapter.LargeFileAdapter;
import app.util.MainHandler;

import nd.StatusBarHelper;

import ud.BitmapCallback;

import battery.BatteryInfo;
import model.CacheItem;
import model.JunkRow;
import model.DownloadItem;

import databinding.BatteryBinding;
import xd.FileListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import download.CleanActivity;

import activities.ScanActivity;

// Runnable that carries out one of several posted tasks, picked by mode.
public final class MessageTask implements Runnable {
    /**
     * Chooses the branch in run. Values with no case, including negatives, take the default
     * branch.
     */
    public final int mode;
    /**
     * Both target and arg are untyped here, and the active mode decides how each one is cast.
     */
    public final Object target;

    public final Object arg;

    public MessageTask(Object target, int mode, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Handles mode 6: target must be an AudioTrack and arg a d2.d_2.
     */
    private final void releaseAudioTrack() {
        AudioTrack audioTrack = (AudioTrack) this.target;
        d2.d_2 releaseCondition = (d2.d_2) this.arg;
        Object lock = j2.i0_2.h0;
        // The finally block makes the call on arg and the counter decrement happen even if flush
        // or release throws.
        try {
            audioTrack.flush();
            audioTrack.release();
        } finally {
            releaseCondition.b();
            // j0 is a static count guarded by the lock h0. For example, with j0 at 2 one release
            // drops it to 1 and leaves the executor in place, and the next release drops it to 0.
            synchronized (j2.i0_2.h0) {
                int i = j2.i0_2.j0 - 1;
                j2.i0_2.j0 = i;
                // The last pending release shuts the shared release executor down.
                if (i == 0) {
                    j2.i0_2.i0.shutdown();
                    j2.i0_2.i0 = null;
                }
            }
        }
    }

    /**
     * Handles mode 16. The first call finds field b still equal to the static value d; it then
     * takes and clears field a and stores arg into b. A second call sees b changed and throws
     * IllegalStateException.
     */
    private final void provideOnce() {
        fb.q_2 provider = (fb.q_2) this.target;
        bc.c_2 delegate = (bc.c_2) this.arg;
        if (provider.b != fb.q_2.d) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        bc.a_2 handler;
        // The swap happens under the provider's lock, but h is called after the lock is released,
        // using the local copy of the old a.
        synchronized (provider) {
            handler = provider.a;
            provider.a = null;
            provider.b = delegate;
        }
        handler.h(delegate);
    }

    /**
     * Handles mode 17. While the target's field b is null, the arg object itself is queued in list
     * a. Once b exists, arg's get() result goes straight into b. Both paths run under the target's
     * lock.
     */
    private final void registerSubscriber() {
        fb.p_2 lazySet = (fb.p_2) this.target;
        bc.c_2 provider = (bc.c_2) this.arg;
        synchronized (lazySet) {
            if (lazySet.b == null) {
                lazySet.a.add(provider);
            } else {
                lazySet.b.add(provider.get());
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean positionChanged = true;
        long positionUs = -9223372036854775807L;
        boolean isLive = false;
        Drawable drawable = null;
        switch (this.mode) {
            case 0:
                // If fail ever returns, throw null raises a NullPointerException, so this mode
                // never finishes normally.
                Checks.fail(this.target);
                throw null;
            case 1:
                StatusBarHelper statusBarHelper = (StatusBarHelper) this.target;
                statusBarHelper.applyTypeface((Typeface) this.arg);
                return;
            case 2:
                d2.r_2 source = (d2.r_2) this.target;
                ((q2.e_2) this.arg).a(source.d());
                return;
            case 3:
                h2.d0_2 player = (h2.d0_2) this.target;
                v7.c_2 update = (v7.c_2) this.arg;
                // The player's counter F is reduced by update.b, and the full update runs only
                // when the counter hits 0. For example, F = 3 and b = 1 gives 2, so only the d and
                // g flag copies below take effect.
                int remaining = player.F - update.b;
                player.F = remaining;
                if (update.d) {
                    player.G = update.c;
                    player.H = true;
                }
                if (update.g) {
                    player.I = update.e;
                }
                if (remaining == 0) {
                    r1_2 timeline = ((w0_2) update.f).a;
                    // When the player's stored timeline gives false for r() and the new one gives
                    // true, g0 becomes -1 and h0 becomes 0.
                    if (!player.f0.a.r() && timeline.r()) {
                        player.g0 = -1;
                        player.h0 = 0L;
                    }
                    if (!timeline.r()) {
                        List timelines = Arrays.asList(((a1_2) timeline).k);
                        // The check requires as many timelines in k as entries in player.o. Each
                        // entry in o then gets the timeline at the same index.
                        zf.q_2.d(timelines.size() == player.o.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((h2.c0_2) player.o.get(index)).b = (r1_2) timelines.get(index);
                        }
                    }
                    if (player.H) {
                        // The change flag is cleared only when both the new b equals the stored b
                        // and the new d equals the stored r.
                        if (((w0_2) update.f).b.equals(player.f0.b) && ((w0_2) update.f).d == player.f0.r) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // Otherwise the position is d plus the period's e, with the period
                            // filled in by timeline.i. For example, d = 1000 and e = 500 gives
                            // 1500.
                            if (timeline.r() || ((w0_2) update.f).b.a()) {
                                positionUs = ((w0_2) update.f).d;
                            } else {
                                p1_2 period = player.n;
                                timeline.i(((w0_2) update.f).b.a, period);
                                positionUs = ((w0_2) update.f).d + period.e;
                            }
                        }
                    } else {
                        // When H was never set during this batch, no position change is reported,
                        // and the position keeps the same marker value used as the default above.
                        positionUs = -9223372036854775807L;
                        positionChanged = false;
                    }
                    // Clearing H here means the next batch starts fresh before U receives the
                    // merged values.
                    player.H = false;
                    player.U((w0_2) update.f, 1, player.I, positionChanged, player.G, positionUs, -1, false);
                    return;
                }
                return;
            case 4:
                h2.i0_2 playerInternal = (h2.i0_2) this.target;
                y0_2 message = (y0_2) this.arg;
                playerInternal.getClass();
                // The delivery can throw the checked h2.n_2. It is logged and then rethrown
                // unchecked, because run cannot declare checked exceptions.
                try {
                    h2.i0_2.c(message);
                    return;
                } catch (h2.n_2 e) {
                    d2.o_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 5:
                m3_2 measurementHolder = (m3_2) this.target;
                String decoderName = (String) this.arg;
                int sdkInt = d2.z_2.a;
                i2.x_2 collector = (i2.x_2) ((h2.a0_2) measurementHolder.c).a.r;
                i2.b_2 eventTime = collector.T();
                // Mode 5 reports the decoder name under event id 1012. Mode 12 does the same under
                // 1019, and mode 10 reports an exception under 1030.
                collector.U(eventTime, 1012, new i2.p_2(eventTime, decoderName, 0));
                return;
            case 6:
                releaseAudioTrack();
                return;
            case 7:
                k2.h_2 reference = (k2.h_2) this.target;
                a2.b0_2 format = (a2.b0_2) this.arg;
                k2.i_2 manager = reference.d;
                // Nothing happens when the manager's o is 0 or the reference's c is already set.
                if (manager.o == 0 || reference.c) {
                    return;
                }
                Looper looper = manager.s;
                // getClass() forces a NullPointerException here if the looper is null, before b is
                // assigned or the reference is added to m.
                looper.getClass();
                reference.b = manager.b(looper, reference.a, format, false);
                manager.m.add(reference);
                return;
            case 8:
                n2.n0_2 mediaPeriod = (n2.n0_2) this.target;
                t2.y_2 seekMap = (t2.y_2) this.arg;
                // The seek map is kept only when mediaPeriod.r is null; otherwise a new t_2 built
                // from the marker value replaces it. g0 still comes from the original seek map.
                mediaPeriod.f0 = mediaPeriod.r == null ? seekMap : new t2.t_2(-9223372036854775807L);
                mediaPeriod.g0 = seekMap.j();
                // isLive becomes true only when m0 is false and j() returns the marker value; that
                // picks 7 rather than 1 for i0.
                if (!mediaPeriod.m0 && seekMap.j() == -9223372036854775807L) {
                    isLive = true;
                }
                mediaPeriod.h0 = isLive;
                mediaPeriod.i0 = isLive ? 7 : 1;
                mediaPeriod.g.s(mediaPeriod.g0, seekMap.f(), mediaPeriod.h0);
                // r() runs only when Y is false.
                if (mediaPeriod.Y) {
                    return;
                }
                mediaPeriod.r();
                return;
            case 10:
                g9.m_2 dispatcher = (g9.m_2) this.target;
                Exception exception = (Exception) this.arg;
                r2.u_2 listener = (r2.u_2) dispatcher.b;
                int sdkInt2 = d2.z_2.a;
                i2.x_2 collector2 = (i2.x_2) ((h2.a0_2) listener).a.r;
                i2.b_2 eventTime2 = collector2.T();
                collector2.U(eventTime2, 1030, new i2.t_2(eventTime2, exception, 0));
                return;
            case 11:
                g9.m_2 dispatcher2 = (g9.m_2) this.target;
                z1_2 videoSize = (z1_2) this.arg;
                r2.u_2 listener2 = (r2.u_2) dispatcher2.b;
                int sdkInt3 = d2.z_2.a;
                h2.d0_2 player2 = ((h2.a0_2) listener2).a;
                // The video size is stored on the player before event 25 is passed to l.k.
                player2.d0 = videoSize;
                player2.l.k(25, new k1.d_2(7, videoSize));
                return;
            case 12:
                g9.m_2 dispatcher3 = (g9.m_2) this.target;
                String decoderName2 = (String) this.arg;
                r2.u_2 listener3 = (r2.u_2) dispatcher3.b;
                int sdkInt4 = d2.z_2.a;
                i2.x_2 collector3 = (i2.x_2) ((h2.a0_2) listener3).a.r;
                i2.b_2 eventTime3 = collector3.T();
                collector3.U(eventTime3, 1019, new i2.p_2(eventTime3, decoderName2, 1));
                return;
            case 13:
                s2.k_2 renderer = (s2.k_2) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.arg;
                SurfaceTexture previousTexture = renderer.g;
                Surface previousSurface = renderer.h;
                // Listeners get the new surface through Q before the old texture and surface are
                // released, so none of them is left holding a released one.
                Surface newSurface = new Surface(surfaceTexture);
                renderer.g = surfaceTexture;
                renderer.h = newSurface;
                Iterator it = renderer.a.iterator();
                while (it.hasNext()) {
                    ((h2.a0_2) it.next()).a.Q(newSurface);
                }
                if (previousTexture != null) {
                    previousTexture.release();
                }
                if (previousSurface != null) {
                    previousSurface.release();
                    return;
                }
                return;
            case 14:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.arg;
                profileInstallerInitializer.getClass();
                // Both handlers post to the main looper. API 28 and above takes the handler from
                // e4.h_2.a; older releases use a plain Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? e4.h_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Run the deferred work 5 to 6 seconds later.
                int jitter = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new e4.e_2(context, 0), jitter + 5000);
                return;
            case 15:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.arg;
                int serviceFlag = JobInfoSchedulerService.a;
                // Passing false to jobFinished tells the job scheduler the work is done and should
                // not be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 16:
                provideOnce();
                return;
            case 17:
                registerSubscriber();
                return;
            case 19:
                ic.v_2 cacheManager = (ic.v_2) this.target;
                Context context2 = (Context) this.arg;
                // Preferences are opened only once. A null context leaves the field null, so a
                // later run with a context can still set it.
                if (cacheManager.a != null || context2 == null) {
                    return;
                }
                cacheManager.a = context2.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                return;
            case 20:
                qc.f_2 transportManager = (qc.f_2) this.target;
                qc.b_2 pendingEvent = (qc.b_2) this.arg;
                kc.a_2 logger = qc.f_2.r;
                transportManager.getClass();
                transportManager.c(pendingEvent.a, pendingEvent.b);
                return;
            case 21:
                ((BitmapCallback) this.target).onBitmapReady((Bitmap) this.arg);
                return;
            case 22:
                BatteryActivity batteryActivity = (BatteryActivity) this.target;
                BatteryInfo batteryInfo = (BatteryInfo) this.arg;
                // Each binding read below is checked for null and throws an uninitialized-property
                // error if the activity has no binding yet.
                Intrinsics.checkNotNullParameter(batteryActivity, "this$0");
                Intrinsics.checkNotNullParameter(batteryInfo, "$batteryInfo");
                BatteryBinding batteryBinding = batteryActivity.binding;
                if (batteryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                batteryBinding.levelText.setText(String.valueOf(batteryInfo.level));
                BatteryBinding batteryBinding2 = batteryActivity.binding;
                if (batteryBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                batteryBinding2.temperatureText.setText(batteryInfo.temperature + "°C");
                BatteryBinding batteryBinding3 = batteryActivity.binding;
                if (batteryBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Rounds to one decimal, so a voltage of 3.87 shows as 3.9V. String.format without
                // a Locale uses the default locale, so the decimal separator may be a comma.
                String voltageText = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(batteryInfo.voltage)}, 1));
                Intrinsics.checkNotNullExpressionValue(voltageText, "format(...)");
                batteryBinding3.voltageText.setText(voltageText.concat("V"));
                BatteryBinding batteryBinding4 = batteryActivity.binding;
                if (batteryBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                batteryBinding4.healthText.setText(batteryInfo.health);
                BatteryBinding batteryBinding5 = batteryActivity.binding;
                if (batteryBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                batteryBinding5.technologyText.setText(batteryInfo.technology);
                BatteryBinding batteryBinding6 = batteryActivity.binding;
                if (batteryBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                batteryBinding6.totalCapacityText.setText(batteryInfo.totalCapacity + "mAh");
                BatteryBinding batteryBinding7 = batteryActivity.binding;
                if (batteryBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                batteryBinding7.currentCapacityText.setText(batteryInfo.currentCapacity + "mAh");
                BatteryBinding batteryBinding8 = batteryActivity.binding;
                if (batteryBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                batteryBinding8.capacityText.setText(batteryInfo.totalCapacity + "mAh");
                // Levels of 20 and below get the low drawable: 20 picks it, 21 picks the normal
                // one.
                Drawable progressDrawable = batteryInfo.level <= 20 ? batteryActivity.getDrawable(R.drawable.becpattery_progress_gradient_progress_low) : batteryActivity.getDrawable(R.drawable.becpattery_progress_gradient_progress);
                BatteryBinding batteryBinding9 = batteryActivity.binding;
                if (batteryBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                batteryBinding9.progressBar.setProgressDrawable(progressDrawable);
                // flag holds the last level shown. After any update with a level above 0, later
                // updates set progress directly. A stored 0 makes the next update animate again.
                if (batteryActivity.flag > 0) {
                    BatteryBinding batteryBinding10 = batteryActivity.binding;
                    if (batteryBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    batteryBinding10.progressBar.setProgress(batteryInfo.level);
                } else {
                    // First update: animate the progress up from zero.
                    ValueAnimator animator = ValueAnimator.ofInt(0, batteryInfo.level);
                    animator.setDuration(1000L);
                    animator.addUpdateListener(new app.ui.UpdateListener(5, batteryActivity));
                    animator.setRepeatCount(0);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                }
                // Stored after the view update, so the test above always sees the previous level.
                batteryActivity.flag = batteryInfo.level;
                return;
            case 23:
                JunkRow cacheItem2 = (JunkRow) this.target;
                FileViewHolder fileViewHolder = (FileViewHolder) this.arg;
                Intrinsics.checkNotNullParameter(cacheItem2, "$bean");
                Intrinsics.checkNotNullParameter(fileViewHolder, "this$0");
                // Load the APK's icon here, then hand it to the main thread.
                app.clean.model.ObjectRef iconRef = new app.clean.model.ObjectRef();
                Context context3 = CleanerApp.appContext;
                Intrinsics.checkNotNull(context3);
                String apkPath = cacheItem2.path;
                try {
                    PackageManager packageManager = context3.getPackageManager();
                    Intrinsics.checkNotNull(apkPath);
                    PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(apkPath, 129);
                    if (packageArchiveInfo != null) {
                        ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                        // Pointing both source paths at the archive file lets loadIcon read the
                        // icon from that APK rather than from an installed package location.
                        applicationInfo.sourceDir = apkPath;
                        applicationInfo.publicSourceDir = apkPath;
                        drawable = applicationInfo.loadIcon(packageManager);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                iconRef.element = drawable;
                tasks.ScanUpdateTask iconTask = new tasks.ScanUpdateTask(iconRef, fileViewHolder, cacheItem2, 14);
                // The shared main-thread handler is created on first use and reused after that.
                if (MainHandler.handler == null) {
                    MainHandler.handler = new Handler(Looper.getMainLooper());
                }
                Handler mainHandler = MainHandler.handler;
                if (mainHandler != null) {
                    mainHandler.post(iconTask);
                }
                return;
            case 24:
                List list = (List) this.target;
                LargeFileFragment largeFileFragment = (LargeFileFragment) this.arg;
                Intrinsics.checkNotNullParameter(largeFileFragment, "this$0");
                try {
                    // A null or empty list shows emptyView and the gray background instead of the
                    // list.
                    if (list == null || list.isEmpty()) {
                        FileListBinding fileListBinding = largeFileFragment.binding;
                        if (fileListBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fileListBinding.emptyView.setVisibility(View.VISIBLE);
                        FileListBinding fileListBinding2 = largeFileFragment.binding;
                        if (fileListBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fileListBinding2.rootLayout.setBackgroundResource(R.mipmap.becptn_scan_clean_gray_bg);
                    } else {
                        // The list is shown first, and onFilesLoaded runs afterwards. Any
                        // exception from either step is printed and dropped.
                        LargeFileFragment.showFiles(largeFileFragment, list);
                        largeFileFragment.onFilesLoaded();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 25:
                List items = (List) this.target;
                CleanActivity cleanActivity = (CleanActivity) this.arg;
                Intrinsics.checkNotNullParameter(cleanActivity, "this$0");
                // The double negation is just isEmpty(), so a null or empty list shows the empty
                // view and the gray background, as in mode 24.
                if (items == null || !(!items.isEmpty())) {
                    FileListBinding fileListBinding3 = cleanActivity.binding;
                    if (fileListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fileListBinding3.emptyView.setVisibility(View.VISIBLE);
                    FileListBinding fileListBinding4 = cleanActivity.binding;
                    if (fileListBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fileListBinding4.rootLayout.setBackgroundResource(R.mipmap.becptn_scan_clean_gray_bg);
                    return;
                }
                ArrayList downloadItems = new ArrayList();
                Iterator it2 = items.iterator();
                while (it2.hasNext()) {
                    CacheItem cacheItem = (CacheItem) it2.next();
                    // Null names and paths become empty strings, size is copied as is, and every
                    // new item starts unselected.
                    DownloadItem downloadItem = new DownloadItem();
                    downloadItem.name = "";
                    downloadItem.path = "";
                    String name = cacheItem.name;
                    if (name == null) {
                        name = "";
                    }
                    downloadItem.name = name;
                    String path = cacheItem.path;
                    downloadItem.path = path != null ? path : "";
                    downloadItem.size = cacheItem.size;
                    downloadItem.selected = false;
                    downloadItems.add(downloadItem);
                }
                LargeFileAdapter fileListModel = cleanActivity.adapter;
                // With no adapter the items are dropped, but onFilesLoaded still runs.
                if (fileListModel != null) {
                    fileListModel.setItems(downloadItems);
                }
                cleanActivity.onFilesLoaded();
                return;
            default:
                ScanActivity scanActivity = (ScanActivity) this.target;
                List results = (List) this.arg;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                if (!TextUtils.isEmpty("ONE21C")) {
                    Log.d("LogEvent", "actId: ONE21C, subActId: aecpntivirus");
                    Bundle bundle = new Bundle();
                    bundle.putString("occci", "aecpntivirus");
                    Context context4 = CleanerApp.appContext;
                    EventLogger.logEvent(context4, context4, bundle, "ONE21C");
                }
                // The result appears now only if the animation has already finished. Otherwise
                // scanFinished is the only record that the scan is done.
                scanActivity.scanFinished = true;
                if (scanActivity.animationFinished) {
                    scanActivity.showResult();
                }
                // A null result list skips the loop. Every entry is logged, but only entries whose
                // virus name is not "Android.Benign" go into virusApps.
                if (results != null) {
                    Iterator it3 = results.iterator();
                    while (it3.hasNext()) {
                        AppInfo appInfo = (AppInfo) it3.next();
                        if (!Intrinsics.areEqual(appInfo.getVirusName(), "Android.Benign")) {
                            ScanActivity.virusApps.add(appInfo);
                        }
                        Log.e("virus_result", "virus name is " + appInfo.getVirusName());
                    }
                    return;
                }
                return;
        }
    }
}
