// Stand-in for the IM SDK's link address (the SDK is not served in a usable version): one
// "host:port" the SDK may dial, with the kind of list it came from, its throttle timeouts, the
// socket address it resolved to and the name lookup results (LbsConnector, ConnectManager,
// LbsAddressCache, the selectors and the link reports read them).
package com.netease.nimlib.push.net.lbs;

import android.util.Pair;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Locale;

import strings.StringDecoder;

public class LbsAddress {
    /** The list an address came from; the key names that list in the LBS answer. */
    public enum AddressType {
        PRIMARY(StringDecoder.decodeString("pmro")),
        SECONDARY(StringDecoder.decodeString("{ifpmro")),
        TERTIARY(StringDecoder.decodeString("uymgpmro")),
        BACKUP(null),
        FALLBACK(null),
        DEFAULT(null),
        DOMAIN(null),
        WEBSOCKET(null);

        private final String key;

        AddressType(String key) {
            this.key = key;
        }

        /** The key of this kind's list in the LBS answer (the kind's name where the answer names none). */
        public String getKey() {
            return key != null ? key : getValue();
        }

        /** The kind as the link reports name it. */
        public String getValue() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public final String host;
    public final int port;
    private AddressType type;
    private long timeoutMs;
    private long handshakeTimeoutMs;
    private boolean active;
    private boolean inUse;
    private InetSocketAddress socketAddress;
    private Pair<List<String>, List<String>> pair;

    /** An address as "host:port" ("[v6]:port" for an IPv6 literal); without a port, port is 0. */
    public LbsAddress(String address) {
        String text = address == null ? "" : address.trim();
        int portValue = 0;
        int colon;
        if (text.startsWith("[")) {
            int end = text.indexOf(']');
            colon = end > 0 && text.startsWith(":", end + 1) ? end + 1 : -1;
        } else {
            colon = text.indexOf(':') == text.lastIndexOf(':') ? text.indexOf(':') : -1;
        }
        if (colon > 0) {
            try {
                portValue = Integer.parseInt(text.substring(colon + 1));
                text = text.substring(0, colon);
            } catch (NumberFormatException e) {
                portValue = 0;
            }
        }
        if (text.startsWith("[") && text.endsWith("]")) {
            text = text.substring(1, text.length() - 1);
        }
        this.host = text;
        this.port = portValue;
    }

    public LbsAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public AddressType getType() {
        return type;
    }

    public void setType(AddressType type) {
        this.type = type;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public void setTimeout(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /** The bound of the handshake, which begins with the name lookup (LbsConnector bounds the lookup by it). */
    public void setHandshakeTimeout(long handshakeTimeoutMs) {
        this.handshakeTimeoutMs = handshakeTimeoutMs;
    }

    /** Whether the name lookup before a connect is bounded (a handshake timeout was set). */
    public boolean isTimedResolve() {
        return handshakeTimeoutMs > 0;
    }

    public long getResolveTimeout() {
        return handshakeTimeoutMs;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setInUse(boolean inUse) {
        this.inUse = inUse;
    }

    public InetSocketAddress getSocketAddress() {
        return socketAddress;
    }

    public void setSocketAddress(InetSocketAddress socketAddress) {
        this.socketAddress = socketAddress;
    }

    /** The name lookup's results: the IPv4 and the IPv6 addresses the host resolved to. */
    public void setPair(Pair<List<String>, List<String>> pair) {
        this.pair = pair;
    }

    /** Same host and port. */
    public boolean matches(LbsAddress other) {
        return other != null && port == other.port && (host == null ? other.host == null : host.equals(other.host));
    }

    /** "host:port", as the LBS answer gives it. */
    public String toAddressString() {
        return host + ":" + port;
    }

    @Override
    public String toString() {
        return toAddressString();
    }

    /** The address with its kind, for log lines; "null" for none. */
    public static String describe(LbsAddress address) {
        return address == null ? "null" : address.toAddressString() + " " + address.type;
    }

    public static String toLogString(LbsAddress address) {
        return describe(address);
    }
}
