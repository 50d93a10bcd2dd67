/*
 * Callback contract for the bridge classes here: start, messages, requests, results, page results,
 * refresh and log events.
 */
package app.purchase;

public interface BridgeCallback {
    void onLogEvent(String str, String str2, String str3, boolean z);

    void onMessage(String str);

    void onPageResult(String str, String str2);

    void onRefresh();

    void onRequest(GemType gemType);

    void onResult(int i, String str);

    public abstract void onStart5();
}
