/*
 * Holds a process-wide Context that falls back to the Koin-injected Application when none has been
 * set.
 */
package app.context

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal object ContextHolder {

    // 未设置时从 Koin 取 Application
    @JvmStatic
    var context: Context? = null
        get() = field ?: globalStartKoin()

    @SuppressLint("StaticFieldLeak")
    private fun globalStartKoin() = object : KoinComponent {
        val context: Application by inject()
    }.context
}
