/*
 * Looks up an AppProvider in RalraTia under a decoded key, preferring a cached instance, and
 * returns its application value or throws if none resolves.
 */
package app.feedback

import app.config3.AppProvider
import com.syradex.lib.ralratia.RalraTia

val ConfigLoader: () -> Any? = {
    // Decodes the lookup key.
    val chars = CharArray(19)
    for (i in 0 until 19) {
        var code = "ccettcnsmrxchijeypx"[i].code
        if (code <= 127 && code >= 33) {
            // Codes 33..127 shift down 37 and wrap into 33..126: 40 gives 36; 33 gives -4, then
            // 90, then 123.
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    val name = String(chars)
    var result: AppProvider? = null
    try {
        val ralraTia = RalraTia.getInstance()
        val cached = ralraTia.softRouterInstanceMap?.get(AppProvider::class.java, name)
        var service = cached as? AppProvider
        if (service == null) {
            // On a miss, the registered class is built through its no-arg constructor and cached.
            val implClass = ralraTia.routersMap.get(AppProvider::class.java, name) as Class<*>?
            val instance = implClass?.newInstance()
            service = instance as? AppProvider
            if (service != null) {
                ralraTia.softRouterInstanceMap?.put(AppProvider::class.java, name, service)
            }
        }
        result = service
    } catch (e: Throwable) {
        // Failures are only printed, leaving result null for the check below.
        e.printStackTrace()
    }
    if (result == null) {
        throw IllegalStateException("Riih mqtp ${AppProvider::class.java} mrxivjegi")
    }
    result.application
}
