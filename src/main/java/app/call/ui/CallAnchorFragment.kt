/*
 * Shows the caller card for an incoming system call until the call connects. onInit inflates the
 * card into the root container. onFinish looks up its views, wires the answer and hang-up clicks
 * and sends a display report. onCreateView loads the caller's UserInfo on a background dispatcher,
 * then fills the avatar, price line and user card on the main thread, skipping any view field
 * still null. shouldConsume reacts to bus events by showing the card, or by closing the avatar
 * dialog, hiding the card and reporting time since answering; the activity-scoped CallViewModel's
 * callStartTime links the answer click to that report.
 */
package app.call.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import common.setThrottledClickListener
import app.block.UserInfoRepository
import app.bootstrap2.CallScene
import app.call.card.UserViewBinder
import app.call7.CallViewModel
import app.callstate.CallRecord
import app.core2.TrackingState
import app.missedcall2.AvatarDialogFragment
import app.offline.GarveFenHelper
import com.syradex.lib.cloudconfig.core.ConfigManager
import app.report2.ReportSender
import app.ringer.RingerReporter
import app.room.util.AppUtils
import app.strings.StringTable.ReviewConfig
import app.text.span2.DrawableImageSpan
import app.ui5.EdgeToEdgeUtils
import app.ui5.LifecycleForwarder2
import app.ui6.ViewUtils
import app.user.UserRepository
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.design.component.image.RoundImageView
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.opensource.svgaplayer.SVGAImageView
import eventbus.EventBus
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallAnchorFragment : LifecycleForwarder2<CallRecord>() {

    private var avatarImage: ImageView? = null
    private var anchorLayout: ConstraintLayout? = null
    private var statusText: TextView? = null
    private var animationView: SVGAImageView? = null
    private var priceText: TextView? = null
    private var callButton: ImageView? = null
    private var leftAvatarView: RoundImageView? = null
    private var leftNameText: TextView? = null
    private var rightAvatarView: RoundImageView? = null
    private var rightNameText: TextView? = null
    private var tagText: TextView? = null
    private var callViewModel: CallViewModel? = null
    private var userInfo: UserInfo? = null
    /**
     * Evaluated on first read, which is in the display report at the end of onFinish, and cached
     * for the fragment's lifetime.
     */
    private val mockEnabled by lazy {
        GarveFenHelper.isInterviewee()
    }
    /**
     * Read once when the fragment is constructed, with 20 as the fallback passed to getInt; the
     * hang-up click multiplies it by 1000 to compare with elapsed milliseconds.
     */
    private val timeoutSeconds: Int = ConfigManager.getConfigEntry(ReviewConfig.decodeString("fewi"),
        ReviewConfig.decodeString("jyrcgeppcgsrjmk")
    ).getInt(
        ReviewConfig.decodeString("erglsvc{emxcxmqi"),
        20
    )
    /**
     * Held weakly so this fragment does not keep the dialog alive; get() may return null once it
     * is collected, which the connectSuccess branch handles.
     */
    private var dialogRef: WeakReference<AvatarDialogFragment>? = null

    override fun onInit() {
        super.onInit()
        EventBus.instance.registerIfAnnotated(this)

        // Inflated without a parent, so the MATCH_PARENT params come only from the addView call
        // below.
        val anchorView = LayoutInflaters.getInflater(activity).inflate(
            R.layout.ofj, null
        )
        // If rootView or the container is missing, the card is never attached, the lookups in
        // onFinish return null and every later step that checks those fields skips its view.
        rootView?.findViewById<ViewGroup>(R.id.lrj)?.addView(
            anchorView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        anchorView?.let { EdgeToEdgeUtils.applyInsetsPadding(it, false, true, true) }
    }

    override fun onCreateView() {
        super.onCreateView()

        // Without an activity or call data nothing is reported, fetched or filled, and the card
        // keeps its layout defaults.
        val currentActivity = activity ?: return
        val callData = data

        if (callData == null) {
            Logger.info(ReviewConfig.decodeString("ErglsvW}wxiqGeppTviGsqtsrirx"),
                ReviewConfig.decodeString("srGviexiGsqtpixi mrjs mw rypp")
            )
            return
        }

        RingerReporter.reportRingerSound(callData.phoneNumber, AVChatSoundPlayer.RingerTypeEnum.RING)

        // Scoped to the activity, so other components of the same activity share this instance and
        // its callStartTime.
        callViewModel = ViewModelProvider(currentActivity)[CallViewModel::class.java]

        // Launched in the activity's lifecycleScope, so it is cancelled with the activity rather
        // than with this fragment; it rereads data instead of using callData.
        currentActivity.lifecycleScope.launch(Dispatchers.IO) {
            userInfo = UserInfoRepository
                .getUserInfo(data?.contactName, CallScene.SYS_CALL.value)

            // All view writes below must run on the main thread; the IO coroutine suspends here
            // until they finish.
            withContext(Dispatchers.Main) {
                userInfo?.let { info ->

                    avatarImage?.let {
                        UserViewBinder.loadFilteredAvatar(it, info) { _ ->
                            TrackingState.instance.stateChanged.get()
                        }
                    }

                    Logger.info(
                        ReviewConfig.decodeString("ErglsvW}wxiqGeppTviGsqtsrirx"),
                        ReviewConfig.decodeString("mrxmqeg}VipexmsrMrjsA") + info.intimacyRelationInfo
                    )

                    // Falls back to 0 per minute when the call has no extra info.
                    val speciePerMin = data?.extraInfo?.speciePerMin ?: 0

                    val calling = AppResources.getStringById(R.string.na7)
                    // The label, one space and the formatted rate; the space sits at index
                    // calling.length and is the character the icon span replaces.
                    val priceStr = calling + ' ' + AppResources.getFormattedString(R.string.nds, speciePerMin)
                    val spannableString = SpannableStringBuilder(priceStr)

                    val drawable = AppResources.getDrawableById(R.mipmap.mqy)
                    drawable?.let {
                        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                        val imageSpan = DrawableImageSpan(it)
                        // Covers exactly the one space, e.g. a 4-character label gives the range
                        // [4, 5); with no drawable the plain space stays.
                        spannableString.setSpan(imageSpan, calling.length, calling.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    priceText?.text = spannableString

                    val leftAvatar = leftAvatarView
                    val leftName = leftNameText
                    val rightAvatar = rightAvatarView
                    val rightName = rightNameText
                    val tag = tagText
                    // The card is bound only when all five views were found; otherwise it is
                    // silently left unbound.
                    if (leftAvatar != null && leftName != null && rightAvatar != null && rightName != null && tag != null) {
                        UserViewBinder.bindUserCard(
                            leftAvatar, leftName, rightAvatar, rightName, tag, info,
                            data?.contactName, true
                        )
                    }
                }
            }

            // Runs on the IO dispatcher only after the main-thread fill-in above has completed.
            callViewModel?.loadUserInfo()
        }
    }

    override fun onFinish() {
        super.onFinish()

        avatarImage = rootView?.findViewById<ImageView>(R.id.le2)
        anchorLayout = rootView?.findViewById<ConstraintLayout>(R.id.fhy)
        statusText = rootView?.findViewById<TextView>(R.id.ig2)
        animationView = rootView?.findViewById<SVGAImageView>(R.id.ldv)
        priceText = rootView?.findViewById<TextView>(R.id.ilv)
        callButton = rootView?.findViewById<ImageView>(R.id.ldw)
        leftAvatarView = rootView?.findViewById<RoundImageView>(R.id.lf1)
        leftNameText = rootView?.findViewById<TextView>(R.id.iyh)
        rightAvatarView = rootView?.findViewById<RoundImageView>(R.id.lcm)
        rightNameText = rootView?.findViewById<TextView>(R.id.it0)
        tagText = rootView?.findViewById<TextView>(R.id.ioq)

        ViewUtils.setVisible(anchorLayout)
        statusText?.text = AppResources.getStringById(R.string.nhp)

        // Answer click: records the answer time, swaps the price and animation for a status line,
        // reports and notifies listeners.
        animationView.setThrottledClickListener {
            Logger.info(ReviewConfig.decodeString("ErglsvW}wxiqGeppTviGsqtsrirx"),
                ReviewConfig.decodeString("erw{iv mwGeppIwxefpmwlihA") + callViewModel?.isInvited)

            callViewModel?.let {
                // callStartTime is set only when not invited, so only then does a later
                // connectSuccess report a duration.
                if (!it.isInvited) {
                    it.callStartTime = System.currentTimeMillis()
                }
            }

            ToastUtils.showShortRes(R.string.s8b)
            statusText?.text = AppResources.getStringById(R.string.nho)
            ViewUtils.setVisible(statusText)
            ViewUtils.setGone(priceText)
            ViewUtils.setGone(animationView)

            // The elapsed-time argument becomes the text "null" when there is no ViewModel, since
            // toString is called on a nullable value.
            ReportSender.sendGroupedReport(
                ReviewConfig.decodeString("erw{ivcepps{"),
                UserRepository.getUid(),
                data?.contactName ?: ReviewConfig.decodeString(""),
                AppUtils.selectVariantName(),
                CallScene.SYS_CALL.value,
                callViewModel?.getElapsedTime().toString(),
                data?.extraInfo?.callTagId ?: ReviewConfig.decodeString("")
            )

            // Forwards the answer as an event to other listeners of this call flow.
            notifyEvent(ReviewConfig.decodeString("epp"), ReviewConfig.decodeString("erw{iv"), true)
        }

        callButton.setThrottledClickListener {
            val elapsedTime = callViewModel?.getElapsedTime() ?: 0L
            Logger.info(ReviewConfig.decodeString("ErglsvW}wxiqGeppTviGsqtsrirx"), ReviewConfig.decodeString("lerkyt hmjjA") + elapsedTime)
            // Hang-up is refused before the timeout: with 20 seconds, 15000 ms elapsed shows the
            // toast and sends a report, while 25000 ms opens the avatar dialog; with no ViewModel
            // elapsed is 0, so it is refused.
            if (elapsedTime < timeoutSeconds * 1000L) {
                ToastUtils.showShortToast(AppResources.getFormattedString(R.string.nht, timeoutSeconds))
                ReportSender.sendGroupedReport(
                    ReviewConfig.decodeString("lerkcytcyrepps{efpi"),
                    UserRepository.getUid(),
                    data?.contactName ?: ReviewConfig.decodeString(""),
                    AppUtils.selectVariantName(),
                    CallScene.SYS_CALL.value,
                    elapsedTime.toString(),
                    data?.extraInfo?.callTagId ?: ReviewConfig.decodeString("")
                )
            } else {
                // If UserInfo has not loaded yet, the avatar URL and uid fall back to decoded
                // defaults.
                val dialog = AvatarDialogFragment.Launcher.show(activity, userInfo?.avatarUrl ?: ReviewConfig.decodeString(""), userInfo?.uid ?: ReviewConfig.decodeString(""))
                // Kept so the connectSuccess branch can close the dialog if it is still showing.
                dialog?.let { dialogRef = WeakReference(it) }
                // Dismissing the dialog runs a CallEventLogAction bound to this fragment.
                dialog?.onDismiss = CallEventLogAction(this)
            }
        }

        // Keep the avatar above the navigation bar.
        avatarImage?.doOnAttach { view ->
            ViewCompat.getRootWindowInsets(view)?.let { insets ->
                val innerPadding = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // The cast throws ClassCastException unless the avatar's parent supplies
                // MarginLayoutParams.
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = innerPadding.bottom
                // Reassigning the params is what requests a relayout with the new margin.
                view.layoutParams = layoutParams
            }
        }

        // Display report; when mockEnabled, the user id and contact name swap places in the first
        // two arguments.
        ReportSender.sendGroupedReport(
            ReviewConfig.decodeString("wls{"),
            if (mockEnabled) UserRepository.getUid() else data?.contactName ?: ReviewConfig.decodeString(""),
            if (mockEnabled) data?.contactName ?: ReviewConfig.decodeString("") else UserRepository.getUid(),
            AppUtils.selectVariantName(),
            CallScene.SYS_CALL.value,
            ReviewConfig.decodeString("4"),
            data?.extraInfo?.callTagId ?: ReviewConfig.decodeString("")
        )
    }

    /**
     * Logs every event, and returns true only for the two handled widget ids under the three
     * accepted event names.
     */
    override fun shouldConsume(eventName: String, widgetId: String, data: Any?): Boolean {
        logEvent(eventName, widgetId, data)

        // The event name gates handling; widgetId then picks the action, and any other id is left
        // unconsumed.
        if (eventName == "incoming" || eventName == "before_connect" || eventName == "all") {

            if (widgetId == "showAnchorBeforeConnect") {
                ViewUtils.setVisible(anchorLayout)
            } else if (widgetId == "connectSuccess") {
                // dismissNow closes the dialog synchronously, and only while it is still showing.
                dialogRef?.get()?.let { dialog ->
                    if (dialog.dialog?.isShowing == true) {
                        dialog.dismissNow()
                    }
                }

                ViewUtils.setGone(anchorLayout)

                val connectTimeMillis = callViewModel?.callStartTime ?: 0L
                // 0 means no answer click was recorded, so nothing is reported; e.g. started at
                // 1000 ms and connected at 4500 ms sends "3500".
                if (connectTimeMillis > 0) {
                    val duration = (System.currentTimeMillis() - connectTimeMillis).toString()

                    ReportSender.sendTaggedUpdate(
                        duration,
                        ReviewConfig.decodeString("wyggiwwcgepp"),
                        AppUtils.selectVariantName(),
                        UserRepository.getUid(),
                        this.data?.contactName ?: ReviewConfig.decodeString(""),
                        this.data?.extraInfo?.callTagId ?: ReviewConfig.decodeString("")
                    )

                    // Reset so a repeated connectSuccess does not report the same call twice.
                    callViewModel?.callStartTime = 0L
                }
            } else {
                return false
            }
        } else {
            return false
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.instance.postIfRegistered(this)
    }

    override fun getType(): Int {
        throw NullPointerException()
    }
}
