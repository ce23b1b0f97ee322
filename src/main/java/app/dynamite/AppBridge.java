/*
 * Pairs static helpers with abstract operations whose behavior lies with subclasses. The static
 * helpers size a directory tree, grow an array capacity, list user-installed apps other than this
 * one, and find the class loader of a "GmsDynamite" thread. The abstract operations act on
 * AsyncResult, WaitNode and other node types. Static fields carry state between calls: the cached
 * loader, the loader thread, and the count from the last app listing.
 */
package app.dynamite;

import app.events.ItemHolder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.g51;
import com.google.android.gms.internal.ads.h51;
import com.google.android.gms.internal.ads.y41;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import config.Config;


import kotlin.jvm.internal.Intrinsics;
import model.InstalledAppInfo;

import callbacks.Callback;

import async.AsyncResult;
import async.ResultCallback;
import async.WaitNode;

public abstract class AppBridge {

  /**
   * Stays null when a lookup finds no loader, so the next call searches again.
   */
  public static ClassLoader cachedClassLoader;
  /**
   * Once set, later lookups skip the thread group search and read the loader from this thread.
   */
  public static Thread dynamiteThread;
  /**
   * Size of the list from the most recent getOtherInstalledApps call.
   */
  public static int installedCount;

  /**
   * Sums file lengths under dir, descending into subdirectories; directories themselves add
   * nothing. A dir that cannot be listed gives 0. Example: a 100-byte file plus a subdirectory
   * holding a 50-byte file gives 150.
   */
  public static long directorySize(File dir) {
    long result = 0;
    File[] fileList = dir.listFiles();
    if(fileList == null) return 0;
    for(File file : fileList) {
      // Recursive call if it's a directory
      if(file.isDirectory()) {
        result += directorySize(file);
      } else {
        // Sum the file size in bytes
        result += file.length();
      }
    }
    return result; // total size in bytes
  }

  /**
   * Grows by half plus one; for example, old 10 gives 16. If that is still below minCapacity, it
   * takes the next power of two at or above minCapacity: old 10 with min 40 gives
   * highestOneBit(39), which is 32, shifted to 64. A result that overflows to negative is clamped
   * to Integer.MAX_VALUE.
   */
  public static int growCapacity(int oldCapacity, int minCapacity) {
    if (minCapacity < 0) {
      throw new AssertionError("cannot store more than MAX_VALUE elements");
    }
    int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
    if (newCapacity < minCapacity) {
      newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
    }
    // overflow handling
    return newCapacity < 0 ? Integer.MAX_VALUE : newCapacity;
  }

