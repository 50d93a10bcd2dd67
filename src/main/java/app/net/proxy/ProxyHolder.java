/*
 * Holds the stream controller that proxied calls are forwarded to, typed as CallViewController.
 */
package app.net.proxy;

import app.call.view.CallViewController;
import app.config7.RtcStreamController;

public final class ProxyHolder {
    public final CallViewController target;

    public ProxyHolder(RtcStreamController rtcStreamController) {
        this.target = rtcStreamController;
    }
}
