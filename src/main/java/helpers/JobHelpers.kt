package helpers

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** Job factories under their shrunk name. */
object JobHelpers {
    /** A new active job with no parent. */
    @JvmStatic
    fun newJob(): CompletableJob = Job()
}
