/*
 * Shows a list of recommended video entries and plays one at a time through a shared player.
 * setupBinding wires the click handlers once per holder. Each handler finds its entry through the
 * root-layout tag that onBindItem writes, so a row must be bound before its clicks resolve. Clicks
 * send an analytics event and start a launch job, guarded by the entry's launching flag until that
 * job completes. playVideo and resumePlayback share active, pendingPlay and currentIndex: a
 * request made while inactive is remembered and later replayed or turned into a pause.
 */
package app.feed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import app.activation.CoroutineHelper
import app.activity.AppLog
import app.activity.LevelConfigs
import app.avatar2.RecommendVideoViewModel
import app.binding2.GiftPanelBaseBinding
import app.diag.MatchType
import app.flags.AppFlags
import app.image3.ImageLoader
import app.media4.PlayerListener
import app.media4.PlayerManager
import app.status.UserOnlineStatus
import app.strings.StringTable
import app.guide.ChatTextStyler
import app.text.containsChar
import app.text.splitByChars
import app.tracking4.ReportTracker
import app.ui5.BaseRecyclerAdapter
import app.ui5.BaseRecyclerAdapter.BindingViewHolder
import app.user.UserRepository
import app.ext.setGone
import app.ext.setInvisible
import app.ext.setVisible
import app.vip.VipStatus
import app.ext.setVisible
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * source is forwarded unchanged to every launchWithContext call made from this adapter.
 */
