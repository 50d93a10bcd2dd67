// Stand-in for the IM SDK's network monitor (the SDK is not served in a usable version): the
// link properties of the active network, kept as the recent changes among the snapshots taken.
package com.netease.nimlib.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.network.info.NetworkLinkInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class NetworkMonitor {
    private static final int MAX_RECENT = 10;
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    private final LinkedList<NetworkLinkInfo> recent = new LinkedList<>();

    private NetworkMonitor() {
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    /** The recent link properties, oldest first, the current ones last (empty without a network). */
    public List<NetworkLinkInfo> getRecentLinkProperties() {
        LinkProperties current = currentLinkProperties();
        synchronized (recent) {
            if (current != null) {
                NetworkLinkInfo last = recent.peekLast();
                if (last == null || !Objects.equals(last.getLinkProperties(), current)) {
                    recent.add(new NetworkLinkInfo(current));
                    while (recent.size() > MAX_RECENT) {
                        recent.removeFirst();
                    }
                }
            }
            return new ArrayList<>(recent);
        }
    }

    private static LinkProperties currentLinkProperties() {
        Context context = SdkContext.getContext();
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm == null ? null : cm.getActiveNetwork();
            return network == null ? null : cm.getLinkProperties(network);
        } catch (SecurityException e) {
            return null;
        }
    }
}
