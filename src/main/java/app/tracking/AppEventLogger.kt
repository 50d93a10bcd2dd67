/*
 * AppEventLogger wraps an EventTracker and forwards events only while eh.fg() is true. The tracker
 * is built from a context and an optional string, or supplied directly. AttributionSender.upload
 * normalizes and hashes each signal through UserInfoStore and BridgeUtilityGM. It keeps up to five
 * hashes per key in UserInfoStore.userAttributes, joined by a decoded separator. It loads the
 * store from preferences first if needed, then serializes the whole map and hands it with a
 * decoded key to a KeyValueTask on the SDK executor.
 */
package app.tracking

import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.eh
import guard.ErrorGuard
import store.KeyValueTask
import util.BridgeUtilityGM

class AppEventLogger{
    val logger:EventTracker
    constructor(context: Context)
    {
        this.logger=EventTracker(context,null)
    }
    constructor(context: Context,str:String?)
    {
        this.logger=EventTracker(context,str)
    }
    constructor(eventTracker:EventTracker)
    {
        this.logger=eventTracker
    }
    fun logEvent(params: Bundle?,type:String?)
    {
        // Events are dropped silently while eh.fg() is false. The tracker takes type before
        // params.
        if(eh.fg())
        {
            logger.logEvent(type,params)
        }
    }
    object AttributionSender {
        @JvmStatic
        fun upload(signalMap: HashMap<String, String>) {
            if (ErrorGuard.crashingObjects.contains(UserInfoStore::class.java)) return
            try{
                // Loads the saved attributes first, so new hashes are merged with them instead of
                // replacing them on the next save.
                if (!UserInfoStore.initialized.get()) {
                    UserInfoStore.loadFromPrefs()
                }

                for ((signalKey, signalValue) in signalMap) {
                    // Characters up to space are trimmed, then the value is normalized by key.
                    // normalizeValue may return null, and that null is passed on to the hash.
                    val trimmedSignalValue = UserInfoStore.normalizeValue(signalKey, signalValue.trim { it <= ' ' })
                    val digestedValue = BridgeUtilityGM.hash(trimmedSignalValue)

                    // A key seen for the first time stores its single hash and moves on to the
                    // next signal.
                    if (!UserInfoStore.userAttributes.containsKey(signalKey)) {
                        UserInfoStore.userAttributes[signalKey] = digestedValue
                        continue
                    }

                    val attrValue = UserInfoStore.userAttributes[signalKey]
                    val newDigests = if (attrValue != null) Regex(shiftDecode("0")).split(attrValue).toTypedArray() else arrayOf()
                    val digestSet = mutableSetOf(*newDigests)

                    if (digestSet.contains(digestedValue)) return  //Already seen

                    // With fewer than five hashes, the new one is appended. With five or more,
                    // entries 1 to 4 are kept and the new one is added, so h0..h4 becomes
                    // h1,h2,h3,h4,new.
                    val newAttrValue = StringBuilder()
                    if (newDigests.isEmpty()) {
                        newAttrValue.append(digestedValue)
                    } else if (newDigests.size < 5) {
                        newAttrValue.append(attrValue)
                        newAttrValue.append(shiftDecode("0"))
                        newAttrValue.append(digestedValue)
                    } else {
                        for (i in 1 until 5) {
                            newAttrValue.append(newDigests[i])
                            newAttrValue.append(shiftDecode("0"))
                        }
                        newAttrValue.append(digestedValue)

                        digestSet.remove(newDigests[0])
                    }
                    UserInfoStore.userAttributes[signalKey] = newAttrValue.toString()
                }
                // The whole map is serialized on each call, not just the changed keys.
                val postString = BridgeUtilityGM.serializeMap(UserInfoStore.userAttributes)
                val prefsKey = shiftDecode("gsq2jegifsso2ettizirxw2YwivHexeWxsvi2mrxivrepYwivHexe")
                if (ErrorGuard.crashingObjects.contains(UserInfoStore)) {
                    return
                }

                try {
                    // Saving is queued on the SDK executor. A failure to queue is reported but
                    // does not undo the in-memory changes.
                    FacebookSdk.getExecutor().execute(KeyValueTask(1, prefsKey, postString))
                } catch (e: Throwable) {
                    ErrorGuard.handleThrowable(UserInfoStore, e)
                }
            }catch (t:Throwable){
                ErrorGuard.handleThrowable(UserInfoStore::class.java,t)
            }
        }

        // Rotates each printable ASCII character back by 4 places within the 33..126 range.
        private fun shiftDecode(encoded: String): String {
            // Characters outside 33..127 are copied unchanged. For example, 'E' (69) gives
            // 69-37=32, 32%94=32, plus 33 = 65 'A'. 33 gives -4, raised to 90, plus 33 = 123, so
            // the low end wraps to the top.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }
    }
}
