/*
 * Shows incoming gift notifications as a vertical stack of slot views, each counting up its gift's
 * combo before it is dismissed. addGift either merges a gift into a slot already showing the same
 * combo or queues it in comboQueue or waitingQueue, then sends message 1. The messageHandler
 * lambda then takes the next gift from the queues, binds it to the first free slot and restarts
 * that slot's animator. Per-slot work runs as delayed messages whose what is a base plus the slot
 * index: 3 refreshes the combo count, 1000 shows one counter step and 99 decides on dismissal.
 * Detaching cancels all messages, ends the animators and clears the queues; attaching sends
 * message 1 again.
 */
package com.syradex.lib.gift.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.AppResources
import logging.Logger
import app.activity.SoundPlayerUtils
import com.google.android.exoplayer2.drm.fR_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.LinearLayoutWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.helper.AppResourceUtils
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView
import com.syradex.lite.vibe.app.lib_commons.widget.MultiScrollNumberTextView
import app.ui6.BoundedQueue
import app.ui6.MapUtils
import app.ui6.ViewUtils
import eventbus.EventBus
import app.call.model.IntCode
import app.call.model.LuckyGiftList
import app.lazy.CommonUtils
import app.gift.anim.AlphaResetListener
import app.gift.anim.CallNativeTask
import app.gift.anim.GiftAnimationEndAction
import app.gift.anim.GiftAnimationListener
import app.gift.anim.GiftAnimatorEndListener
import app.gift.anim.GiftFinishListener
import app.gift.anim.GiftViewRemoveListener
import app.gift.anim.SuperLuckyCoinComparator
import app.gift.GiftRecord
import app.util.sort.FunctionComparator
import app.handler.WeakHandler
import app.image3.ImageLoader
import app.image3.ValueHolder
import app.prefs.IntSettings
import resourcedata.SlResource
import app.prompts.MiscHelpers
import app.text.span2.DrawableImageSpan
import app.strings.ReviewConfig
import app.anim.AttrIds
import tasks.DelayedTask
import app.fragment.AppUtils
import app.fragment.PrefsStore as KvCache
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class LiveRoomGiftStreamerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutWrapper(context, attrs, defStyleAttr) {

    /**
     * Set in onDetachedFromWindow and cleared in onAttachedToWindow; combo refresh messages and
     * onComboAnimationEnd do nothing while it is true.
     */
    var detached = false
    /**
     * Reset to false by every addGift call; postComboLuckyEvent posts only while it is false.
     */
    var rewardPending = false
    /**
     * Guards the own-gift replacement in message 1: once slot 0 is being replaced, later message 1
     * runs don't dismiss it again until some slot has been bound to a gift.
     */
    var mSuperLuckyCoinDismissing = false
    /**
     * Constant true, so every mDebug-guarded log call runs.
     */
    val mDebug = true
    val mActiveIndex = -1

    /**
     * Lazy without locking; it is first touched by the field initializers below, on the
     * constructing thread.
     */
    private val giftPreferences by lazy(LazyThreadSafetyMode.NONE) { IntSettings() }

    /**
     * Read once at construction; both queues get this same capacity.
     */
    val maxQueueSize: Int = giftPreferences.readThirdValue()
    /**
     * Holds ordinary gifts waiting for a slot, merged per combo id by enqueueCombo and sorted in
     * addGift.
     */
    val comboQueue: BoundedQueue<StreamerGift> = BoundedQueue<StreamerGift>(maxQueueSize)
    /**
     * Holds super coin gifts waiting for a slot; it has priority over comboQueue unless an own
     * gift is on screen.
     */
    val waitingQueue: BoundedQueue<StreamerGift> = BoundedQueue<StreamerGift>(maxQueueSize)
    /**
     * Default 2, replaced in init by the styled attribute; it sets how many slot views addSlotView
     * builds.
     */
    var mSlotCount = 2
    /**
     * One animator per slot, appended in slot order by addSlotView, so an index in this list is a
     * slot index.
     */
    val animators: ArrayList<Animator> = ArrayList<Animator>()
    /**
     * Animators of slots that can take a gift; message 1 removes an animator when it picks that
     * slot.
     */
    val activeAnimators: HashSet<Animator> = HashSet<Animator>()
    /**
     * Slot views in the same order as animators.
     */
    val slotViews: ArrayList<View> = ArrayList<View>()
    /**
     * Maps a slot's animator to the gift it currently shows; getGiftAtSlot, hasComboId,
     * hasSelfGiftPlaying and addGift all read through it.
     */
    val animatorGifts: ConcurrentHashMap<Animator, StreamerGift> =
        ConcurrentHashMap<Animator, StreamerGift>()
    /**
     * Dismiss animation of each slot, stored by dismissSlot so addGift can end a dismissal in
     * progress.
     */
    val slotAnimators: ConcurrentHashMap<Int, Animator> = ConcurrentHashMap<Int, Animator>()
    /**
     * Slot view per slot index, filled when a gift is bound; refresh and dismissSlot find the view
     * here.
     */
    val slotViewsByIndex: HashMap<Int, View> = HashMap<Int, View>()
    /**
     * True from the moment dismissSlot starts on a slot until message 1 binds a new gift to it;
     * refresh messages skip busy slots.
     */
    val slotBusyFlags: HashMap<Int, Boolean> = HashMap<Int, Boolean>()

    /**
     * Delay in milliseconds between a finished combo and the dismiss check of its slot.
     */
    val defaultDelay: Long = run {
        val store = giftPreferences.preferenceStore()
        // Decode the preference key before looking it up
        val keyChars = CharArray(10)
        // Each char code in 33..127 is shifted down by 37 and wrapped modulo 94 back into 33..126,
        // other codes pass unchanged; e.g. code 40 gives 3 and then 36, while code 33 gives -4,
        // which wraps to 90 and then 123.
        for (i in 0 until 10) {
            var charAt = "vyr{e}cwig"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var shifted = charAt % 94
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            keyChars[i] = charAt.toChar()
        }
        // The built key selects an int in the preference store, with 3000 passed as the default.
        MiscHelpers.getIntByKey(keyChars, store, 3000).toLong()
    }

    /**
     * Dispatches on msg.what: 1 fills a free slot, slot+3 refreshes a slot's combo count, slot+99
     * checks whether to dismiss a slot, slot+1000 shows one counter step. Each range holds three
     * codes, so slots 0 to 2 are covered; other codes are ignored.
     */
    val messageHandler: WeakHandler<LiveRoomGiftStreamerLayout> =
        WeakHandler<LiveRoomGiftStreamerLayout>({ msg: Message ->
            when (msg.what) {
                // Show the next queued gift in a free slot
                1 -> {
                    // Locks on the layout itself, the same monitor used by the @Synchronized
                    // methods, so addGift, pollNextGift and clearQueues cannot change the queues
                    // during the peek.
                    val g: StreamerGift? = synchronized(this) {
                        when {
                            waitingQueue.hasItems() -> {
                                // Same priority rule as pollNextGift: waitingQueue first, except
                                // that while an own gift is on screen a waiting combo gift goes
                                // first; both must agree so that the gift polled later is the one
                                // peeked here.
                                if (hasSelfGiftPlaying() && comboQueue.hasItems()) {
                                    comboQueue.items.peek()
                                } else {
                                    waitingQueue.items.peek()
                                }
                            }

                            comboQueue.items.isEmpty() -> {
                                null
                            }

                            else -> {
                                comboQueue.items.peek()
                            }
                        }
                    }
                    // The gift is only peeked; it stays queued until a slot actually takes it, so
                    // when no slot is found it is tried again on the next message 1.
                    if (g != null) {
                        Logger.d(
                            TAG,
                            ReviewConfig.decodeString("tpe}Ri|xWxvieqiv 5 ermqPmwxA") + animators.size
                                    + ReviewConfig.decodeString(" gsqfsRyqA") + g.comboTotal
                                    + ReviewConfig.decodeString(" gsqfsMhA") + g.comboId
                        )
                        // idx follows the loop, so it is the slot index shared by animators,
                        // slotViews and the slot message codes.
                        var idx = 0
                        var slotFound = false
                        for (animator in animators) {
                            // configSame does not depend on the animator: when g's combo already
                            // shows in any slot, no slot is taken and g waits, while addGift
                            // merges further gifts of that combo into the showing one.
                            val configSame = hasComboId(g.comboId)
                            val include = activeAnimators.contains(animator)
                            Logger.d(
                                TAG,
                                ReviewConfig.decodeString("tpe}Ri|xWxvieqiv 6 tswA") + idx
                                        + ReviewConfig.decodeString(" mhpiErmqexsvA") + activeAnimators
                                        + ReviewConfig.decodeString(" mwLeziGsqfmrkA") + configSame
                                        + ReviewConfig.decodeString(" mwGsrxemrwA") + include
                            )
                            // A slot is taken when its animator is still marked free and g's combo
                            // is not on screen; removing the animator first keeps the next message
                            // 1 from choosing the same slot.
                            if (include && !configSame) {
                                activeAnimators.remove(animator)
                                val slotView: View? = slotViews.getOrNull(idx)
                                Logger.d(
                                    TAG,
                                    ReviewConfig.decodeString("tpe}Ri|xWxvieqiv 66 tswA") + idx
                                            + ReviewConfig.decodeString(" gsqfsRyqA") + g.comboTotal
                                            + ReviewConfig.decodeString(" gsqfsMhA") + g.comboId
                                            + ReviewConfig.decodeString(" ermqexsv mwWxevxihA") + animator.isStarted
                                            + ReviewConfig.decodeString(" mwVyrrmrkA") + animator.isRunning
                                            + ReviewConfig.decodeString(" zmi{A") + slotView
                                )
                                // Polls with the same rule as the peek above, so with no queue
                                // change in between it removes g from its queue.
                                val gift = pollNextGift()
                                if (null != slotView && null != gift) {
                                    // Binding order: the animator maps to the gift (read by
                                    // getGiftAtSlot), the view is recorded for refresh and
                                    // dismissal, and the busy flag is cleared so refresh messages
                                    // for this slot are handled again.
                                    animatorGifts[animator] = gift
                                    slotViewsByIndex[idx] = slotView
                                    slotBusyFlags[idx] = false
                                    if (mDebug) {
                                        Logger.d(
                                            TAG,
                                            ReviewConfig.decodeString("wixGsrxirx qReqiA") + gift.targetNickname
                                                    + ReviewConfig.decodeString("0tswA") + idx
                                                    + ReviewConfig.decodeString(" gsqfsRyqA") + gift.comboTotal
                                                    + ReviewConfig.decodeString(" gyvvirxGsqfsA") + gift.currentCombo
                                        )
                                    }
                                    // The slot layout holds two variants; exactly one of big and
                                    // small is shown per gift.
                                    val big = slotView.findViewById<ConstraintLayout>(R.id.l_d)
                                    val small = slotView.findViewById<ConstraintLayout>(R.id.i9f)
                                    // Super lucky wins use the small variant with sender, item
                                    // icon and a coin image; all other gifts use the big variant
                                    // in the else branch.
                                    if (gift.isWinSuperLucky) {
                                        ViewUtils.setGone(big)
                                        ViewUtils.setVisible(small)
                                        val superCoinView =
                                            slotView.findViewById<ImageView>(R.id.fx_)
                                        val svga = slotView.findViewById<AnimEffectView>(R.id.fx4)
                                        val svgaBg = slotView.findViewById<View>(R.id.i69)
                                        val itemIcon = slotView.findViewById<ImageView>(R.id.i9l)
                                        val freeTag = slotView.findViewById<ImageView>(R.id.lh8)
                                        val senderAvatar =
                                            slotView.findViewById<AvatarImageView>(R.id.i9k)
                                        val senderNickname =
                                            slotView.findViewById<TextView>(R.id.i9p)
                                        val rewardInfo = slotView.findViewById<TextView>(R.id.i9m)
                                        ViewUtils.setVisible(superCoinView)
                                        // Any effect left playing from the slot's previous gift is
                                        // stopped and hidden before the new gift is bound.
                                        svga.svgaView.stopAnimation()
                                        ViewUtils.setGone(svga)
                                        val winningSuperLuckyGiftData =
                                            gift.winningSuperLuckyGiftData
                                        // freeTag shows only when winning data exists and is
                                        // marked free.
                                        AppUtils.setVisible(
                                            freeTag,
                                            winningSuperLuckyGiftData != null && winningSuperLuckyGiftData.isFree
                                        )
                                        senderNickname.setText(gift.userNickname)
                                        ImageLoader.loadWithFallbackDefaults(
                                            itemIcon.context,
                                            itemIcon,
                                            gift.giftInfo?.iconUrl
                                        )
                                        senderAvatar.loadAvatar(
                                            gift.realAvatar,
                                            gift.portraitFrameUrl,
                                            gift.portraitFrameType,
                                            default = ValueHolder(R.mipmap.px5)
                                        )
                                        // Own gifts get s54; for other senders s53 is used when
                                        // isMaleBySenderUser is true, otherwise s57.
                                        rewardInfo.setText(
                                            if (gift.isSelf) AppResources.getStringById(R.string.s54)
                                            else (if (gift.isMaleBySenderUser()) AppResources.getStringById(
                                                R.string.s53
                                            ) else AppResources.getStringById(
                                                R.string.s57
                                            ))
                                        )
                                        val winData = gift.winningSuperLuckyGiftData
                                        val giftId = gift.giftInfo?.giftId
                                        // Load the resource list once and keep it cached
                                        val cachedList = AppResourceUtils.slResourceList
                                        // AppResourceUtils.slResourceList is a shared cache: once
                                        // non-empty it is reused, otherwise the stored JSON is
                                        // parsed again on each super lucky gift.
                                        val resourceList = if (cachedList != null && !cachedList.isEmpty()) {
                                            AppResourceUtils.slResourceList
                                        } else {
                                            try {
                                                val json = KvCache.getString(
                                                    ReviewConfig.decodeString("wpcferrivcviwsyvgi")
                                                )
                                                // A parse failure is only logged; slResourceList
                                                // then keeps its previous value, which may be null,
                                                // and priceMap below becomes null.
                                                AppResourceUtils.slResourceList = Gson().fromJson(
                                                    json ?: ReviewConfig.decodeString(""),
                                                    object : TypeToken<List<SlResource>>() {}.type
                                                )
                                                Logger.d(
                                                    ReviewConfig.decodeString("EttViwsyvgiYxmpw"),
                                                    ReviewConfig.decodeString("kixWpViwsyvgiPmwx wpFerrivViwsyvgiPmwxA")
                                                            + AppResourceUtils.slResourceList
                                                )
                                            } catch (e: Exception) {
                                                Logger.e(
                                                    ReviewConfig.decodeString("EttViwsyvgiYxmpw"),
                                                    ReviewConfig.decodeString("kixWpViwsyvgiPmwx ivvsv> ") + e
                                                )
                                            }
                                            AppResourceUtils.slResourceList
                                        }
                                        // First resource whose tags contain this gift's id; null
                                        // when the list is null or no tag matches.
                                        val priceMap = resourceList?.firstOrNull { item ->
                                            item.tags.firstOrNull { tag -> tag == giftId } != null
                                        }
                                        // A missing or blank key falls back to the bundled image
                                        // p0i; otherwise the key is handed to ImageLoader as the
                                        // image source.
                                        if (priceMap?.key.isNullOrBlank()) {
                                            superCoinView.setImageResource(R.mipmap.p0i)
                                        } else {
                                            ImageLoader.loadWithFallbackDefaults(
                                                superCoinView.context,
                                                superCoinView,
                                                priceMap?.key
                                            )
                                        }
                                        // Only a win flagged as big posts a DelayedTask holding
                                        // svga and priceMap, 700 ms after binding.
                                        if (null != winData && winData.isBigWon) {
                                            messageHandler.postDelayed(DelayedTask(6, svga, priceMap), 700)
                                        }
                                        messageHandler.postDelayed(fR_2(idx, svgaBg, gift), 300)
                                    } else {
                                        // Ordinary gifts: big variant with gift icon, sender
                                        // avatar, a line naming the receiver, the sender's
                                        // nickname and the lucky reward block.
                                        ViewUtils.setVisible(big)
                                        ViewUtils.setGone(small)
                                        val giftDesc =
                                            slotView.findViewById<TextView>(R.id.i75)
                                        val giftName = slotView.findViewById<TextView>(R.id.ido)
                                        val giftIcon = slotView.findViewById<ImageView>(R.id.l_f)
                                        val senderAvatar =
                                            slotView.findViewById<AvatarImageView>(R.id.o47)

                                        ImageLoader.loadWithFallbackDefaults(
                                            senderAvatar.context,
                                            giftIcon,
                                            gift.giftInfo?.iconUrl
                                        )
                                        senderAvatar.loadAvatar(
                                            gift.realAvatar,
                                            gift.portraitFrameUrl,
                                            gift.portraitFrameType,
                                            default = ValueHolder(R.mipmap.px5)
                                        )
                                        // Sending to all mic seats replaces the receiver name with
                                        // sik; a null targetNickname becomes an empty name.
                                        val targetName =
                                            if (gift.isSendAllMic) AppResources.getStringById(R.string.sik)
                                            else gift.targetNickname ?: ""
                                        giftDesc.setText(
                                            AppResources.getFormattedString(
                                                R.string.nbm,
                                                targetName
                                            )
                                        )
                                        giftName.setText(gift.userNickname)
                                        // hideIfNoLuckyWon is true here, so a gift without a lucky
                                        // reward hides the whole reward block.
                                        bindLuckyReward(slotView, gift, true)
                                    }
                                    // Restarts the slot's animator from addSlotView, which moves
                                    // the view from minus the layout's measured width to 0 in 250
                                    // ms; an AlphaResetListener is added on each binding.
                                    animator.start()
                                    animator.addListener(AlphaResetListener(this))
                                }

                                // Cleared once a slot is taken, which allows a later own-gift
                                // replacement in the no-slot path below.
                                mSuperLuckyCoinDismissing = false
                                slotFound = true
                                break
                            }
                            idx = (idx + 1)
                        }
                        // Reached when every slot is busy or g's combo already shows in a slot.
                        if (!slotFound) {
                            // No free slot: an own gift replaces another user's gift in the first slot
                            val firstGift = getGiftAtSlot(0)
                            // Replacement needs all of: g is the viewer's own gift, no replacement
                            // is under way, and slot 0 shows another user's gift; e.g. two busy
                            // slots with a foreign gift in slot 0 and an own gift queued dismiss
                            // slot 0.
                            if (g.isSelf && !mSuperLuckyCoinDismissing && firstGift != null && !firstGift.isSelf) {
                                mSuperLuckyCoinDismissing = true
                                Logger.d(
                                    TAG,
                                    ReviewConfig.decodeString("tpe}Ri|xWxvieqiv vitpegi tpe} q}wipj vitpegiTswA") + "0"
                                            + ReviewConfig.decodeString(" gsqfsRyqA") + g.comboTotal
                                            + ReviewConfig.decodeString(" gsqfsMhA") + g.comboId
                                            + ReviewConfig.decodeString(" wxieq4A") + firstGift
                                )
                                // Codes 3 and 1000 are slot 0's refresh and counter step; removing
                                // them stops slot 0 from counting while it is dismissed.
                                cancelMessages(3)
                                cancelMessages(1000)
                                // Flag 14 is 8|4|2: a 250 ms animation and a forced IntCode event
                                // for slot 0.
                                dismissSlot(this, 0, false, 14)
                            }
                        }
                    }
                }

                // Refresh the combo counter of a slot
                in 3 until 6 -> {
                    // arg1 carries the slot and what is slot+3, e.g. 4 for slot 1.
                    val slot = msg.arg1
                    Logger.d(
                        TAG,
                        ReviewConfig.decodeString("viqsziQiwweki MXIQcVIQSZIcMRHI\\ GSQFScKMJX {lexA") + msg.what
                                + ReviewConfig.decodeString(" tswmxmsrA") + slot
                    )
                    // A refresh means the combo is still going, so a pending dismiss check
                    // (slot+99) for this slot is dropped.
                    cancelMessages(slot + 99)
                    if (mDebug) {
                        Logger.d(TAG, ReviewConfig.decodeString("vijviwlGsqfs wxevx tswmxmsrA") + slot)
                    }
                    // Skipped after detach and once dismissSlot has marked the slot busy; a slot
                    // never marked counts as not busy.
                    if (!this.detached && slotBusyFlags[slot] != true) {
                        val itemView = slotViewsByIndex[slot]
                        if (itemView != null) {
                            val current = animators.getOrNull(slot)
                            if (current != null) {
                                val targetGift = animatorGifts[current]
                                if (targetGift != null) {
                                    val comboNumberText =
                                        itemView.findViewById<MultiScrollNumberTextView>(R.id.foc)
                                    val comboTotal = targetGift.comboTotal
                                    // Start value is currentCombo clamped to comboTotal and raised
                                    // to at least 1; e.g. currentCombo 0 with total 5 gives 1,
                                    // currentCombo 7 with total 5 gives 5.
                                    val count = Ref.IntRef().apply {
                                        element = minOf(
                                            targetGift.currentCombo,
                                            targetGift.comboTotal
                                        )
                                        if (element == 0) {
                                            element = 1
                                        }
                                    }
                                    // Shown at once; Ref.IntRef lets the same count be handed to
                                    // GiftAnimationListener below.
                                    comboNumberText.setNumber(count.element.toString(), true)
                                    if (mDebug) {
                                        Logger.d(
                                            TAG,
                                            ReviewConfig.decodeString("vijviwlGsqfs qmhhpi tswmxmsrA") + slot
                                                    + ReviewConfig.decodeString(" xsxepRyqA") + comboTotal
                                                    + ReviewConfig.decodeString(" gsqfsRyqA") + targetGift.comboTotal
                                                    + ReviewConfig.decodeString(" mxiq2gyvvirxGsqfsA") + targetGift.currentCombo
                                                    + ReviewConfig.decodeString(" ryqA") + count.element
                                                    + ReviewConfig.decodeString(" gsqfsMhA") + targetGift.comboId
                                                    + ReviewConfig.decodeString(" 1111") + targetGift
                                        )
                                    }
                                    // Values left to show: step the number view up to comboTotal;
                                    // otherwise the combo is complete and the number only pulses.
                                    if (comboTotal - count.element > 0) {
                                        val baseGiftCount: Int = targetGift.singleComboGiftTotal
                                        // Counting starts from the number view's own count, not
                                        // from count.element; if the view already shows more than
                                        // comboTotal, no steps are scheduled.
                                        val currentCount: Int = comboNumberText.count
                                        if (currentCount <= comboTotal) {
                                            // One message per value from currentCount to
                                            // comboTotal inclusive, 100 ms apart; e.g. view count
                                            // 2 and total 5 sends values 2, 3, 4 and 5 at 0, 100,
                                            // 200 and 300 ms. The loop ends because currentValue
                                            // starts at or below comboTotal and grows by one.
                                            var position = 0
                                            var currentValue = currentCount
                                            // Count up step by step, 100 ms apart
                                            while (true) {
                                                // Stops scheduling once the combo no longer shows in
                                                // any slot, e.g. after the slot was given another
                                                // gift.
                                                if (!hasComboId(targetGift.comboId)) {
                                                    Logger.e(
                                                        TAG,
                                                        ReviewConfig.decodeString("gsyrxErmq mw vitpegi sxliv")
                                                    )
                                                    break
                                                }
                                                Logger.d(
                                                    TAG,
                                                    ReviewConfig.decodeString("gsyrxErmq fikmr tswmxmsrA") + slot
                                                            + ReviewConfig.decodeString(" ryqA") + currentValue
                                                            + ReviewConfig.decodeString(" mA") + position
                                                            + ReviewConfig.decodeString(" rs{RyqA") + currentCount
                                                            + ReviewConfig.decodeString(" xsxepRyqA") + comboTotal
                                                            + ReviewConfig.decodeString(" wmrkpiGsqfsKmjxXsxepA") + baseGiftCount
                                                            + ReviewConfig.decodeString(" gsqfsGsyrxZmi{A") + comboNumberText
                                                )
                                                // currentCombo moves ahead of the display, so after
                                                // a full loop it equals comboTotal and isSlotCombing
                                                // reports false for the slot.
                                                targetGift.currentCombo = currentValue
                                                val giftRecord = GiftRecord(comboNumberText, currentValue, comboTotal, slot, targetGift)
                                                val message = Message()
                                                // Step messages use what slot+1000 and are handled
                                                // by the 1000..1002 branch, which pulses the number
                                                // when the last value arrives.
                                                message.what = slot + 1000
                                                message.obj = giftRecord
                                                messageHandler.sendMessageDelayed(
                                                    message,
                                                    position * 100L
                                                )
                                                // Only the first step posts the share event, so each
                                                // refresh posts it at most once.
                                                if (position == 0) {
                                                    postShareLuckyEvent(targetGift)
                                                }
                                                if (currentValue == comboTotal) {
                                                    break
                                                }
                                                currentValue++
                                                position++
                                            }
                                        }
                                    } else {
                                        // Complete combo: the number pulses after 400 ms and
                                        // GiftAnimationListener receives the gift, the count and
                                        // the slot.
                                        val scaleSet = AnimatorSet()
                                        scaleSet.startDelay = 400
                                        scaleSet.play(createPulseAnimator(comboNumberText))
                                        scaleSet.start()
                                        scaleSet.addListener(
                                            GiftAnimationListener(
                                                targetGift,
                                                count,
                                                this,
                                                slot
                                            )
                                        )
                                    }
                                    // A CallNativeTask for the slot view and gift is posted 1000
                                    // ms after every refresh, whichever branch ran.
                                    messageHandler.postDelayed(
                                        CallNativeTask(
                                            itemView,
                                            0,
                                            this,
                                            targetGift
                                        ), 1000
                                    )
                                    if (mDebug) {
                                        Logger.d(
                                            TAG,
                                            ReviewConfig.decodeString("vijviwlGsqfs irh tswmxmsrA") + slot
                                                    + ReviewConfig.decodeString(" gsqfsRyqA") + targetGift.comboTotal
                                                    + ReviewConfig.decodeString(" gyvvirxGsqfsA") + targetGift.currentCombo
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Dismiss a slot unless its combo is still running
                in 99 until 102 -> {
                    // arg1 is the slot; what is slot+99, e.g. 100 for slot 1.
                    val slot = msg.arg1
                    val gift = getGiftAtSlot(slot)
                    // Combing means the slot's gift still has values to show, e.g. after addGift
                    // raised its comboTotal while this check was pending.
                    val combing = isSlotCombing(slot)
                    Logger.d(
                        TAG,
                        ReviewConfig.decodeString("MXIQcVIQSZIcMRHI\\ mwGyvvirxGsqfmrkA") + combing
                                + ReviewConfig.decodeString(" tswmxmsrA") + slot
                                + ReviewConfig.decodeString(" mw[mrWytivPygo}A") + gift?.isWinSuperLucky
                    )
                    // Flag 10 is 8|2: a 250 ms animation, and since bit 4 is clear the IntCode
                    // event is posted only for super lucky wins.
                    if (!combing) {
                        dismissSlot(this, slot, gift != null && gift.isWinSuperLucky, 10)
                    } else {
                        // The combo goes on instead: queued refreshes are removed, then
                        // scheduleNext with flag 4 keeps arg1 = slot (4 and 2 is 0) and sends a
                        // fresh refresh with no delay.
                        val comboWhat = slot + 3
                        cancelMessages(comboWhat)
                        scheduleNext(this, comboWhat, slot, 4)
                    }
                    Logger.d(
                        TAG,
                        ReviewConfig.decodeString("MXIQcVIQSZIcMRHI\\ tswmxmsrA") + slot
                                + ReviewConfig.decodeString(" mxiqA") + gift
                    )
                }

                // One step of the combo number animation
                in 1000 until 1003 -> {
                    // The refresh loop sends these codes with a GiftRecord as obj; the cast relies
                    // on that.
                    val giftRecord = msg.obj as GiftRecord
                    // A step for a combo that has left every slot is dropped, so a slot view
                    // already showing another gift keeps its number.
                    if (!hasComboId(giftRecord.gift.comboId)) {
                        Logger.d(TAG, ReviewConfig.decodeString("QWKcRYQFIVcGSQFScERMQ mw vitpegi sxliv"))
                    } else {
                        Logger.d(
                            TAG,
                            ReviewConfig.decodeString("QWKcRYQFIVcGSQFScERMQ ermqHexeA") + giftRecord
                        )
                        giftRecord.numberView.setNumber(
                            giftRecord.count.toString(),
                            true
                        )
                        // The last step (count equals the combo total) pulses the number after 400
                        // ms and hands the record to GiftFinishListener.
                        if (giftRecord.count == giftRecord.combo) {
                            val wh = AnimatorSet()
                            wh.startDelay = 400
                            wh.play(createPulseAnimator(giftRecord.numberView))
                            wh.addListener(GiftFinishListener(this, giftRecord))
                            wh.start()
                        }
                    }
                }

                else -> {}
            }
        }, this)

    /**
     * Reads the slot count from AttrIds.attrIdSet80 at index 3, default 2; the TypedArray is
     * recycled right after reading.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, AttrIds.attrIdSet80)
        mSlotCount = a.getInt(3, 2)
        a.getBoolean(2, false)
        a.recycle()

        // Unclipped so slot views stay drawn while their animations move them outside the layout's
        // bounds.
        setClipChildren(false)
        setClipToPadding(false)
        orientation = LinearLayout.VERTICAL

        // Slots are built only once the layout has a size, because addSlotView uses measuredWidth
        // as the slide distance and that width is 0 before the first layout.
        if (isLaidOut && !isLayoutRequested) {
            if (mDebug) {
                Logger.d(TAG, ReviewConfig.decodeString("hsSrPe}syx gsyrxA") + mSlotCount)
            }
            removeAllViews()
            for (i in 0 until mSlotCount) {
                addSlotView(this, i)
            }
        } else {
            // Not laid out yet: slot building waits for the first layout change.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the slots are built on the first layout pass only.
                    v.removeOnLayoutChangeListener(this)
                    if (mDebug) {
                        Logger.d(TAG, ReviewConfig.decodeString("hsSrPe}syx gsyrxA") + mSlotCount)
                    }
                    // removeAllViews drops any children added from XML before the slot views are
                    // appended.
                    removeAllViews()
                    val slotCount = mSlotCount
                    for (i in 0 until slotCount) {
                        addSlotView(this@LiveRoomGiftStreamerLayout, i)
                    }
                }
            })
        }
    }

    /**
     * Slot messages carry the slot in arg1; the handler branch is chosen by what.
     */
    fun sendDelayedMessage(what: Int, arg1: Int, delayMillis: Long) {
        val msg = Message()
        msg.what = what
        msg.arg1 = arg1
        messageHandler.sendMessageDelayed(msg, delayMillis)
    }

    /**
     * A slot with no bound gift is not combing.
     */
    fun isSlotCombing(slot: Int): Boolean {
        val gift = getGiftAtSlot(slot)
        Logger.d(
            TAG,
            ReviewConfig.decodeString("mwGyvvirxGsqfmrk mxiqA") + gift
                    + ReviewConfig.decodeString(" tswmxmsrA") + slot
        )
        // e.g. comboTotal 10 with currentCombo 7 is combing; 10 with 10 is not.
        return gift != null && gift.comboTotal > gift.currentCombo
    }

    /**
     * Queue priority: waitingQueue first, except while an own gift shows and combo gifts wait;
     * then comboQueue; null when both are empty. Message 1 peeks with the same rule and must stay
     * in step with it.
     */
    @Synchronized
    fun pollNextGift(): StreamerGift? {
        return when {
            waitingQueue.hasItems() -> {
                if (hasSelfGiftPlaying() && comboQueue.hasItems()) {
                    comboQueue.items.poll()
                } else {
                    waitingQueue.items.poll()
                }
            }

            comboQueue.items.isEmpty() -> {
                null
            }

            else -> {
                comboQueue.items.poll()
            }
        }
    }

    /**
     * Null for a slot index with no animator or a slot with no bound gift.
     */
    fun getGiftAtSlot(slot: Int): StreamerGift? {
        val animator = animators.getOrNull(slot) ?: return null
        return animatorGifts[animator]
    }

    fun cancelMessages(what: Int) {
        messageHandler.removeMessages(what)
    }

    /** Continues the combo of a slot, or schedules its dismissal once the combo is over. */
    fun onComboAnimationEnd(gift: StreamerGift, slot: Int, delay: Long) {
        // After detach the queues are cleared and messages removed, so nothing new is scheduled.
        if (detached) {
            return
        }
        // A queued gift of the same combo is consumed here and its comboTotal copied, so the
        // showing slot continues with the newer total instead of the combo being shown again in
        // another slot.
        val queued = comboQueue.items.peek()
        if (queued != null && queued.comboId == gift.comboId) {
            val polled = comboQueue.items.poll()
            gift.comboTotal = polled?.comboTotal ?: 0
        }
        // Still combing: another refresh after delay; the gift's sound plays on each continuation
        // for other users' gifts that are not super lucky wins.
        if (isSlotCombing(slot)) {
            gift.isCombing = true
            Logger.d(
                TAG,
                ReviewConfig.decodeString("gligoWls{Mxiq wirhQiwweki GSQFScKMJX tswmxmsrA") + slot
            )
            sendDelayedMessage(slot + 3, slot, delay)
            val soundUrl = gift.giftInfo?.soundUrl
            if (soundUrl != null && !soundUrl.isBlank() && !gift.isSelf && !gift.isWinSuperLucky) {
                SoundPlayerUtils.playSoundByName(
                    gift.giftInfo?.soundUrl ?: ReviewConfig.decodeString("")
                )
            }
        } else {
            gift.isCombing = false
            Logger.d(
                TAG,
                ReviewConfig.decodeString("gligoWls{Mxiq wirhQiwweki MXIQcVIQSZIcMRHI\\ tswmxmsrA") + slot
                        + ReviewConfig.decodeString(" wxvieqivHyvexmsrA") + defaultDelay
                        + ReviewConfig.decodeString(" mw[mrWytivPygo}A") + gift.isWinSuperLucky
            )
            // Combo finished: after defaultDelay the dismiss check runs, which dismisses unless
            // new combo values arrived meanwhile.
            sendDelayedMessage(slot + 99, slot, defaultDelay)
        }
    }

    /**
     * Tears down in order: mark detached, drop messages, end animators, clear queues and slot
     * state, remove views.
     */
    override fun onDetachedFromWindow() {
        if (mDebug) {
            Logger.d(TAG, ReviewConfig.decodeString("srHixeglihJvsq[mrhs{"))
        }
        // Set first so callbacks run while the animators end see the layout as detached.
        this.detached = true
        cancelMessages(1)
        // Passing null removes every pending message and posted task, including counter steps and
        // delayed tasks.
        messageHandler.removeCallbacksAndMessages(null)
        if (mDebug) {
            Logger.d(TAG, ReviewConfig.decodeString("viqsziEppQiwweki"))
        }
        // Animators are ended only when some slot has been bound; ending a running animator calls
        // its end listeners at once.
        if (!slotViewsByIndex.isEmpty()) {
            for (a in animators) {
                a.end()
            }

            if (mDebug) {
                Logger.d(TAG, ReviewConfig.decodeString("srHixeglihJvsq[mrhs{ gpiev ermqPmwx"))
            }
        }
        clearQueues()
        removeAllViews()
        super.onDetachedFromWindow()
    }

    /**
     * Locked like addGift and pollNextGift, so no gift is queued or taken during the clear.
     */
    @Synchronized
    fun clearQueues() {
        comboQueue.clear()
        waitingQueue.clear()
        animatorGifts.clear()
        slotBusyFlags.clear()
        slotAnimators.clear()
    }

    /**
     * Sends message 1 again after attach so queued gifts can take slots.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mDebug) {
            Logger.d(TAG, ReviewConfig.decodeString("srExxeglihXs[mrhs{"))
        }
        this.detached = false
        // Flag 6 contains bit 2, so message 1 goes with arg1 0.
        scheduleNext(this, 1, 0, 6)
    }

    /**
     * A newer gift of a combo already queued replaces it in place, keeping the queue position and
     * inheriting currentCombo; e.g. queued A (combo c1, currentCombo 3) and new B (c1) leave B at
     * A's place with currentCombo 3. Every matching entry is replaced; otherwise the gift is
     * appended.
     */
    fun enqueueCombo(gift: StreamerGift) {
        if (comboQueue.items.isEmpty()) {
            comboQueue.offer(gift)
            return
        }
        var isNewComboId = true
        var index = 0
        // Replacing by index is not a structural change, so iteration continues over the list.
        for (queuedGift in comboQueue.items) {
            // Replace a queued gift of the same combo, keeping its progress
            if (queuedGift.comboId == gift.comboId) {
                gift.currentCombo = queuedGift.currentCombo
                comboQueue.items[index] = gift
                if (mDebug) {
                    Logger.d(
                        TAG,
                        ReviewConfig.decodeString("ehhSxlivKmjxHexe vigimziSxlivKmjxHexe qivki hexe mrhi|A") + index
                                + ReviewConfig.decodeString(" wxvieqivKmjxA") + queuedGift
                                + ReviewConfig.decodeString(" hexeA") + gift
                    )
                }
                isNewComboId = false
            }
            index++
        }

        if (isNewComboId) {
            comboQueue.offer(gift)
        }
    }

    /**
     * Same merge rule as enqueueCombo, applied to waitingQueue for super coin gifts.
     */
    fun enqueueWaiting(gift: StreamerGift) {
        if (waitingQueue.items.isEmpty()) {
            waitingQueue.offer(gift)
            return
        }
        var isNewComboId = true
        var index = 0
        for (queuedGift in waitingQueue.items) {
            if (queuedGift.comboId == gift.comboId) {
                gift.currentCombo = queuedGift.currentCombo
                waitingQueue.items[index] = gift
                if (mDebug) {
                    Logger.d(
                        TAG,
                        ReviewConfig.decodeString("ehhQ}Wipj qivki hexe mrhi|A") + index
                                + ReviewConfig.decodeString(" wxvieqivKmjxA") + queuedGift
                                + ReviewConfig.decodeString(" hexeA") + gift
                    )
                }
                isNewComboId = false
            }
            index++
        }

        if (isNewComboId) {
            waitingQueue.offer(gift)
        }
    }

    /**
     * True when any bound gift has this combo id; the scan visits every entry without stopping at
     * the first match.
     */
    fun hasComboId(configId: String?): Boolean {
        var found = false
        MapUtils.forEachEntry(animatorGifts) { _, gift ->
            if (gift.comboId == configId) {
                found = true
            }
        }
        return found
    }

    /**
     * True when any slot shows the viewer's own gift; this changes the queue priority toward
     * comboQueue.
     */
    fun hasSelfGiftPlaying(): Boolean = animators.any { animator ->
        val gift = animatorGifts[animator]
        gift != null && gift.isSelf
    }

    @Synchronized
    fun addGift(newGift: StreamerGift, isSuperCoin: Boolean) {
        if (mDebug) {
            Logger.d(
                TAG,
                ReviewConfig.decodeString("wixHexe hexeA") + newGift
                        + ReviewConfig.decodeString("0 mwWipjA") + isSuperCoin
                        + ReviewConfig.decodeString(" gsqfsMhA") + newGift.comboId
                        + ReviewConfig.decodeString(" qe|Wm~iA") + maxQueueSize
            )
        }
        var handled = false
        // Cleared on every incoming gift, which lets postComboLuckyEvent post again.
        this.rewardPending = false
        if (isSuperCoin || comboQueue.items.isEmpty()) {
            MapUtils.forEachEntry(animatorGifts) { animator, gift ->
                val idx = animators.indexOf(animator)
                // idx is the slot index of the bound animator; slotAnimators holds that slot's
                // dismiss animation, if any.
                val anim = slotAnimators[idx]

                val animating: Boolean =
                    (anim != null && anim.isRunning) || slotAnimators[idx]?.isStarted == true

                // A dismissal in progress is ended at once; animating stays true, so the gift is
                // not merged into that slot and is queued unless another slot matches.
                if (animating) {
                    slotAnimators[idx]?.end()
                    Logger.d(TAG, ReviewConfig.decodeString("wixHexe hmwqmwwErmqexsv irh tswmxmsrA") + idx)
                }

                // Merge into a gift of the same combo whose dismiss animation is not running
                if (newGift.comboId == gift.comboId && !gift.comboId.isBlank() && !animating) {
                    // Totals and lucky data are copied into the showing gift while currentCombo is
                    // kept, so counting continues from the shown value.
                    gift.comboTotal = newGift.comboTotal
                    gift.comboLuckyGift = newGift.comboLuckyGift
                    gift.singleComboGiftTotal = newGift.singleComboGiftTotal
                    gift.luckyGiftType = newGift.luckyGiftType
                    gift.luckyGiftWonList = newGift.luckyGiftWonList
                    gift.giftAmount = newGift.giftAmount

                    if (gift.giftInfo?.soundUrl.isNullOrBlank()) {
                        gift.giftInfo?.soundUrl = gift.giftInfo?.soundUrl
                    }

                    val endedRef = Ref.BooleanRef()
                    MapUtils.forEachEntry(slotAnimators, GiftAnimationEndAction(endedRef, this))

                    if (mDebug) {
                        Logger.d(
                            TAG,
                            ReviewConfig.decodeString("vijviwlGsqfsHexe tswmxmsrA") + idx
                                    + ReviewConfig.decodeString(" mxiq2mwGsqfmrkA") + gift.isCombing
                                    + ReviewConfig.decodeString(" gsqfsXsxepA") + gift.comboTotal
                                    + ReviewConfig.decodeString(" gyvvirxGsqfsA") + gift.currentCombo
                                    + ReviewConfig.decodeString(" wirhQiwweki GSQFScKMJX")
                        )
                    }

                    // Idle slot: bump currentCombo, mark combing and send a refresh 200 ms later.
                    // A slot already combing is left alone; it sees the raised comboTotal the next
                    // time isSlotCombing is checked.
                    if (!gift.isCombing) {
                        gift.currentCombo += 1
                        gift.isCombing = true
                        val soundUrl = gift.giftInfo?.soundUrl
                        if (soundUrl != null && !soundUrl.isBlank() && !gift.isSelf && !gift.isWinSuperLucky) {
                            SoundPlayerUtils.playSoundByName(gift.giftInfo?.soundUrl ?: "")
                        }
                        // what idx+3 with arg1 idx, e.g. code 4 for slot 1.
                        sendDelayedMessage(idx + 3, idx, 200)
                    }

                    handled = true
                }
            }
        }

        // Unmerged gifts: super coin gifts go to waitingQueue, others to comboQueue, which is then
        // sorted with SuperLuckyCoinComparator.
        if (!handled) {
            if (isSuperCoin) {
                enqueueWaiting(newGift)
            } else {
                enqueueCombo(newGift)
                comboQueue.items.sortWith(FunctionComparator(0, SuperLuckyCoinComparator))
            }

            // Flag 6 sends message 1 with arg1 0, so a free slot picks up the queued gift right
            // away.
            scheduleNext(this, 1, 0, 6)
            if (mDebug) {
                Logger.d(
                    TAG,
                    ReviewConfig.decodeString("wixHexe vigimziSxlivKmjxHexe wm~iA") + comboQueue.items.size
                            + ReviewConfig.decodeString("0vigimziQ}KmjxHexe wm~iA") + waitingQueue.items.size
                            + ReviewConfig.decodeString(" wirhQiwweki RI\\XcKMJX")
                )
            }
        }
    }

    /**
     * Fills a slot view's reward block from gift.comboLuckyGift: a small part with multiplier and
     * coins and a big part with its own multiplier and coins. Each part shown is bounced. Returns
     * at once when the view has no reward container.
     */
    fun bindLuckyReward(view: View, gift: StreamerGift, hideIfNoLuckyWon: Boolean) {
        val flContent = view.findViewById<View>(R.id.lri) ?: return
        val tvSmallReward = view.findViewById<TextView>(R.id.lrf)
        val ivPortion = view.findViewById<ImageView>(R.id.lrl)
        val tvPortionSuffix = view.findViewById<TextView>(R.id.lrg)
        val tvBigLucky = view.findViewById<TextView>(R.id.lrm)

        // Without a lucky reward the whole block is hidden when requested
        if (gift.noRewardByLucky() && hideIfNoLuckyWon) {
            ViewUtils.setGone(flContent)
            ViewUtils.setGone(tvSmallReward)
            ViewUtils.setInvisible(ivPortion)
            ViewUtils.setGone(tvPortionSuffix)
            ViewUtils.setGone(tvBigLucky)
            return
        }

        // Determine if we are configured to show small / big rewards
        val comboLucky = gift.comboLuckyGift
        // With a null comboLuckyGift neither part is touched and the views keep their previous
        // visibility.
        val showSmall = comboLucky?.isSmallReward == true

        // Small reward view
        if (showSmall) {
            // Text is the formatted multiplier, a separator, the coin count and one last character
            // that setSpanDrawable covers with the coin image.
            val contentSpan = SpannableStringBuilder()

            contentSpan
                .append(
                    AppResources.getFormattedString(
                        R.string.nbg,
                        CommonUtils.formatFloat(gift.totalLuckyGiftWonMul)
                    )
                )
                .append(ReviewConfig.decodeString(","))
                .append(gift.totalLuckyGiftWonCoins.toString())
                .append(ReviewConfig.decodeString(" "))
            // Must run after the text is complete, since the image span goes on the last
            // character.
            setSpanDrawable(contentSpan)
            tvSmallReward?.text = contentSpan
            // Show container and small reward
            ViewUtils.setVisible(flContent)
            ViewUtils.setVisible(tvSmallReward)

            // Hide the big-reward part when the combo has no big reward
            val smallOnly = gift.comboLuckyGift?.isBigReward == false
            // When both rewards exist both parts stay visible; only isBigReward equal to false,
            // not null, hides the big part.
            if (smallOnly) {
                ViewUtils.setInvisible(ivPortion)
                ViewUtils.setGone(tvPortionSuffix)
                ViewUtils.setGone(tvBigLucky)
            }
            if (mDebug)
                Logger.d(
                    TAG,
                    ReviewConfig.decodeString("tpe}LievxfiexErmqexmsr pygo}WqeppGsrxirxXz mwWqeppVi{evh tpe}ErmqA") + "true"
                )
            bounceView(tvSmallReward)
        }

        // Big lucky view
        val showBig = gift.comboLuckyGift?.isBigReward == true
        if (showBig) {
            // The multiplier text uses nbl with the big multiplier formatted by
            // CommonUtils.formatFloat.
            tvPortionSuffix?.text = AppResources.getFormattedString(
                R.string.nbl,
                CommonUtils.formatFloat(gift.bigLuckyGiftWonMul)
            )
            tvBigLucky?.let { tv ->
                val spannable = SpannableStringBuilder()
                spannable
                    .append(ReviewConfig.decodeString(","))
                    .append(gift.bigLuckyGiftWonCoins.toString())
                    .append(ReviewConfig.decodeString(" "))
                setSpanDrawable(spannable)
                tv.text = spannable
            }
            // Show multiplier, suffix and coins
            ViewUtils.setVisible(ivPortion)
            ViewUtils.setVisible(tvPortionSuffix)
            ViewUtils.setVisible(tvBigLucky)

            // Hide the small-reward part when the combo has no small reward
            val bigOnly = gift.comboLuckyGift?.isSmallReward == false
            // Only isSmallReward equal to false, not null, hides the small part.
            if (bigOnly) {
                ViewUtils.setGone(flContent)
                ViewUtils.setGone(tvSmallReward)
            }
            if (mDebug)
                Logger.d(
                    TAG,
                    ReviewConfig.decodeString("tpe}LievxfiexErmqexmsr pygo}[srFkPe}syx mwFmkVi{evh tpe}ErmqA") + "true"
                )
            ivPortion?.let { bounceView(it) }
            tvPortionSuffix?.let { bounceView(it) }
            tvBigLucky?.let { bounceView(it) }
        }
    }

    /**
     * Puts the coin drawable, scaled to 90% of its intrinsic size, over the builder's last
     * character and then appends one more character outside the span. The builder must not be
     * empty, as the start index would be -1. Nothing changes when getDrawableById returns null.
     */
    private fun setSpanDrawable(builder: SpannableStringBuilder) {
        val drawable = AppResources.getDrawableById(R.drawable.h3a)
        if (drawable != null) {
            // e.g. a 40 by 20 px drawable gets bounds of 36 by 18.
            val imageWidth: Float = drawable.intrinsicWidth * 0.9f
            val imageHeight: Float = drawable.intrinsicHeight * 0.9f
            drawable.setBounds(0, 0, imageWidth.toInt(), imageHeight.toInt())
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at either end outside the image span, so
            // the character appended below is not covered.
            builder.setSpan(
                DrawableImageSpan(drawable),
                builder.length - 1,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Decode the trailing text before appending it
            val chars = CharArray(1)
            for (i in 0 until 1) {
                var charAt = "-"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    var shifted = DB.hW(charAt, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                chars[i] = charAt.toChar()
            }
            builder.append(String(chars))
        }
    }

    companion object {
        /**
         * Computed on each access rather than stored.
         */
        private val TAG: String
            get() = ReviewConfig.decodeString("PmziVssqKmjxWxvieqiv")

        @JvmStatic
        fun postComboLuckyEvent(mLayout: LiveRoomGiftStreamerLayout, gift: StreamerGift) {
            if (!gift.noRewardByLucky() && gift.isSelf && !mLayout.rewardPending && !gift.isShareLuckyGift()) {
                EventBus.post(gift.comboLuckyGift)
            }
        }

        @JvmStatic
        fun createPulseAnimator(scoreText: MultiScrollNumberTextView): AnimatorSet {
            val animatorSet = AnimatorSet()
            // Pivot at a quarter of the width and a third of the height, read at call time; a view
            // not yet measured gets pivot 0,0.
            scoreText.setPivotX(scoreText.width / 4.0f)
            scoreText.setPivotY(scoreText.height / 3.0f)
            val upscaleSet = AnimatorSet()
            val upX = ObjectAnimator.ofFloat(
                scoreText,
                ReviewConfig.decodeString("wgepi\\"),
                1.0f,
                1.5f
            )
            val upY = ObjectAnimator.ofFloat(
                scoreText,
                ReviewConfig.decodeString("wgepi]"),
                1.0f,
                1.5f
            )
            upscaleSet.play(upX)
            upscaleSet.play(upY)
            upscaleSet.duration = 100
            upscaleSet.interpolator = DecelerateInterpolator()
            val downscaleSet = AnimatorSet()
            val downX = ObjectAnimator.ofFloat(
                scoreText,
                ReviewConfig.decodeString("wgepi\\"),
                1.5f,
                1.0f
            )
            val downY = ObjectAnimator.ofFloat(
                scoreText,
                ReviewConfig.decodeString("wgepi]"),
                1.5f,
                1.0f
            )
            downscaleSet.play(downX)
            downscaleSet.play(downY)
            // Both halves last 100 ms, so the sequence below takes 200 ms in all.
            downscaleSet.duration = 100
            downscaleSet.interpolator = AccelerateInterpolator()

            // Scale up, then back down
            animatorSet.play(downscaleSet).after(upscaleSet)
            return animatorSet
        }

        @JvmStatic
        fun postShareLuckyEvent(gift: StreamerGift) {
            if (gift.luckyGiftWonList.isNullOrEmpty().not() && gift.isShareLuckyGift()) {
                EventBus.post(
                    LuckyGiftList(
                        gift.luckyGiftWonList,
                        gift.giftAmount
                    )
                )
            }
        }

        @JvmStatic
        fun bounceView(view: View) {
            // Scales 1.0 to 1.5 on both axes around the view centre (pivot type 1, relative to
            // self, at 0.5) over 200 ms, linear and not repeated; since fillAfter is not set, the
            // view returns to its normal size when done.
            val scaleAnimation = ScaleAnimation(
                1.0f,
                1.5f,
                1.0f,
                1.5f,
                1,
                0.5f,
                1,
                0.5f
            )
            scaleAnimation.duration = 200
            scaleAnimation.repeatCount = 0
            scaleAnimation.interpolator = LinearInterpolator()
            view.startAnimation(scaleAnimation)
        }

        /** Flag bit 2 resets the message argument to 0. */
        @JvmStatic
        fun scheduleNext(mLayout: LiveRoomGiftStreamerLayout, l: Int, slot: Int, flag: Int) {
            // e.g. flag 6 sends arg1 0 while flag 4 sends the slot; delay 0 queues the message on
            // the handler instead of running it inline.
            mLayout.sendDelayedMessage(
                l,
                if ((flag and 2) != 0) 0 else slot,
                0L
            )
        }

        /** Flag bit 4 forces the dismiss event, bit 8 selects the 250 ms animation. */
        @JvmStatic
        fun dismissSlot(mLayout: LiveRoomGiftStreamerLayout, slot: Int, csl: Boolean, flag: Int) {
            // e.g. flag 14 forces the event with a 250 ms animation, flag 10 keeps csl with 250
            // ms, and a flag without bit 8 gives duration 0, so the animation ends at once.
            var csl = csl
            if ((flag and 4) != 0) {
                csl = true
            }
            val duration: Long = if ((flag and 8) != 0) 250 else 0
            // Marked busy before animating so refresh messages for this slot are ignored from now
            // on; message 1 clears the flag when it binds a new gift.
            mLayout.slotBusyFlags.put(slot, true)
            val view = mLayout.slotViewsByIndex.get(slot)
            if (view != null) {
                // Runs two animations on the slot view together: one from 0 to minus the layout's
                // measured width, the other from 1.0 to 0.0.
                val anim1: ObjectAnimator =
                    ObjectAnimator.ofFloat(
                        view,
                        ReviewConfig.decodeString("xverwpexmsr\\"),
                        0.0f,
                        -mLayout.measuredWidth.toFloat()
                    )
                anim1.duration = duration
                val anim2: ObjectAnimator = ObjectAnimator.ofFloat(
                    view, ReviewConfig.decodeString("eptle"), 1.0f, 0.0f
                )
                anim2.duration = duration

                val animSet = AnimatorSet()
                animSet.playTogether(anim1, anim2)
                animSet.start()

                // Stored so addGift can end this dismissal if a gift arrives meanwhile.
                mLayout.slotAnimators.put(slot, animSet)

                animSet.addListener(GiftViewRemoveListener(mLayout, slot, view, false))
                // IntCode carries the dismissed slot index.
                if (csl) {
                    EventBus.post(IntCode(slot))
                }
            }
        }

        @JvmStatic
        fun addSlotView(mLayout: LiveRoomGiftStreamerLayout, slot: Int) {
            // Nothing is built in the layout editor preview.
            if (!mLayout.isInEditMode) {
                val view = LayoutInflaters.from(mLayout.context)
                    .inflate(R.layout.pjl, null, false)
                // Each slot view gets a freshly generated id.
                val id = View.generateViewId()
                view.setId(id)
                // Width wraps content and height is fixed at 82 dp; slot 1 overlaps its neighbour
                // by 20 dp through a negative bottom margin.
                val params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        AppUtils.dipToPxFloat(82).toInt()
                    )

                if (slot == 1) {
                    params.bottomMargin = -AppUtils.dipToPxFloat(20).toInt()
                }
                Logger.d(
                    TAG,
                    ReviewConfig.decodeString("gviexiKmjxZmi{ wtegiMhA") + mLayout.mActiveIndex
                )

                // Inserted at index 0, so each new slot goes above the earlier ones: with two
                // slots, slot 1 is on top and slot 0 at the bottom.
                mLayout.addView(view, 0, params)
                // Runs once now and is kept at the slot's index in animators; message 1 restarts
                // it each time the slot receives a gift.
                val slideIn: ObjectAnimator = ObjectAnimator.ofFloat(
                    view,
                    ReviewConfig.decodeString("xverwpexmsr\\"),
                    -mLayout.measuredWidth.toFloat(), 0.0f
                )
                slideIn.duration = 250
                slideIn.start()
                slideIn.addListener(GiftAnimatorEndListener(mLayout, view))
                // animators maps slot index to animator; activeAnimators marks the new slot as
                // free.
                mLayout.animators.add(slideIn)
                mLayout.activeAnimators.add(slideIn)
                // The view starts gone right after its first slide.
                ViewUtils.setGone(view)
                mLayout.slotViews.add(view)
            }
        }
    }
}
