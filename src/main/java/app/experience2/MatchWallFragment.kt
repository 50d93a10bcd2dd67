/*
 * Runs a swipe-card match wall. initViews binds the views and two view models. User lists from
 * UserListLoader are appended to a shared CardAdapter, which is attached to a SwipeCardLayout once
 * there are cards, and an empty state is shown when nothing is left. Swipe callbacks toggle like,
 * dislike and guide overlays on the dragged card. Completed actions send analytics, may follow the
 * user and fetch more cards when fewer than four remain. Visibility and resume/pause callbacks
 * lock or unlock the parent pager and report views and time spent, while main-thread event-bus
 * handlers dismiss the current card or rebind the second card's hint state. initViews must run
 * before initListeners, because the listeners dereference both view models with !!.
 */
package app.experience2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import analytics.AnalyticsTracker

import logging.Logger
import app.avatar2.FollowViewModel
import app.avatar2.UserListLoader
import app.block.SessionObserver
import app.call.model.TypedEvent
import app.call.model.VipAccessEvent
import app.call.report.ReportTab as ReportPage
import app.call.report.ReportTab as ReportSource
import app.call.report.ReportTab as ReportType
import app.chat4.BaseFragment
import app.core2.EmptyMarker
import app.diag.MatchType
import app.dialog3.PermissionDialogs
import app.feed.CardAdapter
import app.feed.CardData
import app.home4.HomeFragment as MainTabFragment
import app.prefs.PrefsAccess
import app.strings.ReviewConfig
import analytics.AnalyticsTracker as ReportEvent
import app.ui6.ViewUtils

import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.swipecard.SwipeCardLayout
import com.syradex.lite.vibe.app.lib_commons.model.ResponseWrapper
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

import eventbus.EventBus
import eventbus.Subscribable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.LinkedList

@Subscribable
class MatchWallFragment : BaseFragment() {

    private var viewModel: UserListLoader? = null
    private var clickArea: FrameLayout? = null
    var swipeCardLayout: SwipeCardLayout? = null
    private var emptyView: ImageView? = null
    private var actionButton: TextView? = null
    private var emptyContainer: LinearLayout? = null
    private var profileViewModel: FollowViewModel? = null
    /**
     * Set in onResume and read in onPause to get milliseconds on screen; it stays 0 until the
     * first resume.
     */
    private var resumeTime: Long = 0

    private val matchType: MatchType = MatchType.MatchWall

    /**
     * Lazy because requireContext throws until the fragment is attached, so the first access must
     * come after attachment.
     */
    val cardAdapter: CardAdapter by lazy { CardAdapter(requireContext()) }

    override val pageIndex: Int
        get() = 14

    override val isPrimaryTab: Boolean
        get() = true

    override val layoutId: Int
        get() = R.layout.pet

    override fun initViews() {
        contentView?.findViewById<ImageView>(R.id.lkr)
        clickArea = contentView?.findViewById(R.id.l7w)
        emptyContainer = contentView?.findViewById(R.id.lom)
        swipeCardLayout = contentView?.findViewById(R.id.fjw)
        contentView?.findViewById<ConstraintLayout>(R.id.fr9)
        emptyView = contentView?.findViewById(R.id.ljv)
        actionButton = contentView?.findViewById(R.id.o3a)

        viewModel = ViewModelProvider(this)[UserListLoader::class.java]
        profileViewModel = ViewModelProvider(this)[FollowViewModel::class.java]
    }

    override fun initData() {
        clickArea?.let {
            it.setOnClickListener(ClickAreaClickListener(it, this))
        }
        actionButton?.let {
            it.setOnClickListener(ActionButtonClickListener(it, this))
        }
        cardAdapter.onItemClickListener = UserItemClickListener(this)
    }


    override fun initLogic() {
        swipeCardLayout?.setDrawBottom(true)
    }

