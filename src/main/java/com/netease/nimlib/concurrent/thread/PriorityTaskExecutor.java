/*
 * Runs Runnables on a ThreadPoolExecutor whose work queue orders tasks by priority: each
 * submission is wrapped in a PriorityTask, and the queue's comparator compares those wrappers.
 * start() builds the pool from a PoolConfig, either from the constructor or later, while stop()
 * and awaitShutdown() detach it under the instance lock before shutting it down. Submissions made
 * while no pool is attached are dropped without error. NamedThreadFactory names and configures
 * pool threads, and two shared PoolConfig presets describe a three-core pool with core timeout and
 * a single-thread pool without it.
 */
package com.netease.nimlib.concurrent.thread;

import app.strings.ReviewConfig;

import text.BooleanAppender;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.util.task.PriorityTask;

import java.util.Collection;
import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.GlideOptionsFactory;

/**
 * 优先级线程池任务执行
 */
public class PriorityTaskExecutor implements Executor {

    private static String tag;

    static {
        // Builds the log tag from a fixed character array once, when the class loads.
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++) {
            int ch = "XewoI|igyxsv".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        tag = new String(chars);
    }

    /**
     * Null while stopped; start() replaces it and stop()/awaitShutdown() detach it under the
     * instance lock, while getQueueSize reads it without locking.
     */
    private ExecutorService executor;

    private final PoolConfig config;

    /**
     * 设定的线程池名称
     */
    private final String threadNamePrefix;

    /**
     * direct executor
     */
    public static final Executor directExecutor = new Executor() {
        // Runs the command on the calling thread with no queueing, pool or priority handling.
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    /**
     * 保存池信息
     */
    public static class PoolConfig {

        /**
         * Values are read only when createExecutor builds a pool, so changing a shared preset
         * affects pools started afterwards but not running ones.
         */
        public int corePoolSize;
        public int maxPoolSize;
        public int keepAliveMillis;
        public boolean allowCoreTimeout;

        public PoolConfig(int corePoolSize, int maxPoolSize, int keepAliveMillis, boolean allowCoreTimeout) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
            this.allowCoreTimeout = allowCoreTimeout;
        }
    }

    /**
     * 构造处理优先级的执行queue
     */
    Comparator<Runnable> taskComparator = new Comparator<Runnable>() {
        // Each queued element is a PriorityTask because enqueueTask wraps every submission; any
        // other Runnable reaching this queue would fail the cast.
        @Override
        public int compare(Runnable r1, Runnable r2) {
            return PriorityTask.comparePriority((PriorityTask) r1, (PriorityTask) r2);
        }
    };

    /**
     * 线程设置
     */
    public static PoolConfig highPriorityConfig = new PoolConfig(3, 5, 30000, true);

    /**
     * One core and one max thread with core timeout off, so one worker stays alive once created;
     * the preset above allows 3 core and 5 max threads whose core threads can idle out after 30000
     * ms.
     */
    public static PoolConfig lowPriorityConfig = new PoolConfig(1, 1, 30000, false);

    public static class NamedThreadFactory implements ThreadFactory {

        /**
         * Starts at 1, so the first thread's name ends in 1, the next in 2.
         */
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        private final String namePrefix;

        private final ThreadGroup threadGroup;

        public NamedThreadFactory(String name) {
            SecurityManager sm = System.getSecurityManager();

            // Uses the security manager's thread group when one is installed, otherwise the
            // constructing thread's group.
            threadGroup = (sm != null) ? sm.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();

            // The prefix is the pool name followed by one fixed character taken from a character
            // array.
            StringBuilder builder = BooleanAppender.newBuilder(name);
            char[] chars = new char[1];
            for (int i = 0; i < 1; i++) {
                int ch = "'".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            this.namePrefix = GlideOptionsFactory.appendAndBuild(chars, builder);
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the stack size to the platform.
            Thread thread = new Thread(threadGroup, r, namePrefix + threadCounter.getAndIncrement(), 0);

            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset to give every pool thread the same settings.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }

            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }

