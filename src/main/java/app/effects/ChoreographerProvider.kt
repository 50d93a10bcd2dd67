/*
 * Supplies the Choreographer of the calling thread, for lazy initialisation.
 */
package app.effects

import android.view.Choreographer

object ChoreographerProvider: () -> Choreographer {
    override fun invoke(): Choreographer {
        return Choreographer.getInstance()
    }
}
