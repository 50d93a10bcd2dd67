package app.config;

import app.sync3.SyncConfig;

/**
 * The RPC client's settings (payload size ratio, verbose logging) that its interceptors, request
 * executor and push handler read; set when the client is set up.
 */
public final class GlobalHolder {
    public static volatile SyncConfig config;

    private GlobalHolder() {
    }
}