    override fun initListeners() {
        // Every response from the follow view model triggers a fresh user load, whatever its
        // payload.
        profileViewModel!!.responseLiveData.observe(this) { loader: ResponseWrapper<*> ->
            viewModel!!.loadUsers()
        }
        // New cards are appended to the adapter's list rather than replacing it, so repeated loads
        // accumulate.
        viewModel!!.liveData.observe(this) { cards: LinkedList<CardData> ->
            cardAdapter.cards.addAll(cards)
            // The empty state needs both no cards and no child views left on screen. For example,
            // 0 cards with 2 children still showing keeps the empty container hidden. A null
            // layout always takes the else branch.
            if (cardAdapter.cards.isEmpty() && swipeCardLayout != null && swipeCardLayout!!.childCount == 0) {
                ViewUtils.setVisible(emptyContainer)
                ViewUtils.setGone(emptyView)
            } else {
                ViewUtils.setGone(emptyContainer)
                ViewUtils.setVisible(emptyView)
            }
            if (!cardAdapter.cards.isEmpty()) {
                // The adapter is attached only once, on the first non-empty batch. Later batches
                // reach the layout through the shared cards list.
                if (swipeCardLayout?.adapter == null) {
                    swipeCardLayout?.setAdapter(cardAdapter)
                }
                Logger.info(ReviewConfig.decode("QexglJvekqirx"), ReviewConfig.decode("rsxmj}HexeWm~iA") + cards.size)
            }
        }
        swipeCardLayout?.setOnSwipeListener(object : SwipeCardLayout.OnSwipeListener {
            // Direction 1 shows the dislike overlay and 2 shows the like overlay. 3 hides both and
            // may show the guide. Any other value only hides the guide.
            override fun onSwipe(direction: Int, itemView: View?) {
                if (itemView != null) {
                    Logger.info(ReviewConfig.decode("QexglJvekqirx"), direction.toString() + ReviewConfig.decode("  ") + itemView)
                    val like = itemView.findViewById<ImageView>(R.id.lp1)
                    val dislike = itemView.findViewById<ImageView>(R.id.lpz)
                    val guide = itemView.findViewById<LinearLayout>(R.id.lol)

                    ViewUtils.setGone(guide)
                    when (direction) {
                        1 -> {
                            ViewUtils.setVisible(dislike)
                            ViewUtils.setGone(like)
                        }
                        2 -> {
                            ViewUtils.setGone(dislike)
                            ViewUtils.setVisible(like)
                        }
                        3 -> {
                            ViewUtils.setGone(dislike)
                            ViewUtils.setGone(like)
                            // The guide appears only when neither PrefsAccess flag is set and the
                            // remaining ReviewConfig condition holds.
                            if (!PrefsAccess.readFlagB() && !PrefsAccess.readFlagC() && (62 != intArrayOf(50)[0] || !ReviewConfig.checkFeatureFlag() && !ReviewConfig.checkReviewVersion())) {
                                ViewUtils.setVisible(guide)
                            }
                        }
                    }
                }
            }

            // Types 1 and 2 report the action with different type values and then top up cards.
            // Type 2 also follows a non-null user, type 5 only tops up, and other types are
            // ignored.
            override fun onAction(type: Int, data: Any?) {
                // The cast throws ClassCastException if data is non-null but not a UserInfo.
                val user = data as UserInfo?
                when (type) {
                    1 -> {
                        val event = ReportEvent(ReviewConfig.decode("qexglc{epp"))
                        event.put(ReviewConfig.decode("xevkixcymh"), user?.uid ?: ReviewConfig.decode(""))
                        event.put(ReviewConfig.decode("x}ti"), ReviewConfig.decode("5"))
                        AnalyticsTracker.track(event, false, 3)
                        loadMoreCards(this@MatchWallFragment)
                    }
                    2 -> {
                        val event = ReportEvent(ReviewConfig.decode("qexglc{epp"))
                        event.put(ReviewConfig.decode("xevkixcymh"), user?.uid ?: ReviewConfig.decode(""))
                        event.put(ReviewConfig.decode("x}ti"), ReviewConfig.decode("6"))
                        AnalyticsTracker.track(event, false, 3)
                        if (user != null) {
                            // shifts each printable character back to rebuild the source key
                            val chars = CharArray(9)
                            for (index in 0 until 9) {
                                var code = "qexglcxef"[index].code
                                // Only codes 33 through 127 are shifted; any other character is
                                // copied unchanged.
                                if (code <= 127 && code >= 33) {
                                    code -= 37
                                    var shifted = code % 94
                                    // Kotlin's % keeps the sign of the dividend, so a negative
                                    // remainder gets 94 added. This keeps shifted in 0..93 and the
                                    // final code in 33..126.
                                    if (shifted < 0) {
                                        shifted += 94
                                    }
                                    code = shifted + 33
                                }
                                chars[index] = code.toChar()
                            }
                            // Follows only when the swiped card carried a user; a null user skips
                            // the follow but still tops up cards.
                            SessionObserver.follow(user.uid, String(chars))
                        }
                        loadMoreCards(this@MatchWallFragment)
                    }
                    5 -> {
                        loadMoreCards(this@MatchWallFragment)
                    }
                }
            }
        })
        viewModel!!.loadUsers()
    }

