/*
 * Binds a live-room panel made of a sliding sheet with two recyclers and a bottom layout, and
 * moves them in and out with one shared 200 ms translation animator. bindView must run before
 * anything else, since it sets every lateinit view and the animator; the companion functions then
 * fill the recyclers through three lazily built adapters. Show and hide calls mark a layout's tag
 * true or false before starting the animator, and the end listener turns false-tagged layouts
 * GONE. Click listeners call back into the holder and make their own view unclickable for 600 ms
 * after each tap.
 */
package app.live.gift

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.activity.AppResources
import app.fragment.AppUtils
import app.home.gamelist.BadgeAdapter
import app.home.gamelist.GiftCountAdapter
import app.home.gamelist.LevelAdapter
import app.live.room.LiveRoomBase
import app.strings.ReviewConfig
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import session.SessionManager

/**
 * Live room view holder with a sliding sheet that shows lists in two recyclers.
 */
class LiveRoomViewHolder(parent: View, lifecycleOwner: androidx.lifecycle.LifecycleOwner): LiveRoomBase(parent, lifecycleOwner) {

    /**
     * Built on first use with the root view's context and a LiveRoomStateHandler wrapping this
     * holder; only updatePrimaryList feeds it.
     */
    val primaryAdapter by lazy { BadgeAdapter(rootView.context, LiveRoomStateHandler(this)) }
    /**
     * Receives appended items from updateBottomList and is emptied only by setPanelVisible(false);
     * each click passes the clicked id and the host to SessionManager.showDialog with both flags
     * false.
     */
    val bottomAdapter by lazy {
        // Each click looks up SessionManager through RalraTia; if none is registered the click
        // throws IllegalStateException.
        LevelAdapter(rootView.context) { id ->
            val service = RalraTia.RalraTiaCompanion.resolveInstance(SessionManager::class.java)
                ?: throw IllegalStateException(ReviewConfig.decodeString("Riih mqtp ") + SessionManager::class.java + ReviewConfig.decodeString(" mrxivjegi"))
            (service as SessionManager).showDialog(host, id, false, false)
        }
    }
    /**
     * updateSecondaryList puts this adapter into primaryRecycler in place of primaryAdapter, so
     * the two lists take turns showing in the same recycler.
     */
    val emptyAdapter by lazy { GiftCountAdapter(rootView.context) }

    /**
     * All views below are set only in bindView; touching one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var primaryRecycler: RecyclerView
    lateinit var secondaryRecycler: RecyclerView
    lateinit var closeButton: ImageView
    lateinit var hideButton: ImageView
    lateinit var sheetLayout: ConstraintLayout
    lateinit var listLayout: ConstraintLayout
    lateinit var bottomLayout: ConstraintLayout
    /**
     * Single animator shared by the sheet and the bottom layout; it moves whatever view is its
     * current target, which starts as listLayout and becomes bottomLayout once setPanelVisible
     * runs.
     */
    lateinit var sheetAnimator: ObjectAnimator


