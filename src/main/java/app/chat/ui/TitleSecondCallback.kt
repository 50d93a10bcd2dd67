/*
 * Forwards a no-argument call to the title view's second action, read at call time, and does
 * nothing while it is null.
 */
package app.chat.ui

import com.syradex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleView

class TitleSecondCallback(private val view: ChatTitleView) : () -> Unit {
    override fun invoke(): Unit = view.onSecondAction?.invoke() ?: Unit
}
