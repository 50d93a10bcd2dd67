package app.annotations

/** Marks a fragment that stands as a screen of its own. A marker only: nothing reads it. */
@Target(AnnotationTarget.CLASS)
annotation class Screen
