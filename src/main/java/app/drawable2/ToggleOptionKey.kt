/*
 * Holds a boolean option key, named after DrawableLoader, that defaults to false.
 */
package app.drawable2

import app.decoder.Logger3

object ToggleOptionKey {

    val toggleOption = Logger3.createWithDefault(false, DrawableLoader::class.qualifiedName)

}
