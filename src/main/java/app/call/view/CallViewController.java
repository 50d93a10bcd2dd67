/*
 * Adds video control to the call-state callbacks: binding a view config, starting and stopping
 * preview, switching camera, muting local audio or video, and releasing the renderer.
 */
package app.call.view;

public interface CallViewController extends CallStateListener {

    void bindViewConfig(VideoViewConfig config);

    void releaseRenderer();

    void onCallConnected();

    void onCallEnded();

    void resetState();

    void startPreview();

    void stopPreview();

    void switchCamera();

    void setLocalAudioEnabled(boolean enabled);

    void muteLocalVideoStream(boolean mute);

    void enableFaceDetection(boolean enabled);
}
