/*
 * Relays full-screen events of a shown pop ad to the caller's AdLoadGate. Close and show failure
 * mark the gate done and let it proceed, while a click only marks it done.
 */
package ads.cache;

import aderrors.AdFailure;

import app.click.AdLoadGate;

import adsdk.ScreenContentCallback;

public final class PopAdCallback extends ScreenContentCallback {
   public final AdLoadGate callback;

   public PopAdCallback(AdLoadGate callback) {
      this.callback = callback;
   }

   @Override
   public void onAdOpened() {
      // Tells ActivityTracker that an ad activity is open, so the splash relaunch is skipped and
      // the ad activity is finished when it resumes.
      ActivityTracker.adActivityOpen = true;
      if (this.callback != null) {
         this.callback.activity.adDone = true;
         ActivityTracker.hotStartPending = true;
      }

   }

   @Override
   public void onAdClosed() {
      if (this.callback != null) {
         this.callback.activity.adDone = true;
         this.callback.activity.proceed();
      }

   }

   @Override
   public void onAdFailedToShow(AdFailure adError) {
      if (this.callback != null) {
         this.callback.activity.adDone = true;
         this.callback.activity.proceed();
      }

   }

   @Override
   public void onAdImpression() {
   }

   @Override
   public void onAdClicked() {
      if (this.callback != null) {
         this.callback.activity.adDone = true;
      }

   }
}
