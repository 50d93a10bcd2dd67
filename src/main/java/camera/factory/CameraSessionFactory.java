/*
 * Creates a CameraSource from an Android context and a Frame as this DownloadWorker.Factory
 * implementation.
 */
package camera.factory;

import android.content.Context;

import app.dispatch3.CameraSource;

import app.tasks2.DownloadWorker;
import app.tasks2.Frame;

public final class CameraSessionFactory implements DownloadWorker.Factory {
    @Override
    public final CameraSource create(final Context context, final Frame devFrame) {
        return new CameraSource(
                context,
                devFrame
        );
    }
}
