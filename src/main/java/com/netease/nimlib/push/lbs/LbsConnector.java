/*
 * Chooses a server address from a shared cache, resolves it if it is a domain name, and passes the
 * first acceptable one to the ConnectListener. doConnect checks the feature switches and the
 * network, then picks a candidate. On each rejection it marks the candidate in the cache and calls
 * itself as a retry. It stops when an address is accepted, when the cache offers none, or when the
 * time since the round's first attempt passes the retry interval. A connected flag records an
 * address that was handed out and not yet settled, and the later callbacks report each outcome
 * back to the cache.
 */
package com.netease.nimlib.push.lbs;

import app.strings.ReviewConfig;

import com.netease.nim.highavailable.NativeHighAvailableGetLbsResponseCallback;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.abtest.AbTestPrefs;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.ConnectListener;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.net.lbs.LbsManager;
import com.netease.nimlib.util.DateUtils2;
import com.netease.nimlib.util.NetworkHelper;

import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

/**
 * Picks a cached LBS address, resolves it when needed and hands it to the connect listener.
 */
public class LbsConnector {

    /**
     * Shared cache singleton; every outcome report below goes here.
     */
    private final LbsAddressCache helper;
    private final ConfigHolder config;
    private final ConnectListener connectListener;
    /**
     * Set only after onAddressSelected and cleared only by consumeConnected. Like every public
     * method, it is guarded by this object's lock.
     */
    private boolean connected;
    /**
     * Start time of the current round, written only on a non-retry attempt.
     */
    private long lastAttemptTime;

