/*
 * Tracks an offline resource download for a non-web game. onProgress records that progress was
 * seen and forwards the fraction. onStart and onError each send a load report with the elapsed
 * time since startTime, run the onComplete action, and then notify the optional ProgressListener.
 * onStart acts as the finishing step and can also hand the resource to the native engine.
 */
package app.game3;

import app.strings.ReviewConfig;

import app.game.callback.ProgressListener;
import app.chat.message.MessageSender;

import com.syradex.lib.offline_resource.model.ResourceInfo;

import app.bridge4.RoomProgressCallback;

import kotlin.jvm.functions.Function0;

import org.cocos2dx.lib.Cocos2dxLib;

import offlinesync.callback.ProgressCallback;
import offlinesync.callback.ProgressInfo;

import kotlin.Pair;
import kotlin.Unit;

import app.resource.OfflineResources;

public final class ResourceLoadListener implements ProgressCallback {
    public final String resourceName;

    public final long startTime;

    public final Function0<Unit> onComplete;

    public final ProgressListener callback;

    /**
     * Set by the first onProgress call and never reset. onStart uses it to choose the status flag
     * and to decide whether to run the native step.
     */
    public boolean loaded;

    public ResourceLoadListener(String resourceName, long startTime, ReleaseCallbackAction onComplete, RoomProgressCallback callback) {
        this.resourceName = resourceName;
        this.startTime = startTime;
        this.onComplete = onComplete;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        // The resource's file path is passed to nativeOptBcGame only after progress was seen, only
        // when the resource info exists, and only if Cocos2dxLib.load() returns true.
        if (loaded) {
            ResourceInfo info = OfflineResources.lookupInfo(resourceName, "");
            if (info != null) {
                boolean isOk = Cocos2dxLib.load();
                if (isOk) {
                    Cocos2dxLib.nativeOptBcGame(info.getFilePath(), true);
                }
            }
        }
        MessageSender.sendWithExtras(ReviewConfig.decodeString("jpckeqictvipseh"), ReviewConfig.decodeString("gsgsw"), resourceName, new Pair<>(ReviewConfig.decodeString("tpe}xmqi"), String.valueOf(startTime)), new Pair<>(ReviewConfig.decodeString("xq"), String.valueOf(System.currentTimeMillis() - startTime)), new Pair<>(ReviewConfig.decodeString("viwypx"), loaded ? ReviewConfig.decodeString("6") : ReviewConfig.decodeString("5")));
        // onComplete runs before the listener is notified, in both onStart and onError.
        onComplete.invoke();
        if (callback != null) {
            callback.onComplete();
        }

    }

    @Override
    public void onError(Throwable e) {

        // Error reports use a third status value and the exception message, with a default when
        // the message is null.
        MessageSender.sendWithExtras(ReviewConfig.decodeString("jpckeqictvipseh"), ReviewConfig.decodeString("gsgsw"), resourceName, new Pair<>(ReviewConfig.decodeString("tpe}xmqi"), String.valueOf(startTime)), new Pair<>(ReviewConfig.decodeString("xq"), String.valueOf(System.currentTimeMillis() - startTime)), new Pair<>(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("7")), new Pair<>(ReviewConfig.decodeString("ivvsvcqiwweki"), e.getMessage() == null ? ReviewConfig.decodeString("") : e.getMessage()));
        onComplete.invoke();
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void onProgress(ProgressInfo progressInfo, float progress) {

        loaded = true;

        if (callback != null) {
            callback.onProgress(progress);
        }

    }
}
