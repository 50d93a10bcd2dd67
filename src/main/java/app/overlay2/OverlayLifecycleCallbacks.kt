/*
 * Keeps one overlay view attached to the decor view of whichever tracked activity is resumed, by
 * listening to activity lifecycle events for the whole application. On resume, it either shows the
 * overlay for the first time with the new decor view stored in the presenter's weak container
 * reference, or moves the existing overlay view into the new decor view. On destroy, it removes
 * the overlay view if it still sits in that activity's decor view. Every callback returns at once
 * while config.isEnabled is false. Whether an activity class is tracked is decided by config once
 * per class and then cached.
 */
package app.overlay2

import android.app.Application
import android.os.Bundle
import config.OverlayConfig
import overlay.attachView
import overlay.getDecorView2
import qs9.ue
import text.StringDecoder
import java.lang.ref.WeakReference

class OverlayLifecycleCallbacks(
    @JvmField val config: OverlayConfig,
    @JvmField val overlay: Frame
) : Application.ActivityLifecycleCallbacks {
    /**
     * Memoizes config.shouldTrack per activity class, so config is asked only once per class; the
     * map has no locking, and Android delivers these lifecycle callbacks on the main thread.
     */
    private val activityClassCache by lazy(LazyThreadSafetyMode.NONE) { mutableMapOf<Class<*>, Boolean>() }

    fun shouldTrack(activity: android.app.Activity): Boolean {
        val cls = activity.javaClass
        return activityClassCache.getOrPut(cls) { config.shouldTrack(cls) }
    }

    override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: Bundle?) {
        if (!config.isEnabled) return
        syncState()
    }

    override fun onActivityDestroyed(activity: android.app.Activity) {
        if (!config.isEnabled) return
        syncState()
        // Identity comparison: true only when the overlay container's parent is exactly this
        // activity's decor view; a null container or a null decor view on one side gives false.
        val attachedToOverlay = overlay.getContainerView()?.parent === getDecorView2(activity)
        config.logger.debug(
            StringDecoder.decode("j|Ett1BhixeglC mwGsrxemrEgxmzmx}1") + shouldTrack(activity) +
                StringDecoder.decode("11irefpiJ|1") + config.isEnabled +
                StringDecoder.decode("111mwTevirx1") + attachedToOverlay
        )
        // Removing the view here keeps the overlay out of the destroyed activity's hierarchy; it
        // happens only if the view is attached to a window and the presenter's resolved container
        // is this same decor view.
        if (attachedToOverlay) {
            // Throws ClassCastException if the presenter is of any other type.
            val presenter = overlay.presenter as AnimationUtils2
            val view = presenter.overlayView
            if (view != null) {
                val container = presenter.resolveContainer()
                if (container != null) {
                    if (view.isAttachedToWindow) {
                        val decorView = getDecorView2(activity)
                        if (decorView != null && decorView === container) {
                            container.removeView(presenter.overlayView)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityPaused(activity: android.app.Activity) {
        if (!config.isEnabled) return
        syncState()
    }

    override fun onActivityResumed(activity: android.app.Activity) {
        if (!config.isEnabled) return
        val className = activity.javaClass.getName()
        // Decodes the single separator character used to split the class name.
        val separator = CharArray(1)
        var code = "2"[0].code
        if (code <= 127 && code >= 33) {
            code -= 37
            val rem = code % 94
            code = (if (rem < 0) rem + 94 else rem) + 33
        }
        separator[0] = code.toChar()
        // Splits the class name on that separator and passes the pieces to ue.YI; the result is
        // used only in the log messages below.
        val clean = ue.YI(className.split(String(separator))) as String
        config.logger.debug(
            StringDecoder.decode("j|Ett1Bmrwivx0 mrwivx _") + clean + StringDecoder.decode("a Wxevx 1111111111B")
        )
        if (shouldTrack(activity)) {
            syncState()
            // The overlay already sits in this activity's decor view, so nothing is moved and the
            // method returns after logging.
            if (overlay.getContainerView()?.parent === getDecorView2(activity)) {
                config.logger.debug(
                    StringDecoder.decode("j|Ett1Bmrwivx0 mrwivx _") + clean +
                        StringDecoder.decode("a Jemp 0Xli gyvvirx Egxmzmx} lew fiir mrwivxih2")
                )
                return
            }
            val presenter = overlay.presenter as AnimationUtils2
            with(presenter) {
                val decorView = getDecorView2(activity)
                if (decorView != null) {
                    if (overlayView == null) {
                        // A WeakReference keeps the presenter from holding the activity's view
                        // tree alive once the activity is gone.
                        containerRef = WeakReference(decorView)
                        overlay.show()
                    } else if (decorView !== resolveContainer()) {
                        resolveContainer()?.removeView(overlayView)
                        attachView(decorView, overlayView, null)
                        containerRef = WeakReference(decorView)
                    }
                }
            }
        } else {
            config.logger.debug(
                StringDecoder.decode("j|Ett1Bmrwivx0 mrwivx _") + clean +
                    StringDecoder.decode("a Jemp 0Xlmw egxmzmx} mw rsx mr xli pmwx sj epps{ih mrwivxw2")
            )
        }
    }

    override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: Bundle) {
        if (!config.isEnabled) return
        syncState()
    }

    override fun onActivityStarted(activity: android.app.Activity) {
        if (!config.isEnabled) return
    }

    override fun onActivityStopped(activity: android.app.Activity) {
        if (!config.isEnabled) return
        syncState()
    }

    fun syncState() {
    }
}
