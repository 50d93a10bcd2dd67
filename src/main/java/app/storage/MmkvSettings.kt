/*
 * Settings store for one name, backed by MMKV with a SharedPreferences fallback. Each getter asks
 * mmkv().aK(key) first. If that fails, it returns the default for keys marked removed or absent
 * from the fallback, and otherwise writes the fallback value to MMKV and reports it. Writes touch
 * MMKV only, while remove and clear act on MMKV at once and on the fallback in a shared coroutine
 * scope. Tombstones hide fallback values until that commit succeeds.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import analytics.AnalyticsTracker
import logging.Logger
import app.coroutines.BaseContext
import app.di.FlagHelpers
import eventparams.TrackerParams as EventParams
import app.strings.StringCodec
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.utils.Q5
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

// Values live in MMKV; reads fall back to the legacy SharedPreferences and copy what they find into MMKV.
class MmkvSettings(
    context: Context,
    private val name: String,
    multiProcess: Boolean,
    private val useLegacyPrefs: Boolean
) : AppState {
    private val mmkv = lazy {
        MMKV.sc(
            if (multiProcess) MMKV.MULTI_PROCESS_MODE else MMKV.SINGLE_PROCESS_MODE,
            name
        )
    }
    /**
     * With useLegacyPrefs false the fallback is NoOpSettings instead of the app's preferences file
     * of the same name.
     */
    private val prefs = lazy {
        if (useLegacyPrefs) context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
        else NoOpSettings
    }

    private fun mmkv() = mmkv.value
    private fun prefs(): SharedPreferences = prefs.value
    /**
     * Keys removed from MMKV whose fallback removal has not committed yet. If that commit fails or
     * throws, the key stays here.
     */
    private val removedKeys = ConcurrentHashMap.newKeySet<String>()
    /**
     * Set by clear until the fallback clear commits, and while set, every key counts as removed
     * for the fallback.
     */
    private val cleared = AtomicBoolean(false)
    /**
     * MMKV is checked before the tombstones, so a key written again after remove or clear is still
     * found.
     */
    override fun contains(key: String): Boolean {
        return if (mmkv().aK(key)) true
        else if (isRemoved(key)) false
        else prefs().contains(key)
    }

    override fun getBoolean(key: String, defVal: Boolean): Boolean {
        return if (mmkv().aK(key)) mmkv().fg(key, defVal)
        else if (isRemoved(key) || !prefs().contains(key)) defVal
        else prefs().getBoolean(key, defVal)
            .also {
                // Uses the same call as putBoolean, so the fallback value is carried into MMKV and
                // then reported through reportChanged.
                mmkv().nN(key, it)
                reportChanged(key)
            }
    }

    override fun getInt(key: String, defVal: Int): Int {
        return if (mmkv().aK(key)) mmkv().cN(defVal, key)
        else if (isRemoved(key) || !prefs().contains(key)) defVal
        else prefs().getInt(key, defVal).also {
            mmkv().nu(it, key)
            reportChanged(key)
        }
    }

    override fun getLong(key: String, defVal: Long): Long {
        return if (mmkv().aK(key)) mmkv().fR(defVal, key)
        else if (isRemoved(key) || !prefs().contains(key)) defVal
        else prefs().getLong(key, defVal).also {
            mmkv().pw(it, key)
            reportChanged(key)
        }
    }

    override fun getString(key: String, defVal: String?): String? {
        return if (mmkv().aK(key)) mmkv().hW(key, defVal) ?: defVal
        else if (isRemoved(key) || !prefs().contains(key)) defVal
        else (prefs().getString(key, defVal) ?: defVal).also {
            mmkv().kJ(key, it)
            reportChanged(key)
        }
    }

    private fun reportChanged(key: String) {
        Logger.d(StringCodec.decode("QQOZWxsveki"), "[$name" + StringCodec.decode("a Jeppfego vieh jvsq WT> ") + key)
        // The event fires only when reportedKeys.add returns true for "name_key", so reports are
        // keyed by store name and key together.
        if (MigrationReports.reportedKeys.add("${name}_$key")) {
            val event = AnalyticsTracker(StringCodec.decode("wtcqqozcjeppfego"))
            EventParams.putTwoMappings("wtcreqi", event, name, "oi}", key)
            FlagHelpers.applyFlag(event, false, 3)
        }
    }

    private fun isRemoved(key: String): Boolean {
        return cleared.get() || removedKeys.contains(key)
    }

    override fun putBoolean(key: String, value: Boolean): Boolean {
        return mmkv().nN(key, value)
    }

    /**
     * Value comes before key here and in putLong, unlike putBoolean and putString.
     */
    override fun putInt(value: Int, key: String): Boolean {
        return mmkv().nu(value, key)
    }

    override fun putLong(value: Long, key: String): Boolean {
        return mmkv().pw(value, key)
    }

    override fun putString(key: String, value: String): Boolean {
        return mmkv().kJ(key, value)
    }

    override fun remove(key: String): Boolean {
        return try {
            mmkv().tl(key)
            // Marked before the background removal, so getters stop reading the key back from the
            // fallback in the meantime.
            removedKeys.add(key)
            scope.launch {
                try {
                    if (prefs().edit().remove(key).commit()) {
                        removedKeys.remove(key)
                    }
                } catch (e: Exception) {
                    Logger.e(
                        StringCodec.decode("QQOZWxsveki"),
                        "[$name" + "a WT gpier viqszi jempih0 oi}A" + key + "0 ivvsvA" + e.message
                    )
                }
            }
            // true means only that the MMKV call and the launch did not throw; the fallback
            // removal can still fail later.
            true
        } catch (e: Exception) {
            Logger.e(
                StringCodec.decode("QQOZWxsveki"),
                "[$name" + "a viqszi jempih0 oi}A" + key + "0 ivvsvA" + e.message
            )
            false
        }
    }

    override fun clear(): Boolean {
        return try {
            mmkv().clearAll()
            cleared.set(true)
            // The cleared flag already hides every fallback key, so the per-key tombstones are
            // dropped.
            removedKeys.clear()
            scope.launch {
                try {
                    val success = prefs().edit().clear().commit()
                    if (success) {
                        cleared.set(false)
                    }
                } catch (e: Exception) {
                    Logger.e(
                        StringCodec.decode("QQOZWxsveki"),
                        "[$name" + StringCodec.decode("a WT gpier gpiev jempih0 ivvsvA") + e.message
                    )
                }
            }
            true
        } catch (e: Exception) {
            Logger.e(
                StringCodec.decode("QQOZWxsveki"),
                "[$name" + StringCodec.decode("a gpiev jempih> ") + e.message
            )
            false
        }
    }

    private companion object {
        /**
         * Shared by every instance, so fallback edits from all stores run in this one scope.
         */
        val scope = CoroutineScope(BaseContext.create() + Q5.fg)
    }
}
