/*
 * Keeps the in-memory download state: task objects by id, an active list and a completed list.
 * Status changes arrive through TaskStateListener, which moves records between the lists,
 * rebalances running work through adjustConcurrency and then republishes both lists through the
 * refresh methods. adjustConcurrency starts PENDING tasks while countActive is below
 * DownloadConfig.maxConnections, and cancels active ones from the end of the list when it is
 * above. The network callback retries tasks tagged WAIT_NETWORK. database is lateinit and must be
 * assigned before anything here reads it.
 */
package app.download

import android.os.ConditionVariable
import androidx.lifecycle.zM
import app.cache.DownloadConfig
import app.cache.NetworkState
import logging.Logger
import app.strings.ReviewConfig
import com.syradex.lib.downloader.db.DownloadDatabase
import com.syradex.lib.downloader.publish.TaskInfo
import kotlinx.coroutines.launch

/**
 * Central task registry that coordinates concurrency and keeps track
 * of the live states exposed to the UI layer.
 */
object DownloadRegistry {
    /**
     * Monitor for the scheduling and listener changes to activeTasks and completedTasks; the two
     * refresh methods synchronize on the object itself, which is a separate monitor.
     */
    val lock = Any()
    /**
     * Running task objects keyed by id; loadTasks fills it, and the scheduling code looks up the
     * task behind a TaskInfo here to retry or cancel it.
     */
    val taskHandles = HashMap<String, DownloadTask>()
    /**
     * Unfinished task records: onTaskUpdated inserts new ones at index 0, and loadTasks appends
     * its whole batch.
     */
    val activeTasks = ArrayList<TaskInfo>(4)
    /**
     * loadTasks opens it after the loaded tasks are registered; it then stays open, so later
     * waiters pass straight through.
     */
    val ready = ConditionVariable()
    /**
     * Finished records, newest first, each added at most once.
     */
    val completedTasks = ArrayList<TaskInfo>(8)
    /**
     * One listener instance, handed to every task that loadTasks creates.
     */
    val listener = TaskStateListener()

    /**
     * Created on the first getHandleMap call; lazy's default synchronized mode builds it once,
     * even if several threads make that first call together.
     */
    private val handleMapLazy = lazy { HashMap<String, zM<TaskInfo>>() }

    var activeTasksLive: zM<List<TaskInfo>>? = null

    var completedTasksLive: zM<List<TaskInfo>>? = null

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var database: DownloadDatabase

    fun getHandleMap(): HashMap<String, zM<TaskInfo>> = handleMapLazy.value

    /**
     * Computes free slots as maxConnections minus countActive. Example: a limit of 3 with 1 active
     * gives 2, so the first two PENDING records in list order get retry; a limit of 2 with 4
     * active gives -2, so the last two active records get cancel. A result of 0 changes nothing.
     */
    fun adjustConcurrency() {
        var remaining =
            DownloadConfig.maxConnections - countActive()
        // Logs the limit and the active count with decoded labels; countActive runs a second time
        // here.
        Logger.d(
            ReviewConfig.decodeString("Hs{rpsehHmwtexgliv"),
            ReviewConfig.decodeString("gsrjmkQe|Hs{rpsehXewoA") +
                DownloadConfig.maxConnections +
                ReviewConfig.decodeString("0 ") +
                ReviewConfig.decodeString("hs{rpsehWxevxGsyrxA") +
                countActive(),
        )
        synchronized(lock) {
            // Below the limit: start pending tasks; above it: pause the newest active ones.
            if (remaining > 0) {
                for (info in activeTasks) {
                    if (info.checksum != "PENDING") continue
                    if (remaining <= 0) break
                    // remaining drops even when no task is registered for the id, so such a record
                    // still uses up a slot.
                    taskHandles[info.taskId]?.retry()
                    remaining--
                }
            } else if (remaining < 0) {
                // Walks from the last index back, so cancellation hits the tail of the list first.
                for (idx in activeTasks.indices.reversed()) {
                    val info = activeTasks[idx]
                    if (!isActiveState(info.checksum)) continue
                    if (remaining >= 0) break
                    // As above, remaining rises even when no task is registered for the id.
                    taskHandles[info.taskId]?.cancel()
                    remaining++
                }
            }
        }
    }

    /**
     * Counts records whose state passes isActiveState; for example, START, PENDING and
     * WAIT_NETWORK give 2.
     */
    fun countActive(): Int {
        var active = 0
        synchronized(lock) {
            activeTasks.forEach { info ->
                if (isActiveState(info.checksum)) {
                    active++
                }
            }
        }
        return active
    }

