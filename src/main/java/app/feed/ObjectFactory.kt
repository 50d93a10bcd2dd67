/*
 * A singleton factory that builds a new PlayerManager every time it is invoked.
 */
package app.feed

import app.media4.PlayerManager

object ObjectFactory : () -> PlayerManager {
    override operator fun invoke(): PlayerManager {
        return PlayerManager()
    }
}
