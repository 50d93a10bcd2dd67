/*
 * Holds the suspended state of MemLeakMonitor.uploadFile. Its fields keep values across suspension
 * points, and each resume records the result and re-enters uploadFile with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.logupload

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.uZ

/**
 * MemLeakMonitor.uploadFile 挂起函数的续体
 */
class LogUploadJob(
    val serviceConfig: MemLeakMonitor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var uploadId: String? = null
    var token: String? = null
    var logDirPath: String? = null
    var fileName: String? = null
    var retryCount: Int = 0
    var uploadCallback: uZ? = null
    var errorMessage: String? = null
    var payload: Any? = null
    var logFile: File? = null
    var completionCallback: uZ? = null
    var config: MemLeakMonitor? = null

    public override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        this.result = result
        // 置最高位，标记为恢复执行
        this.startTimeMillis =
            this.startTimeMillis or Int.MIN_VALUE
        return MemLeakMonitor.uploadFile(
            serviceConfig,
            0,
            null,
            this
        )
    }

    var result: Any? = null
    var startTimeMillis: Int = 0
}
