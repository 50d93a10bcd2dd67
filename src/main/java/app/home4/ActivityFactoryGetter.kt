/*
 * Supplies the host activity's default ViewModel factory when invoked; `requireActivity` throws if
 * the fragment is detached.
 */
package app.home4

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
