/*
 * Shows the details of one call record and lets the user act on it. onInit registers with the
 * event bus, inflates the layout from getType() into the R.id.lrj container and pads it for system
 * insets. onCreateView gets the activity's CallViewModel, then loads UserInfo by contact name on
 * the IO dispatcher and binds it on the main thread. onFinish looks up the views, sizes the button
 * margins and wires click handlers that log, notify events and report analytics. bindUserInfo and
 * adjustButtonMargins read the view fields that onFinish fills, so they do nothing while those are
 * still null.
 */
package app.call.ui

import analytics.AnalyticsTracker
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.widget.DB
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callstate.CallRecord
import codec.StringCodec
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import eventbus.AppEventBus as EventBus
import eventbus.Subscribable
import image.prepareDpResCacheIfNeeded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.block.UserInfoRepository
import app.screen.ScreenMetrics
import app.di.EventReporter
import app.ui5.EdgeToEdgeUtils
import app.ui5.LifecycleForwarder2
import app.call.card.UserViewBinder
import logging.Logger
import app.activity.ToastUtils
import app.call7.CallViewModel

@Subscribable
abstract class CallDetailFragment : LifecycleForwarder2<CallRecord>() {
    /**
     * Computed once in init and declared final, so subclasses cannot replace it.
     */
    final override val tag: String

