/*
 * Forwards a no-argument call to the title view's third action, read at call time, and does
 * nothing while it is null.
 */
package app.chat.ui

import com.syradex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleView

class TitleThirdCallback(private val view: ChatTitleView) : () -> Unit {
    override fun invoke(): Unit = view.onThirdAction?.invoke() ?: Unit
}
