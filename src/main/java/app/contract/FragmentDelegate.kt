package app.contract

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A plug-in that a BaseFragment finds in the RalraTia registry under its delegate key and tells
 * each step of its lifecycle; it may also supply the fragment's view.
 */
interface FragmentDelegate {
    fun attach(context: Context, fragment: Fragment)

    fun onCreate()

    /** The fragment's view, or null to inflate its own layout. */
    fun createView(): View?

    fun onViewCreated()

    fun onStart()

    fun onResume()

    fun onUserHidden()

    fun onPause()

    fun onStop()

    fun onDestroyView()

    fun onDestroy()

    fun onDetach()
}
