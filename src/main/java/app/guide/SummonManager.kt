/*
 * Keeps per-account summon state in memory and updates it from incoming tip messages.
 * loadSummonStates fills summonStates from the settings holder, keyed by account name, and then
 * posts an event. handleSummonMessage reads each tip's remote extension and, for matching
 * messages, clears or extends an account's entry. isSummonActive reads the stored expiry, and
 * handledUuids keeps history replays from repeating work already done for the same message. Both
 * maps are plain HashMaps with no locking, so callers must reach them from one thread.
 */
package app.guide

import app.util.LogFormat
import logging.Logger
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.N1_2
import androidx.fragment.app.FragmentActivity
import app.message.attachment.ChatAttachment
import app.message.attachment.MessageAttachment
import com.syradex.lite.vibe.app.internal.dialog.SummonDialog
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import config.CacheTrimTask
import converters.Converters
import app.dialog3.CouponCodeHolder
import eventbus.AppEventBus as EventDispatcher
import app.playback.Result2
import app.remote2.SettingsHolder
import app.strings.ReviewConfig
import app.token.TokenEntry
import unnamed.ImageProxyHelper
import unnamed.LogHelper
import unnamed.TextHelper
import utils.coroutineScope
import java.util.concurrent.TimeUnit

object SummonManager {
    /**
     * Maps an account to its summon entry. A key holding null means the summon for that account
     * was ended.
     */
    val summonStates = HashMap<String, TokenEntry?>()
    /**
     * Maps a handled message uuid to its attachment's messageType. Only the first text branch of
     * handleSummonMessage adds to it.
     */
    val handledUuids = HashMap<String, String>()
    var selfAccount = String(CharArray(0))

    init {
        // Older platforms schedule the start on the main looper
        if (Build.VERSION.SDK_INT <= 23) {
            Handler(Looper.getMainLooper()).post(CacheTrimTask(this, 2))
        } else {
            Converters.defaultConverter.convert(coroutineScope(), EmptyCallback)
        }
    }

    /**
     * Null or empty accounts, missing entries and null entries all count as inactive. Otherwise
     * the entry is active only while expiresAt is strictly later than now, so an expiry of 0 is
     * never active.
     */
    fun isSummonActive(account: String?): Boolean =
        !(account == null || account.isEmpty()) && (summonStates[account]?.expiresAt ?: 0L) > System.currentTimeMillis()

