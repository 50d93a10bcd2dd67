/*
 * Drives the anchor overlay for an incoming system call: it inflates the overlay into the host
 * root, binds its views, loads the caller's profile and reacts to call events. onInit adds the
 * overlay layout to the root container. onFinish looks up the views, wires the click handlers and
 * sends an opening report. onCreateView fetches the profile on IO and binds it on Main. A click on
 * the effect view stamps callStartTime on the activity-scoped CallViewModel, and a later
 * connectSuccess event reads that stamp to report how long connecting took, then clears it.
 */
package app.call.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.design.component.image.RoundImageView
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference
import app.activity.AppResources
import app.activity.ClickUtils
import logging.Logger
import app.activity.ToastUtils
import app.ui5.EdgeToEdgeUtils
import app.ui5.LifecycleForwarder2
import app.ui6.ViewUtils
import app.block.UserInfoRepository
import app.bootstrap2.CallScene
import app.call7.CallViewModel
import app.callstate.CallRecord
import app.call.card.UserViewBinder
import app.core2.TrackingState
import app.missedcall2.AvatarDialogFragment
import app.preview.PreviewHolder
import app.report2.ReportSender
import app.ringer.RingerReporter
import app.room.util.AppUtils
import app.strings.ReviewConfig
import app.user.UserRepository
import app.utils.CoroutineLauncher
import eventbus.AppEventBus as EventHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.view.ViewCompat

/**
 * Reads its call details from data as a CallRecord, and every handler tolerates data being null by
 * returning early or substituting decoded defaults.
 */
class CallAnchorFragment2 : LifecycleForwarder2<CallRecord>() {
    // ===== UI fields =====
    private var anchorLayout: ConstraintLayout? = null
    /**
     * Created at most once by initAnchor and never replaced while non-null; connectSuccess calls
     * reset on it rather than clearing the field.
     */
    private var anchorPresenter: PreviewHolder? = null

    private var anchorImage: ImageView? = null
    private var peerAvatarView: RoundImageView? = null
    private var avatarView: RoundImageView? = null
    private var effectView: SVGAImageView? = null
    private var profileButton: ImageView? = null
    private var subtitleView: TextView? = null
    private var nickView: TextView? = null
    private var idView: TextView? = null
    private var rateView: TextView? = null
    private var hintView: TextView? = null
    private var statusView: TextView? = null

    // ===== Business fields =====
    var callViewModel: CallViewModel? = null
    /**
     * Written inside the IO coroutine in onCreateView and read by the profile button's click
     * handler, which falls back to decoded defaults for avatar URL and uid while it is still null.
     */
    private var userInfo: UserInfo? = null
    /**
     * Held weakly so this fragment does not keep a dismissed dialog alive; connectSuccess
     * dismisses it only if the referent still exists and its dialog is showing.
     */
    private var profileDialog: WeakReference<AvatarDialogFragment>? = null

    // ===== Constants =====
    private val TAG =
        ReviewConfig.decodeString("YwivW}wxiqGeppTviGsqtsrirx")

    /**
     * With no activity or no call data it returns before the ringer report, the view model lookup
     * and the profile load, so none of them happen.
     */
    override fun onCreateView() {
        super.onCreateView()

        val host = activity ?: return
        val bootstrap = data ?: run {
            Logger.info(TAG, ReviewConfig.decodeString("srGviexiGsqtpixi mrjs mw rypp"))
            return
        }

        // ringer sound: RING
        RingerReporter.reportRingerSound(
            bootstrap.phoneNumber,
            AVChatSoundPlayer.RingerTypeEnum.RING
        )

        // create CallViewModel in Activity scope
        val provider = ViewModelProvider(host)
        // Scoped to the activity, so callStartTime is shared with any fragment that uses the
        // same activity provider.
        callViewModel = provider[CallViewModel::class.java]

        // load the caller's profile, then bind it on the main thread
        CoroutineLauncher.scopeOf(host).launch(Dispatchers.IO) {
            // The profile is looked up by contact name, and the uid in the result is what
            // initAnchor receives below.
            userInfo = UserInfoRepository.getUserInfo(
                data?.contactName,
                CallScene.SYS_CALL.value
            )
            withContext(Dispatchers.Main) {
                // A null lookup result binds nothing, but onProfileLoaded after this block still
                // runs.
                userInfo?.let { info ->
                    initAnchor(info.uid)

                    // avatar loads
                    anchorImage?.let {
                        UserViewBinder.loadBlurToImageView(it, info) { _: Drawable ->
                            TrackingState.getInstance().started.get()
                        }
                    }

                    TrackingState.getInstance().started.get()

                    // attach header bindings for this call
                    val rateText = AppResources.getFormattedString(R.string.nds, info.validRate)
                    rateView?.text = rateText
                    avatarView?.let { imageView ->
                        UserViewBinder.bindUserCard(
                            imageView,
                            subtitleView,
                            peerAvatarView,
                            nickView,
                            idView,
                            info,
                            data?.contactName,
                            false
                        )
                    }
                }
            }
            // Runs on the IO dispatcher only after the Main block has finished, because
            // withContext suspends until the binding completes.
            callViewModel?.onProfileLoaded()
        }
    }

