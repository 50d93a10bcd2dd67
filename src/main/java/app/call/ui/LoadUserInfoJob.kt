/*
 * Loads the user for the fragment's contactName and draws their filtered avatar into avatarImage;
 * a null contactName or no user does nothing.
 */
package app.call.ui

import app.call.card.UserViewBinder
import app.core2.TrackingState
import app.block.UserInfoRepository

suspend fun loadUserInfoJob(holder: CallFragment) {
    UserInfoRepository.loadUser(holder.data?.contactName ?: return)?.let { userInfo ->
        UserViewBinder.loadFilteredAvatar(holder.avatarImage, userInfo) {
            TrackingState.get().started.get()
        }
    }
}
