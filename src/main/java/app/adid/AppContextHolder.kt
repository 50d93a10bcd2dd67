/*
 * Resolves the application object once, on the first read of lazyContext, by finding an
 * AppProvider implementation through the RalraTia router maps and caching the created instance
 * there; initialized becomes true only after that succeeds.
 */
package app.adid

import app.config3.AppProvider
import com.syradex.lib.ralratia.RalraTia

object AppContextHolder {
    /** Set once the application context has been resolved. */
    @JvmField
    @Volatile
    var initialized = false

    val lazyContext = lazy {
        // rotate printable ASCII characters back by four
        val chars = CharArray(19)
        for (i in 0 until 19) {
            var charAt = "ccettcnsmrxchijeypx"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var shifted = charAt % 94
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            chars[i] = charAt.toChar()
        }
        val name = String(chars)
        var provider:AppProvider? = null
        try{
            val ralraTia = RalraTia.getInstance()
            // The soft instance map is checked first so a provider created earlier is reused; only
            // on a miss is the registered class instantiated and stored.
            val cached = ralraTia.softRouterInstanceMap?.get(AppProvider::class.java, name)
            var found = cached as? AppProvider
            if (found == null) {
                val implClass = ralraTia.routersMap.get(AppProvider::class.java, name) as Class<*>?
                val created = implClass?.newInstance()
                found = created as? AppProvider
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(AppProvider::class.java, name, found)
                }
            }
            provider = found
        }catch ( e:Throwable){
            e.printStackTrace()
        }
        // Any Throwable above leaves provider null and surfaces here; the default lazy does not
        // cache a thrown exception, so the next read of value retries the lookup.
        if (provider == null) {
            throw IllegalStateException("Riih mqtp ${AppProvider::class.java} mrxivjegi")
        }
        provider.getApplication().also { initialized = true }
    }

}