    /**
     * Every view is bound before the handlers and inset logic that use these fields; with no
     * rootView, everything after this point, including the report, is skipped.
     */
    override fun onFinish() {
        super.onFinish()

        val root = rootView ?: return
        anchorImage = root.findViewById<ImageView>(R.id.le2)
        anchorLayout = root.findViewById<ConstraintLayout>(R.id.o46)
        avatarView = root.findViewById<RoundImageView>(R.id.lf1)
        effectView = root.findViewById<SVGAImageView>(R.id.lm3)
        hintView = root.findViewById<TextView>(R.id.izw)
        statusView = root.findViewById<TextView>(R.id.izs)
        profileButton = root.findViewById<ImageView>(R.id.lm7)
        rateView = root.findViewById<TextView>(R.id.iz0)
        subtitleView = root.findViewById<TextView>(R.id.iyh)
        peerAvatarView = root.findViewById<RoundImageView>(R.id.lcm)
        nickView = root.findViewById<TextView>(R.id.it0)
        idView = root.findViewById<TextView>(R.id.ioq)

        // Uses the contact name as the preview id; this is a no-op if the profile path already
        // created the presenter or if the name is blank.
        initAnchor(data?.contactName)

        ViewUtils.setVisible(anchorLayout)

        // effect view click: start timing, update views, report and notify
        ClickUtils.setThrottledClickListener(effectView) {
            // Each throttled click stamps callStartTime anew, so a second click before
            // connectSuccess overwrites the first stamp and shortens the reported duration.
            Logger.info(TAG, ReviewConfig.decodeString("erw{iv"))

            // start timing
            callViewModel?.callStartTime = System.currentTimeMillis()

            ToastUtils.showShortRes(R.string.s8b)

            // show hint, hide status & effect
            ViewUtils.setVisible(hintView)
            // Hiding effectView stops further clicks on it for as long as it stays gone.
            ViewUtils.setGone(statusView)
            ViewUtils.setGone(effectView)

            // Reports the view model's elapsedMillis together with contact name, uid, variant,
            // scene and call tag id.
            ReportSender.sendGroupedReport(
                ReviewConfig.decodeString("erw{ivcepps{"),
                data?.contactName ?: ReviewConfig.decodeString(""),
                UserRepository.getUid(),
                AppUtils.selectVariantName(),
                CallScene.SYS_CALL.value,
                callViewModel?.elapsedMillis().toString(),
                data?.extraInfo?.callTagId ?: ReviewConfig.decodeString("")
            )

            notifyEvent(
                ReviewConfig.decodeString("epp"),
                ReviewConfig.decodeString("erw{iv"),
                true
            )
        }

        // profile button click: show the avatar dialog
        ClickUtils.setThrottledClickListener(profileButton) {
            Logger.info(TAG, ReviewConfig.decodeString("lerkyt"))
            // Launcher.show may return null, in which case no weak reference or dismiss callback
            // is kept.
            val dialog = AvatarDialogFragment.Launcher.show(
                activity,
                userInfo?.avatarUrl ?: ReviewConfig.decodeString(""),
                userInfo?.uid ?: ReviewConfig.decodeString("")
            )
            if (dialog != null) {
                profileDialog = WeakReference(dialog)
                dialog.onDismiss = CallAnchorFragment2CallManager(this)
            }
        }

        // adjust bottom margin for navigation inset
        anchorImage?.let { imageView ->
            if (imageView.isAttachedToWindow) {
                // Root insets exist only for a view attached to a window, which is why the else
                // branch waits for attachment.
                val insets = ViewCompat.getRootWindowInsets(imageView)
                if (insets != null) {
                    val margins = insets.getInsets(2)
                    val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = margins.bottom
                    imageView.layoutParams = params
                }
            } else {
                imageView.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // The listener removes itself first, so the margin is applied on the
                            // first attach only.
                            imageView.removeOnAttachStateChangeListener(this)
                            val insets = LayoutStates.InsetsReader.getRootInsets(v)
                            if (insets != null) {
                                val margins = insets.getInsets(2)
                                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                                params.bottomMargin = margins.bottom
                                v.layoutParams = params
                            }
                        }

                        override fun onViewDetachedFromWindow(v: View) {}
                    })
            }
        }

        // Sent on every onFinish with a fixed decoded value in the position where the click report
        // sends the elapsed time.
        ReportSender.sendGroupedReport(
            ReviewConfig.decodeString("wls{"),
            data?.contactName ?: ReviewConfig.decodeString(""),
            UserRepository.getUid(),
            AppUtils.selectVariantName(),
            CallScene.SYS_CALL.value,
            ReviewConfig.decodeString("4"),
            data?.extraInfo?.callTagId ?: ReviewConfig.decodeString("")
        )
    }

    /**
     * Filters by event first and then by source. Events other than "incoming", "before_connect" or
     * "all", and sources other than "showAnchorBeforeConnect" or "connectSuccess", return false;
     * only handled pairs return true.
     */
    override fun shouldConsume(
        event: String,
        source: String,
        extra: Any?
    ): Boolean {
        // Every call is logged, including those rejected below.
        logEvent(event, source, extra)

        if (event != "incoming"
            && event != "before_connect"
            && event != "all"
        ) return false

        when (source) {
            "showAnchorBeforeConnect" -> {
                ViewUtils.setVisible(anchorLayout)
            }

            "connectSuccess" -> {
                // dismiss avatar dialog
                profileDialog?.get()?.let { dialog ->
                    val current = dialog.dialog
                    // dismissNow is called only when the inner dialog exists and is showing, so a
                    // fragment whose dialog is already gone is left alone.
                    if (current?.isShowing == true) dialog.dismissNow()
                }

                ViewUtils.setGone(anchorLayout)

                // A missing view model or an unset stamp gives 0, which skips the duration report.
                val start = callViewModel?.callStartTime ?: 0L
                if (start > 0L) {
                    // For example, a stamp of 1000 and a current time of 4500 give a duration of
                    // 3500, which is sent as the string "3500".
                    val duration = System.currentTimeMillis() - start
                    // report: connect time
                    ReportSender.sendTaggedUpdate(
                        duration.toString(),
                        ReviewConfig.decodeString("wyggiwwcgepp"),
                        AppUtils.selectVariantName(),
                        data?.contactName ?: ReviewConfig.decodeString(""),
                        UserRepository.getUid(),
                        data?.extraInfo?.callTagId ?: ReviewConfig.decodeString("")
                    )
                    // Clearing the stamp makes a repeated connectSuccess skip the report instead
                    // of sending a second, longer duration.
                    callViewModel?.callStartTime = 0L
                }

                // reset the anchor preview
                anchorPresenter?.reset()
            }

            else -> return false
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventHub.postIfRegistered(this)
    }

    override fun onInit() {
        super.onInit()
        EventHub.registerIfAnnotated(this)

        // Inflated with no parent, so the layout's own root params are not applied; addView below
        // supplies -1 by -1, which is MATCH_PARENT in both directions.
        val inflater = LayoutInflaters.from(activity)
        val anchorView = inflater.inflate(R.layout.ofr, null)

        val flRoot =
            rootView?.findViewById<ViewGroup>(R.id.lrj)
        // If rootView or the container is missing, the inflated view is never attached.
        flRoot?.addView(anchorView, ViewGroup.LayoutParams(-1, -1))
        EdgeToEdgeUtils.applyInsetsPadding(anchorView, false, true, true)
    }

    override fun getType(): Int = throw NullPointerException()

    // ===== Helpers =====
    private fun initAnchor(uid: String?) {
        // Once a presenter exists, later uids are ignored, so whichever of onFinish or the profile
        // load first passes a non-blank id decides the preview.
        if (anchorPresenter != null) return
        if (uid.isNullOrBlank()) {
            Logger.info(
                TAG,
                ReviewConfig.decodeString("xevkixYmh mw rypp")
            )
            return
        }
        // With no activity or no lifecycle owner found for it, no presenter is created and a later
        // call can still create one.
        val lifecycleOwner =
            activity?.let(AppUtils::findLifecycleOwner) ?: return
        Logger.info(
            TAG,
            ReviewConfig.decodeString("xevkixYmhA") + uid
        )
        anchorPresenter = PreviewHolder(
            uid,
            rootView,
            lifecycleOwner
        )
    }
}
