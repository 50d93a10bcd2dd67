/*
 * Wraps a LiveRoomViewModel as a zero-argument function so that callers can read its roomMode on
 * demand.
 */
package app.live.room3

import app.bag3.LiveRoomViewModel
import app.strings.ReviewConfig
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the view model's roomMode() function
class RoomStateGetter(viewModel: LiveRoomViewModel) : FunctionReferenceImpl(
    0,
    viewModel,
    LiveRoomViewModel::class.java,
    ReviewConfig.decodeString("kixVssqQshiX}ti"),
    ReviewConfig.decodeString("kixVssqQshiX}ti,-M"),
    0
), Function0<Any?> {
    /**
     * The bound receiver is cast on every call, so each invoke returns the model's current
     * roomMode.
     */
    override fun invoke(): Any? {
        return (receiver as LiveRoomViewModel).roomMode
    }
}
