/*
 * Screen that lists apps in a RecyclerView backed by AppListAdapter, with a search bar, a sort
 * icon, an empty-state view and ads. onCreate builds the binding by hand, wires the click
 * listeners and a search text watcher, and registers an observer on ScanViewModel.installedApps.
 * appList holds the full current list: sortList replaces it with a sorted copy, and updateList
 * copies whatever list it is given into the adapter's own item list. pendingPackage ties
 * onActivityResult and onResume together: while it is non-empty, each resume checks that package
 * and moves on to ScanResultActivity once the system no longer knows it.
 */
package app.activity

import ads.cache.AdCacheManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ui.list.RowClickCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdBinder
import template.AdView
import app.click.ActionClickListener
import app.click.ClickDispatcher
import app.click.ValueDispatcher
import app.core.CleanerApp
import app.manager.list.AppListAdapter
import app.permission.StoragePermissionActivity
import app.scan.ScanViewModel
import app.sizeview.StatusBarView
import app.sort.SortComparator
import cleaner.photo.battery.filemanager.easy.R
import common.InstalledAppsBinding
import common.UninstallEmptyBinding
import viewutil.ViewFinder as ViewLookup
import analytics.EventLogger
import tracking.SearchTextWatcher
import statusbar.StatusBarHelper

class InstalledAppsActivity : StoragePermissionActivity() {
    lateinit var binding: InstalledAppsBinding
    var adapter: AppListAdapter? = null
    /**
     * Current sort choice; it starts at DEFAULT_SORT and is replaced by each sortList call.
     */
    var sortMode = DEFAULT_SORT
    var sortPopup: PopupWindow? = null
    var sortNameView: TextView? = null
    var sortSizeView: TextView? = null
    /**
     * Package name being watched, where an empty string means there is nothing to check; onResume
     * tests it with TextUtils.isEmpty, and a RESULT_OK for request 101 clears it.
     */
    var pendingPackage: String = ""
    @JvmField
    var appList: List<Any?> = listOf()

