package executors;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import concurrent.BackgroundExecutor;

/** The executors the camera code hands its follow-up work to, over CameraX's own executors. */
public final class ExecutorProvider {
    private static final BackgroundExecutor BACKGROUND = new BackgroundExecutor(CameraXExecutors.ioExecutor());

    private ExecutorProvider() {
    }

    /** A shared executor that runs work on CameraX's IO thread pool. */
    public static BackgroundExecutor backgroundExecutor() {
        return BACKGROUND;
    }
}
