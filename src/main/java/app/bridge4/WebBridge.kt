/*
 * WebBridge acts as the GameHost the room talks to, forwarding each call to delegate. While
 * delegate is null, these calls do nothing, except getGameEvent, which throws. configure reads the
 * game URL and decides whether the game is native; the query parameters it parses stay in params.
 */
package app.bridge4

import FormatUtil.MessageBuilder2
import android.net.Uri
import android.view.View
import app.account.ExtractorLogHelper
import logging.Logger
import app.config8.RtcManager
import app.game.callback.EventListener2
import app.game.callback.GameSoundListener
import app.game3.GameEvent
import app.game3.GameHost
import app.state2.StateStore
import app.strings.ReviewConfig
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.game.model.bridge.CallBackEntity
import java.util.HashMap
import java.util.Locale

class WebBridge : GameHost {
    /**
     * Resolved on first access only.
     */
    val ralraTia by lazy { RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java) }
    var delegate: GameHost? = null
    /**
     * Stays true until configure runs.
     */
    var isNative: Boolean = true

    var params = HashMap<String, Any?>()

    override fun getView(): View? {
        return delegate?.getView()
    }

    override fun setCallback(d: EventListener2) {
        delegate?.setCallback(d)
    }

    override fun setEventHandler(g1: DialogHost) {
        delegate?.setEventHandler(g1)
    }

    override fun setMessageHandler(k: GameCallHandler) {
        delegate?.setMessageHandler(k)
    }

    override fun setOverlay(al: GameSoundListener) {
        delegate?.setOverlay(al)
    }

    /**
     * Installs its own logging listener on the delegate. It then cancels JobHolder.pendingJob and
     * stops the effect started by playEffectCoroutine, even when delegate is null.
     */
    override fun setBridgeListener(listener: (CallBackEntity) -> Unit) {
        delegate?.setBridgeListener {
            if (it.isSuccess()) {
                Logger.info(ReviewConfig.decode("WsgmepKeqiLiptiv"), ReviewConfig.decode("hiwxvs} keqi wyggiww"))
            } else {
                Logger.info(ReviewConfig.decode("WsgmepKeqiLiptiv"), ReviewConfig.decode("hiwxvs} keqi jemp0gshi>") + it.code + ReviewConfig.decode("0qwk>") + it.msg)
            }
        }

        JobHolder.pendingJob?.cancel(null)
        RtcManager.engine?.stopEffect(6668889)
    }

    override fun dispatchEvent(key: String, params: HashMap<String, Any?>) {
        delegate?.dispatchEvent(key, params)
    }

    fun configure(url: String): Boolean {
        // A URL whose lowercase form starts with the decoded prefix starts out as not native.
        val startsWith = url.lowercase(Locale.ROOT).startsWith(ReviewConfig.decode("lxxt"))
        isNative = !startsWith
        ExtractorLogHelper.logWithFlag("mwLxxtA", StringBuilder(), startsWith, ReviewConfig.decode("WsgmepKeqiLiptiv"))

        var s1 = HashMap<String, Any?>()
        try {
            // On a parse failure, params still becomes an empty map, so parameters from an earlier
            // configure are dropped.
            s1 = parseQuery(url)
        } catch (e: Exception) {
            Logger.error(shiftDecode("WsgmepKeqiFywwQerekiv"), StringBuilder().append(shiftDecode("yvm tevwi ivvsv ")).append(e).toString())
        }
        params = s1
        // The query parameter overrides the prefix check. It is compared case-insensitively, so
        // "Native" gives true, and any other value gives false, including one that prints as
        // "null".
        if (s1.containsKey(ReviewConfig.decode("stircx}ti"))) {
            isNative = params[ReviewConfig.decode("stircx}ti")].toString()
                .lowercase(Locale.ROOT) == "native"
        }

        MessageBuilder2.logFlag(StringBuilder().append(ReviewConfig.decode("mwRexmziKeqiA")), isNative, ReviewConfig.decode("WsgmepKeqiLiptiv"))
        return isNative
    }

    override fun getGameEvent(): GameEvent {
        // Throws a NullPointerException if delegate was never set.
        return this.delegate!!.getGameEvent()
    }
}

/** The URL's query parameters by name; a URL that is not hierarchical throws. */
private fun parseQuery(url: String): HashMap<String, Any?> {
    // For a repeated name, getQueryParameter returns the first value; a name with no value maps to
    // an empty string.
    val uri = Uri.parse(url)
    val result = HashMap<String, Any?>()
    for (name in uri.queryParameterNames) {
        result[name] = uri.getQueryParameter(name)
    }
    return result
}

// Shifts every printable ASCII character back by four places within the range 33..126
private fun shiftDecode(encoded: String): String {
    // Worked values: 'A' (65) gives 65-37=28, 28%94=28, 28+33=61, which is '='. '!' (33) gives -4,
    // wrapped to 90, then 123, which is '{'. Characters outside 33..127 are copied unchanged.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            c -= 37
            var shifted = c % 94
            if (shifted < 0) {
                // Kotlin's % keeps the dividend's sign, so a negative remainder is moved back into
                // 0..93.
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
