/*
 * Tracks activity lifecycle across the app to drive an app-open ad on hot start. A count of
 * started activities detects when the app returns from the background, and the splash screen is
 * then relaunched marked as a hot start. Shared static flags, set here and by the ad callbacks,
 * decide when that relaunch is skipped. It also keeps a weak reference to the resumed activity and
 * finishes the ad activity after an ad has been opened.
 */
package ads.cache;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.CleanerApp;

import activity.SplashActivity;

import app.permission.StoragePermissionActivity;

import appopen.AppStartAd;

import com.google.android.gms.ads.AdActivity;

import grant.PermissionGrantedActivity;

import reflect.proxy.AdSwitch;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
   public static int activityCount;
   public static AppStartAd appOpenAd;
   public static boolean suppressHotStart;
   public static boolean startedFromAd;
   public static boolean adActivityOpen;
   public static boolean hotStartPending;
   public static WeakReference currentActivity;
   public static final ActivityTracker INSTANCE = new ActivityTracker();

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
      // A zero count means no activity was visible, so this start brings the app back to the
      // foreground.
      if (activityCount == 0 && activity instanceof StoragePermissionActivity && !(activity instanceof SplashActivity) && !suppressHotStart && !startedFromAd && appOpenAd != null) {
         try {
            if (!adActivityOpen) {
               Intent intent = new Intent(CleanerApp.appContext, SplashActivity.class);
               intent.putExtra("is_hot", true);
               // NEW_TASK is needed because the intent is started from the application context,
               // not from an activity.
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               Context appContext = CleanerApp.appContext;
               if (appContext != null) {
                  appContext.startActivity(intent);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      ++activityCount;
      // Both skip flags are cleared after every start, so each one suppresses at most one
      // relaunch.
      suppressHotStart = false;
      startedFromAd = false;
   }

   @Override
   public void onActivityResumed(Activity activity) {
      WeakReference reference = currentActivity = new WeakReference(activity);

      try {
         if (adActivityOpen && reference.get() instanceof AdActivity) {
            activity.finish();
            adActivityOpen = false;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onActivityPaused(Activity activity) {
   }

   @Override
   public void onActivityStopped(Activity activity) {
      --activityCount;
      if (activityCount == 0 && appOpenAd != null) {
         AdSwitch.check();
      }

      Reference reference = currentActivity;
      // When moving between activities the next one resumes before this one stops, so the
      // reference is cleared only if it still points at the stopped activity.
      if (activity == (reference != null ? reference.get() : null)) {
         currentActivity = null;
      }

      if (activity instanceof PermissionGrantedActivity) {
         suppressHotStart = true;
      }

   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
   }
}
