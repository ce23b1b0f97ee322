/*
 * Keeps process-wide state for app cache scanning: a running flag, a list of found cache items,
 * the installed apps and the callbacks. It also offers three helpers. sizeOf adds up the bytes
 * under a directory. hasUsageAccess checks whether this app may read usage stats. startCacheScan
 * posts a CacheScanTask on the event bus unless the flag shows a scan is already running.
 */
package app.scan2

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process
import app.core.CleanerApp
import app.init.tasks.CacheScanTask
import events.EventBus
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

object CacheUtil {
    @JvmField
    val scanning = AtomicBoolean(false)
    @JvmField
    val entries = ArrayList<model.CacheItem>()
    @JvmField
    var installedApps: List<Any?> = ArrayList()
    @JvmField
    var cacheCallback: AppCacheCollector? = null
    var callbacks: MutableList<Any?> = ArrayList()
    @JvmStatic
    fun sizeOf(dir: File): Long {
        var total: Long = 0
        val children = dir.listFiles()
        if (children != null) {
            for (child in children) total += if (child.isDirectory()) sizeOf(child) else child.length()
        }
        return total
    }

    @JvmStatic
    fun hasUsageAccess(): Boolean {
        val appOps =
            CleanerApp.appContext!!.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        var granted = false
        // Below Android Q the same check goes through checkOpNoThrow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val mode = appOps.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                CleanerApp.appContext!!.packageName
            )
            granted = mode == AppOpsManager.MODE_ALLOWED
        } else {
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(),
                CleanerApp.appContext!!.packageName
            )
            granted = mode == AppOpsManager.MODE_ALLOWED
        }
        return granted
    }

    @JvmStatic
    fun startCacheScan() {
        // This method only reads the flag and does not set it.
        if (scanning.get()) return
        // The task is posted under the "app_cache_scan" key and built with the value 2.
        EventBus.instance.post("app_cache_scan", CacheScanTask(2))
    }
}
