package app.coroutine

import app.utils.MainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches [block] in the app-wide main-thread scope, so it may touch views and dialogs. */
fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = MainDispatcher.launch(block = block)
