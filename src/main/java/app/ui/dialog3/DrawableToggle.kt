package app.ui.dialog3

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class DrawableToggle(private val toggled: Ref.BooleanRef, private val textView: TextView, private val onDrawable: Drawable?, private val offDrawable: Drawable?):
    (View) -> Unit {
    override fun invoke(view: View) {
        // The shared flag flips first, so the icon chosen matches its new state.
        toggled.element = !toggled.element
        val icon = if (toggled.element) onDrawable else offDrawable
        // This call uses the drawables' existing bounds and does not size them.
        textView.setCompoundDrawables(icon, null, null, null)
    }
}
