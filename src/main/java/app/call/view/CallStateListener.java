/*
 * Declares the callbacks a call screen receives as a call connects, rings, is accepted and hangs
 * up, plus audio, network, message and error events.
 */
package app.call.view;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface CallStateListener {
    void onConnecting();

    void onRinging();

    void onAccepted();

    void setSpeakerEnabled(boolean enabled);

    boolean isMicrophoneMuted();

    void onHangUp();

    void onNetworkQualityChanged(int uid, boolean isDownlink);

    void onVolumeChanged(int uid, int volume);

    /**
     * Takes a Kotlin Continuation, so this is the Java form of a suspend function yielding a
     * String.
     */
    Object fetchUserInfo(Continuation<? super String> continuation);

    void onTimeout();

    void onCallMessage(Context context, Object message);

    void onErrorCode(int errorCode);
}
