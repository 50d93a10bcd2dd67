package app.utils

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs work on the main thread for as long as the app process lives. */
object LifecycleHelper {
    /** Starts [block] on the main thread in the app process's lifecycle scope. */
    @JvmStatic
    fun launchWithLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main, block = block)
}
