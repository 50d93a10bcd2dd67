/*
 * Incoming-call screen built on CallDetailFragment. When its view is created it reports the ring
 * sound for the caller's number and sends one analytics event carrying that number and the call
 * tag. When it binds user info for a callType of 1, it shows the info view and audio button and
 * hides the video button and incoming card. shouldConsume filters phase and event pairs: one event
 * is passed on through notifyEvent, and two others hide the loading view. incomingCard is looked
 * up only in onFinish, so until then the `?.` calls on it do nothing.
 */
package app.call.ui

import android.view.View
import analytics.AnalyticsTracker
import androidx.appcompat.widget.DB
import androidx.appcompat.widget.N1_2
import app.di.FlagHelpers
import app.di.EventReporter
import app.ringer.RingerReporter
import app.strings.StringDecoder
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.syradex.lite.vibe.app.thirdlib.agora_ui.widget.CallIncomingUserInfoCardView
import com.netease.nim.base.common.sound.AVChatSoundPlayer

class IncomingCallFragment2 : CallDetailFragment() {
    var incomingCard: CallIncomingUserInfoCardView? = null

    init {
        // Shift-decodes a name; the result is not kept
        val chars = CharArray(21)
        for (i in 0 until 21) {
            // Only codes from 33 to 127 go through DB.hW. Any other character is copied as it is.
            var code = "MrGsqmrkGeppGsqtsrirx"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                // A negative result gets 94 added, so the final code lands back in the printable
                // range starting at 33.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        String(chars)
    }

    override fun onCreateView() {
        super.onCreateView()
        RingerReporter.reportRingerSound(
            data?.phoneNumber,
            AVChatSoundPlayer.RingerTypeEnum.RING
        )
        // Every parameter is added inside run on the same tracker. applyFlag receives that tracker
        // last, after all three parameters are set.
        AnalyticsTracker(StringDecoder.decode("fijsvicgsrrigxcgeppcgsqtsrirx")).run {
            putParam(
                StringDecoder.decode("glexcmh"),
                data?.phoneNumber
            )
            putParam(
                StringDecoder.decode("geppcxekcmh"),
                data?.extraInfo?.callTagId
            )
            putParam(
                FlagHelpers.putParamAndDecode("xvyi", this, StringDecoder.decode("mwcmrgsqmrk"), "mwcerglsv"),
                StringDecoder.decode("jepwi")
            )
            EventReporter.defaultFlags.applyFlag(this, false, 3)
        }
    }

    override suspend fun bindUserInfo(userInfo: UserInfo?) {
        // If data is null, the callType comparison is false and only the base binding runs.
        if (data?.callType == 1) {
            // The base binding runs first, so the visibility changes below override whatever it
            // set.
            super.bindUserInfo(userInfo)
            videoCallButton?.visibility = View.GONE
            audioCallButton?.visibility = View.VISIBLE
            incomingCard?.visibility = View.GONE
            infoView?.visibility = View.VISIBLE
        } else {
            super.bindUserInfo(userInfo)
        }
    }

    /**
     * logEvent runs for every call, before any phase or event check. True is returned only when
     * the phase is one of the three listed and the event matches a known name.
     */
    override fun shouldConsume(phase: String, event: String, extra: Any?): Boolean {
        logEvent(phase, event, extra)
        when (phase) {
            "incoming",
            "before_connect",
            "all" -> {
                // Events are matched by hash first, then by their decoded names
                when (event.hashCode()) {
                    // Equal hashes do not prove equal strings, so the exact name is checked next.
                    // A mismatch returns false instead of acting.
                    1554115251 -> {
                        if (event != StringDecoder.decode("mrxivzmi{ZmhisTvizmi{Zmi{")) {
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
                                // Each in-range code moves down four places and wraps inside the
                                // 94 printable codes. For example, 100 becomes 63, then 96; 35
                                // becomes -2, which wraps to 92, then 125.
                                code -= 37
                                var wrapped = code % 94
                                if (wrapped < 0) {
                                    wrapped += 94
                                }
                                code = wrapped + 33
                            }
                            chars[i] = code.toChar()
                        }
                        // The match decision is left to N1_2.fg, given the rebuilt characters and
                        // the incoming event.
                        if (!N1_2.fg(chars, event)) {
                            return false
                        }
                        loadingView?.visibility = View.GONE
                    }

                    -912956487 -> {
                        val chars = CharArray(14)
                        for (i in 0 until 14) {
                            var code = "gsrrigxWyggiww"[i].code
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
                        if (!N1_2.fg(chars, event)) {
                            return false
                        }
                        loadingView?.visibility = View.GONE
                    }

                    else -> {
                        return false
                    }
                }
                // Each branch that passes its name check falls through to here, so only fully
                // matched events are consumed.
                return true
            }

            else -> return false
        }
    }

    override fun getType() = R.layout.ofu

    /**
     * incomingCard can only be found after the base onFinish has run.
     */
    override fun onFinish() {
        super.onFinish()
        incomingCard = rootView?.findViewById(R.id.o_z)
    }
}
