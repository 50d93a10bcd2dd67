package app.utils

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * A supervisor job under its shrunk name: a child's failure does not cancel it or its other
 * children. [parent] is the job it is a child of, or null.
 */
@OptIn(InternalForInheritanceCoroutinesApi::class)
class StateHolder(parent: Job?) : CompletableJob by SupervisorJob(parent)
