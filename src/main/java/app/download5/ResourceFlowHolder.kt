/*
 * Holds callbacks that end a suspended wait for a TaskInfo by resuming its Continuation. One
 * resumes with the received TaskInfo; the other logs a boolean result with a detail string and
 * resumes with null.
 */
package app.download5

import app.archive.Log2
import com.syradex.lib.downloader.publish.TaskInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResourceFlowHolder {

    /**
     * Each instance must be invoked at most once, because resuming the same Continuation twice
     * throws IllegalStateException.
     */
    class ResultLogCallback(private val observer: Continuation<TaskInfo?>, val detail: String) : (Boolean) -> Unit {
        override fun invoke(result: Boolean) {
            Log2.w("e8ec2bc5e", "3b6cf0" + result + "f72147ff2" + detail)
            observer.resume(null)
        }
    }

    class TaskInfoCallback(private val observer: Continuation<TaskInfo?>) : (TaskInfo) -> Unit {
        override fun invoke(result: TaskInfo) {
            observer.resume(result)
        }
    }

}
