/*
 * Keeps a process-wide list of LiveRoomBase modules and looks them up by their exact runtime
 * class. Registration, lookup and clearing each lock on the object itself, so the three operations
 * never interleave with each other.
 */
package app.flags2

import logging.Logger
import app.live.room.LiveRoomBase
import app.strings.ReviewConfig

object ModuleRegistry {
    val modules: MutableList<LiveRoomBase> = ArrayList()

    fun findModule(cls: Class<*>): LiveRoomBase? {
        synchronized(this) {
            try {
                for (module in modules) {
                    // This is an exact class match, so an instance of a subclass of cls is not
                    // returned. The first match in registration order wins.
                    if (module.javaClass == cls) {
                        Logger.debug(
                            ReviewConfig.decode("|lw1pmzi"),
                            ReviewConfig.decode("jmrh gsrxvsppivA") + module
                        )
                        return module
                    }
                }
            } catch (e: Exception) {
                // An exception thrown while iterating is only logged, and the lookup then returns
                // null.
                Logger.error(
                    ReviewConfig.decode("|lw1psk"),
                    ReviewConfig.decode("hu1wigyvmx}JsvIegl ivvsv ") + e
                )
            }
            return null
        }
    }

    fun register(module: LiveRoomBase) {
        synchronized(this) {
            // A module that is already present by equals is not added again, so each module
            // appears at most once.
            if (!modules.contains(module)) {
                modules.add(module)
            }
        }
    }

    fun unregisterAll() {
        synchronized(this) {
            Logger.debug(ReviewConfig.decode("|lw1pmzi"), ReviewConfig.decode("gpiev vikmwxiv"))
            this.modules.clear()
        }
    }
}
