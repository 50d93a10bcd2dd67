/*
 * Runs submitted tasks on a thread pool that starts with one thread and is later sized to the
 * number of cameras a DownloadWorker reports, with a minimum of one. Both updatePoolSize and
 * execute read the executor field under lock. A shut-down pool is therefore replaced before it is
 * resized, and a submission never goes to a pool while it is being swapped. Every thread comes
 * from the shared factory and gets a numbered name.
 */
package app.callbacks4;

import androidx.camera.core.CameraUnavailableException;

import tasks2.DownloadWorker;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraExecutor implements Executor {

    /**
     * The factory is shared by all instances and by replacement pools, so the counter keeps rising
     * across pools: the first thread is named CameraX-core_camera_0 and the next is
     * CameraX-core_camera_1.
     */
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger count = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setName(String.format(Locale.US, "CameraX-core_camera_%d", count.getAndIncrement()));
            return thread;
        }
    };

    /**
     * The lock which is used to prevent concurrent write operations of executor
     */
    public final Object lock = new Object();

    /**
     * The pool has one core and one maximum thread, zero keep-alive and an unbounded queue, so
     * tasks wait in order until updatePoolSize widens the pool.
     */
    public ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1,
            1 /* corePoolSize, maximumPoolSize */,
            0L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            THREAD_FACTORY);

    public final void updatePoolSize(DownloadWorker cameraSelector) {
        Objects.requireNonNull(cameraSelector);
        ThreadPoolExecutor executor;

        synchronized (lock) {
            if (this.executor.isShutdown()) {
                // If we've already been shut down, create a new executor.
                this.executor = new ThreadPoolExecutor(
                        1,
                        1 /* corePoolSize, maximumPoolSize */,
                        0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        THREAD_FACTORY);
            }
            // The reference is copied under the lock so the resize below acts on the pool chosen
            // here, while the camera query runs outside the lock.
            executor = this.executor;
        }

        int numCameras;
        try {
            // A CameraUnavailableException is printed and counted as zero cameras, which the floor
            // below turns into one thread.
            numCameras = cameraSelector.getCameras().size();
        } catch (CameraUnavailableException e) {
            e.printStackTrace();
            numCameras = 0;
        }

        // The pool size must be at least 1, because no operation can run if the pool size is zero.
        int minPoolSize = Math.max(1, numCameras);

        // The maximum is set before the core size so that, when growing from 1 to 3 threads, the
        // maximum is never below the core size at any step.
        executor.setMaximumPoolSize(minPoolSize);
        executor.setCorePoolSize(minPoolSize);
    }

    @Override
    public void execute(Runnable command) {
        Objects.requireNonNull(command);
        // Holding the lock ties each command to the current pool rather than to one being replaced
        // in updatePoolSize.
        synchronized (lock) {
            executor.execute(command);
        }
    }
}
