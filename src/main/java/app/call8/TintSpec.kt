package app.call8

/**
 * The shape a notification's avatar is cut to (AvatarNotificationUpdater): a circle, or a square
 * whose corners are rounded by radius pixels.
 */
sealed class TintSpec {
    object Circle : TintSpec()

    class Rounded(val radius: Int) : TintSpec()
}