    /**
     * Only request code 101 is handled. On RESULT_OK the watched package is cleared first so
     * onResume skips its check, then the result screen opens with scan type 12 and this activity
     * finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any result other than RESULT_OK keeps this screen open.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                pendingPackage = ""
                val resultIntent = Intent(this, ScanResultActivity::class.java)
                resultIntent.putExtra("keyecp_scan_type", 12)
                startActivity(resultIntent)
                finish()
            }
        }
    }

    /**
     * Each required view is looked up under the inflated root, and a missing one raises
     * NullPointerException naming its resource, so a layout that drops any of these ids fails here
     * at startup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarMode(this, true)
        val inflate: View = layoutInflater.inflate(R.layout.aecpctivity_uecpninstall_lecpayout, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
        val btn_search = ViewLookup.findChildViewById(inflate, R.id.btn_search) as ImageView?
            ?: throw missingView(R.id.btn_search)
        val et_search = ViewLookup.findChildViewById(inflate, R.id.et_search) as EditText?
            ?: throw missingView(R.id.et_search)
        val iv_back = ViewLookup.findChildViewById(inflate, R.id.iv_back) as ImageView?
            ?: throw missingView(R.id.iv_back)
        val iv_search = ViewLookup.findChildViewById(inflate, R.id.iv_search) as ImageView?
            ?: throw missingView(R.id.iv_search)
        val iv_sort = ViewLookup.findChildViewById(inflate, R.id.iv_sort) as ImageView?
            ?: throw missingView(R.id.iv_sort)
        val emptyView: View = ViewLookup.findChildViewById(inflate, R.id.ll_emptyview)
            ?: throw missingView(R.id.ll_emptyview)
        // The empty-state view must be a LinearLayout, because the cast fails otherwise; it serves
        // as both the root and emptyLayout of its own binding.
        val emptyLayout = emptyView as LinearLayout
        val emptyBinding = UninstallEmptyBinding(emptyLayout, emptyLayout)
        val ll_top = ViewLookup.findChildViewById(inflate, R.id.ll_top) as LinearLayout?
            ?: throw missingView(R.id.ll_top)
        val rl_title = ViewLookup.findChildViewById(inflate, R.id.rl_title) as RelativeLayout?
            ?: throw missingView(R.id.rl_title)
        val rv_list = ViewLookup.findChildViewById(inflate, R.id.rv_list) as RecyclerView?
            ?: throw missingView(R.id.rv_list)
        val small_ad = ViewLookup.findChildViewById(inflate, R.id.small_ad) as AdView?
            ?: throw missingView(R.id.small_ad)
        val status_bar = ViewLookup.findChildViewById(inflate, R.id.status_bar) as StatusBarView?
            ?: throw missingView(R.id.status_bar)
        val view = inflate as LinearLayout
        val binding = InstalledAppsBinding(view, btn_search, et_search, iv_back, iv_search, iv_sort, emptyBinding, ll_top, rl_title, rv_list, small_ad, status_bar)
        this.binding = binding
        this.setContentView(view)
        // The ViewModel is requested only so that one exists for this activity; the returned
        // instance is not kept.
        ViewModelProvider(this).get(ScanViewModel::class.java)
        this.binding.ivBack.setOnClickListener(ActionClickListener(this, 0))
        this.binding.ivSearch.setOnClickListener(ActionClickListener(this, 1))
        this.binding.btnSearch.setOnClickListener(ClickDispatcher(0))
        this.binding.ivSort.setOnClickListener(ActionClickListener(this, 2))
        // The adapter starts with its own empty ArrayList, which updateList later clears and
        // refills; row clicks go to a RowClickCallback bound to this activity.
        adapter = AppListAdapter().also {
            it.context = this@InstalledAppsActivity
            it.items = ArrayList()
            it.listener = RowClickCallback(0, this@InstalledAppsActivity)
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        binding.etSearch.addTextChangedListener(
            SearchTextWatcher(
                this@InstalledAppsActivity,
                2
            )
        )
        // Observation uses this activity as lifecycle owner and hands each value to
        // ValueDispatcher(0, this).
        ScanViewModel.installedApps.observe(this, ValueDispatcher(0, this))
        if (!TextUtils.isEmpty("ONE48C")) {
            Log.d("LogEvent", "actId: ONE48C")
            val appContext = CleanerApp.appContext
            EventLogger.logEvent(appContext, appContext, null, "ONE48C")
        }
        // A pop-up ad is requested first, then a native ad whose result is handed to
        // NativeAdBinder(1, this).
        AdCacheManager.showPopAd(this, null, false, true)
        AdCacheManager.loadNative(this, NativeAdBinder(1, this), true)
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, and only that
     * case opens ScanResultActivity with scan type 12 and finishes. If the package is still
     * present, nothing happens and the same check repeats on the next resume.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(this.pendingPackage)) {
            val context = applicationContext
            val target = this.pendingPackage
            try {
                context.packageManager.getPackageInfo(target, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                val resultIntent = Intent(this, ScanResultActivity::class.java)
                resultIntent.putExtra("keyecp_scan_type", 12)
                startActivity(resultIntent)
                finish()
            }
        }
    }

    /**
     * Shows the empty view for an empty list and hides it otherwise, then swaps the adapter's
     * items for the given list and redraws all rows. With a null adapter only the empty view
     * changes. For example, an empty list leaves the empty layout VISIBLE and the adapter with
     * zero items.
     */
    fun updateList(list: List<Any?>) {
        if (list.isEmpty()) {
            this.binding.emptyView.emptyLayout.visibility = View.VISIBLE
        } else {
            this.binding.emptyView.emptyLayout.visibility = View.GONE
        }
        val appListAdapter = this.adapter
        if (appListAdapter != null) {
            appListAdapter.items.clear()
            appListAdapter.items.addAll(list)
            appListAdapter.refreshAll()
        }
    }

    /**
     * Builds a sorted copy of appList, using SortComparator(7) for DEFAULT_SORT and
     * SortComparator(8) for any other mode, stores the copy back in appList and shows it. For
     * example, mode 0 picks comparator 7, while modes 1 and 5 both pick 8. sortedWith is stable,
     * so equal items keep their order.
     */
    fun sortList(mode: Int) {
        appList = appList.sortedWith(if (mode == DEFAULT_SORT) SortComparator(7)
        else SortComparator(8))
        sortMode = mode
        updateList(appList)
    }

    /**
     * While the search field is visible, back closes search instead of leaving. The field and its
     * button are hidden, the search and sort icons return, the full appList is shown again, the
     * typed text is cleared and the keyboard is hidden using the field's window token.
     */
    override fun onBackPressed() {
        if (binding.etSearch.visibility == View.VISIBLE) {
            binding.btnSearch.visibility = View.GONE
            binding.etSearch.visibility = View.GONE
            binding.ivSearch.visibility = View.VISIBLE
            binding.ivSort.visibility = View.VISIBLE
            updateList(appList)
            binding.etSearch.editableText.clear()
            val inputMethodManager = getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
        } else {
            super.onBackPressed()
        }
    }


    companion object {
        /**
         * Mode that selects the first comparator in sortList; it is also the starting sortMode.
         */
        const val DEFAULT_SORT = 0
    }
}
