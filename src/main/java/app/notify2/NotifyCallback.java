/*
 * Handles RspNotifyControl notifications and rewrites text through transform.
 */
package app.notify2;

import com.syradex.lib.scommon.RspNotifyControl;

public interface NotifyCallback {
    void onNotify(RspNotifyControl notifyControl);
    String transform(String text);
}
