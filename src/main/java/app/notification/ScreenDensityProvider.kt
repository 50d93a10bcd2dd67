/*
 * Supplies AppUtils.getSystemDimenOrDefault for the notification view's context as a Float, and
 * looks it up again on every call.
 */
package app.notification

import app.room.util.AppUtils
import com.syradex.lite.vibe.app.internal.widget.NotificationInnerView

class ScreenDensityProvider(val view: NotificationInnerView) : Function0<Float> {
    override fun invoke(): Float {
        return AppUtils.getSystemDimenOrDefault(view.context).toFloat()
    }
}
