package app.notify2;

import com.syradex.lib.scommon.RspNotifyControl;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The NotifyCallback route (RalraTia). Every RPC response and push passes its control block here:
 * when the server asks to update the route key, the key is kept for that service; transform gives
 * the kept key of a service ("" until the server sent one), which the next requests to it carry.
 */
public final class RouteCache implements NotifyCallback {
    private final ConcurrentHashMap<String, String> routeKeys = new ConcurrentHashMap<>();

    @Override
    public void onNotify(RspNotifyControl notifyControl) {
        if (notifyControl != null && notifyControl.getUpdate_route_key()) {
            routeKeys.put(notifyControl.getRoute_service(), notifyControl.getRoute_key());
        }
    }

    @Override
    public String transform(String text) {
        String key = routeKeys.get(text);
        return key != null ? key : "";
    }
}
