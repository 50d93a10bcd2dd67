/*
 * Describes one install task with its timing, byte range, metadata and an optional package item.
 */
package app.sync5

import com.syradex.lite.vibe.app.data.model.user.PackageItem
import util.TaskOwner

/**
 * Only completed is a var, and it is in the primary constructor, so changing it changes equals and
 * hashCode.
 */
data class InstallTask(
    val owner: TaskOwner?,
    val startTime: Long,
    val endTime: Long,
    val metadata: BonusType,
    val offset: Long,
    val size: Long,
    val uri: String?,
    val label: String?,
    val digest: String?,
    val packageItem: PackageItem?,
    var completed: Boolean = false
)
