/*
 * Opens the avatar picker on the given profile edit screen when invoked.
 */
package app.account

import app.account.view.ProfileEditActivity

class RefreshAction(private val host: ProfileEditActivity) : () -> Unit {
    override fun invoke() {
        ProfileEditActivity.openAvatarPicker(host)
    }
}
