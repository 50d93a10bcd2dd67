package marker

/** Marks an activity that is a page of its own. A marker only: nothing reads it. */
@Target(AnnotationTarget.CLASS)
annotation class PageMarker
