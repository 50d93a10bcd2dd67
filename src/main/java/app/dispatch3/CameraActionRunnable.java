/*
 * Packages a short camera, UI or listener action as a Runnable, chosen by an integer kind and
 * applied to two untyped objects. run() casts target and arg to the types of the selected branch.
 * Branch 0 re-registers a camera use case and rebuilds the capture session, branch 3 shows a login
 * tooltip under an error guard, and branch 5 positions a banner relative to the live-room
 * container. The default branch fans a timestamp out to every input listener. Kinds without their
 * own case, including negatives, take the default branch.
 */
package app.dispatch3;

import android.view.Surface;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks4.CameraDevice2;
import app.callbacks4.CameraUseCase;
import app.callbacks4.SurfaceResult;
import app.display.ScreenMetrics;
import app.fragment.AppUtils;
import app.live.room3.LiveRoomFragment3;
import app.live.room3.LiveRoomFragment5;
import app.pipeline.listeners.InputListener;
import app.report3.InputDispatcher;
import app.tasks2.StateRegistry;
import audio.timing.TimeStamp;
import kotlinx.coroutines.channels.ProducerScope;
import androidx.core.util.Consumer;
import guard.ErrorGuard;
import settings.ToolTipSettings;

import com.facebook.login.widget.LoginButton;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;

import java.util.ArrayList;
import java.util.Iterator;

public final class CameraActionRunnable implements Runnable {
    /**
     * Picks the branch in run(). The target and arg passed with it must match that branch's casts,
     * otherwise ClassCastException is thrown when the runnable executes.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public CameraActionRunnable(final int kind, final Object target, final Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final CameraDeviceController target = (CameraDeviceController) this.target;
                final CameraUseCase arg = (CameraUseCase) this.arg;
                // The attach-state key is the use case name followed by its hashCode, the same
                // form DetachRunnable builds, so both classes find the same entry. For the name
                // "Preview" and hash 42, the key is "Preview42".
                target.debugLog("Use case " + arg + " RESET", null);
                target.attachState.updateUseCase(arg.getName() + arg.hashCode(), arg.sessionConfig);
                // The session is reset before the configuration is recomputed. A new session is
                // opened only if the camera is already OPENED; in any other state no session is
                // opened here.
                target.resetSession();
                target.updateSessionConfig();
                if (target.state == CameraDeviceController.State.OPENED) {
                    target.openSession();
                }
                return;
            }
            case 1: {
                final CameraDevice2 target2 = (CameraDevice2) this.target;
                final StateRegistry.Observer observer = (StateRegistry.Observer) this.arg;
                observer.onStateChanged(target2);
                return;
            }
            case 2: {
                final Consumer<SurfaceResult> q = (Consumer<SurfaceResult>) this.target;
                final Surface surface = (Surface) this.arg;
                // The surface is delivered to the consumer wrapped in a SurfaceResult with code 3.
                q.accept(new SurfaceResult(3, surface));
                return;
            }
            case 3: {
                final LoginButton loginButton = (LoginButton) this.target;
                final ToolTipSettings toolTipSettings = (ToolTipSettings) this.arg;
                final int tl = LoginButton.tl;
                // A button the error guard has recorded as crashed is skipped entirely. Any
                // Throwable raised while showing the tooltip goes to the guard instead of
                // propagating to the executor.
                if (ErrorGuard.crashedObjects.contains(loginButton)) {
                    return;
                }
                if (toolTipSettings != null) {
                    try {
                        // The tooltip appears only when settings are present and enabled and the
                        // button is VISIBLE (visibility 0).
                        if (toolTipSettings.enabled && loginButton.getVisibility() == 0) {
                            loginButton.fg(toolTipSettings.content);
                        }
                    } catch (Throwable t) {
                        ErrorGuard.handleThrowable(loginButton, t);
                    }
                    return;
                }
                return;
            }
            case 4: {
                RemoteConfigKt$configUpdates$1$registration$1.u((ProducerScope) this.target, (ConfigUpdate) this.arg);
                return;
            }
            case 5: {
                final ConstraintLayout liveRoomContainer = (ConstraintLayout) this.target;
                final LiveRoomFragment3 roomFragment3 = (LiveRoomFragment3) this.arg;
                final int initial_CODE = LiveRoomFragment3.INITIAL_CODE;
                // getLocationOnScreen fills the array with x and y. A container still reported at
                // (0,0) is left alone and no margin is set.
                final int[] array = {0, 0};
                liveRoomContainer.getLocationOnScreen(array);
                if (array[0] > 0 || array[1] > 0) {
                    if (!roomFragment3.isSheetShown) {
                        // The top margin is the screen height minus the container's top and its
                        // measured height, minus a 110 dp gap. For example, a 2000 px screen, top
                        // 300, height 1000 and a gap of 330 px give 370. When the sheet is shown,
                        // the gap is 135 dp instead.
                        final float contentHeight = ScreenMetrics.screenHeight - array[1] - liveRoomContainer.getMeasuredHeight() - AppUtils.dipToPxFloat(110);
                        LiveRoomFragment5 liveRoomFragment5;
                        if ((liveRoomFragment5 = roomFragment3.bannerFragment) == null) {
                            liveRoomFragment5 = null;
                        }
                        liveRoomFragment5.setTopMargin((int)contentHeight);
                    }
                    else {
                        final float contentHeight = ScreenMetrics.screenHeight - array[1] - liveRoomContainer.getMeasuredHeight() - AppUtils.dipToPxFloat(135);
                        LiveRoomFragment5 liveRoomFragment5;
                        if ((liveRoomFragment5 = roomFragment3.bannerFragment) == null) {
                            liveRoomFragment5 = null;
                        }
                        liveRoomFragment5.setTopMargin((int)contentHeight);
                    }
                }
                return;
            }
            default: {
                final InputDispatcher.ListenerHolder d = (InputDispatcher.ListenerHolder) this.target;
                final TimeStamp timeStamp = (TimeStamp) this.arg;
                // Every listener in the holder's list receives the same timestamp, in list order.
                final Iterator<InputListener> iterator = ((ArrayList<InputListener>)d.listeners).iterator();
                while (iterator.hasNext()) {
                    iterator.next().onInput(timeStamp);
                }
            }
        }
    }
}
