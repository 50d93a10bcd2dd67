/*
 * A process-wide store of user attributes, loaded once from default shared preferences into two
 * concurrent maps, cachedAttributes and userAttributes. Each map is parsed by BridgeUtilityGM from
 * a string kept under its own decoded key. Both maps stay empty until loadFromPrefs has run, and
 * AttributionSender.upload calls it whenever initialized is false. normalizeValue cleans a raw
 * value according to its key, and collectActiveAttributes returns the entries whose keys appear in
 * UserDataRule.rules(). Each method returns early, or returns null, once ErrorGuard lists this
 * object as crashing.
 */
package app.tracking

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import com.facebook.FacebookSdk
import guard.ErrorGuard
import rules.UserDataRule
import strings.StringDecoder
import util.BridgeUtilityGM
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object UserInfoStore {
    @JvmField val TAG: String = UserInfoStore::class.java.simpleName
    @JvmField val initialized = AtomicBoolean(false)
    @JvmField var prefs: SharedPreferences? = null
    @JvmField val userAttributes: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    @JvmField val cachedAttributes: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    /**
     * Synchronized together with the initialized check, so two threads cannot both parse and merge
     * the saved maps. putAll adds to any entries already present.
     */
    @Synchronized
    fun loadFromPrefs() {
        if (ErrorGuard.crashingObjects.contains(this)) return
        try {
            if (initialized.get()) {
                return
            }
            prefs = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext())
            // A missing preference or a null prefs falls back to the decoded default.
            val cachesString = prefs?.getString(StringDecoder.decode("gsq2jegifsso2ettizirxw2YwivHexeWxsvi2ywivHexe"), StringDecoder.decode(""))?:StringDecoder.decode("")
            val savedFBString = prefs?.getString(StringDecoder.decode("gsq2jegifsso2ettizirxw2YwivHexeWxsvi2mrxivrepYwivHexe"), StringDecoder.decode(""))?:StringDecoder.decode("")
            val cachesJsonResult = BridgeUtilityGM.parseMap(cachesString)
            cachedAttributes.putAll(cachesJsonResult)
            val savedJsonResult = BridgeUtilityGM.parseMap(savedFBString)
            userAttributes.putAll(savedJsonResult)

            // Set only after both maps are filled. If parsing throws, initialized stays false and
            // a later call tries again.
            initialized.set(true)
        } catch (e:Throwable) {
            ErrorGuard.handleThrowable(this,e)
        }
    }

    fun normalizeValue(key: String, value: String): String? {
        if (ErrorGuard.crashingObjects.contains(this)) return null
        try{
            var value = value
            // Every value is trimmed and lowercased in the default locale before the key-specific
            // rules run.
            value = value.trim { it <= ' ' }.lowercase(Locale.getDefault())
            if (StringDecoder.decode("iq") == key) {
                // For this key, a value that fails Android's EMAIL_ADDRESS pattern is logged and
                // replaced by the decoded default.
                if (!android.util.Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                    Log.e(TAG, StringDecoder.decode("Wixxmrk iqemp jempyvi> xlmw mw rsx e zepmh iqemp ehhviww"))
                    value = StringDecoder.decode("")
                }
            } else if (StringDecoder.decode("tl") == key) {
                // For this key, every match of the decoded pattern is removed from the value.
                value = Regex(StringDecoder.decode("_b41=a")).replace(value, StringDecoder.decode(""))
            } else if (StringDecoder.decode("ki") == key) {
                // For this key, only the first character is kept. It is replaced by the decoded
                // default unless it equals one of the two decoded letters, and an empty value gets
                // the default.
                var first_letter = if (value.isNotEmpty()) value.substring(0, 1) else StringDecoder.decode("")
                if (StringDecoder.decode("j") != first_letter && StringDecoder.decode("q") != first_letter) {
                    Log.e(TAG, StringDecoder.decode("Wixxmrk kirhiv jempyvi> xli wyttsvxih zepyi jsv kirhiv mw j sv q"))
                    first_letter = StringDecoder.decode("")
                }
                value = first_letter
            }
            return value
        }catch (e:Throwable){
            ErrorGuard.handleThrowable(this,e)
            // Null tells the caller that normalization threw.
            return null
        }
    }
    fun collectActiveAttributes(): HashMap<String, String?>? {
        if (ErrorGuard.crashingObjects.contains(this)) return null
        try {
            val attributesDict = HashMap<String, String?>()
            // Only keys named by a rule are returned. Entries without a rule are left out, and
            // rule keys with no entry are not added.
            val blacklistRules = UserDataRule.rules()
            val totalAttributeNames: MutableSet<String> = HashSet()
            for (rule in blacklistRules) {
                val field = rule.key()
                totalAttributeNames.add(field)
            }
            for (attrName in userAttributes.keys) {
                if (totalAttributeNames.contains(attrName)) {
                    // The value is read again from the concurrent map, so a key removed in between
                    // gives a null value.
                    attributesDict[attrName] = userAttributes[attrName]
                }
            }
            return attributesDict
        } catch (e: Throwable) {
            ErrorGuard.handleThrowable(this, e)
            return null
        }
    }
}
