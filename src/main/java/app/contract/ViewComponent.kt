package app.contract

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A piece of a fragment's screen registered as a plug-in (app.anim.ViewModelHolder): it is
 * attached to the fragment, makes its view and view model, binds, follows the fragment's
 * lifecycle and drops its view and context on release.
 */
interface ViewComponent {
    fun attach(context: Context, fragment: Fragment)

    fun initViewModel()

    fun createView(): View

    fun bind()

    fun onCreate()

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroyView()

    fun onDestroy()

    fun release()
}
