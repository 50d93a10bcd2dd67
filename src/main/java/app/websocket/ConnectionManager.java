/*
 * Reconnects a SocketConnection with a growing backoff. ReconnectListener and other callers go
 * through startReconnect, which hands a ReconnectJob to the connection's scope; that job, like
 * ReconnectOnErrorJob, awaits the suspending reconnect. reconnect connects at once when the
 * backoff has already passed since lastConnectTime. Otherwise it sleeps out the remainder and
 * connects only if the link is not active, disabled or offline. markAttempt records each attempt
 * and raises the backoff, and reconnectPending, retryCount, backoffMillis and lastConnectTime are
 * the state shared between these paths.
 */
package app.websocket;

import Builders.CharArrayAppender;

import app.account.BuilderUtil;
import app.network7.NetworkChangeListener;
import app.network7.NetworkComponents;
import app.network7.NetworkUtils;
import app.room.LogUtils;
import app.service2.ApiLocator;
import logging.Logger;
import app.strings.StringDecoder;
import app.tracking3.RequestParams;

import android.content.Context;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.lib_commons.websocket.data.AliveStatus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.DelayKt;

public final class ConnectionManager {
    /**
     * Read by isNetworkUnavailable; while it is null the network counts as unavailable, so
     * reconnect never calls connect.
     */
    public Context context;
    public ReconnectListener networkListener;
    public final NetworkComponents backoffTimer = new NetworkComponents();
    /**
     * Minimum gap between connect attempts in milliseconds: it starts at 2000, grows by 2000 per
     * markAttempt and is capped at 20000.
     */
    public long backoffMillis = ACK_COUNT;
    /**
     * True while reconnect sleeps out the backoff; reconnect calls with z false are refused until
     * it is cleared.
     */
    public boolean reconnectPending;
    /**
     * Attempts since the last reset; when it equals 2, reconnect sends a report before trying
     * again.
     */
    public int retryCount;
    /**
     * Time of the latest attempt from System.currentTimeMillis. Its starting value 0 makes the
     * first elapsed time far larger than the backoff, so the first reconnect connects at once.
     */
    public long lastConnectTime;

    public final SocketConnection connection;
    /**
     * Network hooks: a loss is ignored, availability always asks for a reconnect, and a change
     * asks for one only when the connection is neither Connecting nor Ready.
     */
    public final class ReconnectListener implements NetworkChangeListener {

        public ReconnectListener() {
        }

        @Override
        public final void onNetworkLost() {
        }

        @Override
        public final void onNetworkAvailable() {
            Logger.logIfDebug(new String(decode("rix gsrrigxih")));
            // Passes false as retryEnabled, so the ReconnectJob skips its own network check.
            ConnectionManager.this.startReconnect(false);
        }

        @Override
        public final void onNetworkChanged() {
            Logger.logIfDebug(new String(decode("xv} xs gligo rix{svo")));
            ConnectionManager ConnectionManager = ConnectionManager.this;
            if (!ConnectionManager.isActive()) {
                // Passes true as retryEnabled, so the ReconnectJob first confirms the network is
                // up.
                ConnectionManager.startReconnect(true);
            }
        }
    }

    public ConnectionManager(SocketConnection connection2) {
        this.connection = connection2;
    }

    /**
     * Only Connecting and Ready count as active; Disable and every other status count as inactive.
     */
    public final boolean isActive() {
        AliveStatus status = this.connection.getStatus();
        return status == AliveStatus.Connecting || status == AliveStatus.Ready;
    }

    public final boolean isDisabled() {
        return this.connection.getStatus() == AliveStatus.Disable;
    }

    /**
     * Logs the current context and then reports the network as unavailable when there is no
     * context or NetworkUtils reports no connection.
     */
    public final boolean isNetworkUnavailable() {
        StringBuilder sb = new StringBuilder();
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "ettGsrxi|x>".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        CharArrayAppender.append(chars, sb);
        Logger.logIfDebug(sb.append(this.context).toString());
        Context context2 = this.context;
        return context2 == null || !NetworkUtils.isNetworkConnected(context2);
    }

    /**
     * When the connection is disabled this only logs. Otherwise it passes the connection's scope
     * and a new ReconnectJob, built with retryEnabled z and forceReset true, to qOz.gK.fg.
     */
    public final void startReconnect(boolean z) {
        if (isDisabled()) {
            Logger.logMessage(new String(decode("gsrrigx hmwefpi")));
        } else {
            qOz.gK.fg(this.connection.getScope(), null, null, new ReconnectJob(z, this, true, null), 3);
        }
    }

