/*
 * Runnable that does one of two jobs picked by action, casting its three constructor values to
 * different types in each. Action 0 binds a lucky reward on a gift streamer layout. Any other
 * action handles a game-room bridge call: it reads a type string from the call's data, runs the
 * matching room step or writes an error code into a shared IntRef, and then reports an analytics
 * event with the session id and type.
 */
package app.gift.anim

import android.view.View
import analytics.AnalyticsTracker
import androidx.appcompat.widget.N1_2
import app.bridge4.BridgeConstants
import app.bridge4.PermissionCheck
import app.bridge4.SocialGameRoom
import app.core.AppState
import app.fields.FieldWriter
import app.flags2.StatsReporter
import app.format.ParamFormatter
import app.fragment.ActivityChecker
import app.live.LiveRoomState
import app.live.action.BaseLiveRoomActivity
import app.live.action.LiveRoomNames
import app.params.ParamBuilder
import app.strings.StringTable
import app.ui6.ViewUtils
import com.syradex.lib.game.model.bridge.CallNativeModel
import com.syradex.lib.gift.view.LiveRoomGiftStreamerLayout
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import kotlin.jvm.internal.Ref
import unnamed.KeyLookup

// Shifts every printable ASCII character of the literal back into its stored form.
private fun shiftChars(encoded: String): CharArray {
    // Characters 33 through 127 move back 37 places and wrap into 33..126, so 33 becomes (33 - 37)
    // % 94 = -4, plus 94 is 90, plus 33 is 123; characters outside that range, such as space, are
    // copied unchanged.
    val chars = CharArray(encoded.length)
    for (index in 0 until encoded.length) {
        var code = encoded[index].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[index] = code.toChar()
    }
    return chars
}

/**
 * In action 0, model holds the layout and layout holds the gift, and each branch shadows the
 * fields with locals of the cast types.
 */
class CallNativeTask(
    val data: Any,
    val action: Int,
    val model: Any,
    val layout: Any
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val view = data as View
                val layout = model as LiveRoomGiftStreamerLayout
                val gift = this.layout as StreamerGift
                // The reward is bound only while the view's activity passes ActivityChecker;
                // otherwise the task does nothing.
                if (!ActivityChecker.isInvalid(ViewUtils.findActivity(view))) {
                    layout.bindLuckyReward(view, gift, false)
                }
            }

            else -> {
                val callback = data as CallNativeModel
                val model = model as SocialGameRoom
                // Error codes are written into this shared IntRef; a handled case leaves it
                // unchanged, so the caller's initial value survives success.
                val flag = layout as Ref.IntRef
                val params = callback.data
                val value = if (params != null) {
                    KeyLookup.valueFor(shiftChars("egxmsrX}ti"), params)
                } else {
                    null
                }
                // A null data map, a missing key or a non-String value all give null, which skips
                // dispatch and leaves the flag untouched, but the event is still reported with an
                // empty type.
                val type = value as? String
                if (type != null) {
                    // The hash only narrows the case; N1_2.fg must also accept the type against
                    // that case's literal, and a hash match it rejects gets -404 like an unknown
                    // type.
                    when (type.hashCode()) {
                        -806191449 -> {
                            if (N1_2.fg(shiftChars("viglevki"), type)) {
                                // -101 is set when the host fails the login and permission check,
                                // and nothing else runs.
                                if (!PermissionCheck.checkLoginAndPermission(model.host)) {
                                    flag.element = -101
                                }
                            } else {
                                flag.element = -404
                            }
                        }

                        3202370 -> {
                            if (N1_2.fg(shiftChars("lmhi"), type)) {
                                model.onStart5()
                            } else {
                                flag.element = -404
                            }
                        }

                        94756344 -> {
                            if (N1_2.fg(shiftChars("gpswi"), type)) {
                                // -102 is set for an unavailable host, so the session check runs
                                // only with a usable host.
                                if (ActivityChecker.isUnavailable(model.host)) {
                                    flag.element = -102
                                } else {
                                    SocialGameRoom.onSessionChecked(model)
                                }
                            } else {
                                flag.element = -404
                            }
                        }

                        else -> flag.element = -404
                    }
                }
                val typeOrEmpty = type ?: String(CharArray(0))
                val tracker = AnalyticsTracker(StringTable.get("wsgmepckeqi"))
                ParamBuilder.appendParams(
                    tracker,
                    FieldWriter.write("gpmgo", tracker, StringTable.get("x}ti"), "keqicmh"),
                    model.sessionId,
                    "gpmgocx}ti",
                    typeOrEmpty
                )
                tracker.putParam(StringTable.get("vssqcmh"), LiveRoomNames.primaryId())
                tracker.putParam(StringTable.get("pmzicmh"), LiveRoomNames.secondaryId())
                val key = StringTable.get("irxv}cx}ti")
                val nextKey = ParamFormatter.format(BridgeConstants.source, tracker, key, "qshicx}ti")
                // The state value is sent only when the top activity is a live room; otherwise an
                // empty string keeps the key present.
                val lastValue = if (AppState.topActivity() is BaseLiveRoomActivity) {
                    LiveRoomState.current.toString()
                } else {
                    String(CharArray(0))
                }
                tracker.putParam(nextKey, lastValue)
                StatsReporter.instance.report(tracker, false, 3)
            }
        }
    }
}
