/*
 * Wraps a fixed View as a no-argument function that returns it on every call.
 */
package app.activity

import android.view.View

class ViewProvider(private val view: View) : () -> View {
    override fun invoke(): View = view
}
