/*
 * Handles taps on the installed-apps screen, with the integer passed in choosing among going back,
 * opening the search field, showing the sort popup, or applying a sort. The sort popup is built on
 * first use and stored on the activity, together with its two option views. Each option gets its
 * own instance of this listener, so picking one sorts the list and then dismisses the popup.
 */
package app.click

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import app.activity.InstalledAppsActivity
import cleaner.photo.battery.filemanager.easy.R

class ActionClickListener(val activity: InstalledAppsActivity, val action: Int) : View.OnClickListener {

    // action: 0 = back, 1 = open search, 2 = show sort menu, 3 / other = apply sort mode 1 / 0
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                // Entering search mode shows the search input and button and hides the search and
                // sort icons.
                activity.binding.btnSearch.visibility = View.VISIBLE
                activity.binding.etSearch.visibility = View.VISIBLE
                activity.binding.ivSearch.visibility = View.GONE
                activity.binding.ivSort.visibility = View.GONE

                // The field takes focus before showSoftInput is called so the keyboard has a
                // target view.
                activity.binding.etSearch.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(activity.binding.etSearch, InputMethodManager.SHOW_IMPLICIT)
            }
            2 -> {
                // The popup is inflated only once; later taps reuse the stored popup and option
                // views.
                if (activity.sortPopup == null) {
                    val sortBinding = LayoutInflater.from(activity).inflate(R.layout.lecpayout_appsort_popup, null)
                    // Converts 160dp by 90dp to pixels, for example 320 by 180 at density 2; the
                    // final true makes the popup focusable.
                    activity.sortPopup = PopupWindow(sortBinding, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160F, activity.applicationContext.resources.displayMetrics).toInt(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90F, activity.applicationContext.resources.displayMetrics).toInt(), true)

                    activity.sortPopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    activity.sortNameView = sortBinding.findViewById(R.id.tecpv_sortby_time)
                    activity.sortSizeView = sortBinding.findViewById(R.id.tecpv_sortby_size)
                    activity.sortNameView?.setOnClickListener(ActionClickListener(activity, 3))
                    // Action 4 has no branch of its own, so it reaches else and calls sortList(0).
                    activity.sortSizeView?.setOnClickListener(ActionClickListener(activity, 4))
                    activity.sortPopup?.setOnDismissListener(DismissDispatcher(activity, 0))
                }
                // Highlighting is reset from sortMode on every show, so one option is selected at
                // a time.
                activity.sortSizeView?.isSelected = activity.sortMode == 0
                activity.sortNameView?.isSelected = activity.sortMode != 0

                // Dim the activity while the sort popup is shown
                val window = activity.window
                val lp = window.attributes
                // Sets the window alpha to 0.5 while the popup is open.
                lp.alpha = 1 - 0.5f
                window.attributes = lp

                // Anchors the popup below ivSort, aligned to its end edge.
                activity.sortPopup?.showAsDropDown(activity.binding.ivSort, 0, 0, Gravity.END)
            }
            3 -> {
                activity.sortList(1)
                activity.sortPopup?.dismiss()
            }
            else -> {
                activity.sortList(0)
                activity.sortPopup?.dismiss()
            }

        }
    }

}
