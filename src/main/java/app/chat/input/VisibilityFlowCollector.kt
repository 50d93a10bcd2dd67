package app.chat.input

import app.chat6.LockState
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the panel's visibility state for as long as its scope lives: once the input is locked
 * (ShowLock), the keyboard and the emoticon picker are closed.
 */
class VisibilityFlowCollector(private val panel: ChatInputPanel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        panel.visibilityState.collect { state ->
            if (state.callback == LockState.ShowLock) {
                panel.hideKeyboard()
                panel.hideEmoticonPicker()
            }
        }
    }
}
