/*
 * Returns the host activity's `ViewModelStore`; `requireActivity` throws if the fragment is
 * detached.
 */
package app.home4

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
