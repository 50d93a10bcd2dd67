/*
 * Works out the shared pool size and builds the pool lazily. The core count is resolved once and
 * cached in AppInfo. It comes from counting directory entries accepted by CpuDirFilter, and
 * availableProcessors is used when that gives one or fewer. executorLazy then builds the executor
 * from poolSize, with threads made by NamedThreadFactory.
 */
package app.concurrent

import app.device.AppInfo
import app.device.CpuDirFilter
import app.text.StringCodec
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

object ThreadPools {
    val poolSize: Int

    init {
        val cpu: Int
        if (AppInfo.coreCountResolved) {
            cpu = AppInfo.coreCount
        } else {
            try {
                val files = File(decode("3w}w3hizmgiw3w}wxiq3gty3")).listFiles(CpuDirFilter())
                // A null listing yields 1, and a thrown error leaves the old value; either way the
                // check below replaces a count of one or less.
                AppInfo.coreCount = files?.size ?: 1
            } catch (e: Throwable) {
            }
            if (AppInfo.coreCount <= 1) {
                AppInfo.coreCount = Runtime.getRuntime().availableProcessors()
            }
            // Setting the flag after storing the count lets later initializations reuse it without
            // touching the file system.
            AppInfo.coreCountResolved = true
            cpu = AppInfo.coreCount
        }
        val calc = cpu + 2
        // Worked: 4 cores gives 6; 2 cores gives 4, which is raised to the minimum of 5.
        poolSize = max(calc, 5)
    }

    class NamedThreadFactory : ThreadFactory {
        val group: ThreadGroup
        val namePrefix: String
        /**
         * Numbers threads 1, 2, 3 within one factory, while the shared poolNumber gives each
         * factory its own prefix number.
         */
        val threadNumber = AtomicInteger(1)

        init {
            val s = System.getSecurityManager()
            group = if (s != null) s.threadGroup else Thread.currentThread().threadGroup
                ?: throw NullPointerException(decode("rypp gerrsx fi gewx xs rsr1rypp x}ti neze2perk2XlviehKvsyt"))
            namePrefix = StringCodec.decode("gsqqsr1tssp1") + poolNumber.getAndIncrement() + StringCodec.decode("1xlvieh1")
        }

        override fun newThread(r: Runnable): Thread {
            val t = Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0L)
            // Threads are forced to non-daemon and normal priority whatever they inherit from the
            // creating thread.
            if (t.isDaemon) t.isDaemon = false
            if (t.priority != Thread.NORM_PRIORITY) t.priority = Thread.NORM_PRIORITY
            return t
        }

        companion object {
            val poolNumber = AtomicInteger(1)
        }
    }

    val executorLazy: Lazy<ThreadPoolExecutor> = lazy {
        val ps = poolSize
        // Worked: poolSize 6 gives 3 core and 6 maximum threads; poolSize 5 gives 2 core threads.
        // Extra threads beyond core start only once the 100-slot queue is full. When both are
        // full, DiscardOldestPolicy drops the oldest queued task.
        val core = max(ps / 2, 2)
        ThreadPoolExecutor(
            core,
            ps,
            30,
            TimeUnit.SECONDS,
            ArrayBlockingQueue(100),
            NamedThreadFactory(),
            ThreadPoolExecutor.DiscardOldestPolicy()
        ).apply {
            // Core threads also exit after 30 idle seconds, so an idle pool can shrink to zero
            // threads.
            allowCoreThreadTimeOut(true)
        }
    }
}

// Reverses the printable-ASCII rotation applied to embedded strings
private fun decode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            var shifted = (code - 37) % 94
            if (shifted < 0) shifted += 94
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
