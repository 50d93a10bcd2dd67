/*
 * Outgoing-call screen that takes its data from a CallRecord. onInit inflates a layout into the
 * container and pads it for system insets. onCreateView fetches the activity's CallViewModel,
 * collects callInfo while the activity is resumed, reports the connecting ringer for two hangCode
 * values and sends the same analytics event as the incoming screen. shouldConsume filters phase
 * and event pairs: one event goes to notifyEvent, and two others hide the animation layout, with
 * the connect event first cancelling its animators. animLayout is set only in onFinish.
 */
package app.call.ui

import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsTracker
import androidx.appcompat.widget.DB
import androidx.appcompat.widget.N1_2
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenResumed
import app.call7.CallViewModel
import app.callstate.CallRecord
import app.di.FlagHelpers
import logging.Logger as AppLogger
import app.di.EventReporter
import app.ringer.RingerReporter
import app.strings.StringDecoder
import app.ui5.EdgeToEdgeUtils
import app.ui5.LifecycleForwarder2
import bDV.bD
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.CallAnimLayout
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import kotlinx.coroutines.launch

class OutgoingCallFragment2 : LifecycleForwarder2<CallRecord>() {
    var container: ViewGroup? = null
    var viewModel: CallViewModel? = null
    /**
     * Assigned exactly once, in init, from the decoded character array.
     */
    override val tag: String

    init {
        // Shift-decodes a name
        val chars = CharArray(25)
        for (i in 0 until 25) {
            var code = "YwivSyxksmrkGeppGsqtsrirx"[i].code
            if (code <= 127 && code >= 33) {
                // Only codes from 33 to 127 are passed to DB.hW. Negative results are raised by 94
                // before the 33 offset is added back.
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        tag = String(chars)
    }

    override fun getType(): Int = throw NullPointerException()

    override fun onCreateView() {
        super.onCreateView()

        // Throws if the fragment has no activity when its view is created.
        val owner = activity!!
        val provider = bD(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )
        val modelClass = CallViewModel::class
        // KClass.qualifiedName is null for local and anonymous classes, so such a class fails here
        // with this message.
        val qualifiedName = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // The key follows the ViewModelProvider default-key format, built from the class's
        // qualified name, against the activity's store.
        viewModel = provider.u(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as CallViewModel
        activity?.let { activity ->
            activity.lifecycle.coroutineScope.launch {
                // whenResumed runs the block only while the activity is resumed. Because it is
                // launched in the activity's lifecycle scope, it ends when the activity is
                // destroyed.
                activity.lifecycle.whenResumed {
                    viewModel?.callInfo?.collect {

                    }
                }
            }
        }
        // A null viewModel or hangCode fails both comparisons, so the connecting ringer is
        // reported only for these two exact codes.
        if (viewModel?.hangCode == 4130 || viewModel?.hangCode == 4132) {
            RingerReporter.reportRingerSound(
                data?.phoneNumber,
                AVChatSoundPlayer.RingerTypeEnum.CONNECTING
            )
        }
        AnalyticsTracker(StringDecoder.decode("fijsvicgsrrigxcgeppcgsqtsrirx")).run {
            putParam(
                StringDecoder.decode("glexcmh"),
                data?.phoneNumber
            )
            putParam(
                StringDecoder.decode("geppcxekcmh"),
                data?.extraInfo?.callTagId
            )
            // Same layout as the incoming screen's event, but the first argument to
            // putParamAndDecode is a different string.
            putParam(
                FlagHelpers.putParamAndDecode("jepwi", this, StringDecoder.decode("mwcmrgsqmrk"), "mwcerglsv"),
                StringDecoder.decode("jepwi")
            )
            EventReporter.defaultFlags.applyFlag(this, false, 3)
        }
    }

    override fun onInit() {
        super.onInit()
        // Inflated with no parent, so its size comes from the layout params given to addView
        // below: -1 by -1, which is match-parent in both directions.
        val itemView = LayoutInflaters.from(activity)
            .inflate(R.layout.pme, null)
        // If rootView or this id is missing, container stays null and nothing is added or padded.
        container = rootView?.findViewById(R.id.lrj)
        container?.run {
            addView(itemView, ViewGroup.LayoutParams(-1, -1))
        }
        container?.let {
            EdgeToEdgeUtils.applyInsetsPadding(it, false, true, true)
        }
    }

    /**
     * logEvent sees every event first. True means the phase is listed and the event name
     * matched exactly after its hash.
     */
    override fun shouldConsume(phase: String, event: String, extra: Any?): Boolean {
        logEvent(phase, event, extra)
        when (phase) {
            "outgoing",
            "before_connect",
            "all" -> {
                // Events are matched by hash first, then by their decoded names
                when (event.hashCode()) {
                    -111871823 -> {
                        // The hash alone can collide, so the exact decoded name must also match
                        // before notifyEvent runs.
                        if (event != StringDecoder.decode("fijsviGsrrigxW{mxglZmhisTvizmi{Zmi{")) {
                            return false
                        }
                        notifyEvent(
                            StringDecoder.decode("zmhis"),
                            StringDecoder.decode("w{mxglZmhisTvizmi{Zmi{"),
                            true
                        )
                    }

                    -467754423 -> {
                        val chars = CharArray(17)
                        for (i in 0 until 17) {
                            var code = "lmhiFijsviGsrrigx"[i].code
                            if (code <= 127 && code >= 33) {
                                code -= 37
                                var wrapped = code % 94
                                if (wrapped < 0) {
                                    wrapped += 94
                                }
                                code = wrapped + 33
                            }
                            chars[i] = code.toChar()
                        }
                        // As on the incoming screen, N1_2.fg decides whether the rebuilt name and
                        // the event match.
                        if (!N1_2.fg(chars, event)) {
                            return false
                        }
                        animLayout?.visibility = View.GONE
                    }

                    -912956487 -> {
                        // For this hash the expected name is decoded directly rather than rebuilt
                        // character by character.
                        if (event != StringDecoder.decode("gsrrigxWyggiww")) {
                            return false
                        }
                        animLayout?.run {
                            AppLogger.instance.d(
                                StringDecoder.decode("GeppErmqPe}syx"),
                                StringDecoder.decode(" gergipErmq ")
                            )
                            // The animators are cancelled before the layout is hidden, so they
                            // stop running rather than carrying on out of sight.
                            floatAnimator?.cancel()
                            entryAnimator?.cancel()
                        }
                        animLayout?.visibility = View.GONE
                    }

                    else -> {
                        return false
                    }
                }
                // Reached only by events that passed their exact-name check.
                return true
            }

            else -> return false
        }
    }

    /**
     * Null until onFinish runs. Matching events before then still return true but hide nothing.
     */
    var animLayout: CallAnimLayout? = null
    override fun onFinish() {
        super.onFinish()
        animLayout = rootView?.findViewById(R.id.fk0)
    }
}
