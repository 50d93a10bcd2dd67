package app.diag

/** Where a profile or room was opened from within the moments feed. */
enum class MomentSource {
    Moment,
}
