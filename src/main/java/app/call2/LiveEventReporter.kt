/*
 * Turns callbacks from the live streaming engine into log lines, analytics events and follow-up
 * actions on the hosting PrivateRoomFragment. Each ILiveCallback method reads state from the
 * fragment's viewModel and operationManager and reports through EventReporter with a JSON payload
 * built by toJsonString. Some methods also send a LayoutConfig operation or a CallAction back. The
 * fragment's sessionType works as a failure count: onFailOperation raises it and resends an
 * operation, while the join and state 1 branches of onSuccess report it and reset it to 0. The
 * joined flag set in onSuccess lets that method handle states other than 1, 6 and 10.
 */
package app.call2

import app.analytics6.EventReporter
import cipher.StringCipher
import com.google.gson.JsonObject
import com.syradex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import app.publish.CallAction
import app.camera.layout.MessageFormatter
import io.agora.rtc2.Constants
import logging.Logger
import app.room.LogUtils
import app.call.model.StringPair
import app.config8.LayoutConfig
import app.account.ExceptionFormatter
import text.IntPairFormatter
import unnamed.LabeledIntLogger

class LiveEventReporter(val roomHolder: PrivateRoomFragment) : ILiveCallback {
    /**
     * Becomes true when state 6 or 10 arrives for the viewModel's callId, and is never set back to
     * false in this class; until then onSuccess drops every state except 1, 6 and 10.
     */
    var joined = false

    override fun onAudioPublishStateChanged(
        channel: String?,
        oldState: Int,
        newState: Int,
        elapseSinceLastState: Int
    ) {
        Logger.info(
            TAG,
            MessageFormatter.format(
                "eksveGeppfego eyhms tyfpmwl glerki ri{Wxexi>", StringBuilder(), newState, "0glerrip>", channel
            )
        )

        // True only for publish state 3, so any other state counts as not published when compared
        // with operationManager.joined.
        val bool = newState == 3
        // All three must hold: the feature flag is off, the published state disagrees with
        // operationManager.joined, and the callback is for the current callId; for example
        // newState 3 while joined is false reports the value true.
        if (!roomHolder.viewModel.isFeatureEnabled() && bool != roomHolder.operationManager.joined && channel == roomHolder.viewModel.callId) {
            EventReporter.reportEvent(
                StringCipher.decode("eksveceyhmsctyfpmwl"),
                params = toJsonString(JsonObject().apply {
                    addProperty(StringCipher.decode("glerripcmh"), channel)
                    addProperty(StringCipher.decode("qmgcirefpi"), bool)
                })
            )
        }
    }

