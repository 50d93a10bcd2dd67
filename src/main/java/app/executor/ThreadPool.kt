/*
 * Holds one shared thread pool, built on first use of executor and sized from the processor count.
 */
package app.executor

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object ThreadPool {

    val maxThreads = Runtime.getRuntime().availableProcessors() * 2 + 1

    val executor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val group = (System.getSecurityManager()?.threadGroup ?: Thread.currentThread().threadGroup)
        // With 4 processors, maxThreads is 9; extra threads beyond the 5 core ones start only once
        // the 128-slot queue is full, and idle threads end after 60 seconds.
        ThreadPoolExecutor(5, maxThreads.coerceAtLeast(5), 60L, TimeUnit.SECONDS, LinkedBlockingDeque(128), NamedThreadFactory(group, AtomicInteger(1))).apply {
            allowCoreThreadTimeOut(true)
            rejectedExecutionHandler = DiscardOldestExecutorPolicy()
        }
    }
}
