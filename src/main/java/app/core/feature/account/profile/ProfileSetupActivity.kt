package app.core.feature.account.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.home.HomeActivity
import app.profile.avatar.ClockActivity
import app.session.UserSession
import app.strings.ReviewConfig

/**
 * After a sign-in: a new account, or one whose profile is not filled in yet, goes through the
 * profile onboarding (ClockActivity, then the avatar); an account with a finished profile goes to
 * the home screen.
 */
class ProfileSetupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isNew = intent.getStringExtra(EXTRA_NEW_USER).toBoolean()
        val profileDone = UserSession.Holder.INSTANCE.userInfo?.isBaseInfoFinish() == true
        val next = if (isNew || !profileDone) {
            Intent(this, ClockActivity::class.java)
                .putExtra(ReviewConfig.decode("mwcri{cvikmwxivcywiv"), isNew)
        } else {
            Intent(this, HomeActivity::class.java)
        }
        next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(next)
        finish()
    }

    companion object {
        const val EXTRA_NEW_USER = "new_user"

        /** Opens the screen for the account just signed in; [newUser] ("true") marks a new account. */
        @JvmStatic
        fun start(
            activity: Activity,
            zone: String?,
            loginMethod: String?,
            account: String?,
            nickname: String?,
            autoLogin: Boolean,
            showWelcome: Boolean,
            newUser: String?,
            from: String?,
        ) {
            val intent = Intent(activity, ProfileSetupActivity::class.java)
                .putExtra(EXTRA_NEW_USER, newUser)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
    }
}
