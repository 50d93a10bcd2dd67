/*
 * Connectivity callback that passes network gains and losses to every listener in its list, after
 * dropping whichever of onAvailable or onLost arrives first. Capability, link-property, losing and
 * unavailable events are ignored, and the callback only reads the listener list.
 */
package app.network7;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    /**
     * The list is iterated on every event, so changing it from another thread during a dispatch
     * can throw ConcurrentModificationException.
     */
    public final ArrayList<NetworkChangeListener> listeners = new ArrayList<>();
    public ConnectivityManager connectivityManager;

    /**
     * Set until the first onAvailable or onLost callback has been skipped.
     */
    public boolean ignoreInitialCallback = true;

    @Override
    public final void onAvailable(Network network) {
        // Skip the first callback
        if (ignoreInitialCallback) {
            // onAvailable and onLost share this flag, so only one event in total is dropped:
            // onAvailable followed by onLost delivers only the loss.
            ignoreInitialCallback = false;
            return;
        }
        for (NetworkChangeListener listener : listeners) {
            listener.onNetworkAvailable();
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {

    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {

    }

    @Override
    public final void onLosing(Network network, int maxMsToLive) {

    }

    @Override
    public final void onLost(Network network) {
        // Skip the first callback
        if (ignoreInitialCallback) {
            // Same shared flag as in onAvailable; once cleared it is never set again, so every
            // later loss reaches all listeners.
            ignoreInitialCallback = false;
            return;
        }
        for (NetworkChangeListener listener : listeners) {
            listener.onNetworkLost();
        }
    }

    @Override
    public final void onUnavailable() {

    }
}
