/*
 * Declares five layout callbacks that CallbackActivity implements, covering measurement, ratio,
 * region, count and flag changes; each passes its values as parameters and returns nothing.
 */
package com.syradex.lite.vibe.app.ui.callbacks;

public interface LayoutListener {
    void onLayoutMeasured(int cutoutMode, float cutout, float safeInset, int navHeight);

    void onRatioChanged(float ratio);

    void onRegionUpdated(double left, int cols, double top, double width, float density, int bottom, int right);

    void onCountChanged(int videoWidth);

    void onFlagsChanged(boolean adaptiveOverlaySupported, boolean overlayVisible, boolean hasHdmiAudioTrack, String outputName);
}
