/*
 * Finds files over a size limit by walking a directory tree, then hands the sorted matches to the
 * screen waiting for them. All state is static and shared: a scanning flag that both enables and
 * stops the walk, a result list that scanDirectory appends to and publishResults replaces, a lock
 * guarding that list, and a listener. The flag starts false, so it must be set true before
 * scanDirectory is called. publishResults clears it, and any walk still running then unwinds at
 * its next entry.
 */
package app.cleanup;

import android.app.Activity;
import android.text.TextUtils;

import app.util.StorageHelper;
import d.ScanActivity;
import app.click.MultiCallback;
import app.events.MessageTask;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import model.CacheItem;
import app.sort.SortComparator;
import largefile.LargeFileFragment;
import format.SizeFormatter;

import model.ScanSeed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;


public abstract class LargeFileScanner {
   public static final String tag;
   public static ArrayList<ScanSeed> foundFiles;
   public static final Object lock;
   public static ScanListener listener;
   public static final AtomicBoolean scanning;
   public static List resultList;

   static {
      tag = "BJ";
      scanning = new AtomicBoolean(false);
      foundFiles = new ArrayList();
      resultList = new CopyOnWriteArrayList();
      lock = new Object();
   }

   // Stops the scan, sorts the collected files and hands them to the listener.
   public static void publishResults() {
      synchronized(lock) {
         scanning.getAndSet(false);
         List current = resultList;
         Intrinsics.checkNotNullParameter(current, "cecpurrentFile");
         // The shared list is copied so sorting leaves it untouched. The copy is ordered by the
         // comparator and then reversed, giving the comparator's order backwards.
         ArrayList sorted = new ArrayList(current);
         CollectionsKt.sortWith(sorted, new SortComparator(14));
         CollectionsKt.reverse(sorted);
         resultList = sorted;
         ScanListener currentListener = listener;
         if (currentListener != null) {
            MultiCallback callback = (MultiCallback)currentListener;
            int kind = callback.kind;
            Object target = callback.target;
            switch(kind) {
            case 0:
               ScanActivity scanActivity = (ScanActivity)target;
               scanActivity.scanReady = true;
               // Clearing the listener stops a later publish from navigating again; the other
               // branch keeps its listener.
               listener = null;
               ScanActivity.navigateToResult(scanActivity);
               break;
            default:
               Activity activity = (LargeFileFragment)target;
               // The fragment receives the sorted list on its UI thread instead of on the current
               // thread.
               activity.runOnUiThread(new MessageTask(sorted, 24, activity));
               break;
            }
         }
      }
   }

   // Walks the tree and records files larger than 10 MB; returns true once scanning was stopped.
   public static boolean scanDirectory(String path, File file, int mode) {
      // A non-empty path replaces the given File; recursive calls pass an empty string so the
      // child File is used.
      if (path != null && path.length() != 0) {
         file = new File(path);
      }

      AtomicBoolean running = scanning;
      // A true return means the scan was stopped, and each caller up the recursion returns at once
      // on it.
      if (!running.get()) {
         return true;
      }

      if (running.get() && file != null) {
         String absolutePath = file.getAbsolutePath();
         if (absolutePath != null && absolutePath.length() != 0 && listener != null) {
            file.getAbsolutePath();
         }
      }

      // Entries that do not exist or are not writable are skipped without recursion.
      if (file != null && file.exists() && file.canWrite()) {
         if (file.exists() && file.isFile()) {
            if (!running.get()) {
               return true;
            }

            String name = file.getName();
            String absolutePath = file.getAbsolutePath();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(absolutePath)) {
               return false;
            }

            Intrinsics.checkNotNull(name);
            Intrinsics.checkNotNull(absolutePath);
            // The limit is 10485760 bytes, 10 × 1024 × 1024. The test is strict, so a file of
            // exactly that size is not recorded.
            if (!TextUtils.isEmpty(absolutePath) && (new File(absolutePath)).length() > 10485760L) {
               boolean empty = TextUtils.isEmpty(absolutePath);
               CacheItem item = null;
               if (!empty) {
                  File largeFile = new File(absolutePath);
                  if (largeFile.exists() && largeFile.isFile()) {
                     item = new CacheItem();
                     item.name = largeFile.getName();
                     item.sizeText = SizeFormatter.format(largeFile.length());
                     item.path = largeFile.getPath();
                     item.lastModified = largeFile.lastModified();
                     item.size = largeFile.length();
                  }
               }

               // Appending under the same lock publishResults holds keeps an append from
               // interleaving with its copy-and-replace.
               synchronized(lock) {
                  if (item != null) {
                     resultList.add(item);
                  }
               }
            }
         } else {
            if (!running.get()) {
               return true;
            }

            // A directory past the depth limit for this mode is skipped with false, so its
            // siblings are still scanned.
            if (StorageHelper.isDepthExceeded(file, mode)) {
               return false;
            }

            File[] children = file.listFiles();
            // listFiles gives null when a directory cannot be listed; that case and an empty
            // directory add nothing.
            if (children != null && !(children.length == 0)) {
               for (File child : children) {
                  if (scanDirectory("", child, mode)) {
                     return true;
                  }
               }
            }
         }
      }

      return false;
   }
}
