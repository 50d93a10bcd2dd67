/*
 * Binder that starts with an empty view-model map, lazily finds the coin container in the inflated
 * view and can obtain a UserInfoViewModel scoped to its fragment.
 */
package app.anim

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.avatar2.UserInfoViewModel
import app.ui5.FragmentScopedBinder
import com.syradex.lite.vibe.app.R

class ViewModelHolder : FragmentScopedBinder() {

    init {
        viewModels = HashMap()
    }

    /**
     * lazy caches its first result, so reading this before inflatedView exists pins it to null.
     */
    private val coinContainer by lazy {
        inflatedView?.findViewById<ConstraintLayout>(
            R.id.fjr
        )
    }

    fun obtainViewModel() {
        fragment?.let { fragment ->
            ViewModelProvider(fragment).get(UserInfoViewModel::class.java)
        }
    }

    override fun bind() {

    }

}
