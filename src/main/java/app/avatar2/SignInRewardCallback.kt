package app.avatar2

import com.syradex.lite.vibe.app.lib_commons.model.signin.SignRewardData

/** A sign-in went through (SignInClickListener): the view model asks for the days again, now with today signed. */
class SignInRewardCallback(private val viewModel: SignInViewModel) : (SignRewardData?) -> Unit {
    override fun invoke(reward: SignRewardData?) {
        if (reward != null) {
            viewModel.loadSignInInfo()
        }
    }
}