    init {
        // Decodes the obfuscated constant character by character.
        val chars = CharArray(26)
        // The bound 26 matches both the array size and the constant's length, so changing the
        // constant means changing both counts.
        for (i in 0 until 26) {
            var c = "FijsviGsrrigxGeppGsqtsrirx"[i].code
            // Only codes in 33..127 inclusive are transformed; any other character, such as a
            // space (32), is copied unchanged.
            if (c <= 127 && c >= 33) {
                var shifted = DB.hW(c, 33, 4, 94)
                // A negative result is moved up by one 94-wide step before 33 is added back.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        tag = String(chars)
    }

    /**
     * All view fields stay null until onFinish finds them.
     */
    var avatarView: ImageView? = null
    var infoView: View? = null
    var loadingView: View? = null
    var callButton: View? = null
    var audioCallButton: View? = null
    var videoCallButton: View? = null

    @JvmField
    var viewModel: CallViewModel? = null
    /**
     * Written from the IO coroutine in onCreateView and read by bindUserInfo.
     */
    var userInfo: UserInfo? = null

    final override fun onInit() {
        super.onInit()
        EventBus.registerIfAnnotated(this)
        val different = LayoutInflaters.from(activity)
        val type = getType()
        // Inflated with no parent, so the layout params are given explicitly to addView; if
        // R.id.lrj is missing, the view is not attached but still gets inset padding.
        val fragment = different.inflate(type, null)

        rootView?.findViewById<ViewGroup>(R.id.lrj)?.addView(
                fragment,
                ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        )
        EdgeToEdgeUtils.applyInsetsPadding(fragment, false, true, true)
    }

    override fun onCreateView() {
        super.onCreateView()
        // Scoping to the activity shares one CallViewModel among everything in that activity;
        // activity!! throws if the fragment is detached.
        val instance = ViewModelProvider(activity!!)[CallViewModel::class.java]
        viewModel = instance
        // The job belongs to the activity's lifecycleScope, so it is cancelled with the activity,
        // not with this fragment.
        activity?.lifecycleScope?.launch(Dispatchers.IO) {
            userInfo = UserInfoRepository.getUserInfo(data?.contactName)
            withContext(Dispatchers.Main) {
                bindUserInfo(userInfo)
            }
            // Runs after binding has finished, back on the IO dispatcher.
            viewModel?.loadUserInfo()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        EventBus.postIfRegistered(this)
    }

    override fun onFinish() {
        super.onFinish()
        avatarView = rootView?.findViewById<ImageView>(R.id.le2)
        loadingView = rootView?.findViewById<View>(R.id.ft9)
        callButton = rootView?.findViewById<View>(R.id.lme)
        audioCallButton = rootView?.findViewById<View>(R.id.lmi)
        videoCallButton = rootView?.findViewById<View>(R.id.lgv)
        infoView = rootView?.findViewById<View>(R.id.fth)
        // Needs avatarView and callButton from the lookups above, or it can only defer.
        adjustButtonMargins()

        callButton?.apply {
            setOnClickListener {
                // Disabling the button until the 600 ms postDelayed runs drops repeated taps
                // within that window.
                isClickable = false
                Logger.info(this@CallDetailFragment.tag, StringCodec.decode("erw{iv"))
                ToastUtils.showShortRes(R.string.s8b)
                val field2 = StringCodec.decode("gsrrigxcpsehmrkcgqh")
                val field3 = StringCodec.decode("wls{GsrrigxPsehmrk")
                val copy = true
                notifyEvent(field2, field3, copy)

                val field4 = StringCodec.decode("epp")
                val field5 = StringCodec.decode("erw{iv")
                notifyEvent(field4, field5, copy)
                val tracker = AnalyticsTracker(StringCodec.decode("mrgsqmrkcerw{iv"))
                tracker.putParam(StringCodec.decode("glexcmh"), data?.phoneNumber)
                tracker.putParam(StringCodec.decode("xevkixcymh"), data?.contactName)
                tracker.putParam(StringCodec.decode("geppcxekcmh"), data?.extraInfo?.callTagId)
                EventReporter.report(tracker)
                postDelayed({ isClickable = true }, 600L)
            }
        }

        // Shared by the audio and video buttons so both send the same event; the call tag id is
        // null when extraInfo is missing.
        val note: () -> Unit = {
            Logger.info(tag, StringCodec.decode("lerkyt"))
            notifyEvent(StringCodec.decode("epp"), StringCodec.decode("lerkyt"), true)

            val tracker = AnalyticsTracker(StringCodec.decode("mrgsqmrkclerkyt"))
            tracker.putParam(StringCodec.decode("glexcmh"), data?.phoneNumber)
            tracker.putParam(StringCodec.decode("xevkixcymh"), data?.contactName)
            tracker.putParam(StringCodec.decode("geppcxekcmh"), data?.extraInfo?.callTagId)
            EventReporter.report(tracker)
        }
        audioCallButton?.apply {
            setOnClickListener {
                isClickable = false
                note()
                postDelayed({ isClickable = true }, 600L)
            }
        }

        videoCallButton?.apply {
            setOnClickListener {
                isClickable = false
                note()
                postDelayed({ isClickable = true }, 600L)
            }
        }
        // Shown at the end of onFinish; nothing in this class hides it again.
        loadingView?.visibility = View.VISIBLE
    }

    /**
     * The avatar loads only when both the activity and userInfo are non-null, while the info row
     * is bound even when userInfo is null.
     */
    open suspend fun bindUserInfo(info: UserInfo?) {
        val cN = activity
        val pw = userInfo
        if (cN != null && pw != null) {
            prepareDpResCacheIfNeeded(cN, avatarView, pw.avatarUrl)
        }
        infoView?.let { UserViewBinder.bindUserListItem(it, userInfo, data?.contactName) }
    }

    /**
     * Sets the bottom margin of the call buttons from the avatar height,
     * waiting for the next layout pass while the avatar is not measured yet.
     */
    fun adjustButtonMargins() {
        // An unmeasured avatar counts as 0, which takes the deferred path.
        val height = avatarView?.height ?: 0
        if (height > 0) {
            val button = callButton ?: return
            // Throws ClassCastException if the button's parent is not a ConstraintLayout.
            val layoutParams = button.layoutParams as ConstraintLayout.LayoutParams
            val screenHeight = ScreenMetrics.screenHeight
            // Centres the buttons in the space the avatar leaves. For example, a screen of 2000,
            // an avatar of 800 and a button height of 200 give (2000-800-200)/2 = 500, with
            // integer division dropping any half pixel.
            val bottomMargin = (screenHeight - height - layoutParams.height) / 2
            layoutParams.setMargins(0, 0, 0, bottomMargin)
            // Only the call and audio buttons get this margin; the video button keeps its own.
            audioCallButton?.let { it ->
                val layoutParams2 = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams2.setMargins(0, 0, 0, bottomMargin)
                it.layoutParams = layoutParams2
            }
            // Reassigning the params requests a new layout, which changing the margins in place
            // does not.
            button.layoutParams = layoutParams
        } else {
            // Declared before being assigned so that the listener can remove itself from inside
            // onGlobalLayout.
            var layoutReadyListener: ViewTreeObserver.OnGlobalLayoutListener? = null
            layoutReadyListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val view = avatarView
                    val vto = view?.viewTreeObserver
                    if (vto != null) {
                        // Removing a listener from an observer that is no longer alive throws
                        // IllegalStateException.
                        if (vto.isAlive) {
                            // removeOnGlobalLayoutListener exists from API 16; older versions only
                            // have the deprecated name.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                vto.removeOnGlobalLayoutListener(layoutReadyListener)
                            } else {
                                @Suppress("DEPRECATION")
                                vto.removeGlobalOnLayoutListener(layoutReadyListener)
                            }
                        }
                    }
                    // If the avatar still has zero height, this call registers a fresh listener
                    // and waits for another layout pass.
                    adjustButtonMargins()
                }
            }
            val viewTreeObserver = avatarView?.viewTreeObserver
            // With no avatarView, no listener is added and the margins are never set.
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(layoutReadyListener)
            }
        }
    }
}
