/*
 * VisibilityWatcher callback that logs each flag; on false it dismisses the holder's edit dialog
 * and clears the reference, so onRelease finds nothing left to dismiss.
 */
package app.live.ui4

import logging.LogFormat
import strings.StringTable
import logging.Logger as AppLogger

internal class ToggleAction(
    private val holder: ProfileEditHolder
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        LogFormat.logFlag(
            "oi}fsevh mwStir ",
            StringBuilder(),
            visible,
            AppLogger,
            StringTable.decodeString("VssqWixxmrkXmxpiGsrxvsppiv")
        )
        if (!visible) {
            holder.dialog?.dismiss()
            holder.dialog = null
        }
    }
}
