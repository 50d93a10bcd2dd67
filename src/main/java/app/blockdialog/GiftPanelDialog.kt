/*
 * Shows a single gift with its coin price and lets the user send it to the user id given in the
 * arguments. After a successful send, it either plays the gift animation or replaces itself with a
 * WaitingDialog. Launcher.show packs the gift, source, user id and nickname into the arguments,
 * and the lazy delegates at the bottom read them back under the same keys. getBinding caches the
 * binding that the other callbacks reach with !!, so it must run before them. setupView creates
 * the GiftSender view model and the SvgGiftView; the send click and observeData reach both only
 * through safe calls, so they do nothing until setupView has run.
 */
package app.blockdialog

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.gift.view.SvgGiftView
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo
import com.syradex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import app.blockdialog.AnimEffectCompleteListener
import app.activity.AppResources
import app.activity.ClickUtils
import logging.Logger
import app.bag3.GiftSender
import app.binding2.PlayerControlsBinding2
import combo.ComboTrigger
import app.dialog.DialogState
import app.diag.GiftPayer
import app.format.FormatUtil
import app.fragment.DeviceUtils
import app.ext.setVisible
import app.gift6.GiftController
import app.offline.GarveFenHelper
import app.strings.ReviewConfig
import app.text.span2.DrawableImageSpan
import app.ui5.BaseBottomDialog
import app.ui6.ViewUtils
import app.user.UserRepository
import kotlinx.coroutines.launch

class GiftPanelDialog : BaseBottomDialog() {
    companion object {
        /**
         * Passed as the container view id to transaction.add, so the fragment is added by tag
         * without being placed into any view of the activity layout.
         */
        const val DEFAULT_INDEX = 0
    }

    init {
        DialogState()
    }


    object Launcher {
        /**
         * Returns without doing anything for a null, finishing or destroyed activity, because
         * committing a transaction there would fail or be pointless.
         */
        fun show(
            activity: FragmentActivity?,
            userId: String?,
            nickName: String?,
            giftInfo: GiftInfo?,
            fromSource: String?
        ) {
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            var fragment = fragmentManager.findFragmentByTag(ReviewConfig.decodeString("GvywlWirhKmjxHmepsk"))
            // A fragment already registered under the tag is only shown again; the arguments of
            // this call are not applied to it, so it keeps the gift and user it was created with.
            if (fragment != null) {
                transaction.show(fragment)
            } else {
                fragment = GiftPanelDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable(ReviewConfig.decodeString("hexe"), giftInfo)
                        putString(ReviewConfig.decodeString("jvsq"), fromSource)
                        putString(ReviewConfig.decodeString("ymh"), userId)
                        putString(ReviewConfig.decodeString("rmgoreqi"), nickName)
                    }
                }
                transaction.add(DEFAULT_INDEX, fragment, ReviewConfig.decodeString("GvywlWirhKmjxHmepsk"))
            }

