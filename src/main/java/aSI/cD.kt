package aSI

import java.util.Locale

/** One entry of a locale list. */
class cD(val locale: Locale)
