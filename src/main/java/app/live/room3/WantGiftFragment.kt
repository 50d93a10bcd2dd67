/*
 * Shows the room anchor's gift-goal panel: progress toward a target, a horizontal list of top
 * senders, and either anchor-only reward totals or a viewer prompt with a send button. The view
 * model's error LiveData passes each GiftRoundsStatus to WantGiftUpdater, which stores it in
 * wantGiftInfo and rebinds the views. Main-thread EventBus handlers refetch the status when a
 * refresh event matches the anchor, and report analytics when the anchor receives the goal gift.
 * initViews sets viewModel and the views that initObservers, initEvents and onRefreshWantGiftEvent
 * use.
 */
package app.live.room3

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.bag3.FetchLogJob
import app.bag3.ResultViewModel
import app.call.model.GiftResult
import app.call.model.OptionalConfig
import app.dispatch3.ActionDispatcher
import eventbus.Subscribable
import app.home.gamelist.RankAdapter
import app.image3.ImageLoader
import app.live.action.BaseRoomFragment
import app.live.gift.IndexedClickListener
import app.live.gift.LiveGiftPanel
import app.live.gift.LiveRoomViewHolder
import app.live.model2.GiftRoundsStatus
import app.live.room.activity.LiveRoomActivity
import app.di.EventReporter
import app.strings.StringTable
import eventparams.TrackerParams as TrackerMappings
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.TrackerKeys

@Subscribable
class WantGiftFragment : BaseRoomFragment() {

    var presenter: LiveRoomViewHolder? = null

    var roomInfo: LiveGiftPanel? = null

    var viewModel: ResultViewModel? = null

    /**
     * Holds the most recent status from WantGiftUpdater; sendGiftEvent reads its gift id, and it
     * stays null until the first update.
     */
    var wantGiftInfo: GiftRoundsStatus? = null

    /**
     * Built with the fragment so initData, initEvents and WantGiftUpdater all work on the same
     * adapter instance.
     */
    val adapter = RankAdapter()

    var recyclerView: RecyclerView? = null

    var profileLayout: ConstraintLayout? = null

    /**
     * These view references stay null until initViews runs; every later use goes through ?. so a
     * missing view is skipped instead of crashing.
     */
    var progressText: TextView? = null
    var giftIcon: ImageView? = null
    var titleText: TextView? = null
    var countText: TextView? = null
    var rankText: TextView? = null
    var coinsText: TextView? = null
    var descriptionText: TextView? = null
    var emptyView: View? = null
    var sendButton: TextView? = null
    var totalText: TextView? = null
    var detailsPanel: View? = null
    var ownerText: TextView? = null
    var secondaryPriceText: TextView? = null
    var closeButton: ImageView? = null
    var backButton: View? = null

    override fun getLayoutId() = R.layout.peh

    override fun initViews() {
        // viewModel is set here, and later code uses it with !!, so initObservers and the refresh
        // handler rely on this having run first.
        viewModel = ViewModelProvider(this)[ResultViewModel::class.java]
        recyclerView = rootView.findViewById(R.id.ifi)
        profileLayout = rootView.findViewById(R.id.odp)
        progressText = rootView.findViewById(R.id.odv)
        giftIcon = rootView.findViewById(R.id.ods)
        titleText = rootView.findViewById(R.id.odz)
        countText = rootView.findViewById(R.id.odm)
        coinsText = rootView.findViewById(R.id.ody)
        descriptionText = rootView.findViewById(R.id.ifl)
        sendButton = rootView.findViewById(R.id.l_p)
        emptyView = rootView.findViewById(R.id.odk)
        rankText = rootView.findViewById(R.id.odn)
        detailsPanel = rootView.findViewById(R.id.od0)
        ownerText = rootView.findViewById(R.id.o92)
        secondaryPriceText = rootView.findViewById(R.id.odw)
        totalText = rootView.findViewById(R.id.odq)
        closeButton = rootView.findViewById(R.id.od1)
        backButton = rootView.findViewById(R.id.odj)
    }

    override fun initData() {
        // An orientation of 0 is LinearLayoutManager.HORIZONTAL, so top senders scroll sideways in
        // layout order.
        recyclerView?.setLayoutManager(LinearLayoutManager(context, 0, false))
        recyclerView?.setAdapter(adapter)
        // Starts the list empty until WantGiftUpdater supplies bestUsers.
        adapter.setNewData(null)
        (hostActivity as? LiveRoomActivity)?.let { roomInfo = it.openMode }
    }

    override fun initObservers() {
        // Each value posted to error is handled as a GiftRoundsStatus by WantGiftUpdater, only
        // while this fragment's lifecycle is active.
        viewModel!!.error.observe(this, Observer(WantGiftUpdater()))
    }

    override fun onAfterViewCreated() {
        presenter = LiveRoomViewHolder(rootView, this)
    }

