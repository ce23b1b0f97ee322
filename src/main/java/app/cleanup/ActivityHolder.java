/*
 * Keeps a final reference to one LargeFileFragment supplied at construction.
 */
package app.cleanup;

import largefile.LargeFileFragment;

public final class ActivityHolder {
   public final LargeFileFragment activity;

   public ActivityHolder(LargeFileFragment activity) {
      this.activity = activity;
   }
}
