package app.core2

/** Posted after the reviewer flag was applied, so that screens hide what reviewers must not see. */
class EmptyMarker
