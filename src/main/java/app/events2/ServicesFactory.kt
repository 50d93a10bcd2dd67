/*
 * Supplies AppServices by finding it on the application context, and throws NullPointerException
 * if that context is still null when first used.
 */
package app.events2

import app.offline.GarveFenHelper

object ServicesFactory : () -> AppServices {
    override fun invoke(): AppServices {
        val services = app.game.findApplicationOf(
            GarveFenHelper.appContext!!, AppServices::class.java
        )
        return services
    }
}
