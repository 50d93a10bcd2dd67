package app.annotations

/** Marks a fragment that is a part placed inside another screen. A marker only: nothing reads it. */
@Target(AnnotationTarget.CLASS)
annotation class Component
