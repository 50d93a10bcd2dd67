package app.facebook

import android.app.Activity
import app.account2.AccountEvents
import app.fragment.PrefsStore
import app.strings.ReviewConfig
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.syradex.ext.model.ThirdInfo

/**
 * Facebook sign-in through the served Facebook SDK: once the SDK is initialised with the app's id
 * and client token ([initCallback]), the login dialog opens; the account it hands back goes to the
 * login manager (AccountEvents.requestBindLogin) like Google's. Nobody is signed in without the
 * user's own login in that dialog.
 */
class FacebookLogin(@JvmField var activity: Activity?) {

    /** The app's Facebook id and client token, as GameCenterServiceImpl stored them. */
    @JvmField
    val sdkKey: String? = PrefsStore.getString(ReviewConfig.decodeString("jegifssocmh"))

    @JvmField
    val sdkToken: String? = PrefsStore.getString(ReviewConfig.decodeString("jegifssocxsoir"))

    /** Hands the login dialog's results back; the screen forwards its activity results here. */
    @JvmField
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /** Follows the access token while a login is on. */
    @JvmField
    var tokenTracker: AccessTokenTracker? = null

    /** Opens the login dialog once the SDK is ready. */
    @JvmField
    val initCallback = FacebookSdk.InitializeCallback {
        val host = activity
        if (host != null && !inProgress) {
            inProgress = true
            tokenTracker = object : AccessTokenTracker() {
                override fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) {
                    if (currentAccessToken != null) {
                        stopTracking()
                        submit(currentAccessToken)
                    }
                }
            }
            LoginManager.getInstance().logInWithReadPermissions(host, listOf("public_profile", "email"))
        }
    }

    init {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                tokenTracker?.stopTracking()
                submit(result.accessToken)
            }

            override fun onCancel() {
                inProgress = false
                tokenTracker?.stopTracking()
            }

            override fun onError(error: FacebookException) {
                inProgress = false
                tokenTracker?.stopTracking()
                AccountEvents.notifyResult(AccountEvents.Holder.instance, -1, error.message, PLATFORM, null, "")
            }
        })
    }

    private fun submit(token: AccessToken) {
        inProgress = false
        val info = ThirdInfo()
        info.setId(token.token)
        info.setEmail(token.userId)
        info.setLoginType(PLATFORM)
        val profile = Profile.getCurrentProfile()
        info.setName(profile?.name ?: "")
        info.setProfile(profile?.getProfilePictureUri(200, 200)?.toString() ?: "")
        AccountEvents.Holder.instance.requestBindLogin(info, ReviewConfig.decodeString("gligocviwxsvi"))
    }

    companion object {
        /** A login dialog is open. */
        @JvmField
        var inProgress = false

        private val PLATFORM = ReviewConfig.decodeString("jegifsso")
    }
}