    public LbsConnector(ConnectListener listener) {
        this.helper = LbsAddressCache.getInstance();
        this.config = ConfigHolder.getInstance();
        this.connected = false;
        LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), String.format(ReviewConfig.decodeString("gsrwxvygxsv> )w"), listener));
        this.connectListener = listener;
        // The callback reaches the cache through the static getHelper and does not take this
        // object's lock. Only codes 200 and 0 update the cache; any other code is only logged.
        LbsManager.getInstance().registerCallback(new NativeHighAvailableGetLbsResponseCallback() {
            @Override
            public void onGetLbsResponse(int code, String response) {
                LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), String.format(ReviewConfig.decodeString("srKixPfwViwtsrwi> )w )w"), Integer.valueOf(code), response));
                if (code == 200 || code == 0) {
                    LbsConnector.getHelper(LbsConnector.this).updateFromJson(response);
                }
            }
        });
    }

    /**
     * Clears the flag and returns true only when an address is pending, so of two calls in a row
     * only the first returns true. This lets exactly one caller settle each attempt.
     */
    public synchronized boolean consumeConnected() {
        LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), ReviewConfig.decodeString("srUymgoGsrrigxJmrmwlih> ") + this.connected);
        if (!this.connected) {
            return false;
        }
        this.connected = false;
        return true;
    }

    /**
     * Starts a new round, resetting the round start time. Returns whether an address was handed to
     * the listener.
     */
    public synchronized boolean connect() {
        LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), String.format(ReviewConfig.decodeString("uymgoGsrrigx> )w"), Boolean.valueOf(this.connected)));
        return doConnect(false);
    }

    /**
     * The recursive retries re-enter the instance lock. A domain lookup holds that lock for up to
     * its time limit for each candidate tried.
     */
    private synchronized boolean doConnect(boolean retry) {
        boolean isAnyFeatureEnabled = this.config.isAnyFeatureEnabled();
        LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), String.format(ReviewConfig.decodeString("uymgoGsrrigx,)w-> )w )w"), Boolean.valueOf(retry), Boolean.valueOf(isAnyFeatureEnabled), Boolean.valueOf(this.connected)));
        if (!isAnyFeatureEnabled) {
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), ReviewConfig.decodeString("uymgoGsrrigx womt ew mwUymgoGsrrigxIrefpih jepwi"));
            return false;
        } else if (!NetworkHelper.isNetworkAvailable(SdkContext.getContext())) {
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), ReviewConfig.decodeString("uymgoGsrrigx womt ew mwRixEzempefpi jepwi"));
            return false;
        } else {
            LbsAddress pickAddress = this.helper.pickAddress();
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), String.format(ReviewConfig.decodeString("uymgoGsrrigx gyvvirxPmro> )w"), LbsAddress.describe(pickAddress)));
            if (pickAddress == null) {
                return false;
            }
            // Retries keep the start time of the first attempt, so the whole round is bounded
            if (!retry) {
                this.lastAttemptTime = DateUtils2.getTimeMillis();
            }
            long timeMillis = DateUtils2.getTimeMillis();
            long elapsed = timeMillis - this.lastAttemptTime;
            long retryInterval = this.config.getRetryInterval();
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), String.format(ReviewConfig.decodeString("uymgoGsrrigx> )w 1 )w A )w xmqisyx> )w"), Long.valueOf(timeMillis), Long.valueOf(this.lastAttemptTime), Long.valueOf(elapsed), Long.valueOf(retryInterval)));
            // This check also runs on the first attempt, where elapsed is about zero. Example:
            // with a retry interval of 10000 ms and a round started at 1000, a retry at 11500
            // gives elapsed 10500, so the round ends with false.
            if (elapsed > retryInterval) {
                LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), ReviewConfig.decodeString("uymgoGsrrigx womt ew xmqisyx"));
                return false;
            }
            if (pickAddress.getType() == LbsAddress.AddressType.DOMAIN) {
                // When the extended flag is on, the lookup limit is the configured handshake
                // timeout; otherwise it is the address's own timeout. The full multi-address
                // lookup runs only when the extended flag and the verbose preference are both on.
                long handshakeTimeout = this.config.isExtendedEnabled() ? this.config.getHandshakeTimeout() : pickAddress.getTimeoutMs();
                boolean resolveAll = this.config.isExtendedEnabled() && AbTestPrefs.isVerboseEnabled();
                AddressResolver.ResolvedAddress resolveWithTimeout = AddressResolver.resolveWithTimeout(pickAddress.host, pickAddress.port, handshakeTimeout, TimeUnit.MILLISECONDS, resolveAll);
                LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), String.format(ReviewConfig.decodeString("uymgoGsrrigx ejxiv hrw> )w"), resolveWithTimeout));
                // Null means the lookup timed out or failed, so the candidate is marked via
                // markConnected and the next one is tried as a retry.
                if (resolveWithTimeout == null) {
                    this.helper.markConnected(pickAddress);
                    return doConnect(true);
                }
                InetSocketAddress address = resolveWithTimeout.getAddress();
                // Covers a plain lookup that failed, which leaves the address unresolved, and a
                // full lookup that found no non-loopback address, which returns null.
                if (address == null || address.isUnresolved() || address.getAddress() == null) {
                    this.helper.markConnected(pickAddress);
                    return doConnect(true);
                }
                // The resolved address is stored before the usability check, so the later reports
                // in this class can key on the resolved IP.
                pickAddress.setSocketAddress(address);
                pickAddress.setPair(resolveWithTimeout.getPair());
                // For domain addresses, usability is judged on the resolved IP and port, not on
                // the host name.
                if (!this.helper.isUsable(pickAddress, address.getAddress().getHostAddress(), address.getPort(), true, false)) {
                    this.helper.markConnected(pickAddress);
                    return doConnect(true);
                }
            } else if (!this.helper.isUsable(pickAddress, pickAddress.host, pickAddress.port, false, false)) {
                this.helper.markConnected(pickAddress);
                return doConnect(true);
            }
            LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), String.format(ReviewConfig.decodeString("gsrrigx wivziv uymgoGsrrigx> )w )w"), pickAddress, Boolean.valueOf(retry)));
            // Both the listener call and the flag update happen under the lock, so no other method
            // sees the listener notified with the flag still false.
            this.connectListener.onAddressSelected(pickAddress);
            this.connected = true;
            return true;
        }
    }

    /**
     * Throttles using the same key doConnect checked: resolved IP and port for domains, host and
     * port otherwise. A domain address without a resolved socket address is only logged. The
     * connected flag is left unchanged.
     */
    public synchronized void releaseAddress(LbsAddress lbsAddress) {
        LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), String.format(ReviewConfig.decodeString("vitsvxGsrrigxWyggiih> )w )w"), LbsAddress.describe(lbsAddress), Boolean.valueOf(this.connected)));
        if (lbsAddress == null) {
            return;
        }
        if (lbsAddress.getType() == LbsAddress.AddressType.DOMAIN) {
            InetSocketAddress socketAddress = lbsAddress.getSocketAddress();
            if (socketAddress == null || socketAddress.isUnresolved() || socketAddress.getAddress() == null) {
                LogFacade.verboseLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), ReviewConfig.decodeString("vitsvxGsrrigxWyggiih womt ew MrixWsgoixEhhviww mrzepmh"));
                return;
            }
            this.helper.throttleAddress(socketAddress.getAddress().getHostAddress(), socketAddress.getPort());
            return;
        }
        this.helper.throttleAddress(lbsAddress.host, lbsAddress.port);
    }

    /**
     * Clears the pending flag first, even for a null address, then records the attempt, keyed the
     * same way as in releaseAddress.
     */
    public synchronized void onDisconnected(LbsAddress lbsAddress) {
        LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), String.format(ReviewConfig.decodeString("srUymgoGsrrigxWyggiih> )w )w"), LbsAddress.describe(lbsAddress), Boolean.valueOf(this.connected)));
        consumeConnected();
        if (lbsAddress == null) {
            return;
        }
        if (lbsAddress.getType() == LbsAddress.AddressType.DOMAIN) {
            InetSocketAddress socketAddress = lbsAddress.getSocketAddress();
            if (socketAddress == null || socketAddress.isUnresolved() || socketAddress.getAddress() == null) {
                LogFacade.verboseLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), ReviewConfig.decodeString("srUymgoGsrrigxWyggiih womt ew MrixWsgoixEhhviww mrzepmh"));
                return;
            }
            this.helper.recordAttempt(socketAddress.getAddress().getHostAddress(), socketAddress.getPort());
            return;
        }
        this.helper.recordAttempt(lbsAddress.host, lbsAddress.port);
    }

    /**
     * Acts only while an attempt is pending: it clears the flag, marks the address, and with
     * reconnect true starts a retry. That retry keeps the current round start time, so it returns
     * false once the retry interval has passed. With nothing pending, it returns false and leaves
     * the cache untouched.
     */
    public synchronized boolean tryUse(LbsAddress lbsAddress, boolean reconnect) {
        LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), String.format(ReviewConfig.decodeString("srUymgoGsrrigxJempih> )w )w"), LbsAddress.describe(lbsAddress), Boolean.valueOf(this.connected)));
        if (!consumeConnected()) {
            return false;
        }
        this.helper.markConnected(lbsAddress);
        if (reconnect) {
            return doConnect(true);
        }
        return true;
    }

    /**
     * Only timeout errors change the cache, and only IP-type addresses are blocked, by host and
     * port. Domain addresses return without a cache update in both branches. The connected flag is
     * not touched.
     */
    public synchronized void onConnectFailed(LbsAddress lbsAddress, Throwable error) {
        LogFacade.debugLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), String.format(ReviewConfig.decodeString("vitsvxGsrrigxJempih> )w )w )w"), LbsAddress.describe(lbsAddress), error, Boolean.valueOf(this.connected)));
        if (lbsAddress == null) {
            return;
        }
        if (isTimeoutError(error)) {
            if (lbsAddress.getType() == LbsAddress.AddressType.DOMAIN) {
                InetSocketAddress socketAddress = lbsAddress.getSocketAddress();
                if (socketAddress == null || socketAddress.isUnresolved() || socketAddress.getAddress() == null) {
                    LogFacade.verboseLog(ReviewConfig.decodeString("UymgoGsrrigxQerekiv"), ReviewConfig.decodeString("vitsvxGsrrigxJempih womt ew MrixWsgoixEhhviww mrzepmh"));
                    return;
                }
                return;
            }
            this.helper.blockAddress(lbsAddress.host, lbsAddress.port);
        }
    }

    /**
     * Walks the cause chain from the outermost throwable. A SocketTimeoutException at any level,
     * or a lower-cased message containing either of two markers, counts as a timeout. Null input
     * gives false.
     */
    public static boolean isTimeoutError(Throwable th) {
        while (th != null) {
            if (th instanceof SocketTimeoutException) {
                return true;
            }
            String message = th.getMessage();
            if (message != null) {
                String lowerCase = message.toLowerCase();
                if (lowerCase.contains(ReviewConfig.decodeString("xmqisyx")) || lowerCase.contains(ReviewConfig.decodeString("xmqih syx"))) {
                    return true;
                }
            }
            th = th.getCause();
        }
        return false;
    }

    /**
     * Static accessor that the anonymous LBS callback uses to reach the cache.
     */
    public static LbsAddressCache getHelper(LbsConnector lbsConnector) {
        return lbsConnector.helper;
    }
}