    // Suspending reconnect: waits out the remaining backoff before connecting again.
    public final Object reconnect(Throwable th, Continuation continuation, boolean z) {
        ReconnectContinuation reconnectContinuation;
        l1: {
            // Reuses the caller's ReconnectContinuation when its label carries the sign bit set by
            // invokeSuspend, clearing that bit. A first call gets a new state object instead.
            if (continuation instanceof ReconnectContinuation) {
                reconnectContinuation = (ReconnectContinuation) continuation;
                int i = reconnectContinuation.label;
                if ((Integer.MIN_VALUE & i) != 0) {
                    reconnectContinuation.label = i - Integer.MIN_VALUE;
                    break l1;
                }
            }
            reconnectContinuation = new ReconnectContinuation(this, continuation);
        }
        Object obj = reconnectContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = reconnectContinuation.label;
        ConnectionManager manager;
        // Label 0 is the first entry and label 1 the return after the backoff delay; any other
        // label throws.
        if (i2 == 0) {
            ResultKt.throwOnFailure(obj);
            // Refuses when another call is already waiting out the backoff, unless z is true, and
            // always refuses when the connection is disabled.
            if (this.reconnectPending && !z || isDisabled()) {
                Logger.logMessage(new String(decode("xv} vigsrrigx rsx epps{")));
                return Unit.INSTANCE;
            }
            // Reports only while retryCount equals 2, putting the triggering throwable into the
            // message field.
            if (this.retryCount == 2) {
                reportEvent(StringDecoder.decodeString("vigsrrigx"), StringDecoder.decodeString("4"), StringDecoder.decodeString("viewsr> ") + th);
            }
            Logger.logMessage(StringDecoder.decodeString("xv} xs vigsrrigx0 ryqfiv ") + this.retryCount);
            long currentTimeMillis = System.currentTimeMillis();
            // Time elapsed since the last attempt. Example: with backoff 4000 and the last attempt
            // 1500 ms ago, j is 1500, so the coroutine sleeps for 2500 ms.
            long j = currentTimeMillis - this.lastConnectTime;
            StringBuilder builder = new StringBuilder();
            BuilderUtil.ExceptionFormatter.format("hmjjXmqiA", builder, j, "  gyvXmqiMrxivzepA");
            Logger.logMessage(builder.append(this.backoffMillis).toString());
            long j2 = this.backoffMillis;
            // The backoff has already passed: connect now if the network is up, otherwise give up
            // without scheduling another try.
            if (j > j2) {
                boolean z2 = !isNetworkUnavailable();
                Logger.logMessage(StringDecoder.decodeString("rix[svoA") + z2);
                if (z2) {
                    markAttempt(currentTimeMillis);
                    Logger.logIfDebug(StringDecoder.decodeString("gsrrigx 5"));
                    this.connection.connect();
                    return Unit.INSTANCE;
                }
                Logger.logMessage(StringDecoder.decodeString("vixv} rix{svo mrzepmh"));
                return Unit.INSTANCE;
            }
            // Set before suspending, so overlapping reconnect calls with z false are turned away
            // during the wait; caller keeps this manager for the resumption.
            this.reconnectPending = true;
            reconnectContinuation.caller = this;
            reconnectContinuation.label = 1;
            // Sleeps for the rest of the backoff. If delay suspends, execution comes back later
            // through the label-1 branch.
            if (DelayKt.delay(j2 - j, reconnectContinuation) == coroutineSingletons) {
                return coroutineSingletons;
            }
            manager = this;
        } else if (i2 == 1) {
            manager = reconnectContinuation.caller;
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(new String(decode("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri")));
        }
        // Status and network are read again here because either may have changed during the sleep.
        boolean isActive = manager.isActive();
        boolean isDisabled = manager.isDisabled();
        boolean isNetworkUnavailable = manager.isNetworkUnavailable();
        StringBuilder sb = new StringBuilder();
        LogUtils.appendFlags("gsrrigxSoA", sb, isActive, " gsrrigxHmwefpiA", isDisabled);
        Logger.logMessage(sb.append(StringDecoder.decodeString(" rix{svoMrzepmhA")).append(isNetworkUnavailable).toString());
        Connection2 connection2 = manager.connection;
        // Any of these skips the connect and clears reconnectPending so later calls are accepted;
        // on the connect path markAttempt clears it instead.
        if (isActive || isDisabled || isNetworkUnavailable) {
            manager.reconnectPending = false;
            Logger.logMessage(StringDecoder.decodeString("rs riih xs vigsrrigx0 ") + connection2.getStatus());
        } else {
            manager.markAttempt(System.currentTimeMillis());
            connection2.connect();
        }
        return Unit.INSTANCE;
    }

    /**
     * Synchronized on the manager, the same lock ReconnectJob holds when it resets retryCount and
     * backoffMillis. Example: from 2000 the backoff goes 4000, 6000 and so on, reaching the 20000
     * cap after nine attempts, and stays there.
     */
    public final synchronized void markAttempt(long now) {
        this.reconnectPending = false;
        this.retryCount++;
        this.backoffMillis += ACK_COUNT;
        if (this.backoffMillis > BACKOFF_MAX) {
            this.backoffMillis = BACKOFF_MAX;
        }
        this.lastConnectTime = now;
    }
    /**
     * Starting backoff and step per attempt, in milliseconds.
     */
    private static final long ACK_COUNT = 2000;
    private static final long BACKOFF_MAX = 20000;

    /**
     * Fetches a RequestParams from ApiLocator by a key from StringDecoder, fills three fields with
     * action, category and message, and sends it.
     */
    public static void reportEvent(String action, String category, String message) {
        kotlin.Lazy instance = ApiLocator.INSTANCE;
        RequestParams request = (RequestParams) ApiLocator.getService(StringDecoder.decodeString("{wcgsrrigxcjemp"));
        request.put(StringDecoder.decodeString("egxmsrcx}ti"), action);
        request.put(StringDecoder.decodeString("viewsr"), category);
        request.put(StringDecoder.decodeString("vijiviv"), message);
        request.send();
    }

    // Shifts every printable ASCII character back by four places within the printable range.
    private static char[] decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            // Codes outside 33..127, such as spaces, pass through unchanged. For codes 33 to 36, c
            // - 37 is negative, so 94 is added to wrap them: 33 gives -4, then 90, then 123.
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return chars;
    }

}