  /**
   * Runs two passes. The first keeps apps carrying neither system flag. The second removes this
   * app's own package. The final count is stored in installedCount.
   */
  public static ArrayList getOtherInstalledApps(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    ArrayList infoList = new ArrayList();
    PackageManager packageManager = context.getPackageManager();
    List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
    Intrinsics.checkNotNullExpressionValue(installedApplications, "getInstalledApplications(...)");
    for (ApplicationInfo applicationInfo : installedApplications) {
      // Preinstalled apps and their updates are both left out.
      if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
        InstalledAppInfo info = new InstalledAppInfo();
        String label = applicationInfo.loadLabel(packageManager).toString();
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        info.name = label;
        String packageName = applicationInfo.packageName;
        Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
        info.packageName = packageName;
        info.applicationInfo = applicationInfo;
        infoList.add(info);
      }
    }
    ArrayList filteredAppsList = new ArrayList();
    for (Object app : infoList) {
      InstalledAppInfo installedAppInfo = (InstalledAppInfo) app;
      // Matching is by package name, so only this app's own entry is skipped.
      if (Intrinsics.areEqual(context.getPackageName(), installedAppInfo.packageName)) continue;
      filteredAppsList.add(app);
    }
    installedCount = filteredAppsList.size();
    return filteredAppsList;
  }

  // Finds or starts the "GmsDynamite" thread and caches its context class loader.
  public static synchronized ClassLoader getDynamiteClassLoader() {
    // A null result from an earlier call leaves this true, so the search repeats; a non-null
    // loader is returned as-is from then on.
    if (cachedClassLoader == null) {
      ClassLoader classLoader = null;
      Thread dynamiteThreadLocal = dynamiteThread;
      if (dynamiteThreadLocal == null) {
        // The search starts from the main thread's group, so a matching group or thread already
        // there is reused rather than duplicated.
        ThreadGroup mainLooperThreadGroup = Looper.getMainLooper().getThread().getThreadGroup();
        if (mainLooperThreadGroup != null) {
          synchronized (Void.class) {
            try {
              int groupCount = mainLooperThreadGroup.activeGroupCount();
              // The arrays are sized from counts taken just before enumerate, and the loops read
              // only up to those counts.
              ThreadGroup[] threadGroups = new ThreadGroup[groupCount];
              mainLooperThreadGroup.enumerate(threadGroups);
              ThreadGroup dynamiteLoaderGroup = null;
              for (int i = 0; i < groupCount; i++) {
                ThreadGroup group = threadGroups[i];
                if (!"dynamiteLoader".equals(group.getName())) continue;
                dynamiteLoaderGroup = group;
                break;
              }
              if (dynamiteLoaderGroup == null) {
                // If no group is named "dynamiteLoader", one is created as a child of the main
                // thread's group.
                dynamiteLoaderGroup = new ThreadGroup(mainLooperThreadGroup, "dynamiteLoader");
              }
              int threadCount = dynamiteLoaderGroup.activeCount();
              Thread[] threads = new Thread[threadCount];
              dynamiteLoaderGroup.enumerate(threads);
              Thread dynamiteLoaderThread = null;
              for (int i = 0; i < threadCount; i++) {
                Thread thread = threads[i];
                if (!"GmsDynamite".equals(thread.getName())) continue;
                dynamiteLoaderThread = thread;
                break;
              }
              dynamiteThreadLocal = dynamiteLoaderThread;
              if (dynamiteThreadLocal == null) {
                // The context loader is cleared before start; the read below sees whatever the
                // thread holds at that moment.
                dynamiteThreadLocal = new DynamiteLoaderThread(dynamiteLoaderGroup);
                dynamiteThreadLocal.setContextClassLoader(null);
                dynamiteThreadLocal.start();
              }
            } catch (SecurityException securityException) {
              Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + securityException.getMessage());
            }
          }
        }
        // Stored even when the search failed and the local is still null.
        dynamiteThread = dynamiteThreadLocal;
      }
      if (dynamiteThreadLocal != null) {
        synchronized (dynamiteThreadLocal) {
          try {
            // This reads dynamiteThread, which at this point refers to the same thread as
            // dynamiteThreadLocal.
            classLoader = dynamiteThread.getContextClassLoader();
          } catch (SecurityException securityException) {
            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + securityException.getMessage());
          }
        }
      }
      cachedClassLoader = classLoader;
    }
    return cachedClassLoader;
  }

  public AppBridge() {}

  public abstract AppBridge withOwner(Object newBridge);

  public abstract boolean casSlot1(AsyncResult result, ResultCallback expected, ResultCallback update);

  public abstract boolean casSlot2(AsyncResult result, Object expected, Object update);

  public abstract boolean casSlot3(AsyncResult result, WaitNode expected, WaitNode update);

  public abstract List findMatchingNames(String name, List candidates) throws SSLPeerUnverifiedException;

  public abstract long getTimeoutMillis();

  public abstract Config getConfig();

  public abstract void flushPending();

  public abstract ItemHolder getRemoteService() throws RemoteException;

  public abstract void setLevel(int level);

  public abstract void applyTypeface(Typeface typeface, boolean freeCache);

  public abstract void updateLinkedNode(WaitNode node, WaitNode newNext);

  public abstract void setNodeOwner(WaitNode node, Thread item);

  public abstract void registerListener(Callback callback);

  public abstract y41 lookupEntry(h51 path);

  public abstract g51 lookupRef(h51 path);

  public abstract void linkRef(g51 ref, g51 nextRef);

  public abstract void bindRefThread(g51 ref, Thread thread);

  public abstract boolean casEntry1(h51 path, y41 expected, y41 update);

  public abstract boolean casEntry2(h51 path, Object expected, Object update);

  public abstract boolean casRef(h51 path, g51 expected, g51 update);

  /**
   * The int is ignored; this behaves like the no-argument constructor.
   */
  public AppBridge(int unused) {}
}
