package utils

import kotlinx.coroutines.CoroutineScope

/** The scope type that some coroutine bodies receive; every app.utils.Cs is one. */
interface TaskScope : CoroutineScope
