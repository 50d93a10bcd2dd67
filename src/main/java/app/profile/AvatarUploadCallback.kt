/*
 * Handles upload-success values from profileModel.successMessage. It closes the fragment's shared
 * loading dialog and logs the URL. A non-empty URL then updates the cached user from
 * UserRepository, shows the new image and reloads user info. onChanged forwards to invoke, so the
 * class works both as a LiveData Observer and as a plain function.
 */
package app.profile

import android.widget.ImageView
import androidx.lifecycle.Observer
import logging.Logger
import app.strings.ReviewConfig
import app.user.UserRepository

class AvatarUploadCallback(
    private val fragment: AvatarFragment,
    private val imageView: ImageView
) : (String?) -> Unit, Observer<String?> {
    /** AvatarFragment observes successMessage with this callback. */
    override fun onChanged(value: String?) = invoke(value)

    override fun invoke(imgUrl: String?) {
        // Reading the lazy creates the loading dialog here if no earlier code has created it.
        val dialog = fragment.loadingDialog.value
        dialog?.dismiss()
        val errorTag = ReviewConfig.decodeString("hu1YwivMrjsGlerkiJvekqirx")
        Logger.error(errorTag,
            ReviewConfig.decodeString("ythexiEzexevYvpA") + imgUrl)
        // A null or empty URL stops after the dismiss and log, with no user or UI change.
        if ((imgUrl == null) || imgUrl.length == 0) {
            return
        }
        // With no cached user, nothing is displayed or refreshed.
        UserRepository.getUserInfo2()?.let { userInfo ->
            if (userInfo.isAnchor) {
                userInfo.avatarAuditStatus = ReviewConfig.decodeString("4")
                userInfo.avatarAuditUrl = imgUrl
            } else {
                userInfo.avatarUrl = imgUrl
            }
            AvatarFragment.loadAvatar(fragment, imageView, imgUrl)
            //刷新用户信息
            fragment.avatarModel.loadUserInfo()
        }
    }


}
