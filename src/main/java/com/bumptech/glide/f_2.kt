/*
 * Holds an abstract base with a few overridable hooks, plus a companion object of static helpers
 * that other code calls through @JvmStatic. The notification helpers build custom RemoteViews
 * notifications. They share notificationTextColor for theme-aware text and notificationClickIntent
 * for the tap action, and residentNotification caches the one ongoing notification between calls.
 * Color blending in j runs channels through a to linear light and back through b, so mixing
 * happens in linear values. The other helpers stand alone: a chain walk that writes rows into
 * o0.e_2, scroll extent, offset and range math, WorkManager value and trigger conversions, codec
 * teardown and sample copying, and coroutine context merging and exception dispatch, where w
 * builds on k.
 */
package com.bumptech.glide

import analytics.EventLogger
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaExtractor
import android.net.Uri
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.RemoteViews
import androidx.work.ContentUriTriggers
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.LocusIdCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.dynamite.AppBridge
import channels.ChannelFactory
import cleaner.photo.battery.filemanager.easy.R
import com.google.android.gms.internal.ads.g31
import com.google.android.gms.internal.ads.hu0
import com.google.android.gms.internal.ads.je1
import compat.ChannelInit
import app.core.CleanerApp
import gl.EglHolder
import launch.ActionActivity
import media.MediaHolder
import platform.ChannelCompat
import render.FrameSink
import app.promo.WorkScheduler
import transcode.CodecHolder
import transcode.SampleWriter
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.nio.ByteBuffer

/**
 * Subclasses must supply n, K, M and O. The others have defaults: e returns false, C does nothing
 * and P returns a new g31 wrapping this instance, so overriding them is optional.
 */
abstract class f_2 {
    open fun e(): Boolean { return false }
    abstract fun n(scaleX: Float, scaleY: Float, sink: FrameSink)
    open fun C() {}
    abstract fun K()
    abstract fun M()
    open fun P(): g31 { return g31(this) }

    abstract fun O(): Map<*, *>

