/*
 * Holds the option key for Option values, named after Option's qualified class name.
 */
package app.option

import app.decoder.Logger3

object OptionKey {

    val option = Logger3.create<Option>(Option::class.qualifiedName)

}
