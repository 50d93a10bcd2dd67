/*
 * Binds a floating view to a lifecycle and holds a lazily built popup. The popup is right-or-top
 * animated, focusable and not cancelable, and is attached to the root view. Its clicks go through
 * a ClickDispatcher built with this panel and 5. bindView and onAttached do nothing, and
 * onDetachView only logs.
 */
package app.ui.floating

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import logging.Logger
import app.fragment.AppUtils
import app.geometry.AnimationUtils2
import app.geometry.Animation2
import app.home2.ClickDispatcher
import app.popup.AppState
import app.popup.BaseModel
import app.strings.StringDecoder
import app.ui5.LifecycleViewHelper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

class FloatingPanel(
    floatingView: View,
    lifecycleOwner: LifecycleOwner
) : LifecycleViewHelper(floatingView, lifecycleOwner, true) {

    /**
     * The builder and attachTo run once, on the first read of value. rootView must then be a
     * ViewGroup, or the cast throws ClassCastException.
     */
    private val panelFactory = lazy {
        val appStateBuilder = AppState.Builder()
        appStateBuilder.width = AppUtils.dipToPxFloat(-2)
        appStateBuilder.height = AppUtils.dipToPxFloat(-40)
        appStateBuilder.anchorView = null
        appStateBuilder.layoutId = R.layout.pjb
        appStateBuilder.animationEnabled = true
        appStateBuilder.animationType = Animation2.RIGHT_OR_TOP
        appStateBuilder.applyAnimationType()
        appStateBuilder.focusable = true
        appStateBuilder.displayMode = AnimationUtils2.Normal
        appStateBuilder.applyDisplayMode()
        BaseModel.setOnClick(appStateBuilder, ClickDispatcher(this, 5))
        appStateBuilder.cancelable = false

        val state = appStateBuilder.build() as AppState
        // The lazy's value is whatever attachTo returns, not the built AppState.
        state.attachTo(rootView as ViewGroup)
    }

    /**
     * Starts null; only outside code sets it.
     */
    var userInfo: UserInfo? = null

    override fun bindView(parentView: View) {
    }

    override fun onAttached() {
    }

    /**
     * Detaching only logs; the lazily attached popup is not removed here.
     */
    override fun onDetachView() {
        Logger.info(
            StringDecoder.decodeString("MrxmqexiWtegiIrxivGsrxvsppiv"),
            StringDecoder.decodeString("srHiwxvs}")
        )
    }
}
