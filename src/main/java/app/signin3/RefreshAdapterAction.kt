/*
 * Clears the adapter's highlighted flag and redraws every item so the change appears.
 */
package app.signin3

import app.signin2.SignInDayProvider

internal class RefreshAdapterAction(private val adapter: SignInDayProvider) : () -> Unit {
    override fun invoke() {
        adapter.highlighted = false
        adapter.notifyDataSetChanged()
    }
}