    override fun initEvents() {
        var profileLayout1 = profileLayout
        profileLayout1?.run { setOnClickListener(ProfileClickListener(this, this@WantGiftFragment)) }
        backButton?.run { setOnClickListener(IndexedClickListener(1)) }
        var closeButton1 = closeButton
        closeButton1?.run { setOnClickListener(CloseClickListener(this, this@WantGiftFragment)) }
        var sendButton1 = sendButton
        sendButton1?.run { setOnClickListener(SendClickListener(this, this@WantGiftFragment)) }

        // Item actions in the sender list are routed through ActionDispatcher with this fragment
        // and the constant 8.
        adapter.itemActionListener = ActionDispatcher(this, 8)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshWantGiftEvent(event: OptionalConfig) {
        // Acts only when the event's title equals the anchor uid; the let skips the fetch when
        // anchorUid is null.
        if (event.title == liveRoomParams?.anchorUid) {
            liveRoomParams?.anchorUid?.let {
                // FetchLogJob runs in the view model's scope on app.utils.Q5.u, so it is cancelled
                // when the view model is cleared.
                viewModel!!.viewModelScope.launch(app.utils.Q5.u, block = FetchLogJob(it, viewModel!!))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendGiftEvent(event: GiftResult) {
        val anchorUid = liveRoomParams?.anchorUid
        val uid = event.user.uid
        // Only gifts received by the room's anchor are considered; two null uids also compare
        // equal here.
        if (anchorUid != uid) {
            return
        }
        // Matches the received gift against the current goal gift; null on both sides also counts
        // as a match.
        if (event.result.giftInfo?.giftId == wantGiftInfo?.gift?.giftId) {
            val code = event.code
            // Only the two codes from the string table lead to a report; any other code sends
            // nothing.
            if (StringTable.decode("kmjxc{erx") == code || StringTable.decode("kmjxcrsvqep") == code) {
                val uid = event.user.uid
                val myUid = UserRepository.getUid()
                val tracker = AnalyticsTracker(StringTable.decode("pmzic{mwlckmjx"))
                TrackerMappings.putTwoMappings("izirxcegxmsr", tracker, StringTable.decode("gpmgo"), "erglsvcymh", uid)
                // putAndNextKey adds the current user's uid, and the key it returns is used to
                // store event.detail.
                tracker.put(TrackerKeys.putAndNextKey("ywivcymh", tracker, myUid, "viwypx"), event.detail)
                tracker.put(StringTable.decode("jvsq"), event.channel)
                EventReporter.report(tracker, false, 3)
            }
        }
    }

    companion object {
        // Values longer than four digits are shortened to thousands with a "K" suffix.
        @JvmStatic
        fun padWithZero(value: Int?): String {
            // A null value skips the shortening and becomes the text "null". For 12345, length 5
            // exceeds 4, substring(0, 2) is "12" and the result is "12K"; 12999 also gives "12K"
            // because digits are cut, not rounded, and 9999 stays "9999".
            if (value != null) {
                val s = value.toString()
                val length = s.length
                if (length <= 4) {
                    return s
                }
                val substring = s.substring(0, length - 3)
                return substring + "K"
            }
            return value.toString()
        }
    }

    /**
     * Rebinds the whole panel on each status, so every view's visibility is set again in both
     * branches and no state from the previous status carries over.
     */
    inner class WantGiftUpdater() : Function1<GiftRoundsStatus, Unit> {
        override fun invoke(giftRoundsStatus: GiftRoundsStatus) {
            wantGiftInfo = giftRoundsStatus

            giftIcon?.let {
                ImageLoader.loadWithTransforms(
                    hostContext,
                    it,
                    giftRoundsStatus.gift?.iconUrl
                )
            }

            // Renders progress as collect over target, for example collect 3 and target 10 show
            // "3/10".
            progressText?.text = "${giftRoundsStatus.collect}/${giftRoundsStatus.target}"

            adapter.setNewData(giftRoundsStatus.bestUsers)
            // The owner layout is shown only when the current user is an anchor and is also the
            // user in roomViewModel.userIdLiveData; everyone else gets the viewer layout.
            if (UserRepository.isAnchorUser() && UserRepository.getUid() == roomViewModel.userIdLiveData.value) {
                titleText?.text = getString(R.string.njl)
                countText?.text =
                    Html.fromHtml(getString(R.string.nf_, giftRoundsStatus.totalRoundsFinish?.toString()))
                coinsText?.visibility = View.GONE
                descriptionText?.visibility = View.GONE
                sendButton?.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
                rankText?.visibility = View.VISIBLE
                totalText?.visibility = View.VISIBLE
                // Both reward totals go through padWithZero, so values above four digits show in
                // thousands.
                totalText?.text = padWithZero(giftRoundsStatus.totalReward)
                detailsPanel?.visibility = View.VISIBLE
                ownerText?.visibility = View.VISIBLE
                secondaryPriceText?.visibility = View.VISIBLE
                secondaryPriceText?.text = padWithZero(giftRoundsStatus.roundsReward)
            } else {
                // The viewer title is formatted with the anchor's nickname, and the send button is
                // shown only in this branch.
                titleText?.text =
                    getString(R.string.nia, liveRoomParams?.anchorInfo?.nickname)
                countText?.text = getString(R.string.nl8)
                coinsText?.visibility = View.VISIBLE
                coinsText?.text = giftRoundsStatus.gift?.displayCoins.toString()
                descriptionText?.visibility = View.VISIBLE
                descriptionText?.text = Html.fromHtml(getString(R.string.njp, giftRoundsStatus.giftNums?.toString()))
                sendButton?.visibility = View.VISIBLE
                emptyView?.visibility = View.GONE
                rankText?.visibility = View.GONE
                totalText?.visibility = View.GONE
                detailsPanel?.visibility = View.GONE
                ownerText?.visibility = View.GONE
                secondaryPriceText?.visibility = View.GONE
            }
        }
    }
}
