/*
 * Binds groups of similar photos into RecyclerView rows, each with a date title, a horizontal
 * strip of photo cells built in code, and a "Clean" label showing the total size of the selected
 * photos. Every size is a fraction of the screen width or height after SizeUtils.scale, and each
 * bind sets it again. Taps on cells go through PhotoItemTarget and taps on the label through
 * ItemClickListener, and both get the listener, the group and the row position. The shared
 * scrollOffsets map, keyed by adapter position, is checked on each bind before ScrollRestoreTask
 * objects are posted to the row's scroller.
 */
package app.process

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.CleanerApp
import cleaner.photo.battery.filemanager.easy.R
import com.bumptech.glide.Glide
import app.util.SizeUtils
import ui.list.ItemClickListener
import format.SizeFormatter
import app.model.SimilarGroup
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

class SimilarFileAdapter(val context: Context) :
    RecyclerView.Adapter<SimilarViewHolder>() {
    /**
     * This is read once at the start of each bind and passed to every cell and to the size label,
     * so changing it later only reaches rows bound after that.
     */
    var listener: ActivityHolder? = null
    /**
     * Adapter positions index this list directly, and getItemCount reports its size.
     */
    var items: List<SimilarGroup> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarViewHolder {
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.lecpayout_similar_file_item_container,
            parent,
            false
        )
        // The child views are looked up once here and kept on the holder, so binding does not
        // search the view tree again.
        val holder = SimilarViewHolder(inflate)
        holder.title = inflate.findViewById(R.id.tv_time)
        holder.photoStrip = inflate.findViewById(R.id.ll_similar_pic)
        holder.divider = inflate.findViewById(R.id.v_line)
        holder.sizeText = inflate.findViewById(R.id.tv_clean)
        holder.scroller = inflate.findViewById(R.id.scroll_view)
        holder.rootLayout = inflate.findViewById(R.id.rl_root)
        holder.rootView = inflate

        return holder
    }

    override fun onBindViewHolder(holder: SimilarViewHolder, position: Int) {

        val item = items[position]
        // Only the final row hides its divider.
        val isLast = (position == items.size - 1)
        val listener = this.listener

        val rootLayout = holder.rootLayout
        val rootParams = rootLayout?.layoutParams as RecyclerView.LayoutParams
        // The row height is 18% of the scaled screen width, so a scaled width of 1000 gives 180.
        rootParams.height = (SizeUtils.scale(
            CleanerApp.appContext!!,
            SizeUtils.screenWidth(CleanerApp.appContext!!)
        ) * 0.18f).toInt()
        rootLayout?.layoutParams = rootParams

        val sizeText = holder.sizeText
        val sizeParams = sizeText?.layoutParams as RelativeLayout.LayoutParams
        // The label width comes from the screen height and its height from the screen width: a
        // scaled height of 2000 gives 600 wide, and a scaled width of 1000 gives 30 high.
        sizeParams.width = (SizeUtils.scale(
            CleanerApp.appContext!!,
            SizeUtils.screenHeight(CleanerApp.appContext!!)
        ) * 0.3f).toInt()
        sizeParams.height = (SizeUtils.scale(
            CleanerApp.appContext!!,
            SizeUtils.screenWidth(CleanerApp.appContext!!)
        ) * 0.03f).toInt()
        sizeText?.layoutParams = sizeParams

        val scroller = holder.scroller
        val scrollParams = scroller?.layoutParams as RelativeLayout.LayoutParams
        // The strip is 11% of the scaled width, which matches the cell height set below.
        scrollParams.height = (SizeUtils.scale(
            CleanerApp.appContext!!,
            SizeUtils.screenWidth(CleanerApp.appContext!!)
        ) * 0.11f).toInt()
        scroller?.layoutParams = scrollParams

        val photoStrip = holder.photoStrip
        // A recycled holder still holds the cells of the group it showed before, so they are
        // cleared before new ones are added.
        photoStrip?.removeAllViews()

        if (isLast) holder.divider?.setVisibility(View.GONE)
        else holder.divider?.setVisibility(View.VISIBLE)

        // This sums the sizes of the selected photos only, and the label below shows the total.
        var cleanSizeSelected = 0L
        val itemSize = item.photos.size
        for (p in 0 until itemSize) {
            // A new cell view is inflated for each photo on every bind; cells are not reused.
            val itemView = SimilarPhotoView(CleanerApp.appContext!!, null)
            // Inflate the cell layout into the item view and bind its child views
            val root = View.inflate(itemView.context, R.layout.lecpayout_similar_file_item, itemView)
            itemView.root = root
            itemView.ivImg = root.findViewById(R.id.iv_img)
            itemView.fileSizeView = itemView.root.findViewById(R.id.tv_file_size)
            itemView.ivSelectState = itemView.root.findViewById(R.id.iv_select_state)
            itemView.ivBestTag = itemView.root.findViewById(R.id.iv_bset_tag)
            itemView.container = itemView.root.findViewById(R.id.fl_root)
            itemView.cardContainer = itemView.root.findViewById(R.id.card_container)
            itemView.bottomContainer = itemView.root.findViewById(R.id.rl_bottom)

            val photo = item.photos[p]
            itemView.fileSizeView.text = SizeFormatter.format(photo.size)
            if (photo.bestInGroup) {
                itemView.ivBestTag.visibility = View.VISIBLE
            } else {
                itemView.ivBestTag.visibility = View.GONE
            }
            if (photo.selected) itemView.ivSelectState.setImageResource(R.mipmap.iecpcon_scan_selected)
            else itemView.ivSelectState.setImageResource(R.mipmap.iecpcon_scan_unselected)

            Glide.with(CleanerApp.appContext!!).load(photo.path).into(itemView.ivImg)

            // The cell is square at 11% of the scaled width, and its container is wider by 3% of
            // the scaled height. A scaled width of 1000 and height of 2000 give a 110 cell in a
            // 170 by 110 container.
            val cellSize: Int
            itemView.container.layoutParams = (itemView.container.layoutParams as RelativeLayout.LayoutParams).apply {
                val sw = SizeUtils.scale(CleanerApp.appContext!!, SizeUtils.screenWidth(CleanerApp.appContext!!))
                val sh = SizeUtils.scale(CleanerApp.appContext!!, SizeUtils.screenHeight(CleanerApp.appContext!!))
                cellSize = (sw * 0.11f).toInt()
                width = cellSize + (sh * 0.03f).toInt()
                height = cellSize
            }
            itemView.cardContainer.layoutParams = (itemView.cardContainer.layoutParams as FrameLayout.LayoutParams).apply {
                width = cellSize
                height = cellSize
            }
            itemView.bottomContainer.layoutParams = (itemView.bottomContainer.layoutParams as FrameLayout.LayoutParams).apply {
                val scaledUp = SizeUtils.scale(CleanerApp.appContext!!, SizeUtils.screenWidth(CleanerApp.appContext!!))
                // The bottom bar is 2.3% of the scaled width, so 23 for a width of 1000.
                height = (scaledUp * 0.023f).toInt()
            }

            photoStrip?.addView(itemView)
            // The target gets the group, the row position and this photo's index p.
            itemView.setListener(PhotoItemTarget(listener, item, position, p))
            if (item.photos[p].selected) {
                cleanSizeSelected += item.photos[p].size
            }
        }

        // INVISIBLE hides the label but keeps its space, and the text is still set when the total
        // is zero.
        if (cleanSizeSelected <= 0) {
            sizeText?.visibility = View.INVISIBLE
        } else {
            sizeText?.visibility = View.VISIBLE
        }
        sizeText?.text = "Clean ${SizeFormatter.format(cleanSizeSelected)}"
        holder.title?.let { title ->
            val month = try {
                SimpleDateFormat("MMMM", Locale.ENGLISH).format(Date(item.timestamp))
            } catch (e: Exception) {
                ""
            }
            val day = try {
                SimpleDateFormat("dd,yyyy", Locale.getDefault()).format(Date(item.timestamp))
            } catch (e: Exception) {
                ""
            }
            title.text = "$month $day"
        }
        // The listener still saving for the row this holder showed before is taken off, so the
        // scroll below is not saved under that row's position.
        scroller?.setOnScrollChangeListener(null)
        // Posting runs the work after the current layout pass. Rows with a saved offset get a mode
        // 0 task, and other rows are scrolled back to the start.
        if (scrollOffsets.containsKey(position)) {
            scroller?.post(ScrollRestoreTask(holder, position, 0))
        } else {
            scroller?.post { holder.scroller?.scrollTo(0, 0) }
        }
        // A mode 1 task is posted on every bind, whether or not an offset is saved.
        scroller?.post(ScrollRestoreTask(holder, position, 1))
        // The label click passes code 6 along with the group and position.
        sizeText?.setOnClickListener(
            ItemClickListener(
                listener,
                item,
                position,
                6
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }


    companion object {
        @JvmField
        val scrollOffsets = HashMap<Int, Any>()
    }
}
