package app.version

/**
 * The low-price first-recharge offer as the server reports it (ListingRepository.fetchStats):
 * its type, whether it is active, and how many seconds it stays in effect. Also the bus event
 * on which SignInPresenter reloads the sign-in status.
 */
data class VersionInfo(
    val type: Int,
    val active: Int,
    val effectiveSec: Long,
)
