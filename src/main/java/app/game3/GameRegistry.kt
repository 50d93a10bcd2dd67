package app.game3

import app.bridge4.RoomProgressCallback
import offlinesync.callback.ProgressCallback

/**
 * The preload callback of each game still loading, under the room callback that waits for it:
 * SocialGameRoom registers it when a preload starts and hands it over when the room goes first,
 * and the load's completion action (RemoveCallbackAction, ReleaseCallbackAction) drops it.
 */
val listeners = HashMap<RoomProgressCallback, ProgressCallback>()

/** The game preloads as SocialGameRoom reaches them. */
object GameRegistry {
    /** The same map as [listeners]; callers lock on it while they change it. */
    val callbacks: HashMap<RoomProgressCallback, ProgressCallback>
        get() = listeners
}