            return thread;
        }
    }

    /**
     * 构造函数
     *
     * @param name   线程池名称
     * @param config 线程池基本配置
     */
    public PriorityTaskExecutor(String name, PoolConfig config) {
        // Builds the pool immediately.
        this(name, config, true);
    }

    /**
     * 构造函数
     *
     * @param name   线程池名称
     * @param config 线程池基本配置
     * @param create 是否立即创建线程池(false-需要外部调用start)
     */
    public PriorityTaskExecutor(String name, PoolConfig config, boolean create) {
        threadNamePrefix = name;

        this.config = config;

        // With create false the executor stays null and submitted tasks are dropped until start()
        // is called.
        if (create) {
            start();
        }
    }

    public void start() {
        synchronized (this) {
            // Also rebuilds after stop() or a shutdown, reusing the same config.
            if (executor == null || executor.isShutdown()) {
                executor = createExecutor(config);
            }
        }
    }

    public void stop() {
        ExecutorService oldExecutor = null;

        synchronized (this) {
            if (executor != null) {
                oldExecutor = executor;

                executor = null;
            }
        }

        // Shutdown runs outside the lock and does not wait; tasks already queued may still run.
        if (oldExecutor != null && !oldExecutor.isShutdown()) {
            oldExecutor.shutdown();
        }
    }

    /**
     * 阻塞队列大小
     */
    public int getQueueSize() {
        // Reads the field once so the null check and the queue lookup use the same pool.
        ExecutorService current = executor;

        int size = 0;

        if (current != null && current instanceof ThreadPoolExecutor) {
            Collection<Runnable> queue = ((ThreadPoolExecutor) current).getQueue();

            // Counts only waiting tasks, not ones already running; returns 0 while stopped.
            size = queue == null ? 0 : queue.size();

            StringBuilder builder = new StringBuilder();
            char[] chars = new char[22];
            for (int i = 0; i < 22; i++) {
                int ch = "viwtsrwi uyiyi wm~i A ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            LogFacade.infoLog(builder.append(new String(chars)).append(size).toString());
        }

        return size;
    }

    /**
     * 设定优先级的执行
     *
     * @param command  执行任务
     * @param priority 任务执行优先级
     */
    public void submit(final Runnable command, final int priority) {
        // Order among queued tasks is decided by PriorityTask.comparePriority on the given
        // priority value.
        enqueueTask(new PriorityTask(command, priority));
    }

    /**
     * 提交一个任务执行，默认优先级=0
     *
     * @param command 执行任务
     */
    @Override
    public void execute(final Runnable command) {
        // Plain Executor submissions get priority 0.
        enqueueTask(new PriorityTask(command, 0));
    }

    private void enqueueTask(PriorityTask task) {
        synchronized (this) {
            // Holding the lock means stop() cannot detach the pool between this check and execute.
            if (executor == null || executor.isShutdown()) {
                return;
            }

            // The pool uses DiscardPolicy, so a task it rejects is silently dropped.
            executor.execute(task);
        }
    }

    /**
     * 等待执行结束，超时则强制关闭
     */
    public void awaitShutdown(long timeout) {
        // Splits the timeout over two waits: timeout 1000 gives 501 ms each, about 1002 ms at
        // most; timeout 0 still waits 1 ms each.
        long timecost = timeout / 2 + 1;

        ExecutorService oldExecutor = null;

        // Detaching first makes later submissions drop at once instead of racing the shutdown.
        synchronized (this) {
            if (executor != null) {
                oldExecutor = executor;

                executor = null;
            }
        }

        if (oldExecutor == null || oldExecutor.isShutdown()) {
            return;
        }

        oldExecutor.shutdown();

        try {
            // Graceful shutdown lets queued and running tasks finish; if they do not within the
            // first wait, shutdownNow interrupts running tasks and removes queued ones before the
            // second wait.
            if (!oldExecutor.awaitTermination(timecost, TimeUnit.MILLISECONDS)) {
                LogFacade.errorLog(tag, ReviewConfig.decodeString("i|igyxsv hmh wlyxhs{r rsx xivqmrexi"));

                oldExecutor.shutdownNow();

                if (!oldExecutor.awaitTermination(timecost, TimeUnit.MILLISECONDS)) {
                    LogFacade.errorLog(tag, ReviewConfig.decodeString("i|igyxsv wlyxhs{rRs{ hmh rsx xivqmrexi"));
                }
            }
        } catch (InterruptedException e) {
            // Stops the pool without waiting and restores the interrupt flag so callers up the
            // stack still see the interruption.
            oldExecutor.shutdownNow();

            Thread.currentThread().interrupt();

            StringBuilder builder = new StringBuilder();
            char[] chars = new char[41];
            for (int i = 0; i < 41; i++) {
                int ch = "wlyxhs{rErhE{emxXivqmrexmsr mrxivvytxih> ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            LogFacade.errorLog(tag, builder.append(new String(chars)).append(Thread.currentThread().isInterrupted()).toString());
        } catch (Throwable throwable) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[39];
            for (int i = 0; i < 39; i++) {
                int ch = "wlyxhs{rErhE{emxXivqmrexmsr i|gitxmsr> ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            LogFacade.errorLog(tag, builder.append(new String(chars)).append(throwable).toString());
        }
    }

    /**
     * 创建具备优先级功能的执行线程池
     */
    private ExecutorService createExecutor(PoolConfig config) {
        // 创建具备优先级功能的Queue
        PriorityBlockingQueue<Runnable> queue = new PriorityBlockingQueue<>(11, taskComparator);

        // Core size, max size and keep-alive come from config; the comparator-ordered
        // PriorityBlockingQueue starts with capacity 11 and grows as needed.
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(config.corePoolSize, config.maxPoolSize, config.keepAliveMillis, TimeUnit.MILLISECONDS, queue, new NamedThreadFactory(threadNamePrefix), new ThreadPoolExecutor.DiscardPolicy());

        // Applied after construction; keep-alive must be positive when core timeout is allowed, or
        // ThreadPoolExecutor throws IllegalArgumentException.
        configureThreadTimeout(poolExecutor, config.allowCoreTimeout);

        return poolExecutor;
    }

    /**
     * 设定超时策略
     */
    private static final void configureThreadTimeout(ThreadPoolExecutor poolExecutor, boolean allow) {
        setCoreTimeout(poolExecutor, allow);
    }

    private static final void setCoreTimeout(ThreadPoolExecutor poolExecutor, boolean allow) {
        // When true, idle core threads also end after the keep-alive time, so an idle pool can
        // shrink to zero threads.
        poolExecutor.allowCoreThreadTimeOut(allow);
    }
}
