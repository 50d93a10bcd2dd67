package app.model4

/** A party room's new-user tasks with their rewards and the batch's own status (ResponseMapper). */
data class Batch(
    @JvmField val taskStatus: Int,
    @JvmField val items: List<Detail>,
    @JvmField val rewards: List<Status2>,
)
