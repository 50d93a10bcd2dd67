/*
 * Base for call event listeners; both callbacks have empty bodies, so subclasses override only
 * those they need.
 */
package app.call4;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.CallUser;
import com.syradex.lite.vibe.app.lib_commons.model.RoomInfo;

public abstract class CallEventListener {

    public void onCallTick(CallUser callee, RoomInfo roomInfo, CallExtraInfo callExtraInfo, Long duration) {}

    public void onCallNotice(CallUser callee, RoomInfo roomInfo, CallExtraInfo callExtraInfo, String msg) {}
}
