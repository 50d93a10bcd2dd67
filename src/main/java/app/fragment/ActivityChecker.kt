/*
 * Gathers pass-through entry points: a nested object that forwards preference reads and writes to
 * app.fragment.PrefsStore, and context checks that each return DeviceUtils.isDestroyed unchanged.
 * Nothing here keeps state or adds logic, so every result is exactly what the delegate gives.
 */
package app.fragment

import com.tencent.mmkv.MMKV

object ActivityChecker {

    /** The app's preferences under their nested name; each member hands on to [app.fragment.PrefsStore]. */
    object PrefsStore {
        /**
         * Each read calls app.fragment.PrefsStore.getMmkv() again; no instance is cached here.
         */
        @JvmStatic
        val mmkv: MMKV
            get() = app.fragment.PrefsStore.getMmkv()

        @JvmStatic
        fun getBooleanOrDefault(key: String, defaultVal: Boolean?): Boolean =
            app.fragment.PrefsStore.getBooleanOrDefault(key, defaultVal)

        /**
         * Same call as getBooleanOrDefault, so both names give one result for a key and default.
         */
        @JvmStatic
        fun getBoolean(key: String, defaultVal: Boolean?): Boolean =
            app.fragment.PrefsStore.getBooleanOrDefault(key, defaultVal)

        @JvmStatic
        fun putBoolean2(key: String, value: Boolean) = app.fragment.PrefsStore.putBoolean2(key, value)

        @JvmStatic
        fun put(value: Any, key: String) = app.fragment.PrefsStore.put(value, key)
    }

    /**
     * True when the activity (or the context's activity) is gone: [DeviceUtils.isDestroyed], under
     * each name its callers use.
     */
    @JvmStatic
    fun isUnavailable(context: android.content.Context?): Boolean = DeviceUtils.isDestroyed(context)
    /**
     * Every check below, whatever its name says, is true for a null context or a finishing or
     * destroyed activity; a context with no Activity in its wrapper chain gives false.
     */
    @JvmStatic fun isActivityFinishing(context: android.content.Context?): Boolean = DeviceUtils.isDestroyed(context)
    @JvmStatic fun isActivityGone(context: android.content.Context?): Boolean = DeviceUtils.isDestroyed(context)
    @JvmStatic fun isContextInvalid(context: android.content.Context?): Boolean = DeviceUtils.isDestroyed(context)
    @JvmStatic fun isFinishing(context: android.content.Context?): Boolean = DeviceUtils.isDestroyed(context)
    @JvmStatic fun isFinishingOrDestroyed(context: android.content.Context?): Boolean = DeviceUtils.isDestroyed(context)
    @JvmStatic fun isHostUsable(context: android.content.Context?): Boolean = DeviceUtils.isDestroyed(context)
    @JvmStatic fun isInvalid(context: android.content.Context?): Boolean = DeviceUtils.isDestroyed(context)
    @JvmStatic fun isInvalidContext(context: android.content.Context?): Boolean = DeviceUtils.isDestroyed(context)
    @JvmStatic fun isPaused(context: android.content.Context?): Boolean = DeviceUtils.isDestroyed(context)
}
