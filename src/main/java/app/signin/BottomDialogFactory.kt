package app.signin

import android.view.ViewGroup
import app.fragment.AppUtils
import app.payment.form.ActionClickListener
import app.screen.ScreenMetrics

/**
 * Initializer of [SignInPresenter.bottomDialog]. Configures the floating
 * dialog builder with the enter view, its offsets and display options, and
 * attaches the result to the presenter's root view.
 */
class BottomDialogFactory(val owner: SignInPresenter) : () -> Any {
    override fun invoke(): Any {
        val builder = jcD.bD.g()
        // Offsets: screen width minus 110 dp, and -87 dp.
        val width = ScreenMetrics.screenWidth - AppUtils.dipToPxFloat(110)
        val offsetY = AppUtils.dipToPxFloat(-87)
        builder.cN = width
        builder.fR = offsetY
        // Reading enterView here builds it if it has not been built yet.
        val enterView = owner.enterView.value
        builder.u = 0
        builder.aK = enterView
        builder.nu = true
        builder.al = i9z.cD.LEFT_OR_BOTTOM
        builder.al()
        builder.nc = true
        builder.dx = i9z.al_2.Normal
        builder.fg()
        builder.kg = true
        jcD.aK.g.dx(builder, ActionClickListener(owner, 4))
        // The dialog attaches to the presenter's root view. The cast fails if that view is not a
        // ViewGroup.
        return (builder.u() as jcD.bD).aK(owner.view as ViewGroup)
    }
}
