/*
 * A RecyclerView adapter whose layout is set by viewType at construction, with the same fields
 * holding different data in each mode. In mode 0, built from a v_2, source holds the row texts,
 * extra the subtexts and items the icons, and isItemVisible collapses rows. Mode 1 lists
 * InstalledAppInfo rows and any other mode lists ScanItem rows. Both of these take a Context as
 * source, keep an ArrayList in items that setItems replaces, and cache a LayoutInflater in extra.
 * onCreateViewHolder ignores its type argument, so one adapter shows a single kind of row.
 */
package app.ui2

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cleaner.photo.battery.filemanager.easy.R

import app.manager.list.AppDetailsClickListener
import app.manager.list.PrimaryRowHolder
import app.manager.list.SecondaryRowHolder
import app.manager.list.DebouncedItemClickListener
import item.ScanItem
import model.InstalledAppInfo
import views.ResultRowBinding
import binding.AppRowBinding

import app.ui2.o_2
import app.ui2.v_2

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by every method below to choose a branch; it is never changed after construction.
     */
    val viewType: Int
    /**
     * A String array in mode 0 and a Context otherwise. host, declared below, is the v_2 in mode 0
     * and a PackageManager, cached on first bind, in mode 1.
     */
    @JvmField
    val source: Any?
    val items: Any?
    var host: Any? = null
    /**
     * In mode 0, an array of subtexts with one slot per text, all null at first. In other modes, a
     * LayoutInflater created on the first onCreateViewHolder.
     */
    var extra: Any? = null

    /** The click listener of result rows, read by DebouncedItemClickListener. */
    @JvmField
    var listener: Any? = null

    /**
     * For list modes: items starts as an empty ArrayList, which setItems later casts to
     * MutableList.
     */
    constructor(context: Context, viewType: Int) : super() {
        this.viewType = viewType
        this.source = context
        this.items = ArrayList<Any?>()
    }

    /**
     * Mode 0: icons needs at least as many entries as texts, because the row count and the subtext
     * array are both sized from texts.
     */
    constructor(controlView: v_2, texts: Array<String>, icons: Array<Drawable?>) : super() {
        this.viewType = 0
        this.host = controlView
        this.source = texts
        this.extra = arrayOfNulls<String>(texts.size)
        this.items = icons
    }

    /**
     * Modes other than 0 count the items list, so they show no rows until setItems is called.
     */
    override fun getItemCount(): Int {
        when (this.viewType) {
            0 -> return (this.source as Array<String>).size
            1 -> return (this.items as List<*>).size
            else -> return (this.items as List<*>).size
        }
    }

    /**
     * Only settings rows get an id, their position. All other rows return RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return when (this.viewType) {
            0 -> position.toLong()
            else -> RecyclerView.NO_ID
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            0 -> {
                val settingHolder = viewHolder as o_2
                val visible: Boolean = this.isItemVisible(position)
                // A hidden row keeps its holder but gets 0 x 0 layout params, so it takes no space
                // while positions stay aligned with the three parallel arrays.
                settingHolder.itemView.setLayoutParams(
                    if (visible) RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) else RecyclerView.LayoutParams(
                        0,
                        0
                    )
                )
                val str = (this.source as Array<String>)[position]
                settingHolder.u.text = str
                val str2 = (this.extra as Array<String?>)[position]
                val subtextView = settingHolder.v
                if (str2 == null) {
                    subtextView.visibility = View.GONE
                } else {
                    subtextView.text = str2
                }
                val drawable = (this.items as Array<Drawable?>)[position]
                val iconView = settingHolder.w
                if (drawable == null) {
                    iconView.visibility = View.GONE
                } else {
                    iconView.setImageDrawable(drawable)
                }
                return
            }

            1 -> {
                val rowHolder = viewHolder as PrimaryRowHolder
                val installedAppInfo: InstalledAppInfo = (this.items as List<InstalledAppInfo>)[position]
                // The PackageManager is fetched from the Context once, on the first bind, and
                // reused for later rows.
                if ((this.host as PackageManager?) == null) {
                    this.host = (this.source as Context).packageManager
                }
                val applicationInfo = installedAppInfo.applicationInfo
                val appRowBinding = rowHolder.binding
                // Without applicationInfo the icon view is left unchanged, including any drawable
                // a reused holder still shows.
                if (applicationInfo != null) {
                    val iconView = appRowBinding.ivApp
                    val packageManager = this.host as PackageManager?
                    iconView.setImageDrawable(packageManager?.getApplicationIcon(applicationInfo))
                }
                appRowBinding.tvAppname.text = installedAppInfo.name
                appRowBinding.tvStop.setOnClickListener(AppDetailsClickListener(this, installedAppInfo, rowHolder))
                val constraintLayout = appRowBinding.root
                val layoutParams: ViewGroup.LayoutParams = constraintLayout.getLayoutParams()
                val layoutParams2 = layoutParams as RecyclerView.LayoutParams
                // Only the last row gets an 81 dp bottom margin in px, rounded. At density 2.0, 81
                // * 2.0 + 0.5 = 162.5, which truncates to 162. Every other row is reset to 0,
                // because holders are reused.
                if (position == (this.items as List<*>).size - 1) {
                    val context: Context = this.source as Context
                    layoutParams2.bottomMargin =
                        (81.0f * context.resources.displayMetrics.density + 0.5f).toInt()
                } else {
                    layoutParams2.bottomMargin = 0
                }
                constraintLayout.setLayoutParams(layoutParams2)
                return
            }

            else -> {
                val rowHolder = viewHolder as SecondaryRowHolder
                val resultItemInfo: ScanItem = (this.items as List<ScanItem>)[position]
                val resultRowBinding = rowHolder.binding
                resultRowBinding.icon.setImageResource(resultItemInfo.iconRes)
                resultRowBinding.title.text = resultItemInfo.title
                resultRowBinding.subtitle.text = resultItemInfo.description
                resultRowBinding.action.text = resultItemInfo.actionText
                val actionView = resultRowBinding.action
                // The listener captures the position at bind time, so it refers to that index
                // until the row is bound again.
                actionView.setOnClickListener(DebouncedItemClickListener(actionView, this, resultItemInfo, position))
                return
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        type: Int
    ): RecyclerView.ViewHolder {
        // The type argument is not read; the layout follows this adapter's viewType.
        when (this.viewType) {
            0 -> {
                val inflate: View = LayoutInflater.from((this.host as v_2).getContext())
                    .inflate(R.layout.exo_styled_settings_list_item, viewGroup, false)
                val controlView: v_2 = this.host as v_2
                return o_2(controlView, inflate)
            }

            1 -> {
                // The inflater is built from source on first use and then cached in extra.
                if ((this.extra as LayoutInflater?) == null) {
                    this.extra = LayoutInflater.from(this.source as Context)
                }
                val inflater = this.extra as LayoutInflater?
                val view = inflater!!.inflate(R.layout.lecpayout_aecpp_item, viewGroup, false)!!
                val rowHolder = PrimaryRowHolder(view)
                // id of the first view that may be missing, reported in the exception below
                var missingId = R.id.iv_app
                // Each lookup runs only after the one before it succeeded, and missingId moves
                // ahead each time. If iv_app and tv_appname are found but tv_stop is not, the
                // message names tv_stop.
                val appIcon = g9.a0_2.e(view, R.id.iv_app) as ImageView?
                if (appIcon != null) {
                    missingId = R.id.tv_appname
                    val appName = g9.a0_2.e(view, R.id.tv_appname) as TextView?
                    if (appName != null) {
                        missingId = R.id.tv_stop
                        val stopButton = g9.a0_2.e(view, R.id.tv_stop) as TextView?
                        if (stopButton != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            val layout = view as ConstraintLayout
                            rowHolder.binding = AppRowBinding(layout, appIcon, appName, stopButton)
                            return rowHolder
                        }
                    }
                }
                val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
                throw NullPointerException(message)
            }

            else -> {
                if ((this.extra as LayoutInflater?) == null) {
                    this.extra = LayoutInflater.from(this.source as Context)
                }
                val inflater = this.extra as LayoutInflater?
                val view = inflater!!.inflate(R.layout.lecpayout_result_page_item, viewGroup, false)!!
                val rowHolder = SecondaryRowHolder(view)
                // id of the first view that may be missing, reported in the exception below
                var missingId = R.id.iv_item
                // Checks the four views in the order iv_item, tv_desc, tv_name, tv_scan, stopping
                // at the first one that is absent.
                val itemIcon = g9.a0_2.e(view, R.id.iv_item) as ImageView?
                if (itemIcon != null) {
                    missingId = R.id.tv_desc
                    val descView = g9.a0_2.e(view, R.id.tv_desc) as TextView?
                    if (descView != null) {
                        missingId = R.id.tv_name
                        val nameView = g9.a0_2.e(view, R.id.tv_name) as TextView?
                        if (nameView != null) {
                            missingId = R.id.tv_scan
                            val scanView = g9.a0_2.e(view, R.id.tv_scan) as TextView?
                            if (scanView != null) {
                                // In this mode the root must be a LinearLayout.
                                val layout = view as LinearLayout
                                rowHolder.binding = ResultRowBinding(layout, itemIcon, descView, nameView, scanView, 16)
                                return rowHolder
                            }
                        }
                    }
                }
                val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
                throw NullPointerException(message)
            }
        }
    }

    /**
     * Meant for the list modes, whose items is an ArrayList. Its contents are replaced in place
     * and every row is rebound.
     */
    fun setItems(newItems: List<Any?>) {
        (this.items as MutableList<Any?>).clear()
        (this.items as MutableList<Any?>).addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Only stores the subtext for a mode-0 row without notifying the adapter, so it appears the
     * next time that row is bound.
     */
    fun setText2(position: Int, str: String?) {
        (this.extra as Array<String?>)[position] = str
    }

    /**
     * With no player every row is hidden. Row 0 needs b(13), row 1 needs both b(30) and b(29), and
     * rows 2 and up are shown whenever a player exists.
     */
    fun isItemVisible(index: Int): Boolean {
        val controlView = this.host as v_2
        val player = controlView.O0
        if (player == null) return false
        if (index != 0) {
            if (index != 1) {
                return true
            }
            return (controlView.O0 as a2.k_2).b(30) && ((this.host as v_2).O0 as a2.k_2).b(29)
        }
        return (controlView.O0 as a2.k_2).b(13)
    }
}
