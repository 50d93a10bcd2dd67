/*
 * Reacts to a capture session finishing its close. It drops the request from the controller's
 * closing set, then closes the camera device once the controller reports it is ready, if the state
 * calls for it. Failures are ignored.
 */
package app.dispatch3;

import androidx.camera.core.impl.utils.futures.FutureCallback;

public final class CameraCloseCallback implements FutureCallback {
    public final CameraController camera;
    public final FeoFetcher request;

    public CameraCloseCallback(CameraController controller, FeoFetcher feoFetcher) {
        camera = controller;
        request = feoFetcher;
    }

    @Override
    public void onSuccess(Object result) {
        camera.closingSessions.remove(request);
        switch (camera.state) {
            case REOPENING: {
                // A REOPENING camera with errorCode 0 stops here; a nonzero code falls through to
                // the close logic below.
                if (camera.errorCode == 0) break;
            }
            case CLOSING:
            case RELEASING: {
                // Setting the field to null after close keeps a later callback from closing the
                // same device again.
                if (camera.isReadyToClose() && camera.cameraDevice != null) {
                    camera.cameraDevice.close();
                    camera.cameraDevice = null;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
