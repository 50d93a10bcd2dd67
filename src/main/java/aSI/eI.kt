package aSI

/** An ordered list of locales. */
class eI(val locales: List<cD>)
