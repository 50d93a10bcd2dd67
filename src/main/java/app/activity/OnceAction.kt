package app.activity

import kotlin.jvm.internal.xs

/**
 * Runs [block] on the first call only; [done] records that it ran (OverlayPermission's WebView
 * setup, which every web page host calls before it builds its WebView).
 */
class OnceAction(private val done: xs, private val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (done.element) return
        done.element = true
        block()
    }
}