    fun adjustWhenNetworkChanges() {
        synchronized(lock) {
            for (info in activeTasks) {
                // Records with no registered task are skipped, and so is any task whose tag is not
                // WAIT_NETWORK.
                val handle = taskHandles[info.taskId] ?: continue
                val isBlocked =
                    handle.getTag() == "WAIT_NETWORK"
                if (!isBlocked) continue
                // With DownloadConfig.enabled set, a blocked task resumes only on Wi-Fi; continue
                // stops the second check from running for it.
                if (DownloadConfig.enabled &&
                    NetworkState.appContext.let { appContext ->
                        NetworkState.isWifi()
                    }
                ) {
                    handle.retry()
                    continue
                }
                // When DownloadConfig.enabled is not set, any connection is enough to retry.
                if (!DownloadConfig.enabled &&
                    NetworkState.appContext.let { appContext ->
                        NetworkState.isConnected()
                    }
                ) {
                    handle.retry()
                }
            }
        }
    }

    /**
     * Cancels only the last active record in list order, or nothing when no record is active.
     */
    fun pauseLastActive() {
        synchronized(lock) {
            for (idx in activeTasks.indices.reversed()) {
                val info = activeTasks[idx]
                if (!isActiveState(info.checksum)) continue
                taskHandles[info.taskId]?.cancel()
                break
            }
        }
    }

    /**
     * PENDING is not active, so queued tasks never use up a slot in countActive.
     */
    fun isActiveState(state: String): Boolean =
        state == "START" ||
            state == "RETRY" ||
            state == "WAIT_NETWORK"

    /**
     * Network listener: when connectivity returns it re-checks the tasks waiting for the network;
     * losing the network triggers nothing here.
     */
    val taskCallback = object : NetworkState.Listener {
        override fun onAvailable() {
            adjustWhenNetworkChanges()
        }

        override fun onLost() = Unit
    }

    /**
     * The single task listener that keeps the registry lists in step with the state of each task.
     */
    class TaskStateListener : TaskListener {
        override fun onTaskUpdated(record: TaskInfo) {
            val taskId = record.taskId
            // An entry exists only for ids registered through getHandleMap; other records skip
            // this step.
            if (getHandleMap().containsKey(taskId)) {
                getHandleMap()[taskId]?.i5(record)
            }

            synchronized(lock) {
                val success = record.checksum == "SUCCESS"
                if (success) {
                    // contains uses equals, so a record equal to one already stored is not added
                    // twice.
                    if (!completedTasks.contains(record)) {
                        completedTasks.add(0, record)
                    }
                    // This is called while holding lock, so the lock order here is lock first,
                    // then the object's monitor.
                    refreshCompletedLiveData()
                    activeTasks.remove(record)
                } else {
                    if (activeTasks.contains(record)) {
                        // Replacing at the found index keeps the record's position while swapping
                        // in the newer object.
                        val index = activeTasks.indexOf(record)
                        activeTasks[index] = record
                    } else {
                        activeTasks.add(0, record)
                    }
                }

                // The nested adjustConcurrency takes lock again; JVM monitors are reentrant, so
                // this same thread does not block.
                when (record.checksum) {
                    ReviewConfig.decodeString("WYGGIWW"),
                    ReviewConfig.decodeString("IVVSV"),
                    ReviewConfig.decodeString("TEYWI") -> adjustConcurrency()
                    // Reordering with TaskInfoComparator changes which records the scans from the
                    // end reach first.
                    ReviewConfig.decodeString("WXEVX") ->
                        activeTasks.sortWith(TaskInfoComparator.INSTANCE)
                }
            }

            // Runs after lock has been released.
            refreshActiveLiveData()
        }
    }

    /**
     * Creates the completed holder on first use. If completedTasks is still empty, it launches
     * loadCompletedTasks on getIoScope instead of seeding the holder. Every call, the first
     * included, then hands the holder a fresh copy of the list.
     */
    fun refreshCompletedLiveData() {
        val live = synchronized(this) {
            if (completedTasksLive == null) {
                zM<List<TaskInfo>>().also { aggregate ->
                    val snapshot = completedTasks
                    if (snapshot.isEmpty()) {
                        DownloadScopes.getIoScope().launch { loadCompletedTasks() }
                    } else {
                        aggregate.i5(snapshot.toList())
                    }
                    completedTasksLive = aggregate
                }
            }
            completedTasksLive!!
        }
        live.i5(completedTasks.toList())
    }

    /**
     * Same pattern for the active list, except that the holder is always seeded at once; toList
     * means later edits to activeTasks do not reach a list already published.
     */
    fun refreshActiveLiveData() {
        val live = synchronized(this) {
            if (activeTasksLive == null) {
                zM<List<TaskInfo>>().also { state ->
                    state.i5(activeTasks.toList())
                    activeTasksLive = state
                }
            }
            activeTasksLive!!
        }
        live.i5(activeTasks.toList())
    }
}
