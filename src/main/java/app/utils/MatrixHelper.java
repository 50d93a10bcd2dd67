package app.utils;

import app.purchase.BridgeCallback;
import app.purchase.GemType;

/**
 * The game bridge of rooms whose mode has no game page to talk to (no mode, or social): it takes
 * every callback and sends nothing to the page.
 */
public final class MatrixHelper implements BridgeCallback {

    @Override
    public void onLogEvent(String str, String str2, String str3, boolean z) {
    }

    @Override
    public void onMessage(String str) {
    }

    @Override
    public void onPageResult(String str, String str2) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRequest(GemType gemType) {
    }

    @Override
    public void onResult(int i, String str) {
    }

    @Override
    public void onStart5() {
    }
}
