/*
 * Returns the extras from `extrasProvider`, or the host activity's default creation extras when it
 * is null, as declared here; throws if the fragment is detached.
 */
package app.home4

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val fragment: Fragment) : () -> CreationExtras {
    private val extrasProvider: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
