package app.call.ui

import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref

/**
 * Once the avatar view has a non-zero height, adjusts the button margins and
 * removes the listener held in [listenerRef].
 */
internal class LayoutReadyListener(
    private val host: CallDetailFragment,
    private val listenerRef: Ref.ObjectRef<*>,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // With no avatar view, the listener stays registered and runs again on the next layout.
        val view = host.avatarView ?: return
        if (view.height > 0) {
            host.adjustButtonMargins()
            // listenerRef must hold this listener, or the cast fails.
            host.avatarView?.viewTreeObserver?.removeOnGlobalLayoutListener(
                listenerRef.element as ViewTreeObserver.OnGlobalLayoutListener
            )
        }
    }
}