    /**
     * Only tip messages whose remote extension value under the decoded key equals "summon_bell" go
     * on. Other messages return before any state changes.
     */
    fun handleSummonMessage(message: IMMessage?, isHistory: Boolean) {
        if (message == null || message.msgType != MsgTypeEnum.tip) return
        val remoteExtension = message.remoteExtension
        val value = if (remoteExtension != null) {
            // Shifts printable ASCII characters back to recover the extension key
            TextHelper.lookupKey(CharArray(8) { i ->
                "qwkcjvsq"[i].let { c -> if (c.code in 33..127) ((c.code - 37).mod(94) + 33).toChar() else c }
            }, remoteExtension)
        } else {
            null
        }
        if (value != "summon_bell") return

        val uuid = message.uuid
        // Live messages always go on, but a history replay of a uuid already in handledUuids stops
        // here.
        if (isHistory && handledUuids.containsKey(uuid)) {
            Logger.debug(
                ReviewConfig.decodeString("|lw1wyqqsr"),
                ReviewConfig.decodeString("lew fiir lerhpi")
            )
            return
        }

        val attachment = MessageAttachment.parse(message.pushPayload ?: emptyMap(), message)
        if (attachment !is ChatAttachment) return
        val state = summonStates[message.fromAccount]
        var isMatched = false
        // A match means the stored entry for the sender has the same label as the attachment's
        // messageType. The branches below act on the stored state only when this holds.
        if (state?.label == attachment.messageType) {
            isMatched = true
            val tag = ReviewConfig.decodeString("|lw1wyqqsr")
            LogFormat.appendAndLog(
                StringBuilder().append(ReviewConfig.decodeString("yrLerhpiFipp egg>"))
                    .append(message.fromAccount).append(ReviewConfig.decodeString(" qwkMh>")),
                state!!.label, Logger, tag
            )
        }
        val isActiveMatch = isMatched
        val text = attachment.text
        when {
            // This branch records the uuid even when nothing matches, so a later history replay of
            // the same message is skipped. A matched sender's entry is then set to null, which
            // makes isSummonActive false while keeping the key.
            text == ReviewConfig.decodeString("wyqqsrcfippcvitp}") -> {
                handledUuids[uuid] = attachment.messageType
                val tag = ReviewConfig.decodeString("|lw1wyqqsr")
                LogFormat.appendAndLog(
                    StringBuilder().append(ReviewConfig.decodeString("vitp} qwk qevo>")),
                    attachment.messageType, Logger, tag
                )
                if (isActiveMatch) {
                    val fromAccount = message.fromAccount
                    summonStates[fromAccount] = null
                    LogHelper.logWithPrefix("gpiev fipp ymh>", fromAccount, ReviewConfig.decodeString("|lw1wyqqsr"))
                }
            }
            // Taken when N1_2.fg returns true for the decoded characters and the text. Only live,
            // matched messages clear the entry, and history replays change nothing.
            N1_2.fg(CharArray(14) { i ->
                "wyqqsrcxmqisyx"[i].let { c -> if (c.code in 33..127) ((c.code - 37).mod(94) + 33).toChar() else c }
            }, text) -> {
                if (!isHistory && isActiveMatch) {
                    val fromAccount = message.fromAccount
                    summonStates[fromAccount] = null
                    LogHelper.logWithPrefix("gpiev fipp ymh>", fromAccount, ReviewConfig.decodeString("|lw1wyqqsr"))
                }
            }
            text == ReviewConfig.decodeString("wyqqsrcfippcerglsvcsrpmri") -> {
                if (!isHistory && isActiveMatch) {
                    val fromAccount = message.fromAccount
                    val entry = summonStates[fromAccount]
                    if (entry != null) {
                        // Sets the expiry to one day after now, 86,400,000 ms, measured from when
                        // the message is handled.
                        entry.expiresAt = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1L)
                        Logger.debug(
                            ReviewConfig.decodeString("|lw1wyqqsr"),
                            ReviewConfig.decodeString("ythexi qwk xw")
                        )
                    } else {
                        Logger.error(
                            ReviewConfig.decodeString("|lw1wyqqsr"),
                            ReviewConfig.decodeString("rs qwk ymh>") + fromAccount
                        )
                    }
                }
            }
        }
    }

    /**
     * A dialog is added only when none with the same tag is already in the fragment manager, so
     * repeated calls do not stack copies.
     */
    fun showSummonDialog(activity: FragmentActivity, isActive: Boolean, userId: String, backgroundUrl: String) {
        val fm = activity.supportFragmentManager
        val params = SummonDialog.Params(userId, isActive, backgroundUrl)
        // Shifts printable ASCII characters back to recover the fragment tag
        val tag = String(CharArray(12) { i ->
            "WyqqsrHmepsk"[i].let { c -> if (c.code in 33..127) ((c.code - 37).mod(94) + 33).toChar() else c }
        })
        if (fm.findFragmentByTag(tag) == null) {
            val dialog = SummonDialog()
            dialog.params = params
            dialog.show(fm, tag)
        }
    }

    /**
     * Clearing first drops accounts missing from the new list. A null list leaves the map empty,
     * and a later entry with the same name overwrites an earlier one.
     */
    suspend fun loadSummonStates() {
        summonStates.clear()
        @Suppress("UNCHECKED_CAST")
        val summons = (SettingsHolder.settings.fetchDefault() as Result2).value as List<TokenEntry?>?
        summons?.forEach {
            summonStates[it!!.name] = it
            val tag = ReviewConfig.decodeString("|lw1wyqqsr")
            val builder = StringBuilder()
            builder.append(ReviewConfig.decodeString("typp xmh>"))
            ImageProxyHelper.appendPair(builder, it.name, "0qwkMh>")
            LogFormat.appendAndLog(builder, it.label, Logger, tag)
        }
        val eventName = String(CharArray(15) { i ->
            "x}ticfippcjviwl"[i].let { c -> if (c.code in 33..127) ((c.code - 37).mod(94) + 33).toChar() else c }
        })
        // The event is posted after the map is rebuilt, so listeners reading summonStates see the
        // new entries.
        EventDispatcher.post(CouponCodeHolder(eventName))
    }
}
