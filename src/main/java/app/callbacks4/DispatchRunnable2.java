/*
 * Runs one of nine small deferred jobs picked by id, reading its two arguments from first and
 * second with casts specific to each case. The jobs cover forwarding a camera error, tracking and
 * contacts events wrapped in ErrorGuard, posting a looked-up login state to the button's UI
 * thread, a SphericalGLSurfaceView call, a coroutine launch for an issue report, a process-match
 * callback, a top margin placed below the status bar, and a hand-off to an activity. Nothing is
 * checked when the task is built, so a wrong pairing of id and arguments only fails when run
 * executes.
 */
package app.callbacks4;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.FacebookButtonBase;
import com.facebook.login.widget.LoginButton;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.syradex.lite.vibe.app.web.RoomGameJsImp;

import app.analytics2.IssueReport;
import callbacks.ResultCallback;
import camera.CameraListener;
import contacts.ContactsScreen;
import app.utils.CoroutineLauncher;
import dispatchers.DispatcherProvider;
import coroutines.ScopeFactory;
import app.dispatch3.CameraActionRunnable;
import app.fragment.AppUtils;
import app.fragment.DeviceUtils;
import guard.ErrorGuard;
import app.coroutine.GazeInitializer;
import live.LiveInsetAdapter;
import logging.Logger;
import login.LoginState;
import login.LoginStates;
import kotlin.reflect.KProperty;
import strings.StringTable;
import app.tracking.EventTracker;
import tracking.Frame;
import tracking.ScreenBinding;
import tracking.TrackingConfig;
import tracking.TrackingDispatcher;
import unnamed.LogHelper;
import app.visibility.ForegroundTracker;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run: 0 through 7 each have their own case, and any other value falls
     * to the default branch.
     */
    public final int id;
    public final Object first;
    public final Object second;

    public DispatchRunnable2(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.id;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0: {
                // The same object is used as both CameraCallback.Listener and CameraListener, so
                // first must implement both types or a cast fails.
                CameraCallback.Listener listener = (CameraCallback.Listener) first;
                CameraCallback.TransformationBase transformation = (CameraCallback.TransformationBase) second;
                ((CameraListener) listener).onCameraError(transformation);
                return;
            }
            case 1: {
                Frame frame = (Frame) first;
                ScreenBinding screenBinding = (ScreenBinding) second;
                String tag = TrackingConfig.tag;
                // If ErrorGuard lists the tracking config class as suppressed, the dispatch is
                // skipped. Otherwise any Throwable from it is reported to ErrorGuard instead of
                // escaping run.
                if (ErrorGuard.suppressedClasses.contains(TrackingConfig.class)) {
                    return;
                }
                try {
                    TrackingDispatcher.dispatch(frame, screenBinding);
                    return;
                } catch (Throwable th) {
                    ErrorGuard.report(TrackingConfig.class, th);
                    return;
                }
            }
            case 2: {
                String str = (String) first;
                Bundle bundle = (Bundle) second;
                ContactsScreen contactsScreen = ContactsScreen.INSTANCE;
                // Same guard pattern as case 1, keyed on ContactsScreen. A suppressed class skips
                // the event, and a failure while getting the context or logging is reported, not
                // rethrown.
                if (ErrorGuard.suppressedClasses.contains(ContactsScreen.class)) {
                    return;
                }
                try {
                    Context context = com.facebook.bD.u();
                    // A new EventTracker is built for each event from the context obtained just
                    // above.
                    new EventTracker(context, null).logEvent(str, bundle);
                    return;
                } catch (Throwable th) {
                    ErrorGuard.report(ContactsScreen.class, th);
                    return;
                }
            }
            case 3: {
                String str = (String) first;
                FacebookButtonBase buttonBase = (LoginButton) second;
                int tl = LoginButton.tl;
                // The lookup runs on whichever thread executes this task. Only the follow-up
                // CameraActionRunnable with id 3, carrying the button and the state, is posted to
                // the activity's UI thread.
                LoginState loginState = LoginStates.lookup(str, false);
                buttonBase.getActivity().runOnUiThread(new CameraActionRunnable(3, buttonBase, loginState));
                return;
            }
            case 4:
                SphericalGLSurfaceView.u((SphericalGLSurfaceView) first, (SurfaceTexture) second);
                return;
            case 5: {
                IssueReport issueReport = (IssueReport) first;
                ResultCallback resultCallback = (ResultCallback) second;
                GazeInitializer.InstanceHolder instanceHolder = GazeInitializer.instanceHolder;
                // Starts the report lambda as a coroutine on a scope over the main dispatcher and
                // returns without waiting for it to finish.
                CoroutineLauncher.launch(ScopeFactory.scope(DispatcherProvider.main), null, null, new GazeInitializer.ReportSuspendLambda(issueReport, resultCallback, null), 3);
                return;
            }
            case 6:
                ((ForegroundTracker.ProcessListener) first).onProcessMatched((String) second, ForegroundTracker.pendingProcess);
                return;
            case 7: {
                View view = (View) first;
                LiveInsetAdapter liveInsetAdapter = (LiveInsetAdapter) second;
                KProperty<Object>[] delegatedProperties = LiveInsetAdapter.delegatedProperties;
                // The view's parent must be a ConstraintLayout, because the params are cast to
                // ConstraintLayout.LayoutParams. The params are changed in place and then set back
                // on the view so the new margin takes effect.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                int statusBarHeight = DeviceUtils.statusBarHeight(liveInsetAdapter);
                // A status bar height of zero falls back to 32 dp. The margin is then height plus
                // 8 dp: if dipScale(32) gives 64 and dipScale(8) gives 16, the top margin is 80.
                if (statusBarHeight == 0) {
                    statusBarHeight = (int) AppUtils.dipScale(32);
                }
                marginLayoutParams.topMargin = statusBarHeight + ((int) AppUtils.dipScale(8));
                Logger liveLogger = Logger.INSTANCE;
                String text = StringTable.decodeString("hu1pmzi");
                // The height is logged after any fallback is applied and before the params are
                // set.
                LogHelper.appendAndLog("wxexywFevLimklxA", new StringBuilder(), statusBarHeight, liveLogger, text);
                view.setLayoutParams(marginLayoutParams);
                return;
            }
            default:
                // Every id outside 0 to 7 ends here, so first must be an AppCompatActivity and
                // second a String.
                RoomGameJsImp.dispatchToActivity((androidx.appcompat.app.AppCompatActivity) first, (String) second);
                return;
        }
    }
}