    /**
     * Passing true lets the parent pager scroll and false locks it. This has no effect unless the
     * parent fragment is a MainTabFragment.
     */
    fun dispatchVisibility(visible: Boolean) {
        Logger.info(ReviewConfig.decode("MqekiQemrJvek"), ReviewConfig.decode("QexglJvekqirx wixTevirxZt6YwivMrtyxIrefpih irefpihA") + visible)
        val parent = parentFragment
        if (parent is MainTabFragment) {
            parent.setPagerScrollable(visible)
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        AnalyticsTracker.track(ReportEvent(ReviewConfig.decode("tekicxefcqexgl")), false, 3)
        // Pager scrolling stays locked while this page is visible; onUserHidden unlocks it again.
        dispatchVisibility(false)
        if (PermissionDialogs.hasVipAccess()) {
            // Posts a VipAccessEvent on each visible transition while VIP access is present.
            EventBus.post(VipAccessEvent())
        }
        val view = ReportType.SWIPE_WALL.value()
        val endType = ReportPage.PHOTO_TAB.value()
        val from = ReportSource.SWIPE_WALL.value()
        val to = ReviewConfig.decode("")
        val event = ReportEvent(ReviewConfig.decode("pmwxcwls{"))
        event.put(ReviewConfig.decode("pmwx"), view)
        event.put(ReviewConfig.decode("jmvwxcxef"), endType)
        event.put(ReviewConfig.decode("wigsrhcxef"), from)
        event.put(ReviewConfig.decode("xlmvhcxef"), to)
        AnalyticsTracker.track(event, false, 3)
    }

    override fun onUserHidden() {
        super.onUserHidden()
        dispatchVisibility(true)
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Duration is measured from the latest onResume. Without one, resumeTime is 0 and the
        // value becomes the raw current time.
        val durNow = System.currentTimeMillis() - resumeTime
        val reportHomeEvent = ReportEvent(ReviewConfig.decode("tmgc{eppcsrxmqi"))
        reportHomeEvent.put(ReviewConfig.decode("srcxmqi"), durNow.toString())
        reportHomeEvent.put(ReviewConfig.decode("jvsq"), matchType.name)
        AnalyticsTracker.track(reportHomeEvent, false, 3)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(q: TypedEvent<Any>) {
        // Event types 12290 and 12291 both dismiss the current card; any other type is ignored.
        when (q.type) {
            12290,
            12291 -> {
                cardAdapter.dismissCurrent()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReviewerEvent(sc1: EmptyMarker) {
        // Any failure while rebinding is caught and logged, so nothing propagates out of the
        // main-thread event handler.
        try {
            // Child index 1 is the same card that sayHi updates; if the layout has fewer children,
            // nothing happens.
            swipeCardLayout?.getChildAt(1)?.let { guideCard ->
                val cardViewHolder = guideCard.getTag() as? CardAdapter.CardViewHolder
                if (cardViewHolder != null) {
                    cardAdapter.bindHintState(cardViewHolder)
                }
            }

        } catch (e: Throwable) {
            Logger.error(ReviewConfig.decode("QexglJvekqirx"), ReviewConfig.decode("vizmi{iv ivvsv ") + e)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Loads only when fewer than 4 cards remain. For example, 3 triggers a load and 4 does
         * nothing. It throws if viewModel has not been set yet.
         */
        fun loadMoreCards(d: MatchWallFragment) {
            if (d.cardAdapter.cards.size < 4) {
                d.viewModel!!.loadUsers()
            }
        }

        /**
         * Sends one analytics event with the target id, the status as a string and the message.
         * sayHi passes -100 when the request throws.
         */
        fun reportGreeting(
            d: MatchWallFragment,
            targetUserId: String?,
            status: Int,
            errorMsg: String?,
        ) {
            val event = ReportEvent(ReviewConfig.decode("qexglckviixcwirhcviwypx"))
            event.put(ReviewConfig.decode("xevkixcymh"), targetUserId)
            event.put(ReviewConfig.decode("wxexyw"), status.toString())
            event.put(ReviewConfig.decode("qwk"), errorMsg)
            AnalyticsTracker.track(event, false, 3)
        }
    }
}
