/*
 * A session that does nothing on activation or deactivation and serves as its own pipeline
 * handler, so anything routed to it ends here. Exceptions are logged at debug level and messages
 * at warn level, both under the same decoded tag, and neither is forwarded any further. It
 * registers with the ConnectManager under a name decoded by name(), passing the flags true and
 * false to BaseSession.
 */
package com.netease.nimlib.net.connect.address;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.transport.dispatch.PipelineHandler;
import com.netease.nimlib.net.transport.dispatch.SessionListener;

final class HeartbeatSession extends BaseSession implements SessionListener {
    public HeartbeatSession(ConnectManager manager) {
        super(manager, name(), true, false);
    }

    /**
     * Decodes the session name with the same per-character shift into the printable range used
     * elsewhere in this package.
     */
    private static String name() {
        char[] cs = new char[11];
        for (int i = 0; i < 11; i++) {
            int charAt = "XempGsrxi|x".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int hW = DB.hW(charAt, 33, 4, 94);
                if (hW < 0) {
                    hW += 94;
                }
                charAt = hW + 33;
            }
            cs[i] = (char) charAt;
        }
        return new String(cs);
    }

    @Override
    public void activate() {
    }

    @Override
    public void deactivate() {
    }

    /**
     * Returning this routes onException, onMessage and onSession to this object.
     */
    @Override
    public PipelineHandler handler() {
        return this;
    }

    @Override
    public void onException(Throwable throwable) {
        LogFacade.debugLog(ReviewConfig.decode("HijeypxGlerripTmtipmri"),
                ReviewConfig.decode("Er i|gitxmsrGeyklx,- izirx {ew jmvih0 erh mx vieglih ex xli xemp sj xli tmtipmri2 Mx ywyepp} qierw xli pewx lerhpiv mr xli tmtipmri hmh rsx lerhpi xli i|gitxmsr2"),
                throwable);
    }

    @Override
    public void onMessage(Object message) {
        // The message is only logged; nothing here passes it on to another handler.
        LogFacade.warnLog(ReviewConfig.decode("HijeypxGlerripTmtipmri"),
                ReviewConfig.decode("Hmwgevhih mrfsyrh qiwweki ") + message
                + ReviewConfig.decode("  xlex vieglih ex xli xemp sj xli tmtipmri2 Tpiewi gligo }syv tmtipmri gsrjmkyvexmsr2"));
    }

    @Override
    public void onSession(BaseSession session) {
    }
}
