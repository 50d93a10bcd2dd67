/*
 * Exception handler for coroutines running on the camera thread. On an uncaught exception it logs
 * the message, then posts a CallbackRunnable to the owner's mainHandler so the callback receives
 * false there. It also sends an analytics event carrying the message, camera id and front-camera
 * flag.
 */
package app.camera3;

import logging.Logger;
import analytics.AnalyticsTracker;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.di.FlagHelpers;
import kotlin.jvm.functions.Function2;
import app.game.ListAppender;
import kotlin.Unit;
import app.strings.ReviewConfig;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Function2 block;
    public final CameraThread owner;

    public CoroutineErrorHandler(CameraThread owner, Function2<? super Boolean, ? super String, Unit> block) {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context
        // containing this element route uncaught exceptions here.
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
        this.block = block;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        Logger.error(
                ReviewConfig.decode("|lw1GeqiveLiptiv"),
                ReviewConfig.decode("vigsvh ") + throwable.getMessage()
        );
        owner.mainHandler.post(new CallbackRunnable(block));

        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decode("egxmsrcvigsvh"));
        String field = ListAppender.putParam("vigsvhcivvsv", tracker, ReviewConfig.decode("wyfcegxmsr"), "ivvsv");
        // String.valueOf turns a null message into the text "null" instead of throwing.
        tracker.putParam(field, String.valueOf(throwable.getMessage()));
        tracker.putParam(ReviewConfig.decode("gmh"), owner.cameraId);
        tracker.putParam(ReviewConfig.decode("vizivwi"), String.valueOf(owner.useFrontCamera));
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }
}
