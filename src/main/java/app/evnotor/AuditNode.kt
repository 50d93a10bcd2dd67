package app.evnotor

/**
 * Tree node whose children may nest to any depth; label and route may be null.
 */
data class AuditNode(
    val children: List<AuditNode>,
    val enabled: Boolean,
    val label: String?,
    val route: String?,
)
