/*
 * Tracks network availability for one listener by registering a broadcast receiver for a single
 * connectivity-change action. start fills the cached availability flag and type name from the
 * current NetworkInfo, then registers the receiver, and stop unregisters it. On each matching
 * broadcast the receiver compares fresh availability with the cached flag. It dispatches AVAILABLE
 * or UNAVAILABLE when the flag flips, or TYPE_CHANGED when the network stays available but its
 * type name differs. Both start and the receiver write the cached fields.
 */
package com.netease.nimlib.push.network;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.widget.DB;

import app.room.LogUtils;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.network.NetworkStatus.NetworkEvent;
import com.netease.nimlib.util.NetworkHelper;

public class NetworkStateMonitor {
    /**
     * Last known availability from NetworkInfo.isAvailable, not isConnected; it is kept in step
     * with typeName.
     */
    private boolean connected;
    private Context context;
    private NetworkEventListener listener;
    private String typeName;

    public interface NetworkEventListener {
        void onNetworkEvent(NetworkEvent networkEvent);
    }

    public NetworkStateMonitor(Context context, NetworkEventListener networkEventListener) {
        this.context = context;
        this.listener = networkEventListener;
    }

    public void start() {
        // The cache is filled only when the system service cast to ConnectivityManager is
        // non-null. Otherwise the fields keep their prior values, which are false and null on a
        // first start.
        if (((ConnectivityManager) this.context.getSystemService(ReviewConfig.decodeString("gsrrigxmzmx}"))) != null) {
            NetworkInfo networkInfo = NetworkHelper.getNetworkInfo(this.context);
            boolean z = networkInfo != null && networkInfo.isAvailable();
            this.connected = z;
            this.typeName = z ? networkInfo.getTypeName() : null;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ReviewConfig.decodeString("erhvsmh2rix2gsrr2GSRRIGXMZMX]cGLERKI"));
        // Registration errors are logged, not rethrown. If registration fails, start returns
        // normally and the monitor gets no broadcasts.
        try {
            this.context.registerReceiver(this.receiver, intentFilter);
            LogFacade.debugLog(ReviewConfig.decodeString("Gsrrigxmzmx}[exgliv"), ReviewConfig.decodeString("vikmwxivVigimziv"));
        } catch (Throwable th) {
            LogFacade.warnLog(ReviewConfig.decodeString("Gsrrigxmzmx}[exgliv"), ReviewConfig.decodeString("vikmwxivVigimziv ivvsv"), th);
        }
    }

    public void stop() {
        // Android throws when unregistering a receiver that is not registered. The catch lets stop
        // run even after a failed or missing start.
        try {
            this.context.unregisterReceiver(this.receiver);
            LogFacade.debugLog(ReviewConfig.decodeString("Gsrrigxmzmx}[exgliv"), ReviewConfig.decodeString("yrvikmwxivVigimziv"));
        } catch (Throwable th) {
            LogFacade.warnLog(ReviewConfig.decodeString("Gsrrigxmzmx}[exgliv"), ReviewConfig.decodeString("yrvikmwxivVigimziv ivvsv"), th);
        }
    }

    public boolean isNetworkAvailable() {
        return NetworkHelper.isInternetAvailable(this.context);
    }

    public boolean isConnected() {
        // Returns true if either the cached flag or a live check passes, so it can report true
        // before any broadcast has updated the cache.
        return this.connected || NetworkHelper.isInternetAvailable(this.context);
    }

    private void dispatchState(boolean z) {
        if (z) {
            dispatchEvent(NetworkEvent.AVAILABLE);
        } else {
            dispatchEvent(NetworkEvent.UNAVAILABLE);
        }
    }

    private void dispatchEvent(NetworkEvent networkEvent) {
        NetworkEventListener networkEventListener = this.listener;
        if (networkEventListener != null) {
            networkEventListener.onNetworkEvent(networkEvent);
        }
        // After the listener is notified, a line naming the cached type is logged, but only while
        // the cache says available.
        if (this.connected) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[25];
            // shift printable ASCII characters to decode the message prefix
            for (int i = 0; i < 25; i++) {
                int ch = "rix{svo x}ti glerkih xs> ".charAt(i);
                // Characters outside 33..127 are copied unchanged. A shifted value that comes back
                // negative is wrapped by adding 94, then offset back up by 33.
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            CharArrayAppender.appendChars(chars, builder);
            LogFacade.infoLog(builder.append(this.typeName).toString());
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ReviewConfig.decodeString("erhvsmh2rix2gsrr2GSRRIGXMZMX]cGLERKI").equals(intent.getAction())) {
                NetworkInfo networkInfo = NetworkHelper.getNetworkInfo(context);
                boolean z = false;
                // Availability alone drives state changes. The isConnected result is used only in
                // the log line.
                boolean z2 = networkInfo != null && networkInfo.isAvailable();
                String typeName = z2 ? networkInfo.getTypeName() : null;
                if (networkInfo != null && networkInfo.isConnected()) {
                    z = true;
                }
                String tag = ReviewConfig.decodeString("Gsrrigxmzmx}[exgliv");
                StringBuilder builder = new StringBuilder();
                LogUtils.appendFlags("vigimzi GSRRIGXMZMX]cEGXMSR0mwGsrrigxih A ", builder, z, "0ezempefpi A ", z2);
                LogFacade.debugLog(tag, builder.append(ReviewConfig.decodeString("0x}tiReqi A ")).append(typeName).toString());
                // Example: the cache holds false and a broadcast reports an available Wi-Fi
                // network. The cache becomes true with that type name, AVAILABLE is dispatched,
                // and the return skips the type check.
                if (NetworkStateMonitor.this.connected != z2) {
                    NetworkStateMonitor.this.connected = z2;
                    NetworkStateMonitor.this.typeName = typeName;
                    NetworkStateMonitor.this.dispatchState(z2);
                    return;
                }
                // Here connected equals z2, so when connected is true, typeName is non-null and
                // calling equals on it cannot fail. A broadcast with the same type dispatches
                // nothing.
                if (NetworkStateMonitor.this.connected && !typeName.equals(NetworkStateMonitor.this.typeName)) {
                    NetworkStateMonitor.this.typeName = typeName;
                    NetworkStateMonitor.this.dispatchEvent(NetworkEvent.TYPE_CHANGED);
                }
            }
        }
    };
}
