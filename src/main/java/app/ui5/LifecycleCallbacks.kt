package app.ui5

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle callbacks that [LifecycleForwarder] relays from an owner, each empty until an
 * implementer overrides the ones it needs.
 */
interface LifecycleCallbacks : InputFragment {
    override fun onCreate() {}

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
