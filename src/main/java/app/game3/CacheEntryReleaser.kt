package app.game3

import app.bridge4.RoomProgressCallback

class ReleaseCallbackAction(private val key: RoomProgressCallback?) : Function0<Unit?> {
    override fun invoke(): Unit? {
        val callback = key ?: return null
        // Locks on the shared listeners map, the same monitor RemoveCallbackAction uses.
        synchronized(listeners) {
            if (listeners.containsKey(callback)) {
                listeners.remove(callback)
            }
        }
        return Unit
    }
}