    override fun onSuccess(state: Int, uid: Int, channel: String?) {
        // With the feature enabled, this callback only logs state and uid, and none of the
        // branches below run.
        if (roomHolder.viewModel.isFeatureEnabled()) {
            Logger.info(
                TAG, IntPairFormatter.format("eksveGeppfego egxmsr>", StringBuilder(), state, "0ymh>", uid)
            )
            return
        }

        // Before joined is set, only states 1, 6 and 10 get through; for example state 12 arriving
        // first is logged as an error and dropped, while after a join every state reaches the
        // when.
        if (state != 10
            && state != 6
            && state != 1 && !joined
        ) {
            Logger.error(
                TAG, StringCipher.decode("lew rsx nsmr glerrip0egxmsr>") + state
            )
            return
        }

        when (state) {
            9 -> {
                LabeledIntLogger.log("eksveGeppfego piezi glerrip ymh>", StringBuilder(), uid, TAG)
                EventReporter.reportEvent(StringCipher.decode("eksvecpiezicglerrip"))
            }

            12 -> {
                LabeledIntLogger.log("eksveGeppfego viqsxi ywiv nsmr ymh>", StringBuilder(), uid, TAG)
                EventReporter.reportEvent(
                    StringCipher.decode("eksvecywivcnsmr"),
                    params = toJsonString(JsonObject().apply {
                        addProperty(StringCipher.decode("xevkixcymh"), uid)
                    })
                )
                // BEGIN is sent from here only when the local deviceId is not the current user but
                // the uid that joined is, and no action time has been recorded yet; the return
                // leaves onSuccess, and nothing follows the when anyway.
                if (!roomHolder.viewModel.isCurrentUser(roomHolder.viewModel.deviceId)
                    && roomHolder.viewModel.isCurrentUser(uid.toString())
                ) {
                    if (roomHolder.viewModel.lastActionTime > 0) {
                        return
                    }
                    roomHolder.viewModel.sendCallEvent(CallAction.PRIVATE_ROOM_ACTION_BEGIN)
                }
            }

            13 -> {
                LabeledIntLogger.log("eksveGeppfego ywiv sjjpmri ymh>", StringBuilder(), uid, TAG)
                EventReporter.reportEvent(StringCipher.decode("eksvecywivcsjjpmri"))
            }

            14 -> {
                Logger.info(
                    TAG, StringCipher.decode("eksveGeppfego jmvwx zmhis higshih")
                )
            }

            15 -> {
                Logger.info(
                    TAG, StringCipher.decode("eksveGeppfego jmvwx zmhis jveqi")
                )
                // lastEventTime acts as a once-only guard: the first frame sets it, so later state
                // 15 callbacks only log until something else puts it back to 0.
                if (roomHolder.viewModel.lastEventTime == 0L) {
                    roomHolder.viewModel.lastEventTime = System.currentTimeMillis()
                    EventReporter.reportEvent(
                        StringCipher.decode("eksvecjmvwxczmhis"),
                        params = toJsonString(JsonObject().apply {
                            addProperty(StringCipher.decode("xevkixcymh"), uid)
                        })
                    )
                }
            }

            16 -> {
                Logger.info(
                    TAG, StringCipher.decode("eksveGeppfego jmvwx eyhms higshih")
                )
            }

            17 -> {
                Logger.info(
                    TAG, StringCipher.decode("eksveGeppfego jmvwx eyhms jveqi")
                )
                if (roomHolder.viewModel.lastUpdateTime == 0L) {
                    roomHolder.viewModel.lastUpdateTime = System.currentTimeMillis()
                    // Difference between viewModel.startTime and the first audio frame time; for
                    // example startTime 1000 and a current time of 1800 put 800 in the payload.
                    val gsSpan = roomHolder.viewModel.lastUpdateTime - roomHolder.viewModel.startTime
                    EventReporter.reportEvent(
                        StringCipher.decode("eksvecjmvwxceyhms"),
                        params = toJsonString(JsonObject().apply {
                            addProperty(StringCipher.decode("xevkixcymh"), uid)
                            addProperty(StringCipher.decode("gswxcxw"), gsSpan)
                        })
                    )
                }
            }

            6, 10 -> {
                roomHolder.viewModel.let { model ->
                    if (channel == model.callId) {
                        joined = true
                        val builder = StringBuilder()
                        LogUtils.appendPair("eksveGeppfego nsmr glerrip>", builder, channel, "0vssqcglerrip>")
                        LogUtils.logInt(
                            builder.append(model.callId).append(StringCipher.decode("0ymh>")).append(uid)
                                .append(StringCipher.decode("0ivvsvXmqiw>")),
                            roomHolder.sessionType,
                            TAG
                        )
                        // A call action is sent only if none was recorded yet; a device that is
                        // not the current user sends PREPARE, the current user sends BEGIN.
                        if (model.lastActionTime <= 0) {
                            model.sendCallEvent(
                                if (!model.isCurrentUser(model.deviceId)) {
                                    CallAction.PRIVATE_ROOM_ACTION_PREPARE
                                } else {
                                    CallAction.PRIVATE_ROOM_ACTION_BEGIN
                                }
                            )
                        }
                        roomHolder.sendOperation(LayoutConfig(StringCipher.decode("vigimziceyhms")))
                        // The enabled flag copies operationManager.joined as it stands when the
                        // join result arrives.
                        roomHolder.sendOperation(
                            LayoutConfig(StringCipher.decode("qmgcirefpi"), enabled = roomHolder.operationManager.joined)
                        )
                        // The success event carries the failure count before it is cleared; for
                        // example two failed joins followed by a success report 2 and leave 0.
                        EventReporter.reportEvent(
                            StringCipher.decode("eksvecnsmrcglerripcwyggiww"),
                            params = toJsonString(JsonObject().apply {
                                addProperty(StringCipher.decode("ivvsvcxmqiw"), roomHolder.sessionType)
                            })
                        )
                        roomHolder.sessionType = 0
                    }
                }
            }

            1 -> {
                LogUtils.logInt(
                    StringBuilder().append(StringCipher.decode("eksveGeppfego irkmri mrmx0ivvsvXmqiw>")),
                    roomHolder.sessionType,
                    TAG
                )
                EventReporter.reportEvent(
                    StringCipher.decode("eksvecmrmxcwyggiww"),
                    params = toJsonString(JsonObject().apply {
                        addProperty(StringCipher.decode("ivvsvcxmqiw"), roomHolder.sessionType)
                    })
                )
                // Reset after the report, then the same operation that onFailOperation resends
                // after a failed rtc_join_channel is sent with a fresh count.
                roomHolder.sessionType = 0
                roomHolder.sendOperation(LayoutConfig(shiftDecode("vxgcnsmrcglerrip")))
            }

            else -> {
            }
        }
    }

    override fun onFailed(elapse: Int, code: String?) {

    }

    override fun onLocalVideoStateChanged(state: Int, elapse: Int) {
        Logger.info(
            TAG,
            IntPairFormatter.format("eksveGeppfego psgep zmhis glerki wxexi>", StringBuilder(), state, "0ivvsv>", elapse)
        )
    }

    /**
     * 当前信道操作结果通用回调
     */
    override fun onOperation(channel: String?, code: Int) {
        // Every operation result is reported, with no feature flag or channel check.
        EventReporter.reportEvent(
            StringCipher.decode("eksvecstivexmsr"),
            params = toJsonString(JsonObject().apply {
                addProperty(StringCipher.decode("stivexmsr"), channel)
                addProperty(StringCipher.decode("gshi"), code)
            })
        )
    }

