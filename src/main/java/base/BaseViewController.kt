package base

import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.ui5.LifecycleViewHelper

/**
 * A view controller bound to [lifecycleOwner] (a LifecycleViewHelper): [initView] runs when the
 * view is bound, [onDestroy] when the owner is destroyed; [activity] is the owner's activity and
 * [handler] posts to the main thread.
 */
abstract class BaseViewController(view: View, owner: LifecycleOwner, autoAttach: Boolean) :
    LifecycleViewHelper(view, owner, autoAttach) {

    val lifecycleOwner: LifecycleOwner
        get() = owner

    /** The owner's activity; the controller is only used once attached to one. */
    val activity: FragmentActivity
        get() = checkNotNull(hostActivity) { "not attached to an activity" }

    val handler: Handler
        get() = mainHandler

    open fun initView(view: View?) {}

    open fun onDestroy() {}

    override fun bindView(view: View) = initView(view)

    override fun onDetachView() = onDestroy()
}
