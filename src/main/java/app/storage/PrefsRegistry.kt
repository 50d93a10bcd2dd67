package app.storage

import android.content.Context
import app.core3.AppApplication
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap

/** Opens the app's named stores once each and hands out the same store for a name. */
object PrefsRegistry {
    private val stores = ConcurrentHashMap<String, PrefsStore>()

    /**
     * The store [name]. With [overWriteSp] the SharedPreferences file of that name, left from
     * before the app kept its settings in MMKV, is copied into the store when it is first opened
     * and then emptied; [fastProtect] opens it with MMKV's inter-process lock, safe to use from several processes.
     */
    @JvmStatic
    fun getOrCreate(name: String, overWriteSp: Boolean, fastProtect: Boolean): PrefsStore =
        stores.getOrPut(name) {
            val mode = if (fastProtect) MMKV.MULTI_PROCESS_MODE else MMKV.SINGLE_PROCESS_MODE
            val mmkv = MMKV.mmkvWithID(name, mode)
            if (overWriteSp) {
                val old = AppApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE)
                if (old.all.isNotEmpty()) {
                    mmkv.importFromSharedPreferences(old)
                    old.edit().clear().apply()
                }
            }
            PrefsStore(mmkv)
        }
}
