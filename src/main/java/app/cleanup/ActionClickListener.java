/*
 * Handles clicks for a large-file list screen. One listener class covers two behaviours, chosen by
 * an action number fixed at construction. Action 0 closes the screen. Any other value flips the
 * screen's select-all flag, swaps the select-all icon, copies the new flag into every adapter
 * item, then redraws the list and calls the screen's refresh.
 */
package app.cleanup;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import app.adapter.LargeFileAdapter;
import kotlin.jvm.internal.Intrinsics;
import xd.FileListBinding;
import model.LargeFileItem;
import largefile.LargeFileFragment;

import cleaner.photo.battery.filemanager.easy.R;


import java.util.Iterator;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Only 0 is special; every other value, negatives included, runs the select-all toggle.
    */
   public final int action;
   public final LargeFileFragment activity;

   public ActionClickListener(LargeFileFragment activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      LargeFileFragment activity = this.activity;
      switch(action){
      case 0: {
         Intrinsics.checkNotNullParameter(activity, "this$0");
         activity.finish();
         return;
      }
      default: {
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // The XOR assignment stores and tests the flipped flag. A first click turns false into
         // true and picks the selected icon; a second click turns it back to false and the
         // unselected icon.
         ImageView selectIcon;
         int iconRes;
         // Toggle "select all" and update the icon accordingly.
         if (activity.allSelected ^= true) {
            FileListBinding binding = activity.binding;
            // A binding that was never set throws an uninitialized-property exception here rather
            // than failing later on the icon.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            selectIcon = binding.selectAllIcon;
            iconRes = R.mipmap.iecpcon_scan_selected;
         } else {
            FileListBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            selectIcon = binding.selectAllIcon;
            iconRes = R.mipmap.iecpcon_scan_unselected;
         }
         selectIcon.setImageResource(iconRes);
         // With no adapter or no item list this step is skipped, so only the flag and icon change.
         LargeFileAdapter adapter = activity.adapter;
         if (adapter != null) {
            Iterable items = adapter.getItems();
            if (items != null) {
               Iterator iterator = items.iterator();
               while (iterator.hasNext()) {
                  ((LargeFileItem)iterator.next()).selected = activity.allSelected;
               }
            }
         }
         // Failures while redrawing or refreshing are printed and swallowed, so the click never
         // throws from this point.
         try {
            RecyclerView.Adapter listAdapter = activity.adapter;
            if (listAdapter != null) {
               listAdapter.notifyDataSetChanged();
            }
            activity.refresh();
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      }
      }
   }
}
