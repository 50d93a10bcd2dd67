package app.prefs

import android.content.Context
import app.core3.BooleanConstants
import app.storage.PrefsRegistry
import app.storage.PrefsStore
import app.strings.StringTable.ReviewConfig

object PrefsAccess {
    /**
     * The store is fetched from PrefsRegistry only on the first access to holder.value or prefs,
     * not when the object loads.
     */
    @JvmField val holder: Lazy<PrefsStore> = lazy { PrefsRegistry.getOrCreate(decodeKey("gsqqsr"), false, true) }
    /**
     * Delegating with by routes every read of prefs through Lazy.getValue, so every accessor below
     * shares the same instance.
     */
    @JvmStatic val prefs: PrefsStore by holder

    // Shifts each printable ASCII character back by four places, wrapping within '!'..'~'
    private fun decodeKey(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var c = encoded[i].code
            // Only codes 33 to 127 are shifted; spaces and non-ASCII characters are copied
            // unchanged.
            if (c <= 127 && c >= 33) {
                c -= 37
                var shifted = c % 94
                // Kotlin's % keeps the sign of the dividend, so a negative remainder is moved back
                // into 0..93. For example, code 33 gives -4, then 90, then 123.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        return String(chars)
    }

    /**
     * Writes the current epoch time in milliseconds.
     */
    @JvmStatic fun saveTimestamp() = prefs.setLong(System.currentTimeMillis(), decodeKey("kviixmrkcxmqi"))
    /**
     * readIntA reads this same key and returns 0 until this has run.
     */
    @JvmStatic fun setIntValueA(value: Int) = prefs.setInt(value, decodeKey("hmwtpe}cpizipcxlviwlsph"))
    @JvmStatic fun setIntValueB(value: Int) = prefs.setInt(value, decodeKey("mqctvmgi"))
    @JvmStatic fun setIntValueC(value: Int) = prefs.setInt(value, decodeKey("wxe}cwigsrh"))
    /**
     * The lowest level whose icon lists show: what ConfigLoader stores through setIntValueC.
     */
    @JvmStatic fun getLevelThreshold(): Int = prefs.getInt(decodeKey("wxe}cwigsrh"), 0)
    @JvmStatic fun setIntValueD(value: Int) = prefs.setInt(value, decodeKey("ywivcpizipcijjigxcwigsrh"))
    @JvmStatic fun setIntValueE(value: Int) = prefs.setInt(value, decodeKey("oi}cxefcvijviwlcxmqi"))

    /**
     * The -1 default lets callers tell a never-written value from a stored 0.
     */
    @JvmStatic fun readLongA(): Long = prefs.getLong(decodeKey("ywivcjmvwxcstircxmqi"), -1L)
    @JvmStatic fun readLongB(): Long = prefs.getLong(decodeKey("pexiwxcgeppclmwcqwkcxmqi"), 0L)
    @JvmStatic fun readIntA(): Int = prefs.getInt(decodeKey("hmwtpe}cpizipcxlviwlsph"), 0)
    @JvmStatic fun readIntB(): Int = prefs.getInt(decodeKey("mqctvmgi"), 0)

    @JvmStatic fun setFlagA(value: Boolean) = prefs.putBoolean(decodeKey("lewcwmqcirefpi"), value)
    @JvmStatic fun readFlagA(): Boolean = prefs.getBoolean(decodeKey("lewcwmqcirefpi"), false)

    /**
     * Only true is ever written here, so readFlagB stays false until this runs.
     */
    @JvmStatic fun setFlagTrue() = prefs.putBoolean(decodeKey("jmvwxctivqmwwmsrcwls{"), true)
    @JvmStatic fun readFlagB(): Boolean = prefs.getBoolean(decodeKey("jmvwxctivqmwwmsrcwls{"), false)

    /**
     * readFlagC defaults to true, so it reports true until this stores false.
     */
    @JvmStatic fun clearFlagA() = prefs.putBoolean(decodeKey("jmvwxcirxivcqexgl"), false)
    @JvmStatic fun readFlagC(): Boolean = prefs.getBoolean(decodeKey("jmvwxcirxivcqexgl"), true)
    @JvmStatic fun readFlagD(): Boolean = prefs.getBoolean(decodeKey("yichsomxcxsspcirefpi"), true)

    /**
     * The install's attribution source, stored by ReferrerReceiver beside its content under the
     * same hidden key ThirdLoginRequest sends it under.
     */
    @JvmStatic fun readStringValue(): String = prefs.getString(ReviewConfig.decodeString("yxqcwsyvgi"), "")

    @JvmStatic fun readFlagE(): Boolean = prefs.getBoolean(decodeKey("fmchifyk"), false)

    @JvmStatic fun setIntValueF(value: Int) = prefs.setInt(value, decodeKey("oi}cpmzicpmqmxcglex"))
    @JvmStatic fun readFlagF(): Boolean = prefs.getBoolean(decodeKey("gpmgocqexglcgepp"), false)

    @JvmStatic fun readFlagG(): Boolean = prefs.getBoolean(decodeKey("wievglcirefpi"), false)
    @JvmStatic fun readFlagH(): Boolean = prefs.getBoolean(decodeKey("yicxsspcirefpi"), false)
    @JvmStatic fun readFlagI(): Boolean = prefs.getBoolean(decodeKey("vssxcirefpi"), false)

    @JvmStatic fun readFlagJ(): Boolean = prefs.getBoolean(decodeKey("{ifchifykcirefpi"), false)
    @JvmStatic fun readFlagK(): Boolean = prefs.getBoolean(decodeKey("zmfvexmsrcxskkpi"), true)

    @JvmStatic fun readFlagL(): Boolean = prefs.getBoolean(decodeKey("wgviircwlsxcirefpi"), false)
    @JvmStatic fun readFlagM(): Boolean = prefs.getBoolean(decodeKey("wsyrhcxskkpi"), true)

    /**
     * readFlagN reads back the same key.
     */
    @JvmStatic fun setFlagN(value: Boolean) = prefs.putBoolean(decodeKey("iewxivcikk"), value)

    @JvmStatic fun readFlagN(): Boolean {
        return prefs.getBoolean(decodeKey("iewxivcikk"), BooleanConstants.DEFAULT_FALSE_COPY)
    }

    @JvmStatic fun readConfigFlag(): Boolean {
        return prefs.getBoolean(decodeKey("rix{svoczivmj}"), BooleanConstants.DEFAULT_TRUE)
    }

    @JvmStatic fun readFlagO(): Boolean = prefs.getBoolean(decodeKey("ztrcirefpi"), false)

    @JvmStatic fun setIntValueG(value: Int) = prefs.setInt(value, decodeKey("te}cwigsrh"))

    /**
     * Reads a separately named SharedPreferences file. toString() on the nullable getString result
     * yields the text null rather than a Kotlin null if nothing comes back.
     */
    @JvmStatic fun readStoredString(context: Context): String {
        return context.getSharedPreferences(ReviewConfig.decodeString("gsqqsr"), Context.MODE_PRIVATE)
            .getString(ReviewConfig.decodeString("ettcgyvvirxcperkyeki"), ReviewConfig.decodeString(""))
            .toString()
    }
}
