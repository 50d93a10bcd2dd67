/*
 * Extends AgoraOtherEventHandler and passes the constructor's string and CallExtraInfo straight to
 * it. It adds public Kotlin function fields for call events that callers assign: four of them take
 * an Integer and the rest take no argument.
 */
package app.call.agora;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.thirdlib.agora_ui.handler.AgoraOtherEventHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public class AgoraCallCallbacks extends AgoraOtherEventHandler {
    /**
     * Nothing in this class sets or invokes these fields, so each stays null until assigned.
     */
    public Function1<? super Integer, Unit> onNetworkQualityChanged;
    public Function0<Unit> onCallEnded;
    public Function0<Unit> onReconnecting;
    public Function0<Unit> onError;
    public Function0<Unit> onFirstFrame;

    public Function1<? super Integer, Unit> onVolumeIndicated;
    public Function0<Unit> onUserJoined;

    public Function1<? super Integer, Unit> onUidChanged;
    public Function0<Unit> onMuteChanged;
    public Function1<? super Integer, Unit> onCallStarted;

    public AgoraCallCallbacks(String str, CallExtraInfo callExtraInfo) {
        super(str, callExtraInfo);
    }

}
