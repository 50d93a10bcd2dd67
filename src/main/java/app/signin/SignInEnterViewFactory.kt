package app.signin

import com.syradex.lite.vibe.app.internal.widget.SignInEnterView

/**
 * Initializer of [SignInPresenter.enterView]; creates the [SignInEnterView]
 * for the presenter's host activity.
 */
class SignInEnterViewFactory(val owner: SignInPresenter) : () -> SignInEnterView {
    override fun invoke(): SignInEnterView =
        SignInEnterView(owner.hostActivity)
}
