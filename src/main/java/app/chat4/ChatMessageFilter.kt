/*
 * An IMMessageFilter whose shouldIgnore decides whether the messaging SDK drops an incoming
 * message, while also acting on that message. It sends analytics events and de-duplicates
 * call-session messages against MessageRepository. It also launches background enrichment, hands
 * call messages to CallMessageHandler and routes notifications. It returns true for null messages,
 * duplicate call sessions, call sessions whose sender passes BoolFormatter.matchesAccount,
 * placeholder messages and call-related custom messages. In every other case it returns whether
 * the attachment is an EmptyAttachment. MessageRepository's messages list and loadingFlag are
 * state shared across calls, and startTime chooses between two notification routes.
 */
package app.chat4

import analytics.AnalyticsTracker
import android.text.TextUtils
import app.account.ExceptionFormatter
import app.account.ExtractorLogHelper
import app.activity.ActivityState
import logging.Logger
import app.block.CallMessageHandler
import app.call8.NotificationHelper
import app.coroutine2.AppScopes
import app.di.FlagHelpers
import app.guide.SummonManager
import unnamed.MediaExtractorFactory
import app.message.CallInviteMessage
import app.message.CallSessionMessage
import app.message.EmptyAttachment
import app.message.GiftMsgAttachment
import app.message.PlaceholderMessage
import app.notify5.AppLazies
import app.offline.GarveFenHelper
import app.push.channel.PushChannelInfo
import app.room.query.BoolFormatter
import app.text.StringCodec
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.CustomSeatMsgEvent
import com.syradex.lite.vibe.app.lib_commons.model.NimMessageInfo
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.IMMessageFilter
import eventbus.AppEventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import kotlin.coroutines.EmptyCoroutineContext

/**
 * startTime is compared with System.currentTimeMillis(), so it must be in that millisecond time
 * base.
 */
