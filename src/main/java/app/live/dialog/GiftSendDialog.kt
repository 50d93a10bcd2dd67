/*
 * Shows a bottom gift-confirmation dialog with a 0.6 dim. Its arguments supply a count, room id,
 * anchor, gift and title under decoded keys. setupView publishes the gift to selectedGift, sets
 * the title and logs an analytics event. Tapping the subtitle logs a second event, builds
 * GiftShowParams from the anchor and gift, posts them tagged 4180 and dismisses. Tapping the image
 * only dismisses. The shared shouldReport flag decides whether onDestroyView logs a closing event,
 * so that event fires only when the subtitle path was not taken. getBinding must run before
 * initViews and setupView.
 */
package app.live.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.activity.ClickUtils
import app.databinding2.RowItemBinding
import app.live.model2.GiftShowParams
import app.livedata.SafeLiveData
import app.strings.ReviewConfig
import app.ui5.BaseBottomDialog
import analytics.AnalyticsTracker
import com.syradex.lite.vibe.app.data.model.gift.Gift
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import app.live.features.TaggedValue
import eventbus.EventBus
import analytics.AnalyticsTracker as TrackEvent

// Shifts each printable ASCII character of an encoded key back within the 33..126 range
private fun decodeKey(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Codes 33 to 127 move down four with wraparound; for example 35 yields -2, then 92,
            // then 125.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

class GiftSendDialog : BaseBottomDialog() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    /**
     * Bundle.getInt returns 0 for a missing key, so the -1 fallback applies only when the
     * arguments themselves are null.
     */
    private val sendCount by lazy { arguments?.getInt(decodeKey("vssqcx}ti")) ?: -1 }
    private val subtitleArg by lazy { arguments?.getString(ReviewConfig.decodeString("oi}cpmzicmh"), ReviewConfig.decodeString("")) }
    /**
     * The default is used when the key is missing; with no arguments at all the value is null.
     */
    private val roomId by lazy { arguments?.getString(ReviewConfig.decodeString("wsyvgi"), ReviewConfig.decodeString("")) }
    private val anchorInfo by lazy { arguments?.getSerializable(decodeKey("s{riv")) as AnchorInfo? }
    /**
     * The safe cast yields null for either a missing entry or a value of another type, unlike the
     * anchorInfo cast, which throws.
     */
    private val giftArg by lazy { arguments?.getSerializable(decodeKey("jviickmjx")) as? Gift }

    /**
     * Every call returns the same lazily read value, so the repeated calls in the click handler
     * all see one gift.
     */
    fun getGift(): Gift? { return giftArg }

    override fun getWindowHeight(): Int { return WindowManager.LayoutParams.WRAP_CONTENT }

    override fun getGravity(): Int { return Gravity.BOTTOM }

    override fun getWindowWidth(): Int { return WindowManager.LayoutParams.MATCH_PARENT }

    override fun getDimAmount(): Float { return 0.6f }

    /**
     * Starts as null and is filled with the argument gift in setupView.
     */
    val selectedGift = SafeLiveData<Gift?>(null)
    /**
     * Lazy without locking, so it should only be read from one thread.
     */
    private val title: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(
            ReviewConfig.decodeString("kymhicgsrxirx"),
            ReviewConfig.decodeString("")
        )
    }
    private var binding: RowItemBinding? = null
    /**
     * Cleared by the subtitle click so that a send is not also logged as a plain close.
     */
    private var shouldReport = true
    override fun onDestroyView() {
        super.onDestroyView()
        // Reached on every teardown, including a dismissal from the image tap, unless the subtitle
        // handler ran first.
        if (shouldReport) {
            val action = decodeKey("gpswi")
            val event = TrackEvent(ReviewConfig.decodeString("wirhckmjxckymhi"))
            event.putParam(ReviewConfig.decodeString("x}ti"), action)
            AnalyticsTracker.track(event, false, 3)
        }
    }


    override fun getBinding(): ViewDataBinding? {
        binding = RowItemBinding.inflate(layoutInflater).apply {
            model = this@GiftSendDialog
        }
        return binding
    }

    override fun initViews() {
        ClickUtils.setThrottledClickListener(binding!!.imageView) {
            dismiss()
        }
        ClickUtils.setThrottledClickListener(binding!!.subtitleView) {
            // This is set before dismiss so that the teardown triggered by dismiss already sees
            // false.
            shouldReport = false
            // With no gift, nothing is logged or posted, but the dialog is still dismissed below.
            if (getGift() != null) {
                val action = ReviewConfig.decodeString("wirh")
                val event = TrackEvent(ReviewConfig.decodeString("wirhckmjxckymhi"))
                event.putParam(ReviewConfig.decodeString("x}ti"), action)
                AnalyticsTracker.track(event, false, 3)
               val userInfo = UserInfo().apply {
                    // The uid and nickname fall back to decoded defaults when the anchor is
                    // missing; the avatar URL may stay null.
                    uid = anchorInfo?.anchorUid ?:ReviewConfig.decodeString("")
                    nickName = anchorInfo?.nickname ?: ReviewConfig.decodeString("")
                    avatarUrl = anchorInfo?.avatarUrl
                }
                // This block runs inside the null check, so the gift is present and the ?.
                // fallbacks only cover its nullable fields; the coin value, for example, becomes 0
                // when giftDisplayCoins is null. sendCount passes through unchanged, including -1
                // when there were no arguments.
                val giftParams = GiftShowParams(
                    null,
                    ReviewConfig.decodeString("pmzi"),
                    anchorInfo?.anchorUid ?: ReviewConfig.decodeString(""),
                    ReviewConfig.decodeString(""),
                    sendCount,
                    GiftInfo(
                        giftId = getGift()?.giftId.toString(),
                        giftName = getGift()?.giftName ?: ReviewConfig.decodeString(""),
                        iconUrl = getGift()?.giftIcon ?: ReviewConfig.decodeString(""),
                        displayCoins = getGift()?.giftDisplayCoins?.toInt() ?: 0
                    ),
                    getGift()?.giftType  ?: ReviewConfig.decodeString(""),
                    SendGiftFromType.GameShare.type,
                    1,
                    roomId,
                    null,
                    userInfo,
                    ReviewConfig.decodeString("wmrkpi"),
                    1,
                    ReviewConfig.decodeString("kmjxckymhi"),
                    1,
                    1
                )
                // The dialog performs no send itself; the parameters leave only through this bus
                // event.
                EventBus.post(TaggedValue(4180, giftParams))
            }
            dismiss()
        }
    }

    override fun setupView() {
        selectedGift.value = getGift()
        val action = decodeKey("wls{")
        val event = TrackEvent(ReviewConfig.decodeString("wirhckmjxckymhi"))
        event.putParam(ReviewConfig.decodeString("x}ti"), action)
        AnalyticsTracker.track(event, false, 3)
        // A null title leaves the TextView empty.
        binding!!.titleView.text =  title
    }


}
