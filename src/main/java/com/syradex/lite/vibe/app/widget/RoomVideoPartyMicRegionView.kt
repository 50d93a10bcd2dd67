/*
 * Shows one mic seat in a live video party room: nickname, role icon or seat number, an income
 * line, avatar with frame, mute badge, a Lottie volume effect and, while video is on, a bottom
 * container handed to other code through an EventBus event. bind copies a LiveMicUserInfo into
 * currentInfo and then runs the setters in order. topTag, displayLevel and lastAvatarState cache
 * the last input so equal input skips redrawing. Avatar loads are asynchronous, so the requested
 * AvatarState is kept as a view tag and the callbacks compare against it before drawing.
 * updateVolumeInfo can also be called alone with fresh audio levels, but it reads currentInfo, so
 * it only acts on seat state after a bind.
 */
package com.syradex.lite.vibe.app.widget

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.DB
import androidx.appcompat.widget.N1_2
import com.airbnb.lottie.LottieAnimationView
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo
import app.config8.LayoutConfig
import app.databinding2.AvatarEffectBinding
import eventbus.EventBus
import app.live.model.ErrorEvent
import app.image3.ImageLoader
import app.image3.ValueHolder
import io.agora.rtc2.IRtcEngineEventHandler.AudioVolumeInfo
import model.GiftType
import app.live.model2.UserRankItem2
import app.prefs.PrefsAccess
import session.isSelf
import app.flags2.StatsReporter
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import app.common.isSameUser
import app.user.UserRepository
import app.activity.AppResources
import app.activity.ClickUtils
import logging.Logger

/**
 * 麦位布局容器。
 */