class ChatMessageFilter(val startTime: Long) : IMMessageFilter {
    override fun shouldIgnore(message: IMMessage?): Boolean {
        // This runs for every call, including a null message, in which case the logged content is
        // null.
        ExtractorLogHelper.logDebugLine(
            StringBuilder().append(StringCodec.decode("vigimzih gsrxirxA")),
            message?.content,
            Logger,
            StringCodec.decode("MrmxTvs|}")
        )
        if (message != null) {
            // The message uuid serves as the de-duplication key for call sessions.
            val attName = message.uuid
            val type: MsgTypeEnum? = message.msgType
            var log = (StringCodec.decode("qiwweki2qwkX}tiA") + message.msgType)
            log = (log + StringCodec.decode("0qiwweki2exxeglqirxA") + message.attachment)
            log = (log + StringCodec.decode("0qiwweki2viqsxiI|xirwmsrA") + message.remoteExtension)
            log = (log + StringCodec.decode("0qiwweki2jvsqGpmirxX}tiA") + message.fromClientType)
            log = (log + StringCodec.decode("\uff0cqiwweki2geppfegoI|xirwmsrA") + message.callbackExtension)
            // This tracker is sent by applyFlag on every path through the call-session block. That
            // is either inside the block before an early return, or right after it, so each
            // non-null message produces exactly one such event.
            val clickAck = AnalyticsTracker(StringCodec.decode("eksvecvigimzicqiwweki"))
            clickAck.putParam(MediaExtractorFactory.appendMessage("i|x4", clickAck, log, "qwkcx}ti"), type.toString())
            clickAck.putParam(StringCodec.decode("rmqcqwkcxmqi"), message.time.toString())
            clickAck.putParam(StringCodec.decode("rmqcqwkcmh"), message.uuid)
            // Only messages with a non-empty uuid take part in de-duplication.
            if (!(attName == null || attName.isEmpty())) {
                if (type == MsgTypeEnum.custom && message.attachment is CallSessionMessage) {
                    val msgRepository = MessageRepository
                    // While the flag reads false, the list is cleared and refilled from
                    // FetchListTask(2, null), and the flag is then set. Later calls reuse the list
                    // as it is.
                    val isLoading = msgRepository.loadingFlag
                    val loaded = isLoading.get()
                    Logger.info(
                        StringCodec.decode("MrmxTvs|}"),
                        StringCodec.decode("gepp qwk pmwx>") + MessageRepository.messages.size + StringCodec.decode("0gegliIrefpi>") + loaded
                    )
                    if (!loaded) {
                        msgRepository.messages.clear()
                        val list = msgRepository.messages
                        isLoading.set(true)
                        // runBlocking holds the calling thread until the task returns its result,
                        // which is then cast to a list of strings.
                        list.addAll(runBlocking(EmptyCoroutineContext, FetchListTask(2, null) as suspend CoroutineScope.() -> Any?) as List<String>)
                    }
                    // Errors from this lookup are recorded on the tracker, and processing
                    // continues to the account check rather than ignoring the message.
                    try {
                        clickAck.putParam(StringCodec.decode("geglicwm~i"), MessageRepository.messages.size.toString())
                        if (MessageRepository.messages.contains(attName)) {
                            Logger.error(StringCodec.decode("MrmxTvs|}"), StringCodec.decode("qsvi xler srgi vigimzi ") + message.uuid)
                            clickAck.putParam(StringCodec.decode("ivvsv"), StringCodec.decode("qypxmtpi"))
                            FlagHelpers.DefaultFlags.applyFlag(clickAck, false, 3)
                            return true
                        }
                    } catch (ex: Exception) {
                        clickAck.putParam(
                            ExceptionFormatter.formatException("pmwx ivvsv i>", StringBuilder(), ex, StringCodec.decode("MrmxTvs|}"), "ivvsv"),
                            StringCodec.decode("pmwxcivvsv")
                        )
                    }
                    val from = message.fromAccount
                    val userRepo = UserRepository
                    if (BoolFormatter.matchesAccount(userRepo, from)) {
                        Logger.error(StringCodec.decode("MrmxTvs|}"), StringCodec.decode("ymh ivvsv ") + message.uuid)
                        clickAck.putParam(StringCodec.decode("qcymh"), message.uuid)
                        clickAck.putParam(StringCodec.decode("ivvsv"), StringCodec.decode("ymhcivvsv"))
                        FlagHelpers.DefaultFlags.applyFlag(clickAck, false, 3)
                        return true
                    }
                    // The uuid is recorded only after both checks pass, so a redelivery with the
                    // same uuid is caught by contains(). tryEmit does not suspend, and it returns
                    // false and drops the event when the flow has no room.
                    MessageRepository.messages.add(attName)
                    val event = NimMessageInfo(attName, (message.attachment as CallSessionMessage).action)
                    (MessageRepository.eventFlowLazy.value as MutableSharedFlow<NimMessageInfo>).tryEmit(event)
                }
            }
            FlagHelpers.DefaultFlags.applyFlag(clickAck, false, 3)
            // Placeholder messages are ignored, but only after the tracker above has been sent.
            if (type == MsgTypeEnum.custom && message.attachment is PlaceholderMessage) {
                return true
            }
            // showAd ends up true when the client type isn't 32 and callbackExtension is empty or
            // lacks a true value under the key built below. For example, a payload of "{}" gives
            // optBoolean false, so showAd becomes true.
            val payload = message.callbackExtension
            var showAd = false
            val fromClient = message.fromClientType

            if (fromClient != 32) {
                if (payload == null || payload.isEmpty()) {
                    showAd = true
                } else {
                    // The key is built with the same per-character shift of 37 modulo 94 used
                    // elsewhere in the document.
                    val rawKey = "wivzivclerhpih"
                    val decodedKey = CharArray(rawKey.length)
                    for (z in rawKey.indices) {
                        var code = rawKey[z].code
                        if (code in 33..127) {
                            var rotated = (code - 37) % 94
                            if (rotated < 0) {
                                rotated += 94
                            }
                            code = rotated + 33
                        }
                        decodedKey[z] = code.toChar()
                    }
                    val keyStr = String(decodedKey)
                    if (!JSONObject(payload).optBoolean(keyStr)) {
                        showAd = true
                    }
                }
            }

            if (showAd) {
                val adClickAck = AnalyticsTracker(StringCodec.decode("eksvecvigimzicqiwwekicrscwivzivclerhpih"))
                adClickAck.putParam(StringCodec.decode("i|x4"), message.uuid)
                FlagHelpers.DefaultFlags.applyFlag(adClickAck, false, 3)
            }
            // Enrichment is launched without waiting on the dispatcher from sessionLazy, and
            // filtering carries on meanwhile.
            if (GarveFenHelper.isEnabled()) {
                val ext = message.remoteExtension
                if (ext != null) {
                    AppScopes.appScope.launch(
                        MessageRepository.sessionLazy.value as CoroutineDispatcher,
                        block = EnrichMessageTask(message, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            if (type == MsgTypeEnum.custom) {
                // && binds tighter than ||, so the "calling" scene check applies only to
                // GiftMsgAttachment. Matching messages are dispatched on the main thread and
                // ignored by the SDK, so they never reach the summon and notification steps below.
                if (message.attachment is CallSessionMessage || message.attachment is CallInviteMessage || message.attachment is GiftMsgAttachment && (message.attachment as GiftMsgAttachment).scene == "calling") {
                    val callAck = AnalyticsTracker(StringCodec.decode("eksvecvigimzicwlsyphcMkrsvi"))
                    callAck.putParam(StringCodec.decode("rmqcqwkcmh"), message.uuid)
                    FlagHelpers.DefaultFlags.applyFlag(callAck, false, 3)
                    val directType = message.direct
                    Logger.info(
                        StringCodec.decode("qwkhmvigx"),
                        StringCodec.decode("jmpxiv ") + directType + StringCodec.decode("  ") + message.uuid
                    )
                    GlobalScope.launch(Dispatchers.Main) {
                        CallMessageHandler.dispatchMessage(message)
                    }
                    return true
                }
            }
            ActivityState.userConfigState
            // A customer-seat sender triggers a CustomSeatMsgEvent but does not stop processing.
            if (ActivityState.isCustomerSeat(message.fromAccount)) {
                AppEventBus.instance.post(CustomSeatMsgEvent())
            }
            SummonManager.handleSummonMessage(message, false)
            // Before login sync completes, no notification routing happens and the final return
            // decides the result.
            if (LoginSyncDataStatusObserver.getInstance().hasSyncCompleted()) {
                // Messages arriving shortly after the filter was created are posted directly
                if (System.currentTimeMillis() - startTime < 8000L) {
                    Logger.error(StringCodec.decode("hu1rmq"), StringCodec.decode("jmvwx mrmx rsxmjmgexmsr"))
                    // With startTime 1000, a message at 8999 gives 7999 < 8000 and goes to the
                    // event bus, while one at 9000 takes the notification path.
                    val channel = PushChannelInfo(message)
                    AppEventBus.instance.post(channel)
                } else {
                    val channel = PushChannelInfo(message)
                    // TextUtils.isEmpty is true for both null and "". When emptyText holds text,
                    // it is reset via StringCodec.decode and nothing is pushed.
                    if (TextUtils.isEmpty(AppLazies.emptyText)) {
                        val nimMessage = channel.message
                        if (nimMessage != null) {
                            val ext = nimMessage.remoteExtension
                            // A push is sent only when the sender fails the account match, the
                            // extension is present, the flag value is "1" and the sender isn't a
                            // customer seat. Every other case is only logged.
                            if (!BoolFormatter.matchesAccount(UserRepository, nimMessage.fromAccount) && ext != null) {
                                val flag = "wx}pmwl"
                                val decodedFlag = CharArray(flag.length)
                                for (idx in flag.indices) {
                                    val c = flag[idx].code
                                    decodedFlag[idx] = if (c in 33..127) {
                                        var shifted = (c - 37) % 94
                                        if (shifted < 0) {
                                            shifted += 94
                                        }
                                        (shifted + 33).toChar()
                                    } else {
                                        c.toChar()
                                    }
                                }
                                val flagKey = String(decodedFlag)
                                // Map lookup compares with equals, so only the String "1" matches,
                                // and an Integer 1 would not.
                                if (ext[flagKey] == "1") {
                                    ActivityState.userConfigState
                                    if (!ActivityState.isCustomerSeat(nimMessage.fromAccount)) {
                                        NotificationHelper.instance.handlePush(channel)
                                    } else {
                                        Logger.error(StringCodec.decode("hu1rmq"), StringCodec.decode("vixyvr wls{ rsxmjmgexmsr"))
                                    }
                                } else {
                                    Logger.error(StringCodec.decode("hu1rmq"), StringCodec.decode("vixyvr wls{ rsxmjmgexmsr"))
                                }
                            } else {
                                Logger.error(StringCodec.decode("hu1rmq"), StringCodec.decode("vixyvr wls{ rsxmjmgexmsr"))
                            }
                        } else {
                            // A channel without a message is pushed without any of the checks
                            // above.
                            NotificationHelper.instance.handlePush(channel)
                        }
                        // Regular messages are kept by the SDK unless their attachment is an
                        // EmptyAttachment.
                        return message.attachment is EmptyAttachment

                    } else {
                        Logger.error(StringCodec.decode("hu1rmq"), StringCodec.decode("jgq0 vixyvr wls{ rsxmjmgexmsr"))
                        AppLazies.emptyText = StringCodec.decode("")
                    }
                }
            }
            return message.attachment is EmptyAttachment
        }
        // A null message still produces an analytics event and is always ignored.
        val expose = AnalyticsTracker(StringCodec.decode("eksvecvigimzicqwkcmwcrypp"))
        FlagHelpers.DefaultFlags.applyFlag(expose, false, 3)
        return true
    }
}
