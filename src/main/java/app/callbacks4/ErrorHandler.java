/*
 * Error callback that reapplies a size on its ImageSession. It acts only while the session still
 * has a current item and the session id equals the request id captured when the handler was
 * created.
 */
package app.callbacks4;

import android.util.Size;

import java.util.Objects;

import imaging.ImageSource;

public final class ErrorHandler implements ImageSource.ErrorCallback {
    public final ImageSession owner;
    public final String requestId;
    public final Size size;

    public ErrorHandler(ImageSession owner, String requestId, Size size) {
        this.owner = owner;
        this.requestId = requestId;
        this.size = size;
    }

    @Override // imaging.ImageSource.ErrorCallback
    public final void onError() {
        ImageSession imageSession = this.owner;
        // Stale errors are dropped, because reapplying the size after the session moved on would
        // target a different request.
        if (imageSession.getCurrent() == null || !Objects.equals(this.requestId, imageSession.getId())) {
            return;
        }
        imageSession.applyTarget(this.size, this.requestId);
    }
}
