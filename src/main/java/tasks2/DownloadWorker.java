package tasks2;

import androidx.camera.core.CameraUnavailableException;

import java.util.Collection;

/**
 * The source of the device's cameras that CameraExecutor sizes its pool by: one thread per
 * camera it lists.
 */
public interface DownloadWorker {
    /** The cameras available now; throws when the camera service cannot be queried. */
    Collection<?> getCameras() throws CameraUnavailableException;
}
