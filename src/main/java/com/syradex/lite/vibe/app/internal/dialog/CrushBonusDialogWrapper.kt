/*
 * Holds every argument of one CrushBonusDialogScreen call and repeats that call when invoked with
 * a composer. Only changed is altered: its lowest bit is forced on before Rf.agd.vq receives it,
 * so changed = 4 becomes 5.
 */
package com.syradex.lite.vibe.app.internal.dialog

import kotlin.jvm.internal.Lambda

class CrushBonusDialogWrapper(
    @JvmField val modifier: ahN.jY,
    @JvmField val params: CrushBonusDialog.Params,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaultMask: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.g2, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.g2, i: Int) {
        CrushBonusDialogScreen(
            this.modifier,
            this.params,
            this.onDismiss,
            this.onConfirm,
            composer,
            Rf.agd.vq(this.changed or 1),
            this.defaultMask,
        )
    }
}
