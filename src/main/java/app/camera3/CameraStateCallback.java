/*
 * Bridges CameraDevice open events to a suspended coroutine. onOpened stores the device on the
 * owning CameraThread and resumes the continuation with it. onError clears the device, records an
 * analytics event with the camera id and the front-camera flag, maps the error code to a label and
 * fails the continuation if it is still active. onDisconnected only clears the device and logs.
 * The owner's cameraDevice field is state written by all three callbacks.
 */
package app.camera3;

import app.account.ExceptionFormatter;
import logging.Logger;
import analytics.AnalyticsTracker;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import app.di.FlagHelpers;
import app.game.LayoutUtils;
import app.game.ListAppender;
import app.strings.ReviewConfig;
import kotlin.Result;

import android.hardware.camera2.CameraDevice;

public final class CameraStateCallback extends CameraDevice.StateCallback {
    public final CancellableContinuation<CameraDevice> continuation;
    public final CameraThread owner;

    public CameraStateCallback(CameraThread owner, CancellableContinuation continuation) {
        super();
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public final void onDisconnected(CameraDevice camera) {
        owner.cameraDevice = null;
        Logger.INSTANCE.debug(
                ReviewConfig.decode("|lw1GeqiveLiptiv"),
                ReviewConfig.decode("geqive ") + camera.getId() + ReviewConfig.decode(" lew fiir hmwgsrrigxih")
        );
    }

    @Override
    public final void onError(CameraDevice camera, int error) {
        String errorString;
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decode("egxmsrcvigsvh"));
        String msg = ListAppender.putParam("geqivecivvsv", tracker, ReviewConfig.decode("wyfcegxmsr"), "ivvsv");
        String finalMsg = ExceptionFormatter.formatError(error, tracker, msg, "gmh");
        tracker.putParam(finalMsg, owner.cameraId);
        tracker.putParam(ReviewConfig.decode("vizivwi"), String.valueOf(owner.useFrontCamera));
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);

        // Cleared before the continuation is failed, so code resumed by that failure finds no
        // device on the owner.
        owner.cameraDevice = null;

        // Codes 1 to 5 are CameraDevice.StateCallback's ERROR_CAMERA_IN_USE,
        // ERROR_MAX_CAMERAS_IN_USE, ERROR_CAMERA_DISABLED, ERROR_CAMERA_DEVICE and
        // ERROR_CAMERA_SERVICE; any other value takes the default label.
        switch (error) {
            case 1:
                errorString = ReviewConfig.decode("Geqive mr ywi");
                break;
            case 2:
                errorString = ReviewConfig.decode("Qe|mqyq geqivew mr ywi");
                break;
            case 3:
                errorString = ReviewConfig.decode("Hizmgi tspmg}");
                break;
            case 4:
                errorString = ReviewConfig.decode("Jexep ,hizmgi-");
                break;
            case 5:
                errorString = ReviewConfig.decode("Jexep ,wivzmgi-");
                break;
            default:
                errorString = ReviewConfig.decode("Yrors{r");
                break;
        }

        RuntimeException exception = new RuntimeException(
                LayoutUtils.appendAndBuild("- ", new StringBuilder().append(ReviewConfig.decode("Geqive ")).append(camera.getId()).append(ReviewConfig.decode(" ivvsv> ,")).append(error), errorString)
        );
        Logger.error(
                ReviewConfig.decode("|lw1GeqiveLiptiv"),
                ReviewConfig.decode("geqive ivvsv ").concat(errorString)
        );

        CancellableContinuation<CameraDevice> cont = continuation;
        // The failure is only delivered while the continuation can still take a result; resuming
        // one that has already been resumed throws IllegalStateException.
        if (cont.isActive()) {
            cont.resumeWith(new Result.Failure(exception));
        }
    }

    @Override
    public final void onOpened(CameraDevice camera) {
        owner.cameraDevice = camera;
        Logger.INSTANCE.debug(
                ReviewConfig.decode("|lw1GeqiveLiptiv"),
                ReviewConfig.decode("srStirih")
        );
        // The opened device becomes the coroutine's result, and the same object stays reachable
        // through owner.cameraDevice until a disconnect or error clears it.
        continuation.resumeWith(camera);
    }
}