    /**
     * Looks up every view by id, builds the animator, attaches click listeners and picks the
     * subtitle text.
     */
    override fun bindView(contentView: View) {
        closeButton = contentView.findViewById(R.id.lji)
        hideButton = contentView.findViewById(R.id.ljf)
        titleView = contentView.findViewById(R.id.o3v)
        subtitleView = contentView.findViewById(R.id.o2q)
        primaryRecycler = contentView.findViewById(R.id.lnm)
        secondaryRecycler = contentView.findViewById(R.id.lnj)
        sheetLayout = contentView.findViewById(R.id.l7y)
        listLayout = contentView.findViewById<ConstraintLayout>(R.id.`fun`)
        bottomLayout = contentView.findViewById<ConstraintLayout>(R.id.fut)

        // Starts 457 dp below its resting place and slides up to 0 in 200 ms; the show and hide
        // paths overwrite these values before each run.
        sheetAnimator = ObjectAnimator.ofFloat<View>(listLayout, View.TRANSLATION_Y,
            AppUtils.dipToPx(457f), 0f).setDuration(200).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    // Layouts tagged false were being hidden, so remove them once the slide ends
                    if (sheetLayout.tag == false) {
                        sheetLayout.visibility = View.GONE
                    }
                    if (bottomLayout.tag == false) {
                        bottomLayout.visibility = View.GONE
                    }
                }
            })
        }

        // The close button, sheet and hide button trigger hiding; the list and bottom layouts get
        // listeners that only debounce, so taps on them do nothing else.
        closeButton.setOnClickListener(CloseSheetClickListener(closeButton, this))
        sheetLayout.setOnClickListener(SheetToggleClickListener(sheetLayout, this))
        hideButton.setOnClickListener(HideButtonClickListener(hideButton, this))
        listLayout.setOnClickListener(ListClickListener(listLayout))
        bottomLayout.setOnClickListener(BottomClickListener(bottomLayout))

        // Owners of the room see one string and everyone else the other.
        subtitleView.text = if (this.isOwnerRoom()) {
            AppResources.getStringById(R.string.nok)
        } else {
            AppResources.getStringById(R.string.noq)
        }
    }


    /**
     * Shows or hides the sheet layout with a slide animation.
     *
     * @param show Whether to show the sheet.
     */
    fun setSheetVisible(show: Boolean) {
        // The tag is set before the animation so the end listener knows the direction: true keeps
        // the view, false turns it GONE at the end. Showing makes the sheet visible first so the
        // slide from 457 dp to 0 can be seen; hiding leaves it visible until the slide from 0 to
        // 457 dp ends.
        if (show) {
            sheetLayout.tag = true
            sheetLayout.visibility = View.VISIBLE
            sheetAnimator.setFloatValues(AppUtils.dipToPx(457f), 0f)
        } else {
            sheetLayout.tag = false
            sheetAnimator.setFloatValues(0f, AppUtils.dipToPx(457f))
        }
        // This animates the animator's current target, which is bottomLayout rather than
        // listLayout once setPanelVisible has run.
        sheetAnimator.start()
    }


    override fun onRoomInfo(info: LiveRoomInfo) {
    }

    override fun onRelease() {
    }


    companion object {

        /**
         * Shows the list in the primary recycler through the primary adapter.
         *
         * @param memberList Items to show; null leaves the list unchanged.
         */
        @JvmStatic
        fun updatePrimaryList(holder: LiveRoomViewHolder, memberList: List<Any?>?) {
            // The adapter is set only when another one is in place, so repeated calls do not
            // attach the same adapter again.
            holder.primaryRecycler.let {
                if (it.adapter != holder.primaryAdapter) {
                    it.adapter = holder.primaryAdapter
                }
            }
            // Null stops here after the adapter swap; an empty list hides the recycler with
            // INVISIBLE, which keeps its space, and still clears the old items.
            memberList?.let {
                holder.primaryRecycler.visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
                // Old items are cleared and announced before the new ones are added, so the
                // adapter ends with exactly the given list: three old items plus a two-item list
                // leaves two.
                if (holder.primaryAdapter.items.size > 0) {
                    holder.primaryAdapter.items.clear()
                    holder.primaryAdapter.notifyDataSetChanged()
                }
                holder.primaryAdapter.items.addAll(it)
                holder.primaryAdapter.notifyDataSetChanged()
            }
        }

        /**
         * Shows the list in the primary recycler through the empty adapter.
         *
         * @param giftList Items to show; null leaves the list unchanged.
         */
        @JvmStatic
        fun updateSecondaryList(holder: LiveRoomViewHolder, giftList: List<Any?>?) {
            // Same replace steps as updatePrimaryList, but on emptyAdapter inside primaryRecycler;
            // secondaryRecycler is not touched here.
            holder.primaryRecycler.let {
                if (it.adapter != holder.emptyAdapter) {
                    it.adapter = holder.emptyAdapter
                }
            }
            giftList?.let {
                holder.primaryRecycler.visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
                if (holder.emptyAdapter.items.size > 0) {
                    holder.emptyAdapter.items.clear()
                    holder.emptyAdapter.notifyDataSetChanged()
                }
                holder.emptyAdapter.items.addAll(it)
                holder.emptyAdapter.notifyDataSetChanged()
            }
        }

        /**
         * Appends the list to the secondary recycler through the bottom adapter.
         *
         * @param giftList Items to append; null does nothing.
         */
        @JvmStatic
        fun updateBottomList(holder: LiveRoomViewHolder, giftList: List<Any?>?) {
            // Unlike the two functions above, null skips even the adapter swap, and items are
            // appended rather than replaced: two calls with two items each leave four. An empty
            // list hides the recycler but keeps earlier items.
            giftList?.let { list ->
                holder.secondaryRecycler.let {
                    if (it.adapter != holder.bottomAdapter) {
                        it.adapter = holder.bottomAdapter
                    }
                }
                holder.secondaryRecycler.visibility = if (list.isEmpty()) View.INVISIBLE else View.VISIBLE
                holder.bottomAdapter.items.addAll(list)
                holder.bottomAdapter.notifyDataSetChanged()
            }
        }

        /**
         * Slides the bottom layout in or out; hiding it also clears the bottom adapter.
         */
        @JvmStatic
        fun setPanelVisible(holder: LiveRoomViewHolder, show: Boolean) {
            // The sheet is tagged true on every call, so an animation end started from here never
            // removes the sheet, even if an earlier hide had tagged it false.
            holder.sheetLayout.tag = true
            if (show) {
                holder.bottomLayout.visibility = View.VISIBLE
                holder.bottomLayout.tag = true
                holder.sheetAnimator.target = holder.bottomLayout
                holder.sheetAnimator.setFloatValues(AppUtils.dipToPx(457f), 0f)
            } else {
                // Hiding drops every bottom item first, which keeps updateBottomList's appends
                // from piling up across openings.
                if (holder.bottomAdapter.items.size > 0) {
                    holder.bottomAdapter.items.clear()
                    holder.bottomAdapter.notifyDataSetChanged()
                }
                holder.bottomLayout.tag = false
                holder.sheetAnimator.target = holder.bottomLayout
                holder.sheetAnimator.setFloatValues(0f, AppUtils.dipToPx(457f))
            }
            holder.sheetAnimator.start()
        }

    }


    /**
     * Each listener below makes its view unclickable on a tap and posts a runnable that restores
     * it after 600 ms, three times the 200 ms slide, so further taps are ignored while the slide
     * runs.
     */
    class CloseSheetClickListener(private val clickView: ImageView, private val holder: LiveRoomViewHolder): View.OnClickListener{
        override fun onClick(view: View) {
            clickView.isClickable = false
            holder.setSheetVisible(false)
            clickView.postDelayed(CloseSheetRestoreRunnable(clickView), 600)
        }

        class CloseSheetRestoreRunnable(private val clickView: View): Runnable {
            override fun run() {
                clickView.isClickable = true
            }
        }
    }



    /**
     * A tap on the sheet closes the innermost open part: the bottom panel if it is tagged shown,
     * otherwise the sheet itself.
     */
    class SheetToggleClickListener(private val clickView: ConstraintLayout, private val holder: LiveRoomViewHolder): View.OnClickListener{
        override fun onClick(view: View) {
            clickView.isClickable = false
            // Comparing with true sends a null tag, left when setPanelVisible has never run, to
            // hiding the sheet.
            if (holder.bottomLayout.tag == true) {
                setPanelVisible(holder, false)
            } else {
                holder.setSheetVisible(false)
            }
            clickView.postDelayed(SheetToggleRestoreRunnable(clickView), 600)
        }

        class SheetToggleRestoreRunnable(private val clickView: View): Runnable {
            override fun run() {
                clickView.isClickable = true
            }
        }
    }

    /**
     * Only the debounce; no other action on tap.
     */
    class BottomClickListener(private val clickView: ConstraintLayout): View.OnClickListener{
        override fun onClick(view: View) {
            clickView.isClickable = false
            clickView.postDelayed(BottomRestoreRunnable(clickView), 600)
        }

        class BottomRestoreRunnable(private val clickView: View): Runnable {
            override fun run() {
                clickView.isClickable = true
            }
        }
    }

    /**
     * Like BottomClickListener, it only toggles clickability.
     */
    class ListClickListener(private val clickView: ConstraintLayout): View.OnClickListener{
        override fun onClick(view: View) {
            clickView.isClickable = false
            clickView.postDelayed(ListRestoreRunnable(clickView), 600)
        }

        class ListRestoreRunnable(private val clickView: View): Runnable {
            override fun run() {
                clickView.isClickable = true
            }
        }
    }

    /**
     * Hides only the bottom panel and clears its items, leaving the sheet open.
     */
    class HideButtonClickListener(private val clickView: ImageView, private val holder: LiveRoomViewHolder): View.OnClickListener{
        override fun onClick(view: View) {
            clickView.isClickable = false
            setPanelVisible(holder, false)
            clickView.postDelayed(HideButtonRestoreRunnable(clickView), 600)
        }

        class HideButtonRestoreRunnable(private val clickView: View): Runnable {
            override fun run() {
                clickView.isClickable = true
            }
        }
    }

}