    companion object {
        // Public static flag that starts as true; @JvmField exposes it as a plain field, so Java
        // callers read and write it without accessors.
        @JvmField
        var b = true
        // Process-wide cache, filled by postResidentNotification on its first permitted call and
        // not cleared here; while it is non-null, that method skips building and only re-posts it.
        @JvmField
        var residentNotification: Notification? = null

        // Reads the whole file as UTF-8 text. use closes the reader, and with it the file stream,
        // whether reading ends normally or throws; an IOException or a missing file propagates to
        // the caller. An empty file gives an empty string.
        @JvmStatic
        fun A(file: File): String {
            return InputStreamReader(file.inputStream(), Charsets.UTF_8).use { reader ->
                buildString {
                    val buffer = CharArray(8192)
                    while (true) {
                        val s = reader.read(buffer)
                        // read returns -1 only at end of stream and may fill fewer than 8192 chars
                        // on any call, so only the first s chars of the buffer are appended.
                        // Example: a 10000-char file reads 8192, then 1808, then -1.
                        if (s < 0) break
                        append(buffer, 0, s)
                    }
                }
            }
        }

        // Returns only the path-plus-query part of the URL, leaving out scheme, host, port and
        // fragment. Both parts stay percent-encoded as okhttp3 holds them.
        @JvmStatic
        fun B(item: okhttp3.HttpUrl): String {
            // Appends ?query only when encodedQuery is not null, so an empty query still leaves a trailing
            // ?. Example: "/a" and "x=1" give "/a?x=1".
            val sb = StringBuilder(item.encodedPath)
            val query = item.encodedQuery
            if (query != null) {
                sb.append("?").append(query)
            }
            return sb.toString()
        }

        // Posts the battery-level notification. Without POST_NOTIFICATIONS on API 33 and above,
        // the whole body is skipped, so nothing is posted or logged and no exception is raised.
        @JvmStatic
        fun postChargingNotification(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Channels exist only from API 26. The same preparation sequence runs on every
                // call. Android keeps a channel's user-changed settings when
                // createNotificationChannel is called again with an existing id, so repeating it
                // does not reset them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelInit.prepare()
                val chan = ChannelFactory.createDefault()
                ChannelFactory.configureLights(chan)
                ChannelFactory.configureVibration(chan)
                ChannelFactory.configureBadge(chan)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ChannelCompat.applyApi30(chan)
                }
                ChannelFactory.configureSound(chan)
                nm.createNotificationChannel(chan)
                }
                // The collapsed and expanded layouts get the same text color and level, so the
                // notification looks the same whichever view the shade shows.
                val remoteV = RemoteViews(context.packageName, R.layout.lecpayout_charging_notification)
                val expandV = RemoteViews(context.packageName, R.layout.lecpayout_charging_notification_expand)
                val textColor = f_2.notificationTextColor(context)
                remoteV.setTextColor(R.id.tecpv_title, textColor)
                expandV.setTextColor(R.id.tecpv_title, textColor)
                val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage; it is shown
                // as a bare number, for example 76, with no percent sign added here.
                val currentCapacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                remoteV.setTextViewText(R.id.tecpv_level, currentCapacity.toString())
                expandV.setTextViewText(R.id.tecpv_level, currentCapacity.toString())
                // The builder refers to channel func_notification_channel by id. On API 26 and
                // above, a notification posted to a channel id that does not exist is not shown,
                // so the channel made by createDefault has to carry this id.
                val builder = NotificationCompat.Builder(context, "func_notification_channel")
                builder.setCustomContentView(remoteV)
                builder.setCustomBigContentView(expandV)
                val now = System.currentTimeMillis()
                builder.setWhen(now)
                builder.setGroup("charging")
                builder.setSmallIcon(R.mipmap.iecpc_notification)
                // Request code 401 keeps this PendingIntent apart from the resident buttons (201
                // to 204) and the feature notifications (301 to 306); notificationClickIntent
                // explains why the codes must differ.
                builder.setContentIntent(f_2.notificationClickIntent(401, context, "battery", "ONE82C"))
                builder.setOngoing(false)
                builder.setAutoCancel(true)
                val builtNotif = builder.build()
                val nm2 = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Tag notify with id 1000329 is fixed, so each new charging notification replaces
                // the previous one instead of stacking; setAutoCancel(true) removes it once
                // tapped.
                nm2.notify("notify", 1000329, builtNotif)
                // The shown event is logged only after notify returns, with the application
                // context from CleanerApp passed for both context arguments.
                val logCode = "ONE81C"
                if (!TextUtils.isEmpty(logCode)) {
                    Log.d("LogEvent", "actId: $logCode")
                    val appContext = CleanerApp.appContext
                    EventLogger.logEvent(appContext, appContext, null, logCode)
                }
            }
        }

        // Posts one of six feature prompts chosen by type: 0 junk clean, 1 running processes, 4
        // screenshots, 5 empty folders, 6 large files, 12 after an uninstall. Each type sets its
        // own icon, title, button label, click action and request code, plus a pair of event
        // codes: one logged now and one carried in the tap intent.
        @JvmStatic
        fun postFeatureNotification(context: Context, type: Int) {
            // When the permission check fails, nothing is built and the type is not recorded in
            // WorkScheduler.tasks, but enqueueWork at the end still runs.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelInit.prepare()
                val chan = ChannelFactory.createDefault()
                ChannelFactory.configureLights(chan)
                ChannelFactory.configureVibration(chan)
                ChannelFactory.configureBadge(chan)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ChannelCompat.applyApi30(chan)
                }
                ChannelFactory.configureSound(chan)
                nm.createNotificationChannel(chan)
                }
                val remoteV = RemoteViews(context.packageName, R.layout.lecpayout_func_notification)
                val expandV = RemoteViews(context.packageName, R.layout.lecpayout_func_notification_expand)
                val textColor = f_2.notificationTextColor(context)
                remoteV.setTextColor(R.id.tecpv_title, textColor)
                expandV.setTextColor(R.id.tecpv_title, textColor)
                // Any type other than the six above falls through every branch. The layout keeps
                // its default texts and icon, no event is logged, and activityIntent stays null,
                // so the notification has no content intent; it is posted with id 1 and tag
                // notify1.
                var activityIntent: PendingIntent? = null
                // The nesting reads as follows: type 0 goes to the final else branch, type 1 goes
                // to the inner else branch, and 4, 5, 6 and 12 are matched inside.
                if (type != 0) {
                if (type != 1) {
                    if (type == 4) {
                        remoteV.setImageViewResource(R.id.iecpv_notify, R.mipmap.iecpcon_notify_screenshot)
                        expandV.setImageViewResource(R.id.iecpv_notify, R.mipmap.iecpcon_notify_screenshot)
                        remoteV.setTextViewText(R.id.tecpv_title, "Scan screenshot.\nTap to view and clean up now.")
                        expandV.setTextViewText(R.id.tecpv_title, "Scan screenshot.\nTap to view and clean up now.")
                        remoteV.setTextViewText(R.id.tecpv_btn, "CLEAN")
                        expandV.setTextViewText(R.id.tecpv_btn, "CLEAN")
                        activityIntent = f_2.notificationClickIntent(303, context, "screenshot", "ONE76C")
                        val logCode = "ONE75C"
                        if (!TextUtils.isEmpty(logCode)) {
                            Log.d("LogEvent", "actId: $logCode")
                            val appContext = CleanerApp.appContext
                            EventLogger.logEvent(appContext, appContext, null, logCode)
                        }
                    } else if (type == 5) {
                        remoteV.setImageViewResource(R.id.iecpv_notify, R.mipmap.iecpcon_notify_folder)
                        expandV.setImageViewResource(R.id.iecpv_notify, R.mipmap.iecpcon_notify_folder)
                        remoteV.setTextViewText(R.id.tecpv_title, "Scan empty folders.\nTap to view and clean up now.")
                        expandV.setTextViewText(R.id.tecpv_title, "Scan empty folders.\nTap to view and clean up now.")
                        remoteV.setTextViewText(R.id.tecpv_btn, "CLEAN")
                        expandV.setTextViewText(R.id.tecpv_btn, "CLEAN")
                        activityIntent = f_2.notificationClickIntent(304, context, "folder", "ONE78C")
                        val logCode = "ONE77C"
                        if (!TextUtils.isEmpty(logCode)) {
                            Log.d("LogEvent", "actId: $logCode")
                            val appContext = CleanerApp.appContext
                            EventLogger.logEvent(appContext, appContext, null, logCode)
                        }
                    } else if (type == 6) {
                        remoteV.setImageViewResource(R.id.iecpv_notify, R.mipmap.iecpcon_notify_largefile)
                        expandV.setImageViewResource(R.id.iecpv_notify, R.mipmap.iecpcon_notify_largefile)
                        remoteV.setTextViewText(R.id.tecpv_title, "Scan large files.\nTap to view and clean up now.")
                        expandV.setTextViewText(R.id.tecpv_title, "Scan large files.\nTap to view and clean up now.")
                        remoteV.setTextViewText(R.id.tecpv_btn, "CLEAN")
                        expandV.setTextViewText(R.id.tecpv_btn, "CLEAN")
                        activityIntent = f_2.notificationClickIntent(305, context, "largefile", "ONE80C")
                        val logCode = "ONE79C"
                        if (!TextUtils.isEmpty(logCode)) {
                            Log.d("LogEvent", "actId: $logCode")
                            val appContext = CleanerApp.appContext
                            EventLogger.logEvent(appContext, appContext, null, logCode)
                        }
                    } else if (type == 12) {
                        remoteV.setImageViewResource(R.id.iecpv_notify, R.mipmap.iecpcon_notify_uninstall)
                        expandV.setImageViewResource(R.id.iecpv_notify, R.mipmap.iecpcon_notify_uninstall)
                        remoteV.setTextViewText(R.id.tecpv_title, "Uninstalled successfully,Clean now to release more space.")
                        expandV.setTextViewText(R.id.tecpv_title, "Uninstalled successfully,Clean now to release more space.")
                        remoteV.setTextViewText(R.id.tecpv_btn, "CLEAN")
                        expandV.setTextViewText(R.id.tecpv_btn, "CLEAN")
                        activityIntent = f_2.notificationClickIntent(306, context, "clean", "ONE84C")
                        val logCode = "ONE83C"
                        if (!TextUtils.isEmpty(logCode)) {
                            Log.d("LogEvent", "actId: $logCode")
                            val appContext = CleanerApp.appContext
                            EventLogger.logEvent(appContext, appContext, null, logCode)
                        }
                    }
                } else {
                    remoteV.setImageViewResource(R.id.iecpv_notify, R.mipmap.iecpcon_notify_process)
                    expandV.setImageViewResource(R.id.iecpv_notify, R.mipmap.iecpcon_notify_process)
                    // The count from AppBridge.installedCount goes straight into the title; for
                    // example, 23 gives "23 Processes are running."
                    remoteV.setTextViewText(R.id.tecpv_title, "${AppBridge.installedCount} Processes are running. \nCheck now")
                    expandV.setTextViewText(R.id.tecpv_title, "${AppBridge.installedCount} Processes are running. \nCheck now")
                    remoteV.setTextViewText(R.id.tecpv_btn, "CHECK")
                    expandV.setTextViewText(R.id.tecpv_btn, "CHECK")
                    activityIntent = f_2.notificationClickIntent(302, context, "process", "ONE74C")
                    val logCode = "ONE73C"
                    if (!TextUtils.isEmpty(logCode)) {
                        Log.d("LogEvent", "actId: $logCode")
                        val appContext = CleanerApp.appContext
                        EventLogger.logEvent(appContext, appContext, null, logCode)
                    }
                }
                } else {
                remoteV.setImageViewResource(R.id.iecpv_notify, R.mipmap.iecpcon_notify_clean)
                expandV.setImageViewResource(R.id.iecpv_notify, R.mipmap.iecpcon_notify_clean)
                remoteV.setTextViewText(R.id.tecpv_title, "Junk has been found.Clean now to release more space.")
                expandV.setTextViewText(R.id.tecpv_title, "Junk has been found.Clean now to release more space.")
                remoteV.setTextViewText(R.id.tecpv_btn, "CLEAN")
                expandV.setTextViewText(R.id.tecpv_btn, "CLEAN")
                activityIntent = f_2.notificationClickIntent(301, context, "clean", "ONE72C")
                val logCode = "ONE71C"
                if (!TextUtils.isEmpty(logCode)) {
                    Log.d("LogEvent", "actId: $logCode")
                    val appContext = CleanerApp.appContext
                    EventLogger.logEvent(appContext, appContext, null, logCode)
                }
                }
                val builder = NotificationCompat.Builder(context, "func_notification_channel")
                builder.setCustomContentView(remoteV)
                builder.setCustomBigContentView(expandV)
                val now = System.currentTimeMillis()
                builder.setWhen(now)
                // Unlike the fixed group of the charging notification, this group key is produced
                // by je1.j from notify and the type.
                builder.setGroup(je1.j("notify", type))
                builder.setSmallIcon(R.mipmap.iecpc_notification)
                builder.setContentIntent(activityIntent)
                builder.setOngoing(false)
                // Both ids carry the current millisecond time, so each post gets fresh shortcut
                // and locus ids; two posts within the same millisecond would get equal ids.
                val shortcutId = "unique_shortcut_" + System.currentTimeMillis()
                builder.setShortcutId(shortcutId)
                val locusIdStr = "unique_locus_" + System.currentTimeMillis()
                builder.setLocusId(LocusIdCompat(locusIdStr))
                builder.setAutoCancel(true)
                val builtNotif = builder.build()
                // Each known type has its own id, and the tag is notify plus that id; for example,
                // type 5 gives id 1000326 and tag notify1000326. Posting the same type again
                // replaces that type's earlier notification, while different types sit side by
                // side.
                val notifId = when (type) {
                    0 -> 1000322
                    1 -> 1000323
                    4 -> 1000325
                    5 -> 1000326
                    6 -> 1000327
                    12 -> 1000328
                    else -> 1
                }
                val notifTag = "notify" + notifId
                val nm2 = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                nm2.notify(notifTag, notifId, builtNotif)
                // Records the type only inside the permission branch, after notify has been
                // called.
                WorkScheduler.tasks.add(type)
            }
            // Runs even when the permission check failed, so work is queued on every call.
            WorkScheduler.enqueueWork(context)
        }

        // Posts the ongoing notification with four buttons: clean, battery, screenshot and large
        // file. Without POST_NOTIFICATIONS on API 33 and above nothing happens, and the cache
        // stays as it was.
        @JvmStatic
        fun postResidentNotification(context: Context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // The resident notification is built once and cached in residentNotification. Later
            // calls re-post that same object under the same tag and id, so the layout and click
            // intents from the first build stay in use while the process lives.
            if (residentNotification == null) {
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Channel setup runs only when the notification is first built, so once per
                // process. It uses createResident and adds lockscreen and Dnd configuration on top
                // of the steps the other posts use.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ChannelInit.prepare()
                    val chan = ChannelFactory.createResident()
                    ChannelFactory.configureLights(chan)
                    ChannelFactory.configureVibration(chan)
                    ChannelFactory.configureBadge(chan)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ChannelCompat.applyApi30(chan)
                    }
                    ChannelFactory.configureSound(chan)
                    ChannelFactory.configureLockscreen(chan)
                    ChannelFactory.configureDnd(chan)
                    nm.createNotificationChannel(chan)
                }
                val remoteV = RemoteViews(context.packageName, R.layout.lecpayout_resident_page)
                val textColor = f_2.notificationTextColor(context)
                remoteV.setTextColor(R.id.tv_clean, textColor)
                remoteV.setTextColor(R.id.tv_battery, textColor)
                remoteV.setTextColor(R.id.tv_screenshot, textColor)
                remoteV.setTextColor(R.id.tv_largefile, textColor)
                // Each button has its own request code so the four PendingIntents stay distinct;
                // see notificationClickIntent.
                remoteV.setOnClickPendingIntent(R.id.lecpl_clean, f_2.notificationClickIntent(201, context, "clean", "ONE67C"))
                remoteV.setOnClickPendingIntent(R.id.lecpl_battery, f_2.notificationClickIntent(202, context, "battery", "ONE68C"))
                remoteV.setOnClickPendingIntent(R.id.lecpl_screenshot, f_2.notificationClickIntent(203, context, "screenshot", "ONE69C"))
                remoteV.setOnClickPendingIntent(R.id.lecpl_largefile, f_2.notificationClickIntent(204, context, "largefile", "ONE70C"))
                // This builder uses persistent_notification_channel, a different channel id from
                // the feature and charging posts, so the two kinds carry separate channel
                // settings.
                val builder = NotificationCompat.Builder(context, "persistent_notification_channel")
                // Auto-cancel off, together with setOngoing(true) below, keeps the notification in
                // the shade after a button or body tap.
                builder.setAutoCancel(false)
                builder.setCustomContentView(remoteV)
                // The same RemoteViews serves as both the collapsed and the expanded view, so
                // expanding shows no extra content.
                builder.setCustomBigContentView(remoteV)
                val now = System.currentTimeMillis()
                builder.setWhen(now)
                builder.setGroup("resident")
                // Sound and vibration are cleared on the notification itself. Below API 26 no
                // channel is created, so these fields are what apply there.
                // setSound(null) also sets the default stream (-1) and sonification/notification
                // audio attributes (content type 4, usage 5).
                builder.setSound(null)
                builder.setVibrate(null)
                builder.setSmallIcon(R.mipmap.iecpc_notification)
                builder.setOngoing(true)
                residentNotification = builder.build()
            }
            // Non-null at this point because the branch above assigns it whenever it was null.
            val notif2 = residentNotification!!
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The tag resident and id 1000321 are fixed, so re-posting updates the single existing
            // entry rather than adding another.
            nm.notify("resident", 1000321, notif2)
            }
        }

        // The value is boxed as a Long; if a caller stores another type under this key,
        // getLastClickTime falls back to 0.
        @JvmStatic
        fun setLastClickTime(view: View, timestamp: Long) {
            // Stored under the key that getLastClickTime reads back.
            view.setTag(1766698765, timestamp)
        }

        // Converts one gamma-encoded sRGB channel in 0..1 to linear light with the standard sRGB
        // curve: a straight segment up to 0.04045, then the 2.4 power. Example: 0.5 gives ((0.5 +
        // 0.055) / 1.055)^2.4, about 0.214; 0.04 stays on the straight part and gives about
        // 0.0031.
        @JvmStatic
        fun a(c: Float): Float {
            return if (c <= 0.04045f) {
                c / 12.92f
            } else {
                (Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4000000953674316)).toFloat()
            }
        }

        @JvmStatic
        fun H(drawable: Drawable, color: Int) {
            DrawableCompat.setTint(drawable, color)
        }

        @JvmStatic
        fun I(drawable: Drawable, tint: ColorStateList?) {
            DrawableCompat.setTintList(drawable, tint)
        }

        @JvmStatic
        fun J(drawable: Drawable, tintMode: PorterDuff.Mode?) {
            drawable.setTintMode(tintMode)
        }

        // Inverse of a: turns linear light back into gamma-encoded sRGB, linear below 0.0031308
        // and a 1/2.4 power (0.41666...) above. Example: 0.214 gives 1.055 * 0.214^(1/2.4) -
        // 0.055, about 0.5, so a then b round-trips.
        @JvmStatic
        fun b(linear: Float): Float {
            return if (linear <= 0.0031308f) {
                linear * 12.92f
            } else {
                (Math.pow(linear.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        // Adds the solver rows for every chain of the container in the given orientation.
        @JvmStatic
        fun c(constraintWidgetContainer: p0.e_2, linearSystem: o0.e_2, i: Int) {
            // Orientation 0 reads the chain count l0 and heads o0 and uses anchor offset 0; any
            // other value reads m0 and n0 with offset 2. Throughout, F[offset] is used as a
            // widget's begin anchor and F[offset + 1] as its end anchor.
            val count: Int
            val chainHeads: Array<p0.b_2>
            val offset: Int
            if (i == 0) {
                count = constraintWidgetContainer.l0
                chainHeads = constraintWidgetContainer.o0
                offset = 0
            } else {
                count = constraintWidgetContainer.m0
                chainHeads = constraintWidgetContainer.n0
                offset = 2
            }
            // First pass, skipped once q is true. It walks the chain from its head, clears and
            // rebuilds the b0 and a0_3 links for this direction, and counts every visited widget
            // in i. It also records the first and last widgets whose V is not 8 in b and d.
            for (chainIndex in 0 until count) {
                val chainState = chainHeads[chainIndex]
                val resolved = chainState.q
                val head = chainState.a
                var endVariable: o0.k_2? = null
                if (!resolved) {
                    val direction = chainState.l
                    val anchorOffset = direction * 2
                    var widget: p0.d_2 = head
                    var previous: p0.d_2 = widget
                    var done = false
                    while (!done) {
                        chainState.i++
                        widget.b0[direction] = null
                        widget.a0_3[direction] = null
                        val anchors = widget.F
                        // A widget with V equal to 8 is still linked into b0, but it does not
                        // become first or last, is not counted in j and adds no weight.
                        if (widget.V != 8) {
                            widget.i(direction)
                            anchors[anchorOffset].c()
                            val endIndex = anchorOffset + 1
                            anchors[endIndex].c()
                            anchors[anchorOffset].c()
                            anchors[endIndex].c()
                            if (chainState.b == null) {
                                chainState.b = widget
                            }
                            chainState.d = widget
                            val behaviour = widget.c0[direction]
                            // Behaviour 3 with l of 0, 2 or 3 counts in j, and positive weights
                            // from Z add into k. Only l of 0 or 3 goes into list h, setting n for
                            // a negative weight or o otherwise; a0_3 then chains these widgets in
                            // order, with f the first and g the latest.
                            if (behaviour == 3) {
                                val matchDefault = widget.l[direction]
                                if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                    chainState.j++
                                    val weight = widget.Z[direction]
                                    if (weight > 0.0f) {
                                        chainState.k += weight
                                    }
                                    if (widget.V != 8 && behaviour == 3 && (matchDefault == 0 || matchDefault == 3)) {
                                        if (weight < 0.0f) {
                                            chainState.n = true
                                        } else {
                                            chainState.o = true
                                        }
                                        if (chainState.h == null) {
                                            chainState.h = ArrayList()
                                        }
                                        chainState.h.add(widget)
                                    }
                                    if (chainState.f == null) {
                                        chainState.f = widget
                                    }
                                    val lastMatch = chainState.g
                                    if (lastMatch != null) {
                                        lastMatch.a0_3[direction] = widget
                                    }
                                    chainState.g = widget
                                }
                                if (direction == 0) {
                                    if (widget.j == 0 && widget.m == 0) {
                                        val dimension = widget.n
                                    }
                                } else if (widget.k == 0 && widget.p == 0) {
                                    val dimension = widget.q
                                }
                            }
                        }
                        if (previous !== widget) {
                            previous.b0[direction] = widget
                        }
                        // The walk moves on only when the two widgets point at each other: this
                        // widget's end anchor targets the next one, and the next one's begin
                        // anchor targets back. Example: A end to B and B begin to A continues to
                        // B; if B's begin targets something else, the walk stops at A.
                        val targetAnchor = anchors[anchorOffset + 1].d
                        var next: p0.d_2? = null
                        if (targetAnchor != null) {
                            next = targetAnchor.b
                            val backTarget = next.F[anchorOffset].d
                            if (backTarget == null || backTarget.b !== widget) {
                                next = null
                            }
                        }
                        // At the end of the walk, widget holds the last widget reached, which
                        // becomes c.
                        if (next == null) {
                            next = widget
                            done = true
                        }
                        previous = widget
                        widget = next
                    }
                    val first = chainState.b
                    if (first != null) {
                        first.F[anchorOffset].c()
                    }
                    val lastOfChain = chainState.d
                    if (lastOfChain != null) {
                        lastOfChain.F[anchorOffset + 1].c()
                    }
                    chainState.c = widget
                    // e later supplies the chain style and bias. It is the last widget only for
                    // direction 0 when m is set; otherwise it is the head.
                    if (direction == 0 && chainState.m) {
                        chainState.e = widget
                    } else {
                        chainState.e = head
                    }
                    // p is true only when the h widgets mixed negative and non-negative weights.
                    chainState.p = chainState.o && chainState.n
                }
                // Once q is set, later calls reuse the counts and links above, but the rows below
                // are still added on every call.
                chainState.q = true
                val last = chainState.c
                val firstVisible = chainState.b
                val lastVisible = chainState.d
                val chainHead = chainState.e
                var totalWeights = chainState.k
                val isWrapContent = constraintWidgetContainer.c0[i] == 2
                val isChainSpread: Boolean
                val isChainSpreadInside: Boolean
                val isChainPacked: Boolean
                if (i == 0) {
                    // Styles 0, 1 and 2 select spread, spread-inside and packed. Any other value
                    // sets none of the three, which leaves only the per-widget rows and, when one
                    // widget is visible, the single-widget case below.
                    val style = chainHead.X
                    isChainSpread = style == 0
                    isChainSpreadInside = style == 1
                    isChainPacked = style == 2
                } else {
                    val style = chainHead.Y
                    isChainSpread = style == 0
                    isChainSpreadInside = style == 1
                    isChainPacked = style == 2
                }
                val containerAnchors = constraintWidgetContainer.F
                var widget: p0.d_2 = head
                var done = false
                // Second walk over every widget, gone ones included, using the same mutual-target
                // rule to move on. Each begin anchor with a target gets an f row, with strength 6
                // for the first visible widget and 8 otherwise. It then gets an e row: strength 5
                // for a match widget with l of 0 in a non-packed chain, otherwise 1 when packed, 5
                // for packed widgets past the head and first visible one, and 4 for the rest.
                while (!done) {
                    val begin = widget.F[offset]
                    var strength = if (isChainPacked) 1 else 4
                    var margin = begin.c()
                    val behaviours = widget.c0
                    val isMatchConstraint = behaviours[i] == 3 && widget.l[i] == 0
                    val beginTarget = begin.d
                    // The margin adds the target anchor's own c() for every widget except the
                    // head; for example, 8 on the begin anchor and 4 on the target give 12.
                    if (beginTarget != null && widget !== head) {
                        margin = beginTarget.c() + margin
                    }
                    if (isChainPacked && widget !== head && widget !== firstVisible) {
                        strength = 5
                    }
                    val target = begin.d
                    if (target != null) {
                        if (widget === firstVisible) {
                            linearSystem.f(begin.g, target.g, margin, 6)
                        } else {
                            linearSystem.f(begin.g, target.g, margin, 8)
                        }
                        val greaterStrength = if (isMatchConstraint && !isChainPacked) 5 else strength
                        linearSystem.e(begin.g, begin.d.g, margin, greaterStrength)
                    }
                    val anchors = widget.F
                    // In wrap-content mode each widget's begin also gets an f row against the
                    // container begin with strength 8. Visible behaviour-3 widgets additionally
                    // get a row between their own end and begin with strength 5.
                    if (isWrapContent) {
                        if (widget.V != 8 && behaviours[i] == 3) {
                            linearSystem.f(anchors[offset + 1].g, anchors[offset].g, 0, 5)
                        }
                        linearSystem.f(anchors[offset].g, containerAnchors[offset].g, 0, 8)
                    }
                    val nextTarget = anchors[offset + 1].d
                    var next: p0.d_2? = null
                    if (nextTarget != null) {
                        next = nextTarget.b
                        val backTarget = next.F[offset].d
                        if (backTarget == null || backTarget.b !== widget) {
                            next = null
                        }
                    }
                    if (next != null) {
                        widget = next
                    } else {
                        done = true
                    }
                }
                // End rows for the last visible widget. In a non-packed chain, a match widget
                // whose end targets the container gets an e row at strength 5; in a packed chain,
                // an end pointing at the container gets strength 4. A g row with strength 6 then
                // links the end to last's end target, using the negated margin.
                if (lastVisible != null) {
                    val lastAnchors = last.F
                    val endIndex = offset + 1
                    if (lastAnchors[endIndex].d != null) {
                        val end = lastVisible.F[endIndex]
                        if (lastVisible.c0[i] == 3 && lastVisible.l[i] == 0 && !isChainPacked && end.d.b === constraintWidgetContainer) {
                            linearSystem.e(end.g, end.d.g, -end.c(), 5)
                        } else if (isChainPacked) {
                            val endTarget = end.d
                            if (endTarget.b === constraintWidgetContainer) {
                                linearSystem.e(end.g, endTarget.g, -end.c(), 4)
                            }
                        }
                        linearSystem.g(end.g, last.F[endIndex].d.g, -end.c(), 6)
                    }
                }
                // In wrap-content mode an f row links the container end and last's end, using
                // last's end margin and strength 8.
                if (isWrapContent) {
                    val endIndex = offset + 1
                    val containerEnd = containerAnchors[endIndex].g
                    val lastEnd = last.F[endIndex]
                    linearSystem.f(containerEnd, lastEnd.g, lastEnd.c(), 8)
                }
                val weightedWidgets = chainState.h
                // Weight rows need at least two match widgets. When some weight was negative but p
                // is false, the total becomes the match count j, so each negative weight acts as 1
                // out of j.
                if (weightedWidgets != null) {
                    val size = weightedWidgets.size
                    if (size > 1) {
                        if (chainState.n && !chainState.p) {
                            totalWeights = chainState.j.toFloat()
                        }
                        var lastMatch: p0.d_2? = null
                        var lastWeight = 0.0f
                        for (index in 0 until size) {
                            val match = weightedWidgets[index]
                            var weight = match.Z[i]
                            val matchAnchors = match.F
                            // In a mixed chain, a negative weight gets only an e row with strength
                            // 4 between its end and begin and is left out of the ratios; otherwise
                            // it counts as 1.
                            if (weight < 0.0f) {
                                if (chainState.p) {
                                    linearSystem.e(matchAnchors[offset + 1].g, matchAnchors[offset].g, 0, 4)
                                    continue
                                }
                                weight = 1.0f
                            }
                            // A weight of 0 gets an e row with strength 8 between end and begin
                            // and is not paired. Each other widget is paired with the previous
                            // widget whose weight is not 0.
                            if (weight == 0.0f) {
                                linearSystem.e(matchAnchors[offset + 1].g, matchAnchors[offset].g, 0, 8)
                            } else {
                                if (lastMatch != null) {
                                    val lastMatchAnchors = lastMatch.F
                                    val begin = lastMatchAnchors[offset].g
                                    val endIndex = offset + 1
                                    val end = lastMatchAnchors[endIndex].g
                                    val nextBegin = matchAnchors[offset].g
                                    val nextEnd = matchAnchors[endIndex].g
                                    // The new row has constant 0. For different weights, the
                                    // coefficients are 1 and -1 on the earlier widget and ratio
                                    // and -ratio on the next; for example, weights 1 and 2 with
                                    // total 3 give ratio (1/3)/(2/3) = 0.5. Equal weights, or a
                                    // total of 0, give coefficients of 1 and -1 on both pairs.
                                    val row = linearSystem.k()
                                    row.b = 0.0f
                                    if (totalWeights != 0.0f && lastWeight != weight) {
                                        if (lastWeight == 0.0f) {
                                            row.d.d(begin, 1.0f)
                                            row.d.d(end, -1.0f)
                                        } else if (weight != 0.0f) {
                                            val ratio = lastWeight / totalWeights / (weight / totalWeights)
                                            row.d.d(begin, 1.0f)
                                            row.d.d(end, -1.0f)
                                            row.d.d(nextEnd, ratio)
                                            row.d.d(nextBegin, -ratio)
                                        } else {
                                            row.d.d(nextBegin, 1.0f)
                                            row.d.d(nextEnd, -1.0f)
                                        }
                                    } else {
                                        row.d.d(begin, 1.0f)
                                        row.d.d(end, -1.0f)
                                        row.d.d(nextEnd, 1.0f)
                                        row.d.d(nextBegin, -1.0f)
                                    }
                                    linearSystem.c(row)
                                }
                                lastWeight = weight
                                lastMatch = match
                            }
                        }
                    }
                }
                // One visible widget, or a packed chain: a single b row spans from the head's
                // begin target to last's end target, with strength 7. The bias is chainHead's S
                // for orientation 0 and T otherwise. If either outer target is missing, no row is
                // added.
                if (firstVisible != null && (firstVisible === lastVisible || isChainPacked)) {
                    val begin = head.F[offset]
                    val endIndex = offset + 1
                    val end = last.F[endIndex]
                    val beginTarget = begin.d
                    val beginVariable: o0.k_2? = if (beginTarget != null) beginTarget.g else null
                    val endTarget = end.d
                    val endTargetVariable: o0.k_2? = if (endTarget != null) endTarget.g else null
                    val firstBegin = firstVisible.F[offset]
                    val lastEnd = lastVisible.F[endIndex]
                    if (beginVariable != null && endTargetVariable != null) {
                        val bias = if (i == 0) chainHead.S else chainHead.T
                        val beginMargin = firstBegin.c()
                        val endMargin = lastEnd.c()
                        linearSystem.b(firstBegin.g, beginVariable, beginMargin, bias, endTargetVariable, lastEnd.g, endMargin, 7)
                    }
                } else if (isChainSpread && firstVisible != null) {
                    // Spread. applyFixedEquality holds when every visited widget was counted in j,
                    // and it raises the strength from 5 to 8. The walk follows b0 and skips
                    // widgets with V equal to 8 when looking for next.
                    val visits = chainState.j
                    val applyFixedEquality = visits > 0 && chainState.i == visits
                    var previousVisible: p0.d_2 = firstVisible
                    var current: p0.d_2? = previousVisible
                    while (current != null) {
                        var next = current.b0[i]
                        while (next != null && next.V == 8) {
                            next = next.b0[i]
                        }
                        // Each visible widget with a visible successor, plus the last visible one,
                        // gets a b row with bias 0.5. Its begin is set against the previous
                        // visible end, or the head's begin target for the first widget. Its end is
                        // set against the next begin, or last's end target when none follows.
                        // Margins add both sides' c(), except that the first widget's begin and
                        // the last visible widget's end keep only their own.
                        if (next != null || current === lastVisible) {
                            val currentAnchors = current.F
                            val begin = currentAnchors[offset]
                            val beginVariable = begin.g
                            val beginTarget = begin.d
                            var beginTargetVariable: o0.k_2? = if (beginTarget != null) beginTarget.g else null
                            if (previousVisible !== current) {
                                beginTargetVariable = previousVisible.F[offset + 1].g
                            } else if (current === firstVisible && previousVisible === current) {
                                val headTarget = head.F[offset].d
                                beginTargetVariable = if (headTarget == null) null else headTarget.g
                            }
                            var beginMargin = begin.c()
                            val endIndex = offset + 1
                            var endMargin = currentAnchors[endIndex].c()
                            val nextAnchor: p0.c_2?
                            val nextVariable: o0.k_2?
                            val endAnchor: p0.c_2
                            if (next != null) {
                                nextAnchor = next.F[offset]
                                nextVariable = nextAnchor.g
                                endAnchor = currentAnchors[endIndex]
                            } else {
                                nextAnchor = last.F[endIndex].d
                                nextVariable = if (nextAnchor != null) nextAnchor.g else null
                                endAnchor = currentAnchors[endIndex]
                            }
                            val endAnchorVariable = endAnchor.g
                            if (nextAnchor != null) {
                                endMargin = nextAnchor.c() + endMargin
                            }
                            if (previousVisible != null) {
                                beginMargin += previousVisible.F[endIndex].c()
                            }
                            if (beginVariable != null && beginTargetVariable != null && nextVariable != null && endAnchorVariable != null) {
                                val firstMargin = if (current === firstVisible) firstVisible.F[offset].c() else beginMargin
                                if (current === lastVisible) {
                                    endMargin = lastVisible.F[endIndex].c()
                                }
                                linearSystem.b(beginVariable, beginTargetVariable, firstMargin, 0.5f, nextVariable, endAnchorVariable, endMargin, if (applyFixedEquality) 8 else 5)
                            }
                        }
                        // A gone widget does not become previousVisible, so the next row measures
                        // from the last visible one.
                        var visibleWidget: p0.d_2 = current
                        if (current.V == 8) {
                            visibleWidget = previousVisible
                        }
                        previousVisible = visibleWidget
                        current = next
                    }
                } else if (isChainSpreadInside && firstVisible != null) {
                    val visits = chainState.j
                    val applyFixedEquality = visits > 0 && chainState.i == visits
                    var previousVisible: p0.d_2 = firstVisible
                    var current: p0.d_2? = previousVisible
                    while (current != null) {
                        var next = current.b0[i]
                        while (next != null && next.V == 8) {
                            next = next.b0[i]
                        }
                        if (current !== firstVisible && current !== lastVisible && next != null) {
                            if (next === lastVisible) {
                                next = null
                            }
                            val currentAnchors = current.F
                            val begin = currentAnchors[offset]
                            val beginVariable = begin.g
                            val previousAnchors = previousVisible.F
                            val endIndex = offset + 1
                            val beginTargetVariable = previousAnchors[endIndex].g
                            val beginMargin = begin.c()
                            val endMargin = currentAnchors[endIndex].c()
                            val nextAnchor: p0.c_2?
                            val nextVariable: o0.k_2?
                            val endTargetVariable: o0.k_2?
                            if (next != null) {
                                nextAnchor = next.F[offset]
                                nextVariable = nextAnchor.g
                                val nextTarget = nextAnchor.d
                                endTargetVariable = if (nextTarget != null) nextTarget.g else null
                            } else {
                                nextAnchor = lastVisible.F[offset]
                                nextVariable = if (nextAnchor != null) nextAnchor.g else null
                                endTargetVariable = currentAnchors[endIndex].g
                            }
                            val totalEndMargin = if (nextAnchor != null) nextAnchor.c() + endMargin else endMargin
                            val totalBeginMargin = previousVisible.F[endIndex].c() + beginMargin
                            val strength = if (applyFixedEquality) 8 else 4
                            if (beginVariable != null && beginTargetVariable != null && nextVariable != null && endTargetVariable != null) {
                                linearSystem.b(beginVariable, beginTargetVariable, totalBeginMargin, 0.5f, nextVariable, endTargetVariable, totalEndMargin, strength)
                            }
                        }
                        if (current.V != 8) {
                            previousVisible = current
                        }
                        current = next
                    }
                    // The outer widgets are then pinned with strength 5: the first visible begin
                    // to the head's begin target, and the last visible end to last's end target.
                    // With a single visible widget, one centered b row does both.
                    val firstBegin = firstVisible.F[offset]
                    val headTarget = head.F[offset].d
                    val lastAnchors = lastVisible.F
                    val endIndex = offset + 1
                    val lastEnd = lastAnchors[endIndex]
                    val lastTarget = last.F[endIndex].d
                    if (headTarget != null) {
                        if (firstVisible !== lastVisible) {
                            linearSystem.e(firstBegin.g, headTarget.g, firstBegin.c(), 5)
                        } else if (lastTarget != null) {
                            linearSystem.b(firstBegin.g, headTarget.g, firstBegin.c(), 0.5f, lastEnd.g, lastTarget.g, lastEnd.c(), 5)
                        }
                    }
                    if (lastTarget != null && firstVisible !== lastVisible) {
                        linearSystem.e(lastEnd.g, lastTarget.g, -lastEnd.c(), 5)
                    }
                }
                // For spread and spread-inside with two or more visible widgets, one more b row
                // centers the whole run between the first visible begin target and the outer end
                // target. When gone widgets trail the chain, last is not lastVisible and the end
                // target is read from last instead; a missing target skips the row.
                if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible !== lastVisible) {
                    val firstAnchors = firstVisible.F
                    val begin = firstAnchors[offset]
                    val lastAnchors = lastVisible.F
                    val endIndex = offset + 1
                    var end = lastAnchors[endIndex]
                    val beginTarget = begin.d
                    val beginTargetVariable: o0.k_2? = if (beginTarget != null) beginTarget.g else null
                    val endTarget = end.d
                    var endTargetVariable: o0.k_2? = if (endTarget != null) endTarget.g else null
                    if (last !== lastVisible) {
                        val lastTarget = last.F[endIndex].d
                        if (lastTarget != null) {
                            endVariable = lastTarget.g
                        }
                        endTargetVariable = endVariable
                    }
                    if (firstVisible === lastVisible) {
                        end = firstAnchors[endIndex]
                    }
                    if (beginTargetVariable != null && endTargetVariable != null) {
                        val beginMargin = begin.c()
                        val endMargin = lastVisible.F[endIndex].c()
                        linearSystem.b(begin.g, beginTargetVariable, beginMargin, 0.5f, endTargetVariable, end.g, endMargin, 5)
                    }
                }
            }
        }

        // Rebuilds ContentUriTriggers from bytes written with Java object serialization: an int
        // count, then for each entry a UTF string for the URI and a boolean for
        // notifyForDescendents. Null input gives an empty set, and a count of 0 or less reads
        // nothing.
        @JvmStatic
        fun d(value: ByteArray?): ContentUriTriggers {
            val ret = ContentUriTriggers()
            if (value == null) {
                return ret
            }
            val bais = ByteArrayInputStream(value)
            var ois: ObjectInputStream? = null
            // ObjectInputStream reads the serialization header in its constructor, so bytes not
            // produced by ObjectOutputStream fail here. On any IOException, including a truncated
            // stream, the entries read so far are kept and the rest are dropped; the trace is
            // printed and no exception reaches the caller.
            try {
                ois = ObjectInputStream(bais)

                var count = ois.readInt()
                while (count > 0) {

                    val uri: Uri = Uri.parse(ois.readUTF())
                    val notifyForDescendents = ois.readBoolean()
                    ret.add(uri, notifyForDescendents)
                    count--
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // ois is null when its constructor failed, so in that case only the byte stream is
                // closed.
                if (ois != null) {
                    try {
                        ois.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                try {
                    bais.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return ret
        }

        // Scroll extent. No children, zero items or a missing edge child give 0. With orientation
        // false, the result is the number of item positions spanned; for example, positions 3 and
        // 7 give 5. Otherwise it is orientationHelper.b(endChild) minus
        // orientationHelper.d(startChild), capped at orientationHelper.g(); for example, 800
        // capped by 600 gives 600.
        @JvmStatic
        fun f(layoutState: g4.z0_2, orientationHelper: g4.z_2, startChild: View?, endChild: View?, layoutManager: g4.n0_2, orientation: Boolean): Int {
            if (layoutManager.v() == 0 || layoutState.b() == 0 || startChild == null || endChild == null) {
                return 0
            }
            if (!orientation) {
                return abs(g4.n0_2.F(startChild) - g4.n0_2.F(endChild)) + 1
            }

            val endSpace = orientationHelper.b(endChild) - orientationHelper.d(startChild)

            return min(orientationHelper.g(), endSpace)
        }

        // Scroll offset. The item index is the smaller child position, or in reverse layout the
        // item count minus the larger position minus 1, clamped at 0. For example, 50 items with
        // children at 10 and 14 give 10 forward and 35 reversed. Without isLoopLayout, that index
        // is returned as is.
        @JvmStatic
        fun g(layoutState: g4.z0_2, orientationHelper: g4.z_2, startChild: View?, endChild: View?, layoutManager: g4.n0_2, isLoopLayout: Boolean, isReverseItemLayout: Boolean): Int {
            if (layoutManager.v() == 0 || layoutState.b() == 0 || startChild == null || endChild == null) {
                return 0
            }

            val minPos = min(g4.n0_2.F(startChild), g4.n0_2.F(endChild))
            val maxPos = max(g4.n0_2.F(startChild), g4.n0_2.F(endChild))
            val direction = when (isReverseItemLayout) {
                true -> max(0, layoutState.b() - maxPos - 1)
                else -> max(0, minPos)
            }
            if (!isLoopLayout) {
                return direction
            }

            // Loop layout turns the index into pixels: the average item size (visible span divided
            // by the number of visible items) times the index, plus f() minus d(startChild).
            // Example: a span of 500 over 5 items is 100 each, so index 10 with f() 0 and
            // d(startChild) -30 gives 1000 + 30 = 1030.
            val maxBottom = abs(orientationHelper.b(endChild) - orientationHelper.d(startChild)).toFloat()
            val maxTop = (abs(g4.n0_2.F(startChild) - g4.n0_2.F(endChild)) + 1).toFloat()
            val nowTop = direction.toFloat()
            val topPadding = orientationHelper.f()
            val cHeight = topPadding - orientationHelper.d(startChild)
            val topHeight = maxBottom / maxTop
            val lhHeight = nowTop * topHeight + cHeight
            return Math.round(lhHeight)
        }

        // Scroll range: the item count without loop layout; otherwise the average item size of the
        // visible span times the item count, truncated toward zero. For example, 100 per item and
        // 50 items give 5000.
        @JvmStatic
        fun h(layoutState: g4.z0_2, orientationHelper: g4.z_2, startChild: View?, endChild: View?, layoutManager: g4.n0_2, isLoopLayout: Boolean): Int {
            if (layoutManager.v() == 0 || layoutState.b() == 0 || startChild == null || endChild == null) {
                return 0
            } else if (!isLoopLayout) {
                return layoutState.b()
            } else {
                var d = (orientationHelper.b(endChild) - orientationHelper.d(startChild)).toFloat()
                d = d / (abs(g4.n0_2.F(startChild) - g4.n0_2.F(endChild)) + 1)
                val itemCount = layoutState.b()
                return (d * itemCount).toInt()
            }
        }

        // Builds the tap action for every notification here: an explicit intent to ActionActivity
        // carrying the action name, the click event code and the creation time. A PendingIntent's
        // identity depends on the request code and the intent but not its extras. Two calls with
        // the same code would therefore share one entry, and FLAG_UPDATE_CURRENT would overwrite
        // the earlier extras; distinct codes keep each button's extras. FLAG_IMMUTABLE keeps
        // senders from altering them.
        @JvmStatic
        fun notificationClickIntent(requestCode: Int, context: Context, action: String, clickEvent: String) : PendingIntent {
            val actionIntent = Intent(context, ActionActivity::class.java)
            actionIntent.putExtra("timestamp", System.currentTimeMillis())
            // The two flags are separate bits, so adding them gives the same value as or-ing them.
            actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val bundle = Bundle()
            bundle.putString("key_action", action)
            bundle.putString("key_click_event", clickEvent)
            actionIntent.putExtras(bundle)
            return PendingIntent.getActivity(context, requestCode, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // Releases a transcoding pipeline in order: deselect the track, stop and release the
        // decoder then the encoder, then tear down EGL. The holders' fields are nulled at the end,
        // so their old handles are no longer reachable through them.
        @JvmStatic
        fun i(muxTrack: Int, decoder: MediaCodec, encoder: MediaCodec, eglHolder: EglHolder, codecHolder: CodecHolder, mediaExtractor: MediaExtractor) {
            mediaExtractor.unselectTrack(muxTrack)
            decoder.stop()
            decoder.release()
            encoder.stop()
            encoder.release()
            // EGL does not destroy a context while it is still current, so the context is unbound
            // first when it is current on this thread.
            if (EGL14.eglGetCurrentContext() == eglHolder.eglContext as EGLContext?) {
                val disp = eglHolder.display as EGLDisplay?
                val noSurface = EGL14.EGL_NO_SURFACE
                EGL14.eglMakeCurrent(disp, noSurface, noSurface, EGL14.EGL_NO_CONTEXT)
            }
            EGL14.eglDestroySurface(eglHolder.display as EGLDisplay?, eglHolder.eglSurface as EGLSurface?)
            EGL14.eglDestroyContext(eglHolder.display as EGLDisplay?, eglHolder.eglContext as EGLContext?)
            val surface = eglHolder.surface as Surface?
            surface?.release()
            eglHolder.display = null
            eglHolder.eglContext = null
            eglHolder.eglSurface = null
            eglHolder.surface = null
            val surface2 = codecHolder.surface
            surface2?.release()
            codecHolder.track = null
            codecHolder.surface = null
            codecHolder.renderer = null
        }

        // Copies one track from the extractor to the writer sample by sample, without decoding. It
        // does nothing when findTrack returns a negative index or alwaysUseFallbackTranscode is
        // set.
        @JvmStatic
        fun z(sampleWriter: SampleWriter, bufferInfo: MediaCodec.BufferInfo, alwaysUseFallbackTranscode: Boolean, mediaExtractor: MediaExtractor) {
            val extractorTrackIndex = MediaHolder.findTrack(mediaExtractor, false)
            if (extractorTrackIndex >= 0 && !alwaysUseFallbackTranscode) {
                mediaExtractor.selectTrack(extractorTrackIndex)
                val trackFormat = mediaExtractor.getTrackFormat(extractorTrackIndex)
                val header = sampleWriter.addTrack(trackFormat, true)
                // MediaFormat.getInteger throws when max-input-size is absent; a value of 0 or
                // less falls back to 65536 bytes.
                var maxBufferSize = trackFormat.getInteger("max-input-size")
                if (maxBufferSize <= 0) {
                    maxBufferSize = 65536
                }
                var buffer = ByteBuffer.allocateDirect(maxBufferSize)
                // getSampleSize exists from API 28. When the current sample is bigger than the
                // buffer, the buffer is re-allocated with 1024 bytes of headroom; for example,
                // 70000 bytes gives 71024.
                if (Build.VERSION.SDK_INT >= 28) {
                    val sampleSize = mediaExtractor.getSampleSize()
                    if (sampleSize > maxBufferSize) {
                        buffer = ByteBuffer.allocateDirect((sampleSize + 1024).toInt())
                    }
                }
                mediaExtractor.seekTo(0L, 0)
                var z2 = false
                // Only this track is selected, so sampleTrackIndex is either this track or -1 once
                // input runs out. A negative size from readSampleData also ends the loop and
                // leaves size at 0.
                while (!z2) {
                    val sampleTrackIndex = mediaExtractor.sampleTrackIndex
                    if (sampleTrackIndex == extractorTrackIndex) {
                        bufferInfo.size = mediaExtractor.readSampleData(buffer, 0)
                        if (bufferInfo.size >= 0) {
                            bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime()
                            bufferInfo.offset = 0
                            // Flag 1 is MediaCodec.BUFFER_FLAG_KEY_FRAME, which is set on every
                            // copied sample.
                            bufferInfo.flags = 1
                            sampleWriter.writeSample(header, buffer, bufferInfo, true)
                            mediaExtractor.advance()
                        } else {
                            bufferInfo.size = 0
                            z2 = true
                        }
                    } else if (sampleTrackIndex == -1) {
                        z2 = true
                    }
                }
                mediaExtractor.unselectTrack(extractorTrackIndex)
            }
        }

        // Returns 0 when no click time was stored or the tag is not a Long.
        @JvmStatic
        fun getLastClickTime(view: View): Long {
            val tag = view.getTag(1766698765) as? Long
            return tag ?: 0L
        }

        // Merges a child context into a parent. When hf.n_2.d folds to false on both, plain plus
        // is used, and child elements replace parent elements with the same key. Otherwise the
        // parent is folded through hf.o_2(2), and the child through hf.n_2.c when its own fold was
        // true, before the plus.
        @JvmStatic
        fun k(parent: CoroutineContext, child: CoroutineContext, isMergeContext: Boolean): CoroutineContext {
            val containsElement = parent.fold(false, hf.n_2.d) as Boolean
            val keyOp = child.fold(false, hf.n_2.d) as Boolean
            if (!containsElement && !keyOp) {
                return parent + child
            } else {
                val mergedCtx = parent.fold(EmptyCoroutineContext, hf.o_2(2)) as CoroutineContext
                val res = if (keyOp) child.fold(EmptyCoroutineContext, hf.n_2.c) as CoroutineContext else child
                return mergedCtx + res
            }
        }

        // Maps each WorkInfo.State to a fixed int from 0 to 5. u is the exact inverse, so the
        // numbers must stay paired for stored values to read back.
        @JvmStatic
        fun L(state: WorkInfo.State): Int {
            when (state) {
                WorkInfo.State.ENQUEUED -> {
                    return 0
                }
                WorkInfo.State.RUNNING -> {
                    return 1
                }
                WorkInfo.State.SUCCEEDED -> {
                    return 2
                }
                WorkInfo.State.FAILED -> {
                    return 3
                }
                WorkInfo.State.BLOCKED -> {
                    return 4
                }
                WorkInfo.State.CANCELLED -> {
                    return 5
                }
                else -> {
                    throw IllegalArgumentException("Could not convert $state to int")
                }
            }
        }

        // Inverse of L; any int outside 0 to 5 throws IllegalArgumentException.
        @JvmStatic
        fun u(state: Int): WorkInfo.State {
            when (state) {
                0 -> {
                    return WorkInfo.State.ENQUEUED
                }
                1 -> {
                    return WorkInfo.State.RUNNING
                }
                2 -> {
                    return WorkInfo.State.SUCCEEDED
                }
                3 -> {
                    return WorkInfo.State.FAILED
                }
                4 -> {
                    return WorkInfo.State.BLOCKED
                }
                5 -> {
                    return WorkInfo.State.CANCELLED
                }
                else -> {
                    throw IllegalArgumentException(je1.k("Could not convert ", state, " to State"))
                }
            }
        }

        // Maps 0 to 1 and 1 to 2, and any other input throws; t applies the same mapping with a
        // different message.
        @JvmStatic
        fun r(param: Int): Int {
            if (param == 0) return 1
            if (param == 1) return 2
            throw IllegalArgumentException(je1.k("Could not convert ", param, " to BackoffPolicy"))
        }

        @JvmStatic
        fun t(param: Int): Int {
            if (param == 0) return 1
            if (param == 1) return 2
            throw IllegalArgumentException(je1.k("Could not convert ", param, " to OutOfQuotaPolicy"))
        }

        // Maps stored ints 0 to 4 to NetworkType values. 5 maps to TEMPORARILY_UNMETERED only on
        // API 30 and above; below that, and for any other input, it throws.
        @JvmStatic
        fun s(param: Int): NetworkType {
            if (param == 0) return NetworkType.NOT_REQUIRED
            if (param == 1) return NetworkType.CONNECTED
            if (param == 2) return NetworkType.UNMETERED
            if (param == 3) return NetworkType.NOT_ROAMING
            if (param == 4) return NetworkType.METERED
            if (Build.VERSION.SDK_INT >= 30 && param == 5) return NetworkType.TEMPORARILY_UNMETERED
            throw IllegalArgumentException(je1.k("Could not convert ", param, " to NetworkType"))
        }

        @JvmStatic
        fun y(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            return d_2.u(element, context)
        }

        // v gives the empty context when the element's key matches and the element unchanged
        // otherwise; m returns the element on a matching key and null otherwise.
        @JvmStatic
        fun v(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return if (element.key == key) EmptyCoroutineContext else element
        }

        @JvmStatic
        fun m(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            return if (element.key == key) element else null
        }

        // Combines the scope's context from b() with the given one through k. The result gains
        // hf.d0_2.a whenever it has no ContinuationInterceptor, unless combined already is that
        // object.
        @JvmStatic
        fun w(scope: hf.u_2, context: CoroutineContext): CoroutineContext {
            val combined = k(scope.b(), context, true)
            val dispatcher = hf.d0_2.a
            return if (combined !== dispatcher && combined[ContinuationInterceptor] == null) combined + dispatcher else combined
        }

        // Returns null unless the continuation is a CoroutineStackFrame and the context holds an
        // element under hf.o1_2.a. It then follows callerFrame links, stopping at an hf.b0_2 frame
        // or the top of the chain, and takes the first hf.n1_2 it finds; that frame gets
        // O(context, oldValue) and is returned. The starting frame itself is never tested for
        // hf.n1_2.
        @JvmStatic
        fun N(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): hf.n1_2? {
            var completion: hf.n1_2? = null
            if (continuation !is CoroutineStackFrame) return null
            if (context[hf.o1_2.a] != null) {
                var frame: CoroutineStackFrame = continuation
                while (frame !is hf.b0_2) {
                    frame = frame.callerFrame ?: break
                    if (frame is hf.n1_2) {
                        completion = frame
                        break
                    }
                }
                if (completion != null) {
                    completion.O(context, oldValue)
                }
                return completion
            }
            return completion
        }

        @JvmStatic
        fun x(parent: View, editorInfo: EditorInfo, baseConn: InputConnection?) {
            if (baseConn != null && editorInfo.hintText == null) {
                // Only walks up the parent chain; nothing is read from it.
                var viewParent: ViewParent? = parent.parent
                while (viewParent is View) {
                    viewParent = viewParent.parent
                }
            }
        }

        // Passes the exception to each handler in jf.d_2.a in order. A handler that throws does
        // not stop the rest: its exception goes to the current thread's uncaught handler. If it
        // rethrew the original, that goes as is; otherwise it is wrapped in a RuntimeException,
        // with hu0.a applied to the wrapper and the original.
        @JvmStatic
        fun q(source: CoroutineContext, throwable: Throwable) {
            for (handler in jf.d_2.a as List<hf.t_2>) {
                try {
                    (handler as if_.b_2).B(source, throwable)
                } catch (e: Throwable) {
                    val t: Throwable
                    if (throwable === e) {
                        t = throwable
                    } else {
                        t = RuntimeException("Exception while trying to handle coroutine exception", e)
                        hu0.a(t, throwable)
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, t)
                }
            }
            // Any failure from hu0.a with jf.e_2(source) is ignored, so the original exception
            // still reaches the thread's uncaught handler last.
            try {
                hu0.a(throwable, jf.e_2(source))
            } catch (e: Throwable) {
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, throwable)
        }

        // Picks the title text color from the current night-mode bits: white at 0x99 alpha (60
        // percent) in dark mode, and opaque #222222 otherwise.
        @JvmStatic
        fun notificationTextColor(context: Context): Int {
            val isDarkMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val colorStr = if (isDarkMode) "#99ffffff" else "#222222"
            return Color.parseColor(colorStr)
        }

        // Blends two ARGB colors by fraction, clamped at both ends: 0 or less returns startColor,
        // 1 or more returns endColor, and equal colors return early. Red, green and blue go
        // through a to linear light, are mixed with EventLogger.lerp, and come back through b;
        // alpha is mixed as a plain 0..1 value with no curve.
        @JvmStatic
        fun j(startColor: Int, fraction: Float, endColor: Int): Int {
            if (startColor == endColor) {
                return startColor
            } else if (fraction <= 0f) {
                return startColor
            } else if (fraction >= 1f) {
                return endColor
            } else {
                val convStartA = startColor.ushr(24).and(255).div(255f)
                val convStartR = f_2.a(startColor.ushr(16).and(255).div(255f))
                val convStartG = f_2.a(startColor.ushr(8).and(255).div(255f))
                val convStartB = f_2.a(startColor.and(255).div(255f))
                val convEndR = f_2.a(endColor.ushr(16).and(255).div(255f))
                val convEndG = f_2.a(endColor.ushr(8).and(255).div(255f))
                val convEndB = f_2.a(endColor.and(255).div(255f))
                val alpha = EventLogger.lerp(endColor.ushr(24).and(255).div(255f), convStartA, fraction, convStartA)
                val red = EventLogger.lerp(convEndR, convStartR, fraction, convStartR)
                val green = EventLogger.lerp(convEndG, convStartG, fraction, convStartG)
                val blue = EventLogger.lerp(convEndB, convStartB, fraction, convStartB)

                // Back to 0..255 per channel; for example, a mixed linear value of 0.5 becomes
                // 0.7354 * 255 = 187.5, rounded to 188.
                val gammaR = f_2.b(red) * 255f
                val gammaG = f_2.b(green) * 255f
                val gammaB = f_2.b(blue) * 255f

                // Channels are packed with alpha in bits 24 to 31, then red, green and blue. An
                // alpha of 255 shifted left gives a negative Int, which is the usual form of an
                // opaque ARGB color.
                val ia = Math.round(alpha * 255f) shl 24
                val ir = Math.round(gammaR) shl 16
                val ig = Math.round(gammaG) shl 8
                val ib = Math.round(gammaB)
                return ib or (ir or ia or ig)
            }
        }

        // Loads className through the module that R returns and hands the result to creator.d_4.
        // Any Exception from either step is rethrown wrapped in d8.k_2.
        @JvmStatic
        @Throws(d8.k_2::class)
        fun Q(context: Context, className: String, creator: d8.j_2): Any? {
            try {
                return creator.d_4(R(context).b(className))
            } catch (e: Exception) {
                throw d8.k_2(e)
            }
        }

        // Calls b9.d_2.c with the context, b9.d_2.b and the module name
        // com.google.android.gms.ads.dynamite; any Exception it throws is rethrown wrapped in
        // d8.k_2.
        @JvmStatic
        @Throws(d8.k_2::class)
        fun R(context: Context): b9.d_2 {
            try {
                return b9.d_2.c(context, b9.d_2.b, "com.google.android.gms.ads.dynamite")
            } catch (e: Exception) {
                throw d8.k_2(e)
            }
        }
    }
}
