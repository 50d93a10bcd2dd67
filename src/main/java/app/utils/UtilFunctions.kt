@file:JvmName("UtilFunctions")

package app.utils

import androidx.annotation.StringRes
import app.context.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import kotlin.coroutines.CoroutineContext

/** Starts [block] in this scope on [context]. */
fun CoroutineScope.launchTask(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launch(context, block = block)

/** Starts a job in [scope] that runs [block] after [delayMillis]; cancelling the job drops it. */
fun launchDelayed(delayMillis: Long, scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch {
        delay(delayMillis)
        block()
    }

/** The app's string [resId] formatted with [args]. */
fun getFormattedString(@StringRes resId: Int, vararg args: Any?): String =
    ContextHolder.context!!.getString(resId, *args)

/** The logger for a class's lines: the app's [Logger]. */
fun createLogger(): Logger = Logger
