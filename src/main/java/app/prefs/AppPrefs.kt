package app.prefs

import app.preference.StoredValue
import app.storage.PrefsRegistry
import app.storage.PrefsStore
import app.strings.StringCipher
import app.user.UserRepository

/**
 * The signed-in user's stored values, as UserRepository keeps them: the user's JSON, the
 * repurchase flag, the token, the display coins and the account flags.
 */
class AppPrefs {
    private val prefs: PrefsStore by lazy { PrefsRegistry.getOrCreate("user", false, true) }

    /** The signed-in user as JSON; empty when nobody is signed in. */
    val primaryStorage: StoredValue<String> by lazy { StoredValue(prefs, "user_info") }

    /** Whether the user has bought before (coins or VIP). */
    val secondaryStorage: StoredValue<Boolean> by lazy { StoredValue(prefs, "repurchase") }

    fun store(): PrefsStore = prefs

    /** The access token, under the key TokenInterceptor reads it from. */
    fun storeString(token: String) = prefs.put(StringCipher.decode("oi}ceggiwwcxsoir"), token)

    /** Whether the user's base info is complete (1), as UserRepository.isNotificationOn reads it. */
    fun saveInfoComplete(type: Int?) = prefs.setInt(type ?: 0, UserRepository.decodeKey("ywivcmwcgsqtpixicmrjs"))

    /** The user's "run out once" status; resetStatus writes it back. */
    fun writeString(value: String?) = prefs.put("run_out_once", value ?: "")

    fun readString(): String = prefs.getString("run_out_once", "")

    /** The paid flag that UserRepository.hasCachedSession reads. */
    fun saveFlag(value: Boolean) = prefs.putBoolean(UserRepository.decodeKey("oi}cmwctemh"), value)

    /** The VIP mark ("yes" for VIP) that UserRepository.isVipUser reads. */
    fun containsStringKey(isVip: String) = prefs.put(StringCipher.decode("oi}cmwczmt"), isVip)

    /** The coins the screens show, updated locally before the server's next value. */
    fun containsIntKey(coins: Int) = prefs.setInt(coins, "display_coins")

    fun readInt(): Int = prefs.getInt("display_coins", 0)
}
