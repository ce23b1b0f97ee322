/*
 * One BroadcastReceiver class serves many unrelated listeners. The kind code chosen at
 * construction picks a branch of onReceive, and that branch casts target to the type it expects,
 * so a kind paired with the wrong target type fails with ClassCastException on the first
 * broadcast. The connectivity branches map the active network to a small code through a helper. On
 * newer platforms they also make a telephony call, then hand the code to their tracker. The other
 * branches pass screen, presence, capability, install-update and battery broadcasts to their
 * target, and the battery branch builds a BatteryInfo that it posts to the activity's UI thread.
 */
package app.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Handler
import android.telephony.TelephonyManager
import android.util.Log
import androidx.emoji2.text.t_2
import app.activity.BatteryActivity
import app.ads.NativeAdBinder
import battery.BatteryInfo
import broadcast.ReceiverRegistry
import capabilities.Capabilities
import capabilities.CapabilitiesTracker
import common.UserPresence
import connectivity.ConnectivityListener
import device.DisplayInfoCallback
import device.NetworkTypeTracker
import device.Platform
import logging.Logger
import tracker.BroadcastStateTracker
import tracker.NetworkStateTracker
import update.InstallListenerRegistry
import com.google.android.gms.internal.ads.gx0
import com.google.android.gms.internal.ads.mb_2
import com.google.android.gms.internal.ads.mk0
import com.google.android.gms.internal.ads.mp1
import com.google.android.gms.internal.ads.ox0
import com.google.android.gms.internal.ads.pe0
import com.google.android.gms.internal.ads.qg0
import com.google.android.gms.internal.ads.uc_2
import com.google.android.play.core.install.zza

/**
 * kind is a var, so changing it after registration sends later broadcasts to another branch, with
 * the same target cast to that branch's type.
 */
