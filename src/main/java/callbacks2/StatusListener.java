/*
 * Receives status messages, float progress values and a ready signal; StopTask calls onMessage.
 */
package callbacks2;

public interface StatusListener {
    void onMessage(String str);

    void onProgress(float f);

    void onReady();
}
