/*
 * Reads integer tuning values from one ConfigManager entry, whose section and name pass through
 * ReviewConfig.decodeString like every key here. The lazy properties read their key once and keep
 * the value for the life of the process. getItemLimit and getBatchSize query the entry on every
 * call and choose a key from RtcManager.scoreLevel and UserRepository.isAnchorUser. Each getInt
 * call carries its own default as the second argument. serverUrl instead resolves a StateStore and
 * decodes its stored value against the app's package name.
 */
package app.config8

import com.syradex.lib.cloudconfig.core.ConfigManager
import app.strings.ReviewConfig
import app.user.UserRepository
import app.core3.AppApplication
import app.state2.StateStore
import com.syradex.lib.ralratia.RalraTia
import FormatUtil.MessageBuilder2
import android.app.Application
import app.activity.AppInfo
import app.strings.StringDecoder

object AppConfig {

    /**
     * Cached separately from getBatchSize, with default 2, and not affected by the score or anchor
     * checks.
     */
    val BatchSizeSupplier = lazy {
        ConfigManager
            .getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("eksvecjyrgxmsr"))
            .getInt(ReviewConfig.decodeString("hvstcjveqicgsyrx"), 2)
    }

    /**
     * The first call triggers the config read for priority; later calls return the stored value.
     */
    fun getPriority(): Int {
        return priority.value
    }

    @JvmStatic
    fun getItemLimit(): Int {
        return ConfigManager
            .getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("eksvecjyrgxmsr"))
            .run {
                // Only a positive scoreLevel lets an anchor user get the larger limit: for
                // example, scoreLevel 1 with an anchor user reads a key defaulting to 5, while
                // scoreLevel 0 reads the key defaulting to 4.
                if (RtcManager.scoreLevel > 0) {
                    if (UserRepository.isAnchorUser()) {
                        getInt(ReviewConfig.decodeString("pmziclmklchmqirwmsrw"), 5)
                    } else {
                        getInt(ReviewConfig.decodeString("pmziczmhischmqirwmsrw"), 4)
                    }
                } else {
                    getInt(ReviewConfig.decodeString("pmziczmhischmqirwmsrw"), 4)
                }
            }
    }

    @JvmStatic
    fun getBatchSize(): Int {
        return ConfigManager
            .getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("eksvecjyrgxmsr"))
            .run {
                // Same branching as getItemLimit: anchor users with a positive scoreLevel read a
                // key defaulting to 4, and everyone else reads the key defaulting to 3.
                if (RtcManager.scoreLevel > 0) {
                    if (UserRepository.isAnchorUser()) {
                        getInt(ReviewConfig.decodeString("geppclmklchmqirwmsrw"), 4)
                    } else {
                        getInt(ReviewConfig.decodeString("zmhisHmqirwmsrw"), 3)
                    }
                } else {
                    getInt(ReviewConfig.decodeString("zmhisHmqirwmsrw"), 3)
                }
            }
    }

    fun getThreadCount(): Int {
        return threadCount.value
    }

    val serverUrl = lazy {
        // If no StateStore resolves, the exception leaves serverUrl uninitialized, so the next
        // read tries again.
        val stateStore = RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java)
            ?: throw IllegalStateException(
                MessageBuilder2.build("Riih mqtp ", StringBuilder(), StateStore::class.java, " mrxivjegi")
            )
        // The nullable cast lets a missing instance reach AppInfo.getPackageName as null instead
        // of failing here.
        val application = AppApplication.instance as Application?
        StringDecoder.decode(
            stateStore.encodedValue(),
            AppInfo.getPackageName(application)
        )
    }

    @JvmStatic
    fun getMaxConnections(): Int {
        return maxConnections.value
    }

    /**
     * maxConnections defaults to 3; getMaxConnections exposes it to Java as a static method.
     */
    val maxConnections = lazy {
        ConfigManager
            .getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("eksvecjyrgxmsr"))
            .getInt(ReviewConfig.decodeString("jveqiJTW"), 3)
    }

    val threadCount = lazy {
        ConfigManager
            .getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("eksvecjyrgxmsr"))
            .getInt(ReviewConfig.decodeString("eyhmscwgirevms"), 3)
    }

    val pollInterval = lazy {
        ConfigManager
            .getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("eksvecjyrgxmsr"))
            .getInt(ReviewConfig.decodeString("eksvecpskcwm~i"), 5)
    }

    val priority = lazy {
        ConfigManager
            .getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("eksvecjyrgxmsr"))
            .getInt(ReviewConfig.decodeString("eyhmsctvsjmpi"), 1)
    }

    val chunkCount = lazy {
        ConfigManager
            .getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("eksvecjyrgxmsr"))
            .getInt(ReviewConfig.decodeString("tevx}czmhischmqirwmsrw"), 2)
    }

    val queueLimit = lazy {
        ConfigManager
            .getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("eksvecjyrgxmsr"))
            .getInt(ReviewConfig.decodeString("pmroctoczmhischmqirwmsrw"), 3)
    }

    val secondaryPriority = lazy {
        ConfigManager
            .getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("eksvecjyrgxmsr"))
            .getInt(ReviewConfig.decodeString("eyhmsckeqictvsjmpi"), 1)
    }

    val retryInterval = lazy {
        ConfigManager
            .getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("eksvecjyrgxmsr"))
            .getInt(ReviewConfig.decodeString("eyhmsckeqicwgirevmscri{"), 5)
    }
}
