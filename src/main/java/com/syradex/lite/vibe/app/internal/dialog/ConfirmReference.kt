/*
 * Adapts the bonus dialog into a no-argument callback that launches its submit coroutine in the
 * dialog's lifecycle scope, or does nothing when no scope exists.
 */
package com.syradex.lite.vibe.app.internal.dialog

import app.fields.AppHelper
import kotlinx.coroutines.launch

class ConfirmReference(private val receiver: CrushBonusDialog) : () -> Unit {
    override fun invoke() {
        (AppHelper.lifecycleScopeOf(receiver) ?: return).launch(block = CrushBonusSubmitCoroutine(receiver, null))
    }
}
