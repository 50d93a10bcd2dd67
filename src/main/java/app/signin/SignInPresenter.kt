/*
 * Drives the home screen's sign-in entrance. loadSignInStatus fetches a redirect action off the
 * main thread and hands any successful result to showEntrance on the main thread. showEntrance
 * fills the lazily created enter view and shows the lazily built bottom dialog. The dialog factory
 * reads enterView, so the view is always created before the dialog. Attachment, a VersionInfo
 * event, a check-in status event and a payment success event can each start a new load;
 * isDialogShown and signInInfo keep the last shown state and action.
 */
package app.signin

import analytics.AnalyticsTracker
import android.view.View
import androidx.lifecycle.lifecycleScope
import logging.Logger
import app.api.model.RedirectAction
import app.utils.StringUtils
import app.di.FlagHelpers
import util.ActivityChecker
import app.home4.HomeFragment
import app.listing.SessionHolder
import app.concurrent.AppExecutors
import app.call.model.PaySuccessEvent
import app.playback.Failure
import app.playback.Success
import app.strings.StringCodec
import app.text.EventSender
import app.ui5.LifecycleViewHelper
import app.ui6.ViewUtils
import app.version.VersionInfo
import com.syradex.lite.vibe.app.internal.widget.SignInEnterView
import com.syradex.lite.vibe.app.lib_commons.model.signin.SignInStatus
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Loads the redirect action from [SessionHolder.service] and, when it has an
 * action type, shows a [SignInEnterView] inside a floating dialog built by
 * [BottomDialogFactory]. Reloads on refresh, sign-in and payment events.
 */
