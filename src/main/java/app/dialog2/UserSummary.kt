/*
 * Immutable user fields shown by the user card, compared field by field.
 */
package app.dialog2

data class UserSummary(
    val name: String,
    val avatarUrl: String,
    val coverUrl: String,
    val followerCount: Int,
    val followingCount: Int,
    val photos: List<String>
)
