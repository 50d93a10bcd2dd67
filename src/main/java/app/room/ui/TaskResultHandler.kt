/*
 * Receives successful task data for RoomTaskFragment. It logs the event, dismisses the fragment's
 * dialogInstance and renders a non-null result. A null result only dismisses the dialog. If render
 * throws, the error and result are logged, and the fields set before the failure keep their new
 * values.
 */
package app.room.ui

import logging.Logger
import app.live.model2.UserTaskInfo

internal class TaskResultHandler(private val fragment: RoomTaskFragment) :
    Function1<UserTaskInfo?, Unit> {
    override fun invoke(result: UserTaskInfo?) {
        Logger.d(RoomTaskFragment.TAG, decodeText("kixJerwGpyfYwivXewow wyggiww"))
        fragment.dialogInstance?.dismiss()
        if (result != null) {
            try {
                fragment.render(result)
            } catch (e: Exception) {
                Logger.error(
                    RoomTaskFragment.TAG,
                    decodeText("ythexiXewoYmF}Hexe jempih0") + result,
                )
            }
        }
    }
}
