package app.call.agora;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.thirdlib.agora_ui.handler.AgoraOtherEventHandler;

import qFu.g;
import qFu.kg_2;

import qp5.nN;

/**
 * Callback slots that the owner assigns after construction. Each is null until assigned.
 */
public class AgoraCallCallbacks extends AgoraOtherEventHandler {
    public kg_2<? super Integer, nN> onNetworkQualityChanged;
    public g<nN> onCallEnded;
    public g<nN> onReconnecting;
    public g<nN> onError;
    public g<nN> onFirstFrame;

    public kg_2<? super Integer, nN> onVolumeIndicated;
    public g<nN> onUserJoined;

    public g<nN> onUidChanged;
    public g<nN> onMuteChanged;
    public kg_2<? super Integer, nN> onCallStarted;

    public AgoraCallCallbacks(String str, CallExtraInfo callExtraInfo) {
        super(str, callExtraInfo);
    }

}
