/*
 * Opens the user profile screen for a tapped profile entry, passing its URL, type value, name and
 * id plus one fixed decoded string.
 */
package app.home4

import app.experience.UserProfileActivity
import app.strings.ReviewConfig
import profile.ProfileEntry

class ProfileActionHandler(private val of: PhotoWallFragment) : (ProfileEntry) -> Unit {
    override fun invoke(data: ProfileEntry) {
        // The fragment must be attached here, because requireActivity throws otherwise.
        UserProfileActivity.Launcher.start(
                of.requireActivity(),
                data.getUrl(),
                data.getType().value,
                data.name,
                data.id,
                ReviewConfig.decodeString("fpyichmeqsrhckymhi")
        )
    }
}
