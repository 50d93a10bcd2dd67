package aSI

import java.util.Locale

/** Locale lookups: a locale from its language tag, and the list of locales in use. */
interface gK {
    fun al(s: String?): Locale?

    fun u(): eI?
}
