package app.utils

import kotlinx.coroutines.Job

/** A handle on a launched coroutine. */
interface aoe : Job

/** The job that a launcher returns. */
interface aws : aoe

/** A launched job kept to be cancelled later. */
interface Job2 : Job

/** A launched job kept by a view or screen. */
interface Job3 : Job2

/** A launched job that a game host waits on. */
interface PlayerController : Job

/** A launched job kept while it may still be cancelled. */
interface ActiveJob : Job

/** The job that the launchers of this package return. */
interface aiY : aws, Job3, Coroutines.Job, PlayerController, ActiveJob

/** The [aiY] over a running [Job]. */
internal class JobRef(private val job: Job) : aiY, Job by job {
    override fun toString(): String = job.toString()
}

internal fun Job.asJobRef(): JobRef = this as? JobRef ?: JobRef(this)
