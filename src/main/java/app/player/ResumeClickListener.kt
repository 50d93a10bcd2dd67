/*
 * Click handler that sends action code 3 to the video view's actionListener, when one is set.
 */
package app.player

import android.view.View
import com.syradex.lite.vibe.app.internal.widget.customlayout.FloatVideoView

class ResumeClickListener(private val view: FloatVideoView) : (View) -> Unit {
    override fun invoke(v: View) {
        view.actionListener?.onAction(3)
    }
}
