/*
 * Returns the text from textProvider.text, with the call bracketed by composer.Ge with a fixed key
 * and composer.uZ.
 */
package app.offline

import androidx.compose.runtime.Composer

class StringContentLambda(val textProvider: GameStatusHolder) :
    Function2<Composer, Int, String> {

    override fun invoke(composer: Composer, changed: Int): String {
        composer.Ge(-1744780674)
        val s = textProvider.text(composer)
        composer.uZ()
        return s
    }
}
