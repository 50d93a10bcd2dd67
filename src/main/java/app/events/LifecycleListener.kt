package app.events

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callstate.CallRecord

/**
 * One component of a call page's chain (LifecycleForwarder2): the host fragment or activity hands
 * its lifecycle, the call record and its results to the first component, and each hands them on.
 */
interface LifecycleListener<T> {
    fun onInit()

    fun onAttachFragment(parent: Fragment)

    fun onAttachDialog(dialog: FragmentActivity?)

    fun onCreateView()

    fun onFinish()

    fun onPause()

    fun onViewAttached(view: View?)

    fun onReady()

    fun onResume()

    fun onStart()

    fun onStop()

    fun onDestroy()

    fun onOpenPage(cRecord: CallRecord?)

    fun onClosePage(cRecord: CallRecord?)

    fun onPermissionResult(requestCode: Int, permissions: Array<out String?>?, grantResults: IntArray)

    fun onNewIntent(param: Intent?)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onBackPressed()
}
