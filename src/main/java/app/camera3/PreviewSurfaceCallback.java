/*
 * Sizes the AutoFitSurfaceView to the owner's preview size when its surface is created; surface
 * changes and destruction are only logged. surfaceCreated reads owner.previewSize, so the owner
 * must have set it before the surface exists.
 */
package app.camera3;

import app.account.LongFieldAppender;
import logging.Logger;
import app.strings.ReviewConfig;

import android.view.SurfaceHolder;

import com.syradex.lite.vibe.app.internal.widget.AutoFitSurfaceView;

/**
 * Surface holder callback for the preview surface
 */
public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    public final CameraThread owner;
    public final AutoFitSurfaceView surfaceView;

    public PreviewSurfaceCallback(CameraThread owner, AutoFitSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.owner = owner;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        String string = ReviewConfig.decode("|lw1GeqiveLiptiv");
        String msg = LongFieldAppender.appendValues("wyvjegiGlerkih {mhxlA", new StringBuilder(), width, "0limklxA", height);
        Logger.INSTANCE.debug(string, msg);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        int width = owner.previewSize.getWidth();
        int height = owner.previewSize.getHeight();
        // The float cast avoids integer division: a 1920x1080 preview gives about 1.778, where int
        // division would give 1.
        surfaceView.aspectRatio = (float) width / height;
        // Fixing the buffer size makes the surface use exactly the preview dimensions instead of
        // the view's laid-out size; requestLayout then lets the view re-measure with the new
        // aspect ratio.
        surfaceView.getHolder().setFixedSize(width, height);
        surfaceView.requestLayout();
        // The logged view width and height come from the previous layout, since the new layout has
        // only been requested.
        Logger.INSTANCE.debug(
                ReviewConfig.decode("|lw1GeqiveLiptiv"),
                ReviewConfig.decode("tvizmi{ wm~i> ") + owner.previewSize + ReviewConfig.decode(" \n wyvjegi wm~i> ") + surfaceView.getWidth() + ReviewConfig.decode(" | ") + surfaceView.getHeight()
        );
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Logger.INSTANCE.debug(
                ReviewConfig.decode("|lw1GeqiveLiptiv"),
                ReviewConfig.decode("wyvjegiHiwxvs}ih")
        );
    }
}
