@file:JvmName("TextSetters")

package app.common

import android.widget.TextView

/** Shows the text held in [chars] in [view]. */
fun setText(chars: CharArray, view: TextView) {
    view.text = String(chars)
}
