/*
 * Shows up to eight video items in a four-column grid and keeps that list in step with the view
 * model, the event bus and user actions. bindView must run before the observers or event handlers,
 * because it creates the adapter that they, removeItems, deliverAttachment and
 * RemoveSelectedCallback dereference with !!. The review list observer rebuilds the grid from
 * scratch on each emission. Tag lists from the view model or a CallTagList event remove items by
 * id, and deliverAttachment adds one item. RemoveSelectedCallback checks a minimum count and two
 * threshold pairs before launching deleteContent in the view model's scope.
 */
package profile.media

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ClickDispatcher
import app.activity.DensityUtils
import logging.Logger
import app.activity.ToastUtils
import app.bonus2.MediaPicker
import app.call.model.CallTagList
import app.call.model.ConfigSlotC
import app.call.model.TypedEvent
import app.feed.ContentListAdapter
import app.fragment.AppUtils
import app.guide.ChatTextStyler
import app.offline.GarveFenHelper
import app.telsaren.ActionDispatcher
import app.strings.ReviewConfig
import app.utils.CommonUtils
import app.utils.CoroutineLauncher
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import app.decoration.GridItemDecoration
import app.util.AppUtils as DialogHelper
import eventbus.AppEventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.ThreadMode
import app.di.EventReporter
import androidx.lifecycle.viewModelScope