@eventbus.Subscribable
class SignInPresenter(
    root: View,
    val host: HomeFragment,
) : LifecycleViewHelper(root, host, true) {

    /**
     * Set to true when showEntrance shows the dialog and to false when DialogCloseHandler hides
     * it; nothing in this class reads it.
     */
    var isDialogShown: Boolean = false
    /**
     * Holds the last action that passed the checks in showEntrance; it is not cleared when the
     * dialog closes.
     */
    var signInInfo: RedirectAction? = null
    val enterView: Lazy<SignInEnterView> = lazy(SignInEnterViewFactory(this))
    /**
     * Typed as Any because the factory returns the builder's attach result; getBottomDialog casts
     * it on each access.
     */
    val bottomDialog: Lazy<Any> = lazy(BottomDialogFactory(this))

    override fun onDetachView() {
        Logger.d(StringCodec.decode("MqekiQemrTIGsrxvsppiv"), StringCodec.decode("srHiwxvs}"))
    }

    fun loadSignInStatus() {
        // The coroutine belongs to the host fragment's lifecycleScope, so it is cancelled with
        // that lifecycle; the fetch runs on the dispatcher app.utils.Q5.fg.
        host.lifecycleScope.launch(app.utils.Q5.fg) {
            val service = SessionHolder.session.value
            val result = service.fetchSummary()
            // A Success whose value is null still reaches showEntrance, which then only logs.
            if (result is Success<*>) {
                val action = result.value as RedirectAction?
                Logger.d(
                    StringCodec.decode("MqekiQemrTIGsrxvsppiv"),
                    StringCodec.decode("kixLsqiTekiTPEgxmsrA") + action
                )
                // View and dialog work is posted to the main thread because the coroutine may be
                // running on another thread.
                AppExecutors.runOnMainThread {
                    showEntrance(action)
                }
            }
            if (result is Failure<*>) {
                val error = result.error
                // A CancellationException comes from the lifecycle ending, so it is left out of
                // the error log.
                if (error !is CancellationException) {
                    Logger.e(
                        StringCodec.decode("MqekiQemrTIGsrxvsppiv"),
                        StringCodec.decode("kixLsqiTekiTPEgxmsr ivvsvA") + error.message
                    )
                }
            }
        }
    }

    /** Fills the enter view for [action] and shows the dialog if it is not showing yet. */
    private fun showEntrance(action: RedirectAction?) {
        // When the action is null or its actionType is empty, only a log line is written; a dialog
        // that is already visible stays open.
        if (action != null && !StringUtils.isEmpty(action.actionType)) {
            if (!ActivityChecker.isFinishingOrDestroyed(hostActivity)) {
                Logger.d(
                    StringCodec.decode("MqekiQemrTIGsrxvsppiv"),
                    StringCodec.decode("wls{Irxvergi ") + action
                )
                signInInfo = action
                val binding = enterView.value

                // A known action type selects a bundled raw animation; two of the types map to the
                // same resource.
                val kg: Int? = when (action.actionType) {
                    decodeString("gsqqcvec4") -> com.syradex.lite.vibe.app.R.raw.mvx
                    decodeString("gsqqcvecr") -> com.syradex.lite.vibe.app.R.raw.mvs
                    decodeString("srgicve") -> com.syradex.lite.vibe.app.R.raw.mvy
                    decodeString("te}cxyvrcxefpi") -> com.syradex.lite.vibe.app.R.raw.mvv
                    decodeString("rsvqepcviglevki") -> com.syradex.lite.vibe.app.R.raw.mvy
                    decodeString("gligocmr") -> com.syradex.lite.vibe.app.R.raw.mvr
                    else -> null
                }
                // effectPath is set only for the literal type "monthly_card_entry", and it is used
                // only when kg is null.
                val effectPath: String = if (action.actionType == "monthly_card_entry") {
                    decodeString("ermq3ermqczmtcgevhcirxvergi2wzke")
                } else {
                    ""
                }

                // Source order: bundled raw animation, then the effect file, then the action's
                // resUrl. Each branch shows one of the two views and hides the other.
                if (kg != null) {
                    binding.binding.animationView.setAnimation(kg)
                    ViewUtils.setGone(binding.binding.effectView)
                    ViewUtils.setVisible(binding.binding.animationView)
                } else if (effectPath.length > 0) {
                    ViewUtils.setGone(binding.binding.animationView)
                    ViewUtils.setVisible(binding.binding.effectView)
                    val effectView = binding.binding.effectView
                    // The hash of the path serves as the effect's key string, so the same path
                    // always gives the same key.
                    effectView.play(
                        1,
                        effectPath.hashCode().toString(),
                        AnimEffectView.TextCodec.transform(effectPath),
                        true
                    )
                } else {
                    binding.binding.animationView.setAnimationFromUrl(action.resUrl)
                    ViewUtils.setGone(binding.binding.effectView)
                    ViewUtils.setVisible(binding.binding.animationView)
                }
                // Called after every branch, so it runs whichever animation source was set.
                binding.binding.animationView.eI()

                val actionType = action.actionType
                val showKey = decodeString("wls{")
                // The action type is mapped to a code for the show event, which is recorded under
                // a fixed event name.
                val typeCode = SignInEnterView.KeyCodeMapper.toCode(actionType)
                val tracker = AnalyticsTracker(StringCodec.decode("tivqerirxcirxv}"))
                EventSender.putTwoMappings("izirxcegxmsr", tracker, showKey, "x}ti", typeCode)
                FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)
                // Set again on every call, so each new handler replaces the previous one.
                enterView.value.inCloseClick = DialogCloseHandler(this)
                // A repeated load refreshes the view's content but calls show only while the
                // dialog is hidden.
                if (!getBottomDialog().u()) {
                    isDialogShown = true
                    getBottomDialog().show()
                    Logger.d(StringCodec.decode("MqekiQemrTIGsrxvsppiv"), StringCodec.decode("wls{TI"))
                }
            } else {
                Logger.d(StringCodec.decode("MqekiQemrTIGsrxvsppiv"), StringCodec.decode("wls{Irxvergi vixyvr"))
            }
        } else {
            Logger.d(StringCodec.decode("MqekiQemrTIGsrxvsppiv"), StringCodec.decode("wls{Irxvergi vixyvr"))
        }
    }

    override fun onAttached() {
        loadSignInStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLowPriceFirstCharge(event: VersionInfo) {
        Logger.d(
            StringCodec.decode("MqekiQemrTIGsrxvsppiv"),
            StringCodec.decode("VijviwlPs{TvmgiJmvwxGlevki izirxA") + event
        )
        // Every VersionInfo event reloads; there is no filtering here.
        loadSignInStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignInStatusEvent(status: SignInStatus) {
        Logger.d(
            StringCodec.decode("MqekiQemrTIGsrxvsppiv"),
            StringCodec.decode("srWmkrMrWxexywIzirx mwGligoMrA") + status.isCheckIn
        )
        // Only a check-in status triggers a reload.
        if (status.isCheckIn) {
            loadSignInStatus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(event: PaySuccessEvent) {
        Logger.d(
            StringCodec.decode("MqekiQemrTIGsrxvsppiv"),
            StringCodec.decode("te}WyggiwwIzirx izirxA") + event
        )
        // The event itself decides whether a refresh is skipped.
        if (!event.shouldSkipRefresh()) {
            loadSignInStatus()
        }
    }

    override fun bindView(root: View) {}

    /**
     * The first call builds the dialog through BottomDialogFactory.
     */
    fun getBottomDialog(): jib.bD =
        bottomDialog.value as jib.bD
}

/** Shifts each printable ASCII character back by 37 within the 94-character range. */
private fun decodeString(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        // Codes from 33 to 127 move back by 37 and wrap into 33..126. For example, 40 gives 3,
        // then 36. 33 gives -4, which becomes 90 after adding 94, then 123. All other codes stay
        // the same.
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            c -= 37
            var r = c % 94
            if (r < 0) {
                r += 94
            }
            c = r + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
