package app.game3

import app.bridge4.RoomProgressCallback

class RemoveCallbackAction(private val key: RoomProgressCallback?) : Function0<Unit?> {
    override fun invoke(): Unit? {
        // A null key yields null. Otherwise the result is Unit, whether or not the callback was
        // registered.
        val callback = key ?: return null
        synchronized(listeners) {
            if (listeners.containsKey(callback)) {
                listeners.remove(callback)
            }
        }
        return Unit
    }
}