class KindReceiver(
    @JvmField var kind: Int,
    @JvmField val target: Any?
) : BroadcastReceiver() {

    /**
     * Pairs a NetworkTypeTracker with kind 1, the branch that resolves the active connection's
     * code.
     */
    constructor(tracker: NetworkTypeTracker) : this(1, tracker)

    /**
     * Pairs a CapabilitiesTracker with kind 3, the branch that skips the registration-time sticky
     * broadcast.
     */
    constructor(capabilitiesTracker: CapabilitiesTracker) : this(3, capabilitiesTracker)

    /**
     * Takes the same values as the primary constructor but with the target first.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    // Network type code of the active connection; 0 when it cannot be read.
    private fun connectivityKind1(cm: ConnectivityManager?): Int {
        if (cm == null) {
            return 0
        }
        // Reading the active network needs the network-state permission; a SecurityException from
        // a missing permission also yields 0.
        val activeNetworkInfo: NetworkInfo? = try {
            cm.activeNetworkInfo
        } catch (ignored: SecurityException) {
            return 0
        }
        // No active network, or one that is not connected, yields 1, which keeps it apart from the
        // unreadable case 0.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            return 1
        }
        // Types 0, 4 and 5 are split by subtype: subtype 1 gives 3, subtype 13 gives 5, and any
        // unlisted subtype gives 6.
        return when (activeNetworkInfo.type) {
            0, 4, 5 -> {
                when (activeNetworkInfo.subtype) {
                    1, 2 -> 3
                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                    13 -> 5
                    18 -> 2
                    // Subtype 20 yields 9 only from SDK 29 on; below that it yields 0, the same
                    // code as an unreadable network.
                    20 -> if (Platform.sdkInt < 29) 0 else 9
                    else -> 6
                }
            }
            // Other types map directly: 1 to 2, 6 to 5, 9 to 7, and anything else to 8.
            1 -> 2
            6 -> 5
            9 -> 7
            else -> 8
        }
    }

    // Network type code of the active connection; 0 when it cannot be read.
    private fun connectivityKind11(cm: ConnectivityManager?): Int {
        if (cm == null) {
            return 0
        }
        val activeNetworkInfo: NetworkInfo? = try {
            cm.activeNetworkInfo
        } catch (ignored: SecurityException) {
            return 0
        }
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            return 1
        }
        // Same mapping as connectivityKind1, except that the subtype 20 check compares mk0.a with
        // 29 instead of Platform.sdkInt.
        return when (activeNetworkInfo.type) {
            0, 4, 5 -> {
                when (activeNetworkInfo.subtype) {
                    1, 2 -> 3
                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                    13 -> 5
                    18 -> 2
                    20 -> if (mk0.a >= 29) 9 else 0
                    else -> 6
                }
            }
            1 -> 2
            6 -> 5
            9 -> 7
            else -> 8
        }
    }


    /**
     * Each branch casts target only when it runs, so kind alone decides what target must be, and
     * any kind above 14 falls through to the battery branch.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            0 -> {
                val broadcastTarget = target as BroadcastTarget
                broadcastTarget.onBroadcast()
            }
            1 -> {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val kind1 = connectivityKind1(connectivityManager)
                // Only code 5 on SDK 31 or later takes the telephony path; every other code, and
                // older platforms, go straight to updateNetworkType.
                if (Platform.sdkInt >= 31 && kind1 == 5) {
                    val typeTracker = target as NetworkTypeTracker
                    try {
                        val telephonyManager =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        // The callback is built with mode 0 and the tracker, registered on the
                        // main executor, then unregistered before the branch returns.
                        val telephonyCallback = DisplayInfoCallback(0, typeTracker)
                        telephonyManager.registerTelephonyCallback(
                            context.mainExecutor,
                            telephonyCallback
                        )
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback)
                    } catch (exception: RuntimeException) {
                        // A RuntimeException from the cast of a null service or from either
                        // telephony call falls back to reporting 5.
                        NetworkTypeTracker.updateNetworkType(5, typeTracker)
                    }
                } else {
                    val typeTracker = target as NetworkTypeTracker
                    NetworkTypeTracker.updateNetworkType(kind1, typeTracker)
                }
            }
            2 -> {
                Failures.raise(target)
                throw NullPointerException()
            }
            3 -> {
                val capabilitiesTracker = target as CapabilitiesTracker
                // isInitialStickyBroadcast is true for the sticky broadcast replayed at
                // registration, so the tracker only sees changes that arrive afterwards.
                if (!isInitialStickyBroadcast) {
                    CapabilitiesTracker.onCapabilitiesChanged(capabilitiesTracker, Capabilities.fromIntent(context, intent))
                } else return
            }
            4 -> {
                val stateTracker = target as BroadcastStateTracker
                intent?.let { stateTracker.onBroadcastReceive(it) }
            }
            5 -> {
                // A null intent, a null action or any other action returns without touching the
                // tracker.
                if (intent != null && intent.action != null && intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                    Logger.get().info(NetworkStateTracker.TAG, "Network broadcast received")
                    val networkTracker = target as NetworkStateTracker
                    // The new state is read back from the tracker itself, not from the intent
                    // extras.
                    networkTracker.setState(networkTracker.readState())
                } else return
            }
            6 -> {
                val b = target as t_2
                // The previous value is kept so that the listener hears only real changes; false
                // followed by false logs nothing and notifies no one.
                val wasConnected = b.b
                b.b = b.f()
                if (wasConnected != b.b) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + b.b)
                    }
                    (b.d as ConnectivityListener).onConnectivityChanged(b.b)
                }
            }
            7 -> {
                val registry = target as ReceiverRegistry
                val toBeInvoked: ArrayList<BroadcastReceiver> = ArrayList()
                // Matches are collected before any receiver runs, so a receiver that changes
                // registry.receivers on this thread cannot disturb the map iteration; all callbacks
                // still run while registry is locked.
                synchronized(registry) {
                    for (entry in (registry.receivers as Map<*, *>).entries) {
                        // A null intent makes intent!! throw here, while registry is still locked.
                        if ((entry.value as IntentFilter).hasAction(intent!!.action)) {
                            toBeInvoked.add(entry.key as BroadcastReceiver)
                        }
                    }
                    val size = toBeInvoked.size
                    for (i in 0 until size) {
                        toBeInvoked[i].onReceive(context, intent)
                    }
                }
            }
            8 -> {
                val presence = target as UserPresence
                // Only ACTION_USER_PRESENT and ACTION_SCREEN_OFF change presence; every other
                // action leaves the flag as it was.
                val userPresent = Intent.ACTION_USER_PRESENT == intent!!.action
                if (userPresent) {
                    presence.present = true
                } else if (Intent.ACTION_SCREEN_OFF == intent.action) {
                    presence.present = false
                }
            }
            9 -> {
                val b = target as mb_2
                val h: Handler = mb_2.m
                b.c()
            }
            10 -> {
                val b = target as uc_2
                val p = uc_2.p
                b.c(3)
            }
            11 -> {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val kind11 = connectivityKind11(connectivityManager)
                // Same split as kind 1, but the check reads mk0.a and the code is reported through
                // pe0.h.
                if (mk0.a >= 31 && kind11 == 5) {
                    val b = target as pe0
                    val telephonyManager = try {
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    } catch (exception: RuntimeException) {
                        // A RuntimeException from the service lookup reports 5 and ends the branch
                        // before any callback is built.
                        pe0.h(b, 5)
                        return
                    }
                    telephonyManager!!
                    try {
                        // DisplayInfoCallback gets mode 1 here, with the pe0 target instead of a
                        // NetworkTypeTracker.
                        val telephonyCallback = DisplayInfoCallback(1, b)
                        telephonyManager.registerTelephonyCallback(
                            context.mainExecutor,
                            telephonyCallback
                        )
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback)
                    } catch (exception: RuntimeException) {
                        // As in kind 1, a RuntimeException from register or unregister falls back
                        // to reporting 5.
                        pe0.h(b, 5)
                    }
                } else {
                    val b = target as pe0
                    pe0.h(b, kind11)
                }
            }
            12 -> {
                val g = target as gx0
                // Screen-off calls g.a with true and sets g.b to true; screen-on does the reverse;
                // other actions change nothing, and a null intent or action throws on the !!.
                val screenOff = intent!!.action!! == Intent.ACTION_SCREEN_OFF
                if (screenOff) {
                    g.a(true, g.c)
                    g.b = true
                } else if (intent.action!! == Intent.ACTION_SCREEN_ON) {
                    g.a(false, g.c)
                    g.b = false
                }
            }
            13 -> {
                // As in kind 3, the registration-time sticky broadcast is dropped; later
                // broadcasts go through mp1.c with the j and i fields of ox0, and the result goes
                // to b.c.
                if (!isInitialStickyBroadcast) {
                    val b = target as ox0
                    b.c(mp1.c(context, intent, b.j as qg0, b.i as NativeAdBinder))
                } else return
            }
            14 -> {
                val registry = target as InstallListenerRegistry

                // Broadcasts whose package.name extra differs from this app's package, or that
                // lack the extra, are only logged and never reach the listeners.
                val receivedFromSelf = context.packageName == intent!!.getStringExtra("package.name")
                val logger = registry.logger
                if (!receivedFromSelf) {
                    logger.debug("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                        intent.getStringExtra("package.name"))
                } else {
                    logger.debug("List of extras in received intent:")
                    // extras cannot be null on this path, because the package.name extra has just
                    // been found and matched.
                    intent.extras!!.keySet().forEach {
                        logger.debug("Key: %s; value: %s", it, intent.extras!!.get(it))
                    }
                    logger.debug("List of extras in received intent needed by fromUpdateIntent:")
                    logger.debug("Key: %s; value: %s", "install.status",
                        intent.getIntExtra("install.status", 0))
                    logger.debug("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0))
                    // Missing numeric extras default to 0, so a broadcast carrying only
                    // package.name yields a state whose status, byte counts and error code are all
                    // 0.
                    val installState = zza(
                        intent.getIntExtra("install.status", 0),
                        intent.getLongExtra("bytes.downloaded", 0),
                        intent.getLongExtra("total.bytes.to.download", 0),
                        intent.getIntExtra("error.code", 0),
                        intent.getStringExtra("package.name")
                    )
                    logger.debug("ListenerRegistryBroadcastReceiver.onReceive: %s", installState)
                    // Only broadcasts for this app's own package get as far as notifyListeners.
                    registry.notifyListeners(installState)
                }
            }
            else -> {
                val activity = target as BatteryActivity
                val level: Int = intent!!.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // Level is scaled to a float percent: level 45 of scale 50 gives 90.0, and the
                // toInt below truncates, so 89.6 would become 89.
                val percent = level * 100 / scale.toFloat()
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                //charging status
                val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
                //health
                val healthString: String = when (health) {
                    BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
                    BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
                    BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
                    BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Over Heat"
                    BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over Voltage"
                    BatteryManager.BATTERY_HEALTH_UNKNOWN -> "Unknow"
                    BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Failure"
                    else -> "Unknow"
                }
                // The voltage and temperature extras below are divided into volts and degrees:
                // 3850 becomes 3.85 and 312 becomes 31.2, and a missing extra gives -0.001 or
                // -0.1.
                val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                //charging plugged
                val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) / 1000f
                //voltage
                val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10f
                //temperature
                var technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                // A missing technology extra gets the same placeholder text that the health
                // mapping uses for unknown values.
                if (technology == null) {
                    technology = "Unknow"
                }
                val score = percent.toInt()
                // PowerProfile is built with the application context of activity, not the receiver
                // context.
                val context: Context = activity.applicationContext
                var mPowerProfile: Any
                var capacity = 0.0
                // PowerProfile is reached by reflection, and any failure is swallowed. Capacity
                // then stays 0.0, so both totalCapacity and currentCapacity in the model become 0.
                try {
                    mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
                        .getConstructor(Context::class.java)
                        .newInstance(context)
                    capacity = Class.forName("com.android.internal.os.PowerProfile")
                        .getMethod("getBatteryCapacity")
                        .invoke(mPowerProfile) as Double
                } catch (e: Exception) {
                }
                val model = BatteryInfo()
                model.level = score
                model.health = healthString
                model.voltage = voltage
                model.temperature = temperature
                model.technology = technology
                model.totalCapacity = capacity.toInt()
                // Current capacity is the truncated percent's share of the total: a capacity of
                // 4000 at 90 gives 3600.
                model.currentCapacity = (capacity * score / 100).toInt()
                // runOnUiThread runs the MessageTask at once when called on the UI thread and
                // queues it otherwise.
                activity.runOnUiThread(MessageTask(activity, 22, model))
            }
        }
    }


}