    override fun onFailOperation(params: String?, result: Int) {
        // With the feature enabled, failures are only logged: no event, no count change and no
        // resend.
        if (roomHolder.viewModel.isFeatureEnabled()) {
            LogUtils.logInt(
                StringBuilder().append(StringCipher.decode("eksveGeppfego geppmrk>"))
                    .append(roomHolder.viewModel.isFeatureEnabled())
                    .append(StringCipher.decode(" stivexmsr ivvsv ")).append(params)
                    .append(StringCipher.decode("0gshi>")),
                result,
                TAG
            )
            return
        }
        // Once the count passes 2, nothing is reported or resent and the failure goes to the
        // viewModel instead; starting from 0, three failed joins raise the count to 3 and the
        // fourth failure stops here.
        if (roomHolder.sessionType > 2) {
            roomHolder.viewModel.emitEvent(
                StringPair(
                    StringCipher.decode("izirxceksvecivvsv"),
                    StringCipher.decode("stivexmsr>") + params + StringCipher.decode("0gshi>") + result
                )
            )
            return
        }

        // Reported before the count changes, so the payload shows the number of earlier failures,
        // not including this one.
        EventReporter.reportEvent(
            StringCipher.decode("eksvecstivexmsrcjemp"),
            params = toJsonString(JsonObject().apply {
                addProperty(StringCipher.decode("stivexmsr"), params)
                addProperty(StringCipher.decode("gshi"), result)
                addProperty(StringCipher.decode("ivvsvcxmqiw"), roomHolder.sessionType)
            })
        )

        // The two checks are independent: a -7 result for rtc_join_channel raises the count by 2
        // and sends both operations.
        if (result == -7) {
            roomHolder.sessionType += 1
            roomHolder.sendOperation(LayoutConfig(shiftDecode("vxgcmrmx")))

        }
        // Any nonzero result for rtc_join_channel resends the operation that onSuccess sends after
        // state 1.
        if (params == "rtc_join_channel" && result != 0) {
            roomHolder.sessionType += 1
            roomHolder.sendOperation(LayoutConfig(shiftDecode("vxgcnsmrcglerrip")))
        }
    }

    override fun onVideoPublishStateChanged(
        source: Constants.VideoSourceType?,
        channel: String?,
        oldState: Int,
        newState: Int,
        elapseSinceLastState: Int
    ) {
        // Unlike the audio variant, video publish changes are only logged and never reported.
        Logger.info(
            TAG,
            MessageFormatter.format(
                "eksveGeppfego zmhis tyfpmwl glerki ri{Wxexi>", StringBuilder(), newState, "0glerrip>", channel
            )
        )
    }


    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        Logger.info(
            TAG,
            StringCipher.decode("eksveGeppfego viqsxi eyhms qyxih>") + muted + StringCipher.decode("0ymh>") + uid
        )
        // Reported for every remote mute change, regardless of the feature flag or joined state.
        EventReporter.reportEvent(
            StringCipher.decode("eksvecviqsxiceyhms"),
            params = toJsonString(JsonObject().apply {
                addProperty(StringCipher.decode("qyxi"), muted)
                addProperty(StringCipher.decode("xevkixcymh"), uid)
            })
        )
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        Logger.info(
            TAG,
            StringCipher.decode("eksveGeppfego viqsxi zmhis qyxi>") + muted + StringCipher.decode("0ymh>") + uid
        )
        EventReporter.reportEvent(
            StringCipher.decode("eksvecviqsxiczmhis"),
            params = toJsonString(JsonObject().apply {
                addProperty(StringCipher.decode("qyxi"), muted)
                addProperty(StringCipher.decode("xevkixcymh"), uid)
            })
        )
    }

    // Serializes the event payload; on failure the error is formatted and an empty payload is used.
    private fun toJsonString(json: JsonObject): String =
        try {
            json.toString()
        } catch (e: Exception) {
            // On failure, the string ExceptionFormatter builds is passed on as the params value in
            // place of JSON, so the event is still reported.
            ExceptionFormatter.format("i>", StringBuilder(), e, StringCipher.decode("|lw1nwsr"), "")
        }

    // Decodes a string stored with shifted printable character codes.
    private fun shiftDecode(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            // Only codes 33 to 127 are rotated; anything else, such as a space, is copied
            // unchanged.
            if (code <= 127 && code >= 33) {
                code -= 37
                // Kotlin's % keeps the sign of the dividend, so the correction keeps the result in
                // 0 to 93; for example code 33 gives -4, then 90, then 123.
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }

    companion object {
        /**
         * Custom getter, so the tag is decoded again on every access rather than stored once.
         */
        private val TAG: String
            get() = StringCipher.decode("|lw1TvmzexiWxvieqmrkGsrxvsppiv")
    }
}