class RecoVideoAdapter(
    val context: Context,
    val source: MatchType,
    val recommendViewModel: RecommendVideoViewModel,
) : BaseRecyclerAdapter(context) {
    override fun getItemCount(): Int = videos.size

    override val layoutId: Int
        get() = R.layout.pl1

    val videos = arrayListOf<RecoVideoEntity>() //视频列表
    var currentIndex = 0 //当前播放视频位置
    /**
     * While false, playVideo does not touch the player's source; it only records pendingPlay.
     */
    var active = false//是否允许播放视频
    /**
     * Set by playVideo when inactive and cleared once a play really starts; resumePlayback reads
     * it to choose between replaying currentIndex and pausing.
     */
    @Volatile
    var pendingPlay = false//是否需要恢复播放
    val decodedText: String = StringTable.decode("Zmhis[eppEhetxiv")

    var currentUrl: String = StringTable.decode("")
    var editMode = false

    /**
     * The player is fetched on the first getPlayer call; if the provider yields null, getPlayer's
     * cast throws.
     */
    val playerLazy: Lazy<PlayerManager?> = lazy { VideoApp.getPlayerManager() }
    var cachedPlayer: PlayerListener? = null
    /**
     * releasePlayer and resumePlayback touch the player only while this is true; playVideo
     * prepares without checking it.
     */
    val playerReady = AtomicBoolean(false)

    /**
     * With replay = 0, events emitted before the collector below starts are dropped.
     */
    val eventFlow = MutableSharedFlow<VideoFeedItem>(replay = 0)
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The collector exists only when context is a FragmentActivity, and it ends with that
     * lifecycle's scope.
     */
    init {
        (context as? FragmentActivity)?.lifecycle?.coroutineScope?.launch {
            eventFlow.collect {
                when (it) {

                    is VideoFeedItem.UserStatusData -> {
                        // Status events always target index 0, so the list must be non-empty when
                        // one arrives; row 0 is then notified with payload 1 to show the new
                        // status.
                        videos[0].userOnlineStatus =
                            (it.videoStatusEvent as VideoStatusEvent.UserStatus).status
                        notifyItemChanged(0, 1)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Runs once per created binding, so each listener looks up its entry at click time through
     * videoAt rather than capturing one.
     */
    override fun setupBinding(binding: ViewDataBinding?) {
        (binding as GiftPanelBaseBinding?)?.run {
            // A root tap only records an analytics event with its own click value; it never
            // launches.
            rootLayout.setOnClickListener {
                videoAt(this@RecoVideoAdapter, rootLayout)?.run {
                    buildTrackEvent(this)
                        .apply {
                            putParam(StringTable.decode("wyfcegxmsr"), StringTable.decode("wns"))
                            AppFlags.applyFlag(this, false, 3)
                        }
                }
            }
            animationView.setOnClickListener {
                videoAt(this@RecoVideoAdapter, rootLayout)?.run {
                    // The animation view skips the interviewee check and analytics, and it refuses
                    // VIP entries or an entry whose launch is still running.
                    if (launching || isVip) {
                        return@setOnClickListener
                    }
                    // launching is set before the job starts and cleared in invokeOnCompletion,
                    // which runs whether the job finishes, fails or is cancelled, so repeated taps
                    // during a launch are ignored.
                    launching = true
                    CoroutineHelper.launchWithContext(context, uid ?: "", source)
                        .apply {
                            invokeOnCompletion {
                                launching = false
                            }
                        }
                }
            }
            coverView.setOnClickListener {
                videoAt(this@RecoVideoAdapter, rootLayout)?.run {
                    // Interviewee sessions neither track nor launch from the cover; other users
                    // are always tracked, but a launch happens only for non-VIP entries not
                    // already launching.
                    if (VipStatus.isInterviewee()) {
                        return@setOnClickListener
                    }
                    buildTrackEvent(this)
                        .apply {
                            putParam(StringTable.decode("wyfcegxmsr"), StringTable.decode("mrjomw"))
                            AppFlags.applyFlag(this, false, 3)
                        }
                    if (launching || isVip) {
                        return@setOnClickListener
                    }
                    launching = true
                    CoroutineHelper.launchWithContext(context, uid ?: "", source).apply {
                        invokeOnCompletion {
                            launching = false
                        }
                    }
                }
            }
            stampView.setOnClickListener {
                videoAt(this@RecoVideoAdapter, rootLayout)?.run {
                    if (VipStatus.isInterviewee()) {
                        return@setOnClickListener
                    }
                    buildTrackEvent(this)
                        .apply {
                            putParam(StringTable.decode("wyfcegxmsr"), StringTable.decode("yvwLnnjvl"))
                            AppFlags.applyFlag(this, false, 3)
                        }
                    // Unlike the cover and frame, stamp taps launch even for VIP entries.
                    if (launching) {
                        return@setOnClickListener
                    }
                    launching = true
                    CoroutineHelper.launchWithContext(context, uid ?: "", source)
                        .apply {
                            invokeOnCompletion {
                                launching = false
                            }
                        }
                }
            }
            avatarView.setOnClickListener {
                videoAt(this@RecoVideoAdapter, rootLayout)?.run {
                    if (VipStatus.isInterviewee()) {
                        return@setOnClickListener
                    }
                    buildTrackEvent(this)
                        .apply {
                            putParam(StringTable.decode("wyfcegxmsr"), StringTable.decode("nsjq"))
                            AppFlags.applyFlag(this, false, 3)
                        }
                    // As with the stamp, VIP entries are not excluded here.
                    if (launching) {
                        return@setOnClickListener
                    }
                    launching = true
                    CoroutineHelper.launchWithContext(context, uid ?: "", source)
                        .apply {
                            invokeOnCompletion {
                                launching = false
                            }
                        }
                }
            }
            descriptionView.setOnClickListener {
                videoAt(this@RecoVideoAdapter, rootLayout)?.run {
                    if (VipStatus.isInterviewee()) {
                        return@setOnClickListener
                    }
                    // The launching check comes before tracking, so a tap during a running launch
                    // sends no event, unlike the other views.
                    if (launching) {
                        return@setOnClickListener
                    }
                    buildTrackEvent(this)
                        .apply {
                            putParam(StringTable.decode("wyfcegxmsr"), StringTable.decode("mrjomrwy"))
                            AppFlags.applyFlag(this, false, 3)
                        }
                    launching = true
                    CoroutineHelper.launchWithContext(context, uid ?: "", source)
                        .apply {
                            invokeOnCompletion {
                                launching = false
                            }
                        }
                }
            }
            frameView.setOnClickListener {
                videoAt(this@RecoVideoAdapter, rootLayout)?.run {
                    if (VipStatus.isInterviewee()) {
                        return@setOnClickListener
                    }
                    buildTrackEvent(this)
                        .apply {
                            putParam(StringTable.decode("wyfcegxmsr"), StringTable.decode("shvw"))
                            AppFlags.applyFlag(this, false, 3)
                        }
                    // Same order as the cover: the event is recorded even when the VIP or
                    // launching check then stops the launch.
                    if (launching || isVip) {
                        return@setOnClickListener
                    }
                    launching = true
                    CoroutineHelper.launchWithContext(context, uid ?: "", source)
                        .apply {
                            invokeOnCompletion {
                                launching = false
                            }
                        }
                }
            }
            overlayAnimationView.setCallback(AnimationCallback(this))
            progressBar.tag = ProgressBarTag(this, this@RecoVideoAdapter, kotlin.jvm.internal.zM())
        }
    }

    /**
     * Holders are recycled, so each bind rewrites the views from the entry; edit mode hides the
     * stamp, animation, texts and badges.
     */
    override fun onBindItem(holder: BindingViewHolder, position: Int) {
        (holder.binding as GiftPanelBaseBinding?)?.run {
            val entity = videos[position]
            val absoluteAdapterPosition = holder.absoluteAdapterPosition
            // videoAt reads this tag on click, so it must be an Int adapter position.
            rootLayout.tag = absoluteAdapterPosition
            if (editMode) {
                stampView.setInvisible()
            } else {
                stampView.setVisible()
            }
            // Interviewees always get mhp; otherwise status 1 gives mhp, 0 and 2 give mhk, and any
            // other value picks mhp only when the repurchase flag is true.
            if (VipStatus.isInterviewee()) {
                stampView.setImageResource(R.mipmap.mhp)
            } else {
                when (entity.greetingStatus) {
                    0 -> stampView.setImageResource(R.mipmap.mhk)
                    1 -> stampView.setImageResource(R.mipmap.mhp)
                    2 -> stampView.setImageResource(R.mipmap.mhk)
                    else -> {
                        if (UserRepository.getRepurchaseFlag()) {
                            stampView.setImageResource(R.mipmap.mhp)
                        } else {
                            stampView.setImageResource(R.mipmap.mhk)
                        }
                    }
                }
            }
            animationView.run {
                if (editMode) {
                    setInvisible()
                } else {
                    setVisible()
                    if (!i5) {
                        cN()
                    }
                }
            }
            ImageLoader.loadWithTransforms(
                context,
                thumbView,
                entity.coverUrl,
                placeholder = R.mipmap.px_
            )
            ImageLoader.loadUrlWithDefaults(context, avatarView, entity.avatarUrl)
            val isReal = entity.isReal
            bubbleView.run { setVisible(isReal) }
            subtitleView.visibility = if (entity.country.isEmpty()) {
                View.GONE
            } else {
                subtitleView.text = entity.country
                View.VISIBLE
            }
            if (entity.language.isEmpty()) {
                titleView.setGone()
            } else {
                // Only the first comma-separated entry is shown: "en,fr" displays "en".
                titleView.text = if (entity.language.containsChar(',')) {
                    entity.language.splitByChars(charArrayOf(','))[0]
                } else {
                    entity.language
                }
                titleView.setVisible()
            }
            // Nickname "Ann" with age 25 gives "Ann,25"; an age of 0 or below drops the suffix,
            // and a null nickname becomes empty (",25" with an age).
            if (entity.age > 0) {
                descriptionView.text = (entity.nickname ?: "") + "," + entity.age
            } else {
                descriptionView.text = entity.nickname ?: ""
            }
            val followStatus = entity.followStatus
            // A null follow status leaves the cover's visibility as the recycled view had it; any
            // value other than "->" or "<>" shows it.
            if (followStatus != null) {
                coverView.visibility = if (followStatus != "->" && followStatus != "<>") View.VISIBLE else View.GONE
            }
            // Edit mode overrides the visibility set above, so this block must stay after those
            // assignments.
            if (editMode) {
                subtitleView.setGone()
                titleView.setGone()
                descriptionView.setGone()
                bubbleView.setGone()
                coverView.setGone()
            }
            when {
                StringTable.checkReviewVersion() && 62 in intArrayOf(20, 4, 2, 41, 44, 60, 46, 45) -> {
                    imageTextView.setGone()
                }

                else -> {
                    // Busy and in-chat show animations with empty content; online, voice and other
                    // statuses show a drawable and a string, and a null drawable leaves the
                    // previous content in place.
                    when (entity.userOnlineStatus) {
                        UserOnlineStatus.BUSY -> {
                            imageTextView.setContent(null, "")
                            imageTextView.showImageAnimation()
                        }

                        UserOnlineStatus.IN_CHAT -> {
                            imageTextView.setContent(null, "")
                            imageTextView.showIconAnimation()
                        }

                        UserOnlineStatus.ONLINE -> {
                            ChatTextStyler.getDrawableById(R.drawable.hfb)
                                ?.run {
                                    imageTextView.setContent(this, imageTextView.resources.getString(R.string.n_0))
                                }
                        }

                        UserOnlineStatus.VOICE -> {
                            ChatTextStyler.getDrawableById(R.drawable.hi3)
                                ?.run {
                                    imageTextView.setContent(this, imageTextView.resources.getString(R.string.n5e))
                                }
                        }

                        else -> {
                            ChatTextStyler.getDrawableById(R.drawable.hf9)
                                ?.run {
                                    imageTextView.setContent(this, imageTextView.resources.getString(R.string.nd3))
                                }
                        }
                    }
                }
            }
            progressBar.apply {
                progress = 0
                setGone()
            }
            val renderSuccess = entity.playState.mHasRenderSuccess
            val isPlaying = entity.playState.isPlaying
            // The loading view is shown only when the entry has neither rendered nor started
            // playing; otherwise its visibility is left unchanged.
            if (!renderSuccess && !isPlaying) {
                svgaView.run {
                    setVisible()
                    if (!i5) {
                        cN()
                    }
                }
            }
            // A level of 0 still counts as visible; the icon is loaded even when the label is
            // hidden.
            val visible = entity.specieLevel >= 0 && !editMode
            labelView.setVisible(visible)
            LevelConfigs.loadLevelIcon(entity.specieLevel, labelView, true)
            ribbonView.setVisible(entity.canExperienceCall && !editMode)
        }
    }

    fun getPlayer(): PlayerManager {
        return playerLazy.value as PlayerManager
    }

    fun releasePlayer() {
        if (playerReady.get()) {
            getPlayer().play()
        }
    }

    /**
     * For example, with pendingPlay set, currentIndex 3 and 5 videos, videos[3] is played; with no
     * pending request or an index past the end, the player is paused if ready.
     */
    fun resumePlayback() {
        if (pendingPlay && currentIndex < videos.size) {
            playVideo(videos[currentIndex], currentIndex)
        } else {
            if (playerReady.get()) {
                getPlayer().pause()
            }
        }
    }

    /**
     * When active, prepares the HLS address if present, else videoUrl (empty if null), stores a
     * tag for the chosen format in currentUrl and starts a report session keyed by uid, itemId and
     * that tag. When inactive it records pendingPlay and calls releasePlayer. currentIndex is
     * never changed here.
     */
    fun playVideo(
        recoVideoEntity: RecoVideoEntity,
        position: Int,
    ) {
        if (active) {
            // Clearing this before preparing keeps resumePlayback from replaying a request that
            // has already started.
            pendingPlay = false
            AppLog.d(StringTable.decode("|lw1psk"), StringTable.decode("wxevx yvp ") + recoVideoEntity.videoUrl)
            when {
                // An empty hls string counts as missing, so videoUrl is used.
                recoVideoEntity.hls.isNullOrEmpty() -> {
                    val player = getPlayer()
                    player.prepare(recoVideoEntity.videoUrl ?: "", true)
                    currentUrl = decodeShifted("qt8")
                }

                else -> {
                    val player = getPlayer()
                    player.prepare(recoVideoEntity.hls ?: "", true)
                    currentUrl = decodeShifted("q7y<")
                }
            }
            (context as? FragmentActivity)?.lifecycle?.coroutineScope?.launch {
            }
            val nextIndex = position + 1
            if (videos.size > nextIndex) {
                videos[nextIndex]
            }
            ReportTracker.reportCount
            ReportTracker.startSession(
                recoVideoEntity.uid ?: "",
                recoVideoEntity.itemId ?: "",
                currentUrl,
            )
        } else {
            pendingPlay = true
            releasePlayer()
        }
    }

    // Restores text kept in shifted form; characters outside 33..127 stay as they are
    private fun decodeShifted(encoded: String): String {
        // Each code in 33..127 is moved back by 37 and wrapped into 33..126: 65 becomes 28 then
        // 61, and 33 becomes -4, then 90, then 123.
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the dividend's sign, so remainders -4..-1 are lifted to 90..93
                // here.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }

    companion object {
        // The root layout's tag holds the adapter position set while binding
        fun videoAt(adapter: RecoVideoAdapter, layout: ConstraintLayout): RecoVideoEntity? {
            // The cast throws if the tag is null or not an Int; an index at or past the list's
            // size returns null, so the click is ignored.
            val tag = layout.tag
            val index = tag as Int
            return if (adapter.videos.size > index) {
                adapter.videos[index]
            } else {
                null
            }
        }

        /**
         * Every click event carries the entry's online-status name, uid and itemId; callers add
         * the click-source parameter.
         */
        fun buildTrackEvent(entity: RecoVideoEntity): AnalyticsTracker {
            return AnalyticsTracker(StringTable.decode("tekicxefczmhis"))
                .apply {
                    putParam(StringTable.decode("erglsvcwxexyw"), entity.userOnlineStatus.name)
                    putParam(StringTable.decode("xevkixcymh"), entity.uid)
                    putParam(StringTable.decode("mxiqcmh"), entity.itemId)
                }
        }

        /**
         * Unlike the click handlers, this tracks and launches without checking or setting
         * launching, VIP or interviewee state.
         */
        fun trackAndLaunch(adapter: RecoVideoAdapter, entity: RecoVideoEntity) {
            val event = buildTrackEvent(entity)
            event.putParam(StringTable.decode("wyfcegxmsr"), StringTable.decode("ywivcmrjs"))
            AppFlags.applyFlag(event, false, 3)
            CoroutineHelper.launchWithContext(adapter.context, entity.uid ?: StringTable.decode(""), adapter.source)
        }
    }
}
