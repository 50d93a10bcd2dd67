package app.result

import androidx.lifecycle.zM

/**
 * Observable value of a resource that is loaded in the background, holding beside the value the
 * load status and the last failure, each observable on its own.
 */
open class LiveValue<T>(value: T) : zM<T>(value) {
    /** The load status; null until the first load starts. */
    @JvmField
    val statusData = zM<Status2>()

    /** The failure of the last load that failed; null until one fails. */
    @JvmField
    val errorData = zM<FailureInfo>()

    enum class Status2 {
        LOADING,
        SUCCESS,
        ERROR,
        CANCEL,
    }
}
