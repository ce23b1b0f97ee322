/*
 * Writes debug, info, warning and error messages to the Android log under one fixed tag, but only
 * while the enabled flag is true, which it is not by default. getInstance creates a single
 * instance lazily. Its constructor in turn creates or reuses the shared PlatformAdapter with kind
 * 0.
 */
package app.support;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
   public static volatile PerfLogger instance;
   public final PlatformAdapter delegate;
   public boolean enabled = false;

   public PerfLogger() {
      PlatformAdapter adapter;
      synchronized(PlatformAdapter.class) {
         if (PlatformAdapter.sharedInstance == null) {
            PlatformAdapter.sharedInstance = new PlatformAdapter(0, null);
         }

         adapter = PlatformAdapter.sharedInstance;
      }

      this.delegate = adapter;
   }

   public static PerfLogger getInstance() {
      // Double-checked locking: the volatile field makes the instance built inside the lock
      // visible to threads that skip the lock.
      if (instance == null) {
         synchronized(PerfLogger.class) {
            if (instance == null) {
               instance = new PerfLogger();
            }
         }
      }

      return instance;
   }

   public final void logDebug(String message) {
      if (this.enabled) {
         this.delegate.getClass();
         Log.d("FirebasePerformance", message);
      }

   }

   /**
    * Formatting happens only when enabled, so disabled calls skip its cost. Locale.ENGLISH keeps
    * digits and decimal marks the same whatever the device locale.
    */
   public final void logDebugFormat(String format, Object... args) {
      if (this.enabled) {
         String message = String.format(Locale.ENGLISH, format, args);
         this.delegate.getClass();
         Log.d("FirebasePerformance", message);
      }

   }

   public final void logErrorFormat(String format, Object... args) {
      if (this.enabled) {
         String message = String.format(Locale.ENGLISH, format, args);
         this.delegate.getClass();
         Log.e("FirebasePerformance", message);
      }

   }

   public final void logInfoFormat(String format, Object... args) {
      if (this.enabled) {
         String message = String.format(Locale.ENGLISH, format, args);
         this.delegate.getClass();
         Log.i("FirebasePerformance", message);
      }

   }

   public final void logWarning(String message) {
      if (this.enabled) {
         this.delegate.getClass();
         Log.w("FirebasePerformance", message);
      }

   }

   public final void logWarningFormat(String format, Object... args) {
      if (this.enabled) {
         String message = String.format(Locale.ENGLISH, format, args);
         this.delegate.getClass();
         Log.w("FirebasePerformance", message);
      }

   }
}
