package app.utils

import kotlinx.coroutines.CancellableContinuation

/** A cancellable continuation, resumed once with the awaited value. */
interface eh<in T> : CancellableContinuation<T>
