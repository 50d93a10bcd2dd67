/*
 * Supplies the body for a CrushBonusDialog. Each call either calls only composer.xK(), or builds
 * two callbacks bound to the dialog and passes them, with the stored params, to
 * CrushBonusDialogScreen. Each callback is kept in a composer slot opened by Ge and closed by uZ.
 * A repeated call reuses the stored callback while tl(dialog) returns false.
 */
package com.syradex.lite.vibe.app.internal.dialog

import crushbonus.CrushBonusConfirmAction
import crushbonus.CrushBonusDismissAction
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction

class CrushBonusContent(
    @JvmField val dialog: CrushBonusDialog,
    @JvmField val params: CrushBonusDialog.Params,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.g2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.g2, i: Int) {
        // Worked example: i = 6 gives 6 and 3 = 2, so the short branch runs if composer.jY() is
        // also true. i = 7 gives 3, so the else branch always runs.
        if (i and 3 == 2 && composer.jY()) {
            composer.xK()
        } else {
            // Remembered dismiss callback, recreated when the dialog instance changes
            composer.Ge(968843923)
            val dialog = this.dialog
            val dialogChanged = composer.tl(dialog)
            // composer.sc() returns the stored slot value. A new action is built and handed to pw
            // only when the dialog changed or the slot still holds the sentinel g2.g.u.
            var dismissAction = composer.sc()
            val empty = androidx.compose.runtime.g2.g.u
            if (dialogChanged || dismissAction === empty) {
                dismissAction = CrushBonusDismissAction(dialog)
                composer.pw(dismissAction)
            }
            val onDismiss = dismissAction as KFunction<*>
            composer.uZ()
            // Remembered confirm callback, recreated when the dialog instance changes
            composer.Ge(968846746)
            val dialogChangedForConfirm = composer.tl(dialog)
            var confirmAction = composer.sc()
            if (dialogChangedForConfirm || confirmAction === empty) {
                confirmAction = CrushBonusConfirmAction(dialog)
                composer.pw(confirmAction)
            }
            val onConfirm = confirmAction as KFunction<*>
            composer.uZ()
            // The null first argument and the trailing 0 and 1 fill the positions where
            // CrushBonusDialogWrapper passes modifier, changed and defaultMask.
            CrushBonusDialogScreen(
                null,
                this.params,
                onDismiss as Function0<Unit>,
                onConfirm as Function0<Unit>,
                composer,
                0,
                1,
            )
        }
    }
}
