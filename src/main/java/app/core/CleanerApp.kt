/*
 * Application setup that runs on each process start. It stores the app context, asks for the
 * install referrer if none is saved yet, sets up and fetches remote config, and posts a resident
 * notification. It then schedules a periodic job, starts monitoring and background work, and
 * registers receivers for package removal and battery changes. appContext is set first, because
 * the activities read CleanerApp.appContext when they log events. Activity lifecycle tracking and
 * the app-open ad are hooked in last.
 */
package app.core

import ads.cache.ActivityTracker
import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Log
import androidx.emoji2.text.y_2
import app.init.tasks.CacheScanTask
import app.promo.InstallReferrerTask
import appopen.AppStartAd
import battery.PowerReceiver
import com.android.installreferrer.api.InstallReferrerClient
import app.promo.WorkScheduler
import callables.ConfigCallable
import com.bumptech.glide.f_2
import com.google.android.gms.internal.ads.hu0
import events.EventBus
import monitor.Monitor
import notify.RescheduleJobService
import platform.PlatformApp
import remoteconfig.ActivateCompleteListener
import remoteconfig.RemoteConfigRegistry
import tasks.CompletionListener
import tasks.MainExecutors

class CleanerApp : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        val context = applicationContext
        val preferences = context.getSharedPreferences("kecpey_default_shared_name", 0)
        // The referrer lookup runs only while no referrer URL is stored in the default
        // preferences, and a null value counts as empty. Any exception from building or connecting
        // the client is printed and startup continues.
        val queryReferers = preferences.getString("key_install_referrer_url", "")
        if (TextUtils.isEmpty(queryReferers ?: "")) {
            try {
                val client = InstallReferrerClient.newBuilder(this).build()
                client.startConnection(InstallReferrerTask(client, this))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // checkNotDeleted runs before any component is read from the platform app.
        val platformApp = PlatformApp.getInstance()
        platformApp.checkNotDeleted()
        val remoteConfig = platformApp.components.get(RemoteConfigRegistry::class.java).get("firebase")
        val settings = y_2()
        settings.a = 60L
        settings.b = 3600L
        hu0.g(ConfigCallable(remoteConfig, 2, settings), remoteConfig.executor)
        // Fetch and activate, notifying the listener on the main executor
        val task = remoteConfig.fetchAndActivate()
        val listener = ActivateCompleteListener(remoteConfig)
        val executor = MainExecutors.MAIN
        // ActivateCompleteListener is wrapped so that it runs on MainExecutors.MAIN once the
        // fetch-and-activate task completes.
        val completion = CompletionListener(executor, listener)
        task.listeners.add(completion)
        task.notifyListeners()
        f_2.postResidentNotification(this)
        val name = ComponentName(this, RescheduleJobService::class.java)
        // 900000 ms is 15 minutes, the shortest periodic interval JobScheduler allows. A persisted
        // job needs the RECEIVE_BOOT_COMPLETED permission.
        val info = JobInfo.Builder(2000523, name).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setRequiresCharging(false)
            .setPersisted(true).setPeriodic(900000L).build()
        val scheduler = getSystemService("jobscheduler") as JobScheduler
        // Any job with id 2000523 is cancelled before scheduling, so each start replaces the old
        // schedule instead of keeping it; the schedule result is only logged.
        scheduler.cancel(2000523)
        Log.d("JobService", if (scheduler.schedule(info) == JobScheduler.RESULT_SUCCESS) "Job scheduled successfully" else "Job scheduling failed")
        Monitor.start(this)
        WorkScheduler.enqueueWork(this)
        // A CacheScanTask is posted on the event bus under the sdk_init key.
        EventBus.instance.post("sdk_init", CacheScanTask(0))
        // PowerReceiver(1) handles package removals. The package data scheme is needed because
        // those broadcasts carry a package URI, and a filter with no scheme does not match intents
        // that have data.
        val packageReceiver = PowerReceiver(1)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED")
        intentFilter.addDataScheme("package")
        registerReceiver(packageReceiver, intentFilter)
        // PowerReceiver(0) handles battery changes; BATTERY_CHANGED can only be received by a
        // receiver registered at runtime like this one.
        val batteryReceiver = PowerReceiver(0)
        val batteryFilter = IntentFilter()
        batteryFilter.addAction("android.intent.action.BATTERY_CHANGED")
        registerReceiver(batteryReceiver, batteryFilter)
        // ActivityTracker receives every activity lifecycle event and holds the app-open ad
        // created on the next line.
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE)
        ActivityTracker.appOpenAd = AppStartAd()
    }

    companion object {
        /**
         * Set at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context

        @JvmField
        var initialized = false
    }
}
