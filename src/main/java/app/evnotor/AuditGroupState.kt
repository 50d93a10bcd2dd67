package app.evnotor

/**
 * Immutable snapshot of nodes, scenes and the expanded flag.
 */
data class AuditGroupState(
    val nodes: List<AuditNode>,
    val scenes: List<AuditScene>,
    val expanded: Boolean,
)
