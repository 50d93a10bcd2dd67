/*
 * Click handler for a RoomTaskFragment task list. It ignores the click when there are no items or
 * the task's status is 1. Otherwise it logs the task id, dismisses the fragment and matches the id
 * against encoded constants, dispatching one of three event codes without payload. The first
 * constant and unmatched ids send nothing.
 */
package app.room.ui

import android.view.View
import logging.Logger
import eventbus.AppEventBus as EventDispatcher
import app.strings.ReviewConfig

class TabItemClickHandler(private val owner: RoomTaskFragment) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        val fragment = owner
        val items = fragment.items ?: return
        // The position comes straight from the click and is used as an index without a bounds
        // check.
        val task = items[position]
        val taskId = task.taskId
        if (task.status == 1) return
        
        Logger.info(RoomTaskFragment.TAG, ReviewConfig.decodeString("gpmgoih xewoMhA") + taskId)
        // The fragment is dismissed before any event is dispatched, so receivers act after the
        // sheet is closing.
        fragment.dismiss()
        
        when (taskId) {
            ReviewConfig.decodeString("wxe}cmrcvssq") -> {
                // No event is sent for this task.
            }
            ReviewConfig.decodeString("glexcmrcvssq") -> {
                EventDispatcher.dispatch(4171, null)
            }
            ReviewConfig.decodeString("wlevicvssq") -> {
                EventDispatcher.dispatch(4172, null)
            }
            ReviewConfig.decodeString("wirhckmjx") -> {
                EventDispatcher.dispatch(4173, null)
            }
        }
    }
}
