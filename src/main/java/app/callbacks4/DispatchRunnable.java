/*
 * Single Runnable that carries one of several unrelated actions. The mode field picks the branch,
 * and target and arg are cast to the types that branch needs. One class can therefore be posted to
 * an executor or handler for many callers. The casts assume the constructor got matching objects;
 * a mismatch surfaces as ClassCastException only when run executes.
 */
package app.callbacks4;

import android.app.Activity;
import android.view.View;

import androidx.camera.core.ImageCaptureException;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.ImageDownload;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt$configUpdates$1$registration$1;
import com.syradex.lite.vibe.app.lib_commons.model.GuideData;
import com.luck.picture.lib.camera.CustomCameraView;

import app.PayManager;
import app.PayManagerObserver;
import app.core5.LogWriter;
import app.dialog3.GuideDialogKt;
import androidx.activity.ComponentActivity;
import app.http4.ApiClient;
import app.live.features.TaggedValue;
import app.live.mic2.RoomMicPanel;
import kotlinx.coroutines.channels.ProducerScope;
import eventbus.EventBus;
import lifecycles.LifecycleHelper;
import queue.TaskQueue;
import kotlin.Triple;

import java.io.IOException;

public final class DispatchRunnable implements Runnable {
    /**
     * 0 through 7 select their own branch. Any other value falls to the default branch, which
     * treats target as an ApiClient.
     */
    public final int mode;
    public final Object target;
    public final Object arg;

    public DispatchRunnable(int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.target = obj;
        this.arg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Mode 0 fails a capture request: it builds an ImageCaptureException with code 4
                // and a message containing the controller's toString, and hands it to the delegate
                // of a ForwardingCallback. That delegate must be the camera view's callback type.
                ImageCaptureController imageCaptureController = (ImageCaptureController) this.target;
                ImageCaptureController.OnCapturedCallback callback = (ImageCaptureController.OnCapturedCallback) this.arg;
                ((CustomCameraView.aK) ((ImageCaptureController.ForwardingCallback) callback).delegate).u(new ImageCaptureException(4, "Not bound to a valid Camera [" + imageCaptureController + "]", null));
                return;
            }
            case 1: {
                TaskQueue.Entry entry = (TaskQueue.Entry) this.target;
                TaskQueue taskQueue = (TaskQueue) this.arg;
                // finish runs in finally, so the queue releases the entry even when the task
                // throws. The exception still propagates to whoever runs this runnable.
                try {
                    entry.runnable.run();
                    return;
                } finally {
                    taskQueue.finish(entry);
                }
            }
            // Modes 2, 3 and 4 pass target and arg unchanged to static helpers on the named types.
            case 2:
                AudioRendererEventListener.EventDispatcher.fg((AudioRendererEventListener.EventDispatcher) this.target, (Exception) this.arg);
                return;
            case 3:
                ImageDownload.u((ImageDownload) this.target, (TaskCompletionSource) this.arg);
                return;
            case 4:
                RemoteConfigKt$configUpdates$1$registration$1.u((ProducerScope) this.target, (ConfigUpdate) this.arg);
                return;
            case 5: {
                ComponentActivity activityRef = (ComponentActivity) this.target;
                PayManager payManager = (PayManager) this.arg;
                // Ties a PayManagerObserver for this activity and manager to the activity's
                // lifecycle through LifecycleHelper.
                LifecycleHelper.attach(activityRef.getLifecycle(), new PayManagerObserver(activityRef, payManager));
                return;
            }
            case 6: {
                RoomMicPanel roomMicPanel = (RoomMicPanel) this.target;
                View view = (View) this.arg;
                // Starts as {0, 0}, so when anchorView is null the posted top coordinate is 0.
                int[] location = {0, 0};
                View anchorView = roomMicPanel.anchorView;
                if (anchorView != null) {
                    anchorView.getLocationOnScreen(location);
                }
                EventBus eventBus = EventBus.INSTANCE;
                // Rotates printable ASCII characters to decode the string.
                char[] cs = new char[3];
                // Only codes from 33 to 127 are shifted, and each lands in 33 to 126. Codes below
                // 37 go negative after the subtraction, and adding 94 wraps them back. All other
                // characters pass through unchanged.
                for (int i = 0; i < 3; i++) {
                    int charAt = "qmg".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                String s = new String(cs);
                Integer top = location[1];
                int left = view.getLeft();
                // Horizontal midpoint of the view in its parent's coordinates, using integer
                // division; left 100 and right 301 give 200. The top value is instead the anchor's
                // screen y.
                Integer centerX = (view.getRight() + left) / 2;
                Triple triple = new Triple<>(s, top, centerX);
                // The decoded label, top and centerX travel as a Triple wrapped in a TaggedValue
                // with tag 4186 on the shared EventBus.
                EventBus.post(new TaggedValue(4186, triple));
                return;
            }
            case 7: {
                Activity activity = (Activity) this.target;
                GuideData guideData = (GuideData) this.arg;
                // The cast requires the activity to be a FragmentActivity; any other Activity
                // throws here.
                GuideDialogKt.showGuideDialog((FragmentActivity) activity, guideData);
                return;
            }
            default: {
                ApiClient apiClient = (ApiClient) this.target;
                IOException exception = (IOException) this.arg;
                LogWriter.Channel channel = ApiClient.logger;
                // Forwards the IOException to the client's callback. If the callback itself
                // throws, the decoded prefix and the callback exception's message are logged to
                // ApiClient.logger, and the stack trace printed is that of the original
                // IOException.
                try {
                    apiClient.callback.onFailure(exception);
                } catch (Exception e) {
                    LogWriter.Channel logChannel = ApiClient.logger;
                    StringBuilder builder = new StringBuilder();
                    // Rotates printable ASCII characters to decode the string.
                    char[] cs = new char[28];
                    // Uses the same per-character shift as the other decoded strings; characters
                    // outside 33 to 127 are copied as they are.
                    for (int i = 0; i < 28; i++) {
                        int charAt = "rix{svo srJempyvi i|gitxmsrA".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    LogWriter.write(logChannel, builder.append(new String(cs)).append(e.getMessage()).toString());
                    exception.printStackTrace();
                }
                return;
            }
        }
    }
}