@Subscribable
class MediaFragment(container: View, owner: LifecycleOwner) : MediaPicker(container, owner) {
    /**
     * Created in bindView and null until then.
     */
    var adapter: ContentListAdapter? = null
    /**
     * Lower bound checked by RemoveSelectedCallback, only for interviewees; 0 means no minimum.
     */
    var minMediaCount = 0
    /**
     * Largest number of grid slots; it caps the filtered videos and decides whether a footer is
     * kept.
     */
    private val limit = 8
    override fun bindView(itemView: View) {
        AppUtils.setVisible(itemView, true)
        val addButton = itemView.findViewById<ImageView>(R.id.lmc)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.ia0)
        adapter = ContentListAdapter()
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.addItemDecoration(
                GridItemDecoration(
                        4, DensityUtils.dpToPx(context, 8f), false
                )
        )
        recyclerView.adapter = adapter
        // A footer-flagged placeholder becomes the first item, so the grid shows one cell before
        // data arrives.
        adapter!!.addData(ContentData().apply { isFooter = true })
        adapter!!.onItemClickListener = ActionDispatcher(this, 5)
        CommonUtils.postImageToParent(addButton)
        addButton.setOnClickListener(ClickDispatcher(this, 1))


    }


    override fun observeViewModel() {
        super.observeViewModel()
        contentSource!!.reviewList.observe(owner, { list: List<ContentData?>? ->
            if (list == null || list.isEmpty()) return@observe
            // Keeps distinct video entries in list order and stops at the limit; contains uses
            // equals, so equal duplicates are dropped, and a null element throws at !!.
            val filter: MutableList<ContentData?> = ArrayList()
            for (data in list) {
                if (data!!.attachmentType == "video" && !filter.contains(data)) {
                    if (filter.size >= limit) break
                    filter.add(data)
                }
            }
            // Each emission clears the grid and puts a footer-flagged item at position 0.
            adapter!!.items.clear()
            adapter!!.addData(ContentData().apply { isFooter = true })
            if (filter.isEmpty()) {
                adapter!!.addFooter()
            } else {
                val size = filter.size
                // Example: with the placeholder, items.size is 1. Eight videos give 9 > 8, so if
                // hasFooter reports one, item 0 is replaced by the videos. Three videos give 4, so
                // they are inserted from position 1.
                if (adapter!!.items.size + size > limit) {
                    if (adapter!!.hasFooter()) {
                        adapter!!.remove(0)
                        adapter!!.addAll(0, filter)
                    } else {
                        adapter!!.addAll(0, filter)
                    }
                } else {
                    adapter!!.addFooter()
                    adapter!!.addAll(1, filter)
                }
            }
            Logger.log(ReviewConfig.decodeString("hu1ZmhisYtpsehGsrxvsppiv"),
                    ReviewConfig.decodeString("zmhis wm~iA") + filter.size)
        })

        contentSource!!.liveData.observe(owner, { integer: Int? ->
            if (integer == -1) {
                ToastUtils.showShortRes(R.string.ss2)
            }
        })

        contentSource!!.tagList.observe(owner, { list: List<String> ->
            val tracker = AnalyticsTracker(ReviewConfig.decodeString("ytpsehczmhis"))
            tracker.putParam(ReviewConfig.decodeString("x}ti"),
                    ReviewConfig.decodeString("hipixicwyggiww"))
            EventReporter.report(tracker, false, 3)
            // After the analytics event is reported, the emitted ids are dropped from the grid.
            removeItems(list)
        })
    }

    /**
     * Drops every item whose itemId matches any given id, rescanning the whole list for each id;
     * an empty list removes nothing but still redraws.
     */
    fun removeItems(list: List<String>) {
        for (string in list) {
            val iterator = adapter!!.items.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.itemId == string) iterator.remove()
            }
        }
        // Below the limit there is room to add, so a footer is requested before the whole grid is
        // redrawn.
        if (adapter!!.items.size < limit) adapter!!.addFooter()
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Removes the selected ids unless too few items would remain or a count limit is reached.
     */
    class RemoveSelectedCallback(
            private val fragment: MediaFragment,
            private val items: List<ContentData>,
            private val ids: ArrayList<String>,
            private val firstThreshold: Ref.IntRef,
            private val firstCount: Ref.IntRef,
            private val secondThreshold: Ref.IntRef,
            private val secondCount: Ref.IntRef
    ) : (Boolean) -> Unit {
        /**
         * Example: an interviewee with 5 items plus a footer (items.size 6) who deletes 2 ids
         * against a minimum of 4 leaves 3 < 4, so the countdown dialog is shown and nothing is
         * deleted.
         */
        override fun invoke(confirmed: Boolean) {
            if (GarveFenHelper.isInterviewee()) {
                val itemCount = if (fragment.adapter!!.hasFooter()) items.size - 1 else items.size
                val minCount = fragment.minMediaCount
                if (itemCount - ids.size < minCount) {
                    DialogHelper.showCountdownDialog(fragment.context, true, minCount) {
                        try {
                            // In the dialog's callback every selection is cleared; any exception
                            // is logged rather than thrown.
                            for (bean in fragment.adapter!!.items) if (bean.isSelect) bean.isSelect = false
                        } catch (e: Exception) {
                            Logger.log(ReviewConfig.decodeString("|lw1psk"),
                                    ReviewConfig.decodeString("hu1wigyvmx}JsvIegl ivvsv ") + e.message)
                        }
                        fragment.adapter!!.notifyDataSetChanged()
                    }
                    return
                }
            }
            // Each check blocks deletion when its threshold is positive and its count does not
            // exceed it, e.g. threshold 3 with count 3 gives 0 < 1; the first pair is checked
            // before the second.
            if (firstThreshold.element > 0 && firstCount.element - firstThreshold.element < 1) {
                ToastUtils.showShortToast(ChatTextStyler.getStringById(
                        R.string.nga))
            } else if (secondThreshold.element > 0 && secondCount.element - secondThreshold.element < 1) {
                ToastUtils.showShortToast(ChatTextStyler.getStringById(
                        R.string.nfb))
            } else {
                val viewModel = fragment.contentSource!!
                // Deletion runs in the view model's scope, so it is tied to the view model's
                // lifetime rather than this fragment's.
                CoroutineLauncher.launch(viewModel.viewModelScope) {
                    viewModel.deleteContent(ids)
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(q: TypedEvent) {
        // Only events of this type trigger prepareSelectedMedia; all others are ignored.
        if (q.type == 12289) prepareSelectedMedia()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun delUpdate(strings: CallTagList) {
        // Tag lists from the bus go through the same removal as the view model's tagList.
        removeItems(strings.tags)
    }

    override fun deliverAttachment(beans: ContentData) {
        val tracker = AnalyticsTracker(ReviewConfig.decodeString("ytpsehczmhis"))
        tracker.putParam(ReviewConfig.decodeString("x}ti"),
                ReviewConfig.decodeString("ytpsehcwyggiww"))
        EventReporter.report(tracker, false, 3)
        // At the limit, the new item replaces slot 0 only when a footer is reported; a full grid
        // without one gets nothing added.
        if (adapter!!.items.size >= limit) {
            if (adapter!!.hasFooter()) {
                adapter!!.replaceItem(0, beans)
            }
        } else {
            adapter!!.addFooter()
            // Below the limit, the item is inserted at position 1, after the first slot.
            adapter!!.addData(1, beans)
        }
        // A ConfigSlotC event is posted whether or not the item was added.
        AppEventBus.post(ConfigSlotC())
    }

}