            // commitAllowingStateLoss does not throw when called after the activity saved its
            // state, but the transaction can then be lost if the activity is recreated.
            transaction.commitAllowingStateLoss()
        }
    }


    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Set only in getBinding; every later use dereferences it with !!, so it is non-null only
     * after inflation.
     */
    private var binding: PlayerControlsBinding2? = null

    override fun getGravity(): Int = Gravity.CENTER
    /**
     * Inflates without a parent and sets this dialog as the layout's item variable, then caches
     * the result in binding.
     */
    override fun getBinding() = PlayerControlsBinding2.inflate(layoutInflater, null, false).apply {
        this.item = this@GiftPanelDialog
    }.also {
        binding = it
    }

    override fun initViews() {
        ClickUtils.setThrottledClickListener(binding!!.previousButton,  {
            dismiss()
        })
        ClickUtils.setThrottledClickListener(binding!!.labelView,  {
            giftInfo?.let {
                // The send runs in lifecycleScope, so it is cancelled if the dialog is destroyed
                // mid-request. It has two steps: GiftPayer.sendGift for one gift, then, only if
                // that returns true, the view model send whose outcome arrives in observeData.
                lifecycleScope.launch {
                    val r =
                        GiftPayer.sendGift(
                            ReviewConfig.decodeString("gvywlcwirhckmjx"), giftInfo, 1,
                            1, null, -1, ReviewConfig.decodeString(""),
                            userIdDelegate ?: ReviewConfig.decodeString(""),
                            requireContext(), RoomModeType.MODE_NONE.value,
                            SendGiftFromType.GiftPanel.type
                        )
                    // On a false result only a log line is written; the dialog stays open and the
                    // user can tap again.
                    if (!r) {
                        Logger.info(
                            ReviewConfig.decodeString("GvywlWirhKmjxHmepsk"), ReviewConfig.decodeString("gligoQsri} rsx irsykl")
                        )

                    } else {
                        Logger.info(
                            ReviewConfig.decodeString("GvywlWirhKmjxHmepsk"), ReviewConfig.decodeString("wirhKmjx xevkixYmhA") + userIdDelegate + ReviewConfig.decodeString("0kmjxA") + giftInfo
                        )
                        giftInfo?.let {
                            // Skipped silently if viewModel is still null. The source is
                            // "from_user_card" → UserDetailsCrush, anything else including null →
                            // ImCrush. The id string joins own uid, target id and current millis:
                            // uid "42" and target "7" give "42_7_" plus the timestamp, and a null
                            // target gives "42__" plus the timestamp.
                            viewModel?.sendGift(
                                GiftSender.GiftParams(
                                    it, ReviewConfig.decodeString("gvywlcwirhckmjx"), userIdDelegate ?: ReviewConfig.decodeString(""), null,
                                    ReviewConfig.decodeString(""), it.giftType,
                                    if (fromSource == "from_user_card") {
                                        SendGiftFromType.UserDetailsCrush
                                    } else {
                                        SendGiftFromType.ImCrush
                                    }.type,
                                    UserRepository.getUid() + "_" + (userIdDelegate ?: ReviewConfig.decodeString("")) + "_" + System.currentTimeMillis(),
                                    1, 1, ReviewConfig.decodeString(""), 1, ReviewConfig.decodeString(""), ReviewConfig.decodeString("wmrkpi"), 1, null, -1,
                                    RoomModeType.MODE_NONE.value, null, null, -1,
                                    ComboTrigger.Normal, null, null
                                ),
                                true
                            )
                        }
                    }
                }
            }

        })
        giftView?.let {
            it.contentView?.setListener(object : AnimEffectCompleteListener {
                override fun onComplete() {

                }
            })
        }

    }

    /**
     * Together with isCancelable = false in setupView, the only closing paths in this class are
     * previousButton and closeDialog after a send.
     */
    override fun isCancelableOnTouchOutside() = false

    override fun setupView() {
        // ViewModelProvider(this) scopes GiftSender to this fragment; the send click and
        // observeData use it through this field.
        viewModel = ViewModelProvider(this)[GiftSender::class.java]
        isCancelable = false
        // With no gift in the arguments, neither the icon nor the price label is set.
        giftInfo?.apply {
            Glide.with(this@GiftPanelDialog)
                .asDrawable()
                .load(this.iconUrl)
                .into(binding!!.nextButton)
            val coinsString = this
            // The label is a localized string, a separator, the coin count and a two-character
            // suffix; the last character of that suffix is then covered by the coin image.
            val span = SpannableStringBuilder(AppResources.getStringById(R.string.n5s))
            span.append(ReviewConfig.decodeString(","))
                .append(coinsString.displayCoins.toString())
                .append(ReviewConfig.decodeString("  "))
            val drawable = AppResources.getDrawableById(R.drawable.h3e)
            drawable?.let {
                // The drawable is sized through its bounds: a 48×48 icon gets bounds 0,0,45,45,
                // since 48 × 0.94 = 45.12 truncates to 45.
                var scale = 0.94
                it.setBounds(0, 0, (it.intrinsicWidth * scale).toInt(), (it.intrinsicHeight * scale).toInt())
                val id = DrawableImageSpan(it)
                // The span covers only the final character, and EXCLUSIVE_EXCLUSIVE keeps text
                // appended next from extending it.
                span.setSpan(id, span.length - 1, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.append(ReviewConfig.decodeString("-"))
            }

            binding!!.labelView.text = span

        }

        // A new SvgGiftView is created each time setupView runs and is added into containerView;
        // observeData queues animations on it.
        giftView = SvgGiftView(requireContext())
        (binding!!.containerView).addView(giftView)
        // The send label is hidden when GarveFenHelper.isInterviewee() is true, which removes the
        // only send trigger.
        binding!!.labelView.setVisible(!GarveFenHelper.isInterviewee())

    }

    /**
     * Every result is logged, but only the exact string "success" leads on to showing the gift or
     * closing.
     */
    override fun observeData() {

        viewModel?.resultFlow?.observe(this) {
            Logger.info(
                ReviewConfig.decodeString("GvywlWirhKmjxHmepsk"),
                ReviewConfig.decodeString("wirhQypxmtpiTistpiKmjxPmziA") + it.sendResult
            )
            if (it.sendResult == "success") {
                DeviceUtils.mainHandler.run {
                    // Does nothing once the host activity is finishing or destroyed, since both
                    // branches below need it.
                    if (!DeviceUtils.isFinishingOrDestroyed(activity)) {
                        it.giftInfo?.let { data ->

                            if (fromSource == "from_im") {
                                // IM-sourced sends also go through GiftController. If RalraTia has
                                // no implementation registered, an IllegalStateException is
                                // thrown.
                                val controller = RalraTia.RalraTiaCompanion.resolveInstance(GiftController::class.java)
                                    ?: throw IllegalStateException(
                                        FormatUtil.buildMessage("Riih mqtp ", StringBuilder(), GiftController::class.java, " mrxivjegi")
                                    )

                                // The target UserInfo is built from the argument id and nickname;
                                // a null id becomes an empty uid.
                                controller.showGift(
                                    requireActivity(),
                                    data,
                                    it,
                                    ReviewConfig.decodeString("gvywlcwirhckmjx"),
                                    ReviewConfig.decodeString(""),
                                    it.type,
                                    UserInfo().apply {
                                        uid = userIdDelegate ?: ReviewConfig.decodeString("")
                                        nickName = nickNameDelegate
                                    },
                                    null,
                                    null,
                                    null,
                                    true
                                )
                            }
                            // For IM sends this runs in addition to the GiftController call.
                            // Animated gifts are queued on giftView as one non-self gift and the
                            // dialog stays open; any other gift closes it at once.
                            if (data.isAnimGift) {
                                ViewUtils.isVisible(binding!!.rootLayout)
                                giftView?.addGift(StreamerGift().also {
                                    it.giftInfo = data
                                    it.isSelf = false
                                    it.singleComboGiftTotal = 1

                                })
                            } else {
                                closeDialog()
                            }
                        }
                    }
                }
            }
        }
    }


    private var viewModel: GiftSender? = null
    private var giftView: SvgGiftView? = null
    /**
     * Each argument is read from the Bundle on first access and cached; LazyThreadSafetyMode.NONE
     * does no locking. The keys must match those written in Launcher.show, and the safe cast turns
     * a missing or foreign value into null.
     */
    private val giftInfoDelegate by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<Parcelable>(
            ReviewConfig.decodeString("hexe")
        ) as? GiftInfo
    }
    private val userIdDelegate by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(
            ReviewConfig.decodeString("ymh")
        )
    }
    private val nickNameDelegate by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(
            ReviewConfig.decodeString("rmgoreqi")
        )
    }
    private val fromSource by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(
            ReviewConfig.decodeString("jvsq")
        )
    }
    /**
     * Read-only public access to the argument gift; the click, setup and layout code all go
     * through it.
     */
    val giftInfo: GiftInfo? get() = giftInfoDelegate
    /**
     * Shows or adds the WaitingDialog under its own tag, using the same reuse-by-tag pattern as
     * Launcher.show, before this dialog goes away.
     */
    fun closeDialog(){
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                val fragmentManager = it.supportFragmentManager

                val transaction = fragmentManager.beginTransaction()

                var fragment: Fragment? = fragmentManager.findFragmentByTag(ReviewConfig.decodeString("GvywlWirhKmjxViwypxHmepsk"))
                if (fragment != null) {
                    transaction.show(fragment)
                } else {
                    fragment = WaitingDialog().apply {
                        arguments = Bundle()
                    }
                    transaction.add(DEFAULT_INDEX, fragment, ReviewConfig.decodeString("GvywlWirhKmjxViwypxHmepsk"))

                }

                transaction.commitAllowingStateLoss()

                if (fragment is WaitingDialog) {
                    val dialog = fragment

                }


            }
        }
        // Runs even when the activity is missing or finishing, so this dialog is dismissed whether
        // or not the follow-up dialog could be shown.
        dismiss()
    }
}
