/*
 * Shows a centered dialog for a missed outbound call, with avatar, nickname, age with a gender
 * icon, an optional country and an intimacy icon, all taken from a call model in the arguments.
 * The argument keys for the model and the log source are rebuilt from shifted character strings
 * when the lazy properties are first read. setupView sends one report, and onDestroyView sends
 * another unless the call button was handled, using the userCancelled flag that handleCallClick
 * sets. Tapping the pulsing statusView either opens a payment prompt or places a call to the
 * model's anchor and then closes.
 */
package app.missedcall2

import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.activity.AppResources
import app.activity.ClickUtils
import app.binding2.ContactItemBinding
import app.bootstrap2.CallScene
import app.bundle.BundleStrings
import app.call9.CallManager
import app.game2.BundleUtil
import com.syradex.lite.vibe.app.args.getDeriveValue
import app.image3.ImageLoader
import app.live.gift.RechargeRewardPanel
import app.report2.ReportSender
import app.strings.ReviewConfig
import app.ui5.BaseBottomDialog
import app.ui6.ViewUtils
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.data.model.call.ShowMissedOutboundCallModel
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene

class MissedCallFragment : BaseBottomDialog() {

    private lateinit var binding: ContactItemBinding
    /**
     * Set as soon as the call button is handled, even if no call is placed, and read in
     * onDestroyView to skip the close report.
     */
    private var userCancelled = false

    /**
     * Null when there are no arguments; a non-null value of another type makes the cast throw.
     */
    private val callModel: ShowMissedOutboundCallModel? by lazy {
        arguments?.let {
            // 键名以移位形式存放，运行时将可打印 ASCII 字符回移 37 位还原
            val keyChars = CharArray(11)
            for (i in 0 until 11) {
                // Only codes from 33 to 127 change, each to ((code - 37) mod 94) + 33; for example
                // 40 gives 3 and then 36, and 33 gives -4, corrected to 90, and then 123. All
                // other codes are kept as they are.
                var ch = "qmwwihchexe"[i].code
                if (ch <= 127 && ch >= 33) {
                    ch -= 37
                    var shifted = ch % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    ch = shifted + 33
                }
                keyChars[i] = ch.toChar()
            }
            getDeriveValue(keyChars, it) as ShowMissedOutboundCallModel?
        }
    }

    /**
     * Uses the same key rebuild as callModel, over 13 characters; a missing Bundle yields an empty
     * string, and the value goes into both reports.
     */
    private val logSource: String by lazy {
        arguments?.let {
            // 键名以移位形式存放，运行时将可打印 ASCII 字符回移 37 位还原
            val keyChars = CharArray(13)
            for (i in 0 until 13) {
                var ch = "geppcqexglcmh"[i].code
                if (ch <= 127 && ch >= 33) {
                    ch -= 37
                    var shifted = ch % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    ch = shifted + 33
                }
                keyChars[i] = ch.toChar()
            }
            BundleStrings.getBundleString(keyChars, it)
        } ?: ""
    }

    fun getCallModel(): ShowMissedOutboundCallModel? = callModel

    override fun getGravity() = Gravity.CENTER

    override fun getBinding(): ViewDataBinding {
        val binding = ContactItemBinding.inflate(layoutInflater)
        this.binding = binding
        binding.lifecycleOwner = this
        return binding
    }

    override fun setupView() {
        // When the model is null, none of these views are filled; the pulse and the report below
        // still run.
        getCallModel()?.let { model ->
            val ml = ImageLoader
            val ctx = binding.avatarView.context
            ml.loadUrlWithDefaults(
                context = ctx,
                imageView = binding.avatarView,
                url = model.avatarUrl
            )
            binding.timeView.text = model.nickname
            
            val tv = binding.badgeView
            val age = model.age
            val gender = model.gender
            tv.text = age.toString()
            // Only "M" and "F" set an icon and a background; any other value clears the icons but
            // keeps the current background, and a missing drawable skips the icon while still
            // setting the background.
            when (gender) {
                "M" -> {
                    val d = AppResources.getDrawableById(R.mipmap.mg2) 
                    if (d != null) {
                        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
                    }
                    tv.setBackgroundResource(R.drawable.dj9) 
                }
                "F" -> {
                    val d = AppResources.getDrawableById(R.mipmap.mlv)
                    if (d != null) {
                        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
                    }
                    tv.setBackgroundResource(R.drawable.dtj) 
                }
                else -> {
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
            val nameTv = binding.nameView
            val country = model.country
            // A null or empty country hides the view entirely so it takes no space.
            if (!country.isNullOrEmpty()) {
                ViewUtils.setVisible(nameTv)
                nameTv.text = country
            } else {
                ViewUtils.setGone(nameTv)
            }
            val ivCtx = binding.statusIcon.context
            ml.loadWithFallbackDefaults(
                ctx = ivCtx,
                imageView = binding.statusIcon,
                url = model.intimacyIcon
            )
        }

        ViewUtils.pulse(binding.statusView)
        
        // Sent on every setupView call with the current uid, the anchor uid or a fallback string,
        // and logSource.
        val tuid = getCallModel()?.anchorUid
        ReportSender.sendDetailedRecord(
            ReviewConfig.decodeString("wls{"),
            UserRepository.getUid(),
            tuid ?: ReviewConfig.decodeString(""),
            logSource
        )
    }

    private fun handleCallClick() {
        // Set before the early returns, so handling the button always skips the close report even
        // when no call results.
        userCancelled = true
        val activity = activity ?: return
        // When tryShowPay returns true, the payment prompt replaces the call and this dialog stays
        // open.
        if (RechargeRewardPanel.PayDialogHelper.tryShowPay(activity, EventScene.LiveRoomPay)) return

        // A missing model gives an empty target uid and zero rebate minutes.
        CallManager.placeCall(
            activity = activity,
            toUid = getCallModel()?.anchorUid ?: "",
            targetName = null,
            eventScene = EventScene.MISSED_CALL,
            callScene = CallScene.Normal,
            callSourceListener = MissedCallReporter(this),
            localMatchId = 0L,
            customId = null,
            isAudioCall = false,
            giftOpen = null,
            senderAvatar = null,
            requestRebateMinute = getCallModel()?.callRebateMinute ?: 0,
        )
        // Dismissed only after the call request has been issued.
        dismiss()
    }

    override fun observeData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The close report therefore covers only dismissals that did not go through
        // handleCallClick, such as an outside tap.
        if (!userCancelled) {
            // 仅在未点击呼叫按钮时上报
            val tuid = getCallModel()?.anchorUid
            ReportSender.sendDetailedRecord(
                ReviewConfig.decodeString("gpswi"),
                UserRepository.getUid(),
                tuid ?: ReviewConfig.decodeString(""),
                logSource
            )
        }
    }

    override fun initViews() {
        ClickUtils.setThrottledClickListener(binding.statusView) {
            // 执行呼叫逻辑
            handleCallClick()
        }
    }

    override fun getDimAmount() = 0.6f
    override fun getWindowWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Unlike the avatar dialog, this one closes on an outside tap, which then triggers the close
     * report in onDestroyView.
     */
    override fun isCancelableOnTouchOutside() = true

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