class RoomVideoPartyMicRegionView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayoutWrapper(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * container itself.
     */
    val binding: AvatarEffectBinding = AvatarEffectBinding.inflate(
        LayoutInflaters.from(context), this, true
    )

    /**
     * The seat shown now; the click handlers and updateVolumeInfo read it, and setIncome writes
     * the income back into it.
     */
    var currentInfo: LiveMicUserInfo? = null
    /**
     * Taken from info.micId in bind; the index argument of bind is not stored here.
     */
    var currentIndex = 0
    /**
     * Last tag drawn; setTopStartTag compares by data-class equality and returns early on a match.
     */
    private var topTag: TopTag? = null
    private var displayLevel: DisplayLevel? = null
    /**
     * Last avatar request; set only when the seat has no video, because setMicAvatar returns
     * before building a state in that case.
     */
    private var lastAvatarState: AvatarState? = null
    /**
     * Kept across binds only while its uid still matches the bound seat's uid.
     */
    var currentVolumeInfo: AudioVolumeInfo? = null

    var onAvatarClickListener: ((LiveMicUserInfo) -> Unit)? = null
    var onGemClickListener: ((LiveMicUserInfo) -> Unit)? = null
    var onBeanClickListener: ((LiveMicUserInfo) -> Unit)? = null

    init {
        // Routes a tap on the income line to the gem or bean listener by income type; other types
        // and a missing income do nothing.
        binding.subtitleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clicks stay disabled for 600 ms, so rapid taps reach a listener at most once in
                // that window.
                binding.subtitleText.isClickable = false
                val info = this@RoomVideoPartyMicRegionView.currentInfo
                if (info != null) {
                    info.micIncomeInfo?.let { income ->
                        when (income.type) {
                            GiftType.WIN_GEM.type -> onGemClickListener?.invoke(info)
                            GiftType.GOLDEN_BEANS.type -> onBeanClickListener?.invoke(info)
                        }
                    }
                }
                binding.subtitleText.postDelayed({
                    binding.subtitleText.isClickable = true
                }, 600L)
            }
        })
        // Taps on the avatar area are ignored until a seat has been bound.
        ClickUtils.setThrottledClickListener(binding.clickArea) {
            currentInfo?.let { onAvatarClickListener?.invoke(it) }
        }
        setBackgroundColor(context.getColor(R.color.crn))
    }

    // ── bind ───────────────────────────────────────────────

    fun bind(info: LiveMicUserInfo, index: Int) {
        // Set first because the setters below read currentInfo, and setIncome writes into it.
        currentInfo = info
        // 丢弃不属于当前麦位用户的音量信息
        if (currentVolumeInfo?.uid?.toString() != info.uid) {
            currentVolumeInfo = null
        }

        setMicName(info.micSeatUserInfo?.nickname)
        // Must come before setTopStartTag, which builds its tag from currentIndex.
        currentIndex = info.micId
        setTopStartTag(TopTag(info.role, currentIndex))
        setIncome(info.micIncomeInfo)
        setMicAvatar(info)
        setSeatRole(info)
        // Reapplies the retained volume, so the effect follows the new seat's video and sound
        // status.
        updateVolumeInfo(currentVolumeInfo)
        // updateAll is false here, so the bottom event is posted again only when visibility or the
        // tagged uid changes.
        updateBottomLayout(info, false)
        setMicStatus(info)
        setDisplayLevel(DisplayLevel(info.displayLevel, info.uType ?: CharArray(0).concatToString()))
    }

    // ── Private setters ────────────────────────────────────

    private fun setMicName(name: String?) {
        val cv = binding
        // Text is assigned only when it differs, so rebinding the same name does not reset the
        // TextView.
        if (cv.timeText.text == null || cv.timeText.text.toString() != name) {
            cv.timeText.text = name
        }
    }

    private fun setTopStartTag(tag: TopTag) {
        if (topTag == tag) return
        topTag = tag
        // Only "owner" and "manager" get an icon; any other role shows the seat number instead,
        // e.g. role "guest" with micId 3 shows "3" in nameText.
        val iconRes = when (tag.role) {
            "owner" -> R.mipmap.me3
            "manager" -> R.mipmap.me6
            else -> null
        }
        val cv = binding
        cv.frameView.visibility = if (iconRes != null) View.VISIBLE else View.GONE
        cv.nameText.visibility = if (iconRes != null) View.GONE else View.VISIBLE
        if (iconRes != null) {
            cv.frameView.setImageResource(iconRes)
        } else {
            cv.nameText.text = tag.level.toString()
        }
    }

    private fun setMicStatus(info: LiveMicUserInfo?) {
        // The badge shows only for soundStatus exactly "off"; a null info or any other value hides
        // it.
        binding.badgeView.visibility = if (info?.soundStatus == "off") View.VISIBLE else View.GONE
    }

    fun updateVolumeInfo(volumeInfo: AudioVolumeInfo?) {
        currentVolumeInfo = volumeInfo
        val cv = binding
        val view = cv.effectView
        // 视频麦位时不显示音量光效
        if (currentInfo?.videoStatus == "on") {
            stopEffect(view)
            return
        }
        // With sound on and volume missing or at most 0, the effect stops at once, unless hW() is
        // true and the seat is "taken". In that case a listener stops it at the end or repeat of
        // the current cycle. A positive volume shows the view and calls eI() only if hW() is false
        // or the view is hidden.
        if (currentInfo?.soundStatus == "on") {
            val drawable = view.hv
            val animator = view.hv.i5
            if (volumeInfo == null || volumeInfo.volume <= 0) {
                if (!drawable.hW() || currentInfo?.micStatus != "taken") {
                    stopEffect(view)
                } else {
                    animator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            stopEffect(view)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {
                            stopEffect(view)
                        }
                    })
                }
            } else {
                if (!drawable.hW() || view.visibility != View.VISIBLE) {
                    view.visibility = View.VISIBLE
                    view.eI()
                }
                // Drops any stop listener added by an earlier silent update, so speaking again
                // keeps the effect running.
                animator.removeAllListeners()
            }
        } else {
            stopEffect(view)
        }
    }

    /**
     * With video on, the container is shown and an event with code 0x17000 is posted. This happens
     * when the container is hidden or tagged with another uid and the uid is not empty, or when
     * updateAll is true. With video off, a visible container (or updateAll) is hidden and
     * MicEventSender posts the matching event.
     */
    fun updateBottomLayout(info: LiveMicUserInfo, updateAll: Boolean) {
        val cv = binding
        cv.overlayView.visibility = if (info.videoStatus == "on") View.VISIBLE else View.GONE
        if (info.videoStatus == "on") {
            if (((cv.bottomLayout.visibility != View.VISIBLE || cv.bottomLayout.tag != info.uid) && !info.uid.isNullOrEmpty()) || updateAll) {
                // The tag records whose video the container holds, so a later bind of the same uid
                // does not post again.
                cv.bottomLayout.tag = info.uid
                ViewUtils.setVisible(cv.bottomLayout)
                Logger.info(LOG_TAG, ReviewConfig.decodeString("lerhpi zmhis ymh>") + info.uid)
                // The mode name depends on whether the seat belongs to the signed-in user, and
                // LayoutConfig carries it with the int uid, the container and true.
                val posName = ReviewConfig.decodeString(
                    if (UserRepository.isSameUser(info.uid)) "geqivectvizmi{" else "viqsxiczmhis"
                )
                EventBus.postEvent(ErrorEvent(
                    0x17000,
                    LayoutConfig(
                        posName,
                        info.uidAsInt,
                        cv.bottomLayout,
                        true
                    )
                ))
                // Duration is reported only when the seat's uid equals the signed-in user's uid.
                if (info.uid == UserRepository.getUid()) {
                    StatsReporter.reportDuration(
                        0L,
                        ReviewConfig.decodeString("geqivecstir"),
                        ReviewConfig.decodeString("wyggiww")
                    )
                }
            }
        } else {
            if ((cv.bottomLayout.visibility == View.VISIBLE || updateAll)) {
                cv.bottomLayout.tag = null
                ViewUtils.setGone(cv.bottomLayout)
                Logger.info(LOG_TAG, ReviewConfig.decodeString("lmhi zmhis ymh>") + info.uid)
                // An empty or null uid hides the container without posting any event.
                if (!info.uid.isNullOrEmpty()) {
                    MicEventSender.sendMicEvent(info.uidAsInt)
                }
            }
        }
    }

    /**
     * The crown shows only on an empty seat without video whose role is not "owner"; "anchor" and
     * "user" pick an icon, and any other seatRole clears the image.
     */
    private fun setSeatRole(info: LiveMicUserInfo?) {
        val cv = binding
        if (info?.videoStatus == "on") {
            ViewUtils.setGone(cv.crownView)
            return
        }
        if (info?.micStatus == "empty" && info?.role != "owner") {
            ViewUtils.setVisible(cv.crownView)
            when (info?.seatRole) {
                "anchor" -> cv.crownView.setImageResource(R.mipmap.mb7)
                "user" -> cv.crownView.setImageResource(R.mipmap.mb4)
                else -> cv.crownView.setImageDrawable(null)
            }
        } else {
            ViewUtils.setGone(cv.crownView)
        }
    }

    fun setMicAvatar(info: LiveMicUserInfo?) {
        val cv = binding
        if (info?.videoStatus == "on") {
            // INVISIBLE keeps the avatar's space in the layout while the video overlay covers the
            // seat.
            cv.avatarView.visibility = View.INVISIBLE
            return
        }
        cv.avatarView.visibility = View.VISIBLE
        val avatarUrl = info?.micSeatUserInfo?.avatarUrl
        val frame = info?.micSeatUserInfo?.avatarFrame
        val micStatus = info?.micStatus
        val ownerEmpty = info?.role == "owner" && info?.micStatus == "empty"
        val role = info?.seatRole

        val state = AvatarState(
            avatarUrl = avatarUrl,
            item = frame,
            status = micStatus,
            isOwnerEmpty = ownerEmpty,
            kind = role
        )
        // Equal state (URL, frame item, status, owner-empty flag and seat role) means the avatar
        // already shows this request, so no load starts.
        if (lastAvatarState == state) return
        lastAvatarState = state
        // The tag is written before any load, so later callbacks can tell whether their request is
        // still the latest.
        cv.avatarView.setTag(com.syradex.lite.vibe.app.R.id.ly4, state)

        if (micStatus != null) {
            // The hash picks a candidate branch and matchesEncoded confirms the exact string; a
            // status that matches no branch falls through to the default placeholder below.
            when (micStatus.hashCode()) {
                3327275 -> if (matchesEncoded("psgo", micStatus)) {
                    cv.avatarView.setImageResource(R.mipmap.mgv)
                    return
                }

                96634189 -> if (matchesEncoded("iqtx}", micStatus)) {
                    // An owner's empty seat loads through setAvatar; other seats in this branch
                    // get a fixed image by seat role.
                    if (ownerEmpty) {
                        setAvatar(state)
                    } else if (role == "user") {
                        cv.avatarView.setImageResource(R.mipmap.mg1)
                    } else {
                        cv.avatarView.setImageResource(R.mipmap.mgy)
                    }
                    return
                }

                110124231 -> if (matchesEncoded("xeoir", micStatus)) {
                    setAvatar(state)
                    return
                }
            }
        }

        // 默认占位
        if (role == "user") {
            cv.avatarView.setImageResource(R.mipmap.mg1)
        } else {
            cv.avatarView.setImageResource(R.mipmap.mgy)
        }
    }

    /**
     * An owner's empty seat uses AvatarImageView.loadDefaultImage with px5 as the held value and
     * applies no frame. Every other seat loads the URL with a fallback callback and a success
     * callback, and both read back the tag as k.
     */
    private fun setAvatar(state: AvatarState) {
        val cv = binding
        cv.avatarView.setTag(com.syradex.lite.vibe.app.R.id.ly4, state)

        if (state.isOwnerEmpty) {
            AvatarImageView.loadDefaultImage(
                cv.avatarView,
                state.avatarUrl,
                ValueHolder(R.mipmap.px5),
                2
            )
            return
        }

        ImageLoader.loadUrlWithCallbacks(
            cv.avatarView.context,
            cv.avatarView.avatarImage,
            state.avatarUrl,
            { // fallback
                // k is the newest request on the view, which may differ from the state captured by
                // this callback.
                val k = cv.avatarView.getTag(com.syradex.lite.vibe.app.R.id.ly4) as AvatarState
                Logger.debug(
                    LOG_TAG,
                    ReviewConfig.decodeString("srPsehJempih qmgWxexywA") + state.status +
                        ReviewConfig.decodeString(" ezexevYvpA") + state.avatarUrl
                )
                // If the URL is still current and the status is "empty" or "taken", the default
                // image is shown with the frame of the current state. Otherwise the image is
                // chosen by status and seat role.
                if (state.avatarUrl == k.avatarUrl && (state.status == "empty" || state.status == "taken")) {
                    cv.avatarView.setImageResource(R.mipmap.px5)
                    applyAvatarFrame(k)
                } else if (state.status == "lock") {
                    cv.avatarView.setImageResource(R.mipmap.mgv)
                } else if (state.kind == "user") {
                    cv.avatarView.setImageResource(R.mipmap.mg1)
                } else {
                    cv.avatarView.setImageResource(R.mipmap.mgy)
                }
            },
            { resource: Drawable -> // loaded
                val k = cv.avatarView.getTag(com.syradex.lite.vibe.app.R.id.ly4) as AvatarState
                // A result for a URL that is no longer requested is dropped, so a slow load cannot
                // overwrite a newer avatar.
                if (state.avatarUrl == k.avatarUrl) {
                    cv.avatarView.avatarImage.setImageDrawable(resource)
                    applyAvatarFrame(k)
                }
            }
        )
    }

    /**
     * A null frame or one that canWear() rejects clears the frame. "svga" goes to setSource, and
     * "mp4" is logged and cleared. Any other type hides the old frame and loads an image into
     * avatarFrameImage, with callbacks that receive this view.
     */
    private fun applyAvatarFrame(state: AvatarState) {
        val cv = binding
        val frame = state.item
        if (frame == null || !frame.canWear()) {
            cv.avatarView.clearFrame()
        } else if (frame.rscType == "svga") {
            cv.avatarView.setSource(frame.rscUrl, frame.rscType)
        } else if (frame.rscType == "mp4" || frame.rscType == "svga") {
            Logger.warn(LOG_TAG, ReviewConfig.decodeString("psehEzexevJveqi rsx wyttsvx vwgX}tiA") + frame.rscType)
            cv.avatarView.clearFrame()
        } else {
            cv.avatarView.hideFrame()
            ImageLoader.loadUrlWithCallbacks(
                cv.avatarView.context,
                cv.avatarView.avatarFrameImage,
                frame.rscUrl,
                FrameStartCallback(this),
                FrameResultCallback(this)
            )
        }
    }

    /**
     * Cached by equality of level and role code; the flag passed to updateCashLevel is true only
     * for the three anchor role codes.
     */
    private fun setDisplayLevel(level: DisplayLevel) {
        if (displayLevel == level) return
        displayLevel = level
        binding.avatarView.updateCashLevel(
            level.level, PrefsAccess.readI(), level.roleCode == "t_anchor" || level.roleCode == "c_anchor" || level.roleCode == "l_anchor"
        )
    }

    fun setIncome(income: UserRankItem2?) {
        // Stored into currentInfo so the subtitle click handler sees the latest income type.
        currentInfo?.micIncomeInfo = income
        val cv = binding
        // Hidden for a null income, type 0 or a type above GET_GIFT_SCORE; any other type shows
        // numText.
        if (income == null || income.type == 0 || income.type > GiftType.GET_GIFT_SCORE.type) {
            cv.subtitleText.visibility = View.GONE
            return
        }
        cv.subtitleText.visibility = View.VISIBLE
        cv.subtitleText.text = income.numText

        val iconRes = when (income.type) {
            GiftType.WIN_GEM.type -> R.mipmap.m9w
            GiftType.GOLDEN_BEANS.type -> R.mipmap.me2
            // Both score types use the alternate icon only when flagged and num is above 0, e.g.
            // SEND_GIFT_SCORE with flagged true and num 0 gets mtt.
            GiftType.SEND_GIFT_SCORE.type ->
                if (income.flagged && income.num > 0) R.mipmap.mto
                else R.mipmap.mtt
            GiftType.GET_GIFT_SCORE.type ->
                if (income.flagged && income.num > 0) R.mipmap.mt1
                else R.mipmap.mtv
            else -> null
        }
        if (iconRes != null) {
            cv.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                AppResources.getDrawableById(iconRes), null, null, null
            )
        }
    }

    // ── Inner types ────────────────────────────────────────

    data class TopTag(val role: String?, val level: Int) {
        /**
         * Only toString is overridden; equality still compares role and level, which is what the
         * cache in setTopStartTag relies on.
         */
        override fun toString(): String =
            ReviewConfig.decodeString("XstWxevxXek,vspiA") + role +
                ReviewConfig.decodeString("0 qmgMhA") + level + ")"
    }

    data class DisplayLevel(val level: Int, val roleCode: String) {
        override fun toString(): String =
            ReviewConfig.decodeString("Hmwtpe}PizipMrjs,hmwtpe}PizipA") + level +
                ReviewConfig.decodeString("0 yx}tiA") + roleCode + ")"
    }

    data class AvatarState(
        val avatarUrl: String?,
        val item: BagResItem?,
        val status: String?,
        val isOwnerEmpty: Boolean,
        val kind: String?
    ) {
        override fun toString() =
            ReviewConfig.decodeString("EzexevMrjs,ezexevYvpA") + avatarUrl +
                ReviewConfig.decodeString("0 ezexevJveqiA") + item +
                ReviewConfig.decodeString("0 qmgWxexywA") + status +
                ReviewConfig.decodeString("0 mwS{rivPieziA") + isOwnerEmpty +
                ReviewConfig.decodeString("0 qmgWiexVspiA") + kind + ")"
    }

    companion object {
        /**
         * Decoded again on every read, since this is a getter and not a stored value.
         */
        private val LOG_TAG: String
            get() = ReviewConfig.decodeString("VssqZmhisTevx}QmgVikmsrZmi{")

        @JvmStatic
        fun stopEffect(view: LottieAnimationView) {
            view.hv.i5.removeAllListeners()
            view.fg()
            view.visibility = View.INVISIBLE
        }

        // 还原编码后的字符，再与 value 比较
        private fun matchesEncoded(encoded: String, value: String): Boolean {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
                // Only codes 33 to 127 pass through DB.hW. The result is wrapped into 0 to 93 and
                // moved up by 33, and other characters are copied as they are. N1_2.fg then
                // compares the characters with value.
                if (c <= 127 && c >= 33) {
                    var shifted = DB.hW(c, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            return N1_2.fg(chars, value)
        }
    }

    object MicEventSender {
        fun sendMicEvent(uid: Int) {
            // The same two encoded mode names as the show path in updateBottomLayout, chosen by
            // whether uid is the signed-in user's int uid.
            val mode = if (uid == UserRepository.getUidInt())
                decodeMode("geqivectvizmi{")
            else
                decodeMode("viqsxiczmhis")
            // Same event code as the show path, but with a null container and false.
            EventBus.postEvent(ErrorEvent(0x17000, LayoutConfig(mode, uid, null, false)))
        }

        // 可打印字符按位移规则还原，其余字符原样保留
        private fun decodeMode(encoded: String): String {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
                // Each code from 33 to 127 maps to ((code - 37) mod 94) + 33, wrapping below 33,
                // e.g. 40 gives 36 and 34 gives -3, which wraps to 91 and ends as 124.
                if (c <= 127 && c >= 33) {
                    c -= 37
                    var rest = c % 94
                    if (rest < 0) {
                        rest += 94
                    }
                    c = rest + 33
                }
                chars[i] = c.toChar()
            }
            return String(chars)
        }
    }
}
