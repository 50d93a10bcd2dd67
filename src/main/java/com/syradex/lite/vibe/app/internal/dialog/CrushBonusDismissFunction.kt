/*
 * Wraps a receiver as a zero-argument function whose invoke casts it to CrushBonusDialog and calls
 * dismiss(). A receiver of another type throws ClassCastException.
 */
package com.syradex.lite.vibe.app.internal.dialog

import kotlin.jvm.internal.FunctionReferenceImpl
import strings.StringDecoder

// Bound reference to CrushBonusDialog.dismiss()
class CrushBonusDismissFunction(
    receiver: Any?,
) : FunctionReferenceImpl(
    0,
    receiver,
    CrushBonusDialog::class.java,
    StringDecoder.decode("hmwqmww"),
    StringDecoder.decode("hmwqmww,-Z"),
    0,
), Function0<Unit> {
    override fun invoke() {
        (this.receiver as CrushBonusDialog).dismiss()
    }
}
