package gartatia.lifecycle;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The lifecycle library's threads: the main-thread handler, and the pool its listeners run on
 * (TaskExecutor, threads named by NamedThreadFactory, rejected tasks handed to a backup thread).
 * threadTasks records what each pool thread is running.
 */
public final class CallManager {
    public static final String tag = "GartaTia.Thread";
    public static final int POOL_SIZE = 5;

    /** Names of finished pool threads, handed to the next threads the factory makes. */
    public static final ArrayList<String> threadNames = new ArrayList<>();
    public static final Map<Thread, TaskRecord> threadTasks = new ConcurrentHashMap<>();

    private static volatile Handler mainHandler;

    public static final Lazy<Executor> executorLazy = LazyKt.lazy(() -> {
        ExecutorService backup = Executors.newSingleThreadExecutor();
        TaskExecutor executor = new TaskExecutor(POOL_SIZE, POOL_SIZE, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(), new RejectedTaskHandler(backup::execute));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    });

    private CallManager() {
    }

    public static Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /** Where a task the pool cannot take goes instead. */
    public interface Dispatcher {
        void dispatch(Runnable runnable);
    }

    /** The task a pool thread runs and when it started; an idle thread's record holds no task. */
    public static final class TaskRecord {
        /** Told of each task that ran longer than 500 ms: its description and run time in ms. */
        public static Function2<String, Long, Unit> slowTaskCallback = (task, elapsed) -> {
            Log.w(tag, "slow task " + task + " took " + elapsed + " ms");
            return Unit.INSTANCE;
        };

        public final Runnable task;
        public final long startTime;

        public TaskRecord(Runnable task, long startTime) {
            this.task = task;
            this.startTime = startTime;
        }

        public static final class Factory {
            private Factory() {
            }

            public static TaskRecord create(Runnable task) {
                return new TaskRecord(task, System.currentTimeMillis());
            }
        }
    }
}
