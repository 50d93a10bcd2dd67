/*
 * Picks a random ConfigItem from a shared mutable list and exposes a package name read from
 * whichever ConfigSource RalraTia resolves. Before picking, pickRandomItem launches a fetch job
 * through CoroutineLauncher and waits for it to finish, so items is read only after that join. It
 * also logs how many milliseconds the wait took.
 */
package app.config7

import logging.Logger
import app.config3.ConfigSource
import app.coroutine2.AppScopes
import app.strings.ReviewConfig
import app.utils.CoroutineLauncher
import app.utils.Job3
import com.syradex.lib.ralratia.RalraTia
import java.util.Random

object ConfigPicker {
    /**
     * Shared list with no locking, read by pickRandomItem only after the fetch job has been
     * awaited.
     */
    val items = mutableListOf<ConfigItem>()

    /**
     * Holds the last launched job, so a later call that finds it completed skips the launch and
     * the wait.
     */
    var fetchJob: Job3? = null

    suspend fun pickRandomItem(): ConfigItem {
        val start = System.currentTimeMillis()
        val existing = fetchJob
        // Launches again when no job exists or the stored one has not completed, then suspends
        // until the new job finishes.
        if (existing == null || !existing.isCompleted) {
            fetchJob = CoroutineLauncher.launch(
                AppScopes.uiScope,
                null,
                null,
                CallBizInfo(2, null),
                3
            )
            fetchJob?.join()
        }
        val elapsed = System.currentTimeMillis() - start
        Logger.d(
            ReviewConfig.decodeString("Mrxivzmi{EyhmsJmpiYxmpw"),
            ReviewConfig.decodeString("mrmx eyhms jmpi xmqiQmppmw ") + fetchJob?.isCompleted + ' ' + elapsed
        )
        val configs = items
        val size = configs.size
        // With 3 items, nextInt(3) yields 0, 1 or 2. With an empty list the index falls to 0, and
        // the list access throws IndexOutOfBoundsException.
        return configs[if (size >= 0 && size != 0) Random().nextInt(size) else 0]
    }

    val configValue: String
        get() {
            // Resolved anew on every read, so whichever source is registered with RalraTia at that
            // moment supplies the value.
            val src = RalraTia.RalraTiaCompanion.resolveInstance(ConfigSource::class.java)
            // Throws IllegalStateException when no ConfigSource is registered with RalraTia.
            checkNotNull(src) {
                ReviewConfig.decodeString("Riih mqtp ") + ConfigSource::class.java +
                    ReviewConfig.decodeString(" mrxivjegi")
            }
            val packageName = src.packageName
            Logger.d(
                ReviewConfig.decodeString("Mrxivzmi{EyhmsJmpiYxmpw"),
                ReviewConfig.decodeString("xli ywiv+w gsyrxv} gshi mw ") + packageName
            )
            return packageName
        }

    data class ConfigItem(
        val name: String,
        val url: String,
        val priority: Int
    ) {
        /**
         * Writes name, url and priority after fixed labels and closes with ')'.
         */
        override fun toString(): String = buildString {
            append(ReviewConfig.decodeString("EyhmsQm|mrkJmpi,jmpiHmvA"))
            append(name)
            append(ReviewConfig.decodeString("0 jmpiReqiA"))
            append(url)
            append(ReviewConfig.decodeString("0 ve{MhA"))
            append(priority)
            append(')')
        }
    }
}
