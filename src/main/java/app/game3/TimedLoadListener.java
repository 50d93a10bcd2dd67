/*
 * Reports a web resource download through MessageSender, following the same flow as
 * ResourceLoadListener but without its native step. onProgress marks that progress was seen and
 * forwards the fraction. onStart sends a completion report whose status depends on that mark, and
 * onError sends an error report with the exception message. Both finishing callbacks run
 * onComplete and then notify the optional ProgressListener.
 */
package app.game3;

import app.strings.ReviewConfig;

import app.game.callback.ProgressListener;

import app.bridge4.RoomProgressCallback;

import app.chat.message.MessageSender;

import kotlin.jvm.functions.Function0;

import offlinesync.callback.ProgressCallback;
import offlinesync.callback.ProgressInfo;

import kotlin.Pair;
import kotlin.Unit;

public final class TimedLoadListener implements ProgressCallback {
    /**
     * Resource name included in each report.
     */
    public final String eventName;

    public final long startTime;

    public final Function0<Unit> onComplete;

    public final ProgressListener callback;

    /**
     * Becomes true on the first onProgress call and is never cleared.
     */
    public boolean loaded;

    public TimedLoadListener(String eventName, long startTime, RemoveCallbackAction onComplete, RoomProgressCallback callback) {
        this.eventName = eventName;
        this.startTime = startTime;
        this.onComplete = onComplete;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        // Elapsed time is now minus startTime; the status flag differs depending on whether any
        // progress arrived.
        MessageSender.sendWithExtras(ReviewConfig.decodeString("jpckeqictvipseh"), ReviewConfig.decodeString("{if"), eventName, new Pair<>(ReviewConfig.decodeString("tpe}xmqi"), String.valueOf(startTime)), new Pair<>(ReviewConfig.decodeString("xq"), String.valueOf(System.currentTimeMillis() - startTime)), new Pair<>(ReviewConfig.decodeString("viwypx"), loaded ? ReviewConfig.decodeString("6") : ReviewConfig.decodeString("5")));
        onComplete.invoke();
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A null exception message is replaced with a ReviewConfig.decodeString default.
        MessageSender.sendWithExtras(ReviewConfig.decodeString("jpckeqictvipseh"), ReviewConfig.decodeString("{if"), eventName, new Pair<>(ReviewConfig.decodeString("tpe}xmqi"), String.valueOf(startTime)), new Pair<>(ReviewConfig.decodeString("xq"), String.valueOf(System.currentTimeMillis() - startTime)), new Pair<>(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("7")), new Pair<>(ReviewConfig.decodeString("ivvsvcqiwweki"), e.getMessage() == null ? ReviewConfig.decodeString("") : e.getMessage()));
        onComplete.invoke();
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void onProgress(ProgressInfo info, float progress) {

        loaded = true;

        if (callback != null) {
            callback.onProgress(progress);
        }

    }
}
