package com.netease.nimlib.network;

import android.content.Context;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.network.info.ConnectionInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * The device's network state as ConnectionInfo snapshots: the current one, and the recent changes
 * among those taken (a snapshot is kept when its network class or operator differs from the last kept; offline is
 * class 0).
 */
public final class NetworkInfoProvider {
    private static final int MAX_RECENT = 10;
    private static final NetworkInfoProvider INSTANCE = new NetworkInfoProvider();

    private final LinkedList<ConnectionInfo> recent = new LinkedList<>();

    private NetworkInfoProvider() {
    }

    public static NetworkInfoProvider getInstance() {
        return INSTANCE;
    }

    /** The current network state, or null before the SDK has its context. */
    public ConnectionInfo getConnectionInfo() {
        Context context = SdkContext.getContext();
        if (context == null) {
            return null;
        }
        ConnectionInfo info = ConnectionInfo.capture(context, null);
        synchronized (recent) {
            ConnectionInfo last = recent.peekLast();
            if (last == null || !Objects.equals(last.getType(), info.getType()) || !Objects.equals(last.getName(), info.getName())) {
                recent.add(info);
                while (recent.size() > MAX_RECENT) {
                    recent.removeFirst();
                }
            }
        }
        return info;
    }

    /** The recent network states, oldest first, the current one last. */
    public List<ConnectionInfo> getNetworkInfos() {
        getConnectionInfo();
        synchronized (recent) {
            return new ArrayList<>(recent);
        }
    }
}
