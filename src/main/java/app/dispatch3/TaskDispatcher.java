/*
 * Another opcode-selected Runnable that holds an untyped target and argument and casts them per
 * case in run(). Opcode 0 marks a camera use case inactive and rebuilds the session config, 1
 * retires a tracked request, 2 relays an error through a delegate, and 5 starts overlay tracking
 * for a view key. Opcodes 3 and 4 and the default branch forward to library static helpers.
 */
package app.dispatch3;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.netease.nimlib.report.extension.i;
import com.netease.nimlib.report.n;

import app.callbacks4.UseCase;
import app.config.DebugConfig;
import app.functions.ViewLookup;
import logging.AppLog;
import app.relay.ErrorRelay;
import app.tasks2.RequestTracker;
import app.tasks2.TrackedRequest;
import app.visibility.OverlayGuard;

import java.util.HashSet;

public final class TaskDispatcher implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    public TaskDispatcher(int op, Object tgt, Object arg) {
        this.opcode = op;
        this.target = tgt;
        this.argument = arg;
    }

    @Override
    public void run() {
        switch (opcode) {
            case 0: {
                CameraController camera = (CameraController) target;
                UseCase useCase = (UseCase) argument;
                camera.debugLog("Use case " + useCase + " INACTIVE", null);
                // The key is built the same way as on activation (name followed by hash code), so
                // the same registry entry is found.
                String useCaseId = useCase.getName() + useCase.hashCode();
                camera.useCaseRegistry.setInactive(useCaseId);
                camera.updateSessionConfig();
                break;
            }
            case 1: {
                RequestTracker tracker = (RequestTracker) target;
                TrackedRequest request = (TrackedRequest) argument;
                // Removal and the empty check share one lock, so two requests finishing together
                // cannot both miss the moment the set becomes empty.
                synchronized (tracker.lock) {
                    tracker.requests.remove(request);
                    // The last pending request completes the tracker
                    if (tracker.requests.isEmpty()) {
                        // The last removal completes the future with null. The completer and
                        // future are then cleared, which ends the current tracking round.
                        tracker.completer.set(null);
                        tracker.completer = null;
                        tracker.future = null;
                    }
                }
                break;
            }
            case 2: {
                ErrorRelay relay = (ErrorRelay) target;
                Exception error = (Exception) argument;
                try {
                    // An Exception from the delegate is logged as a warning, using a fixed prefix
                    // followed by its message. It is rethrown only when the debug config sets
                    // rethrowErrors; otherwise it is swallowed.
                    relay.delegate.onError(error);
                } catch (Exception e) {
                    StringBuilder builder = new StringBuilder();
                    // Decode the obfuscated message prefix
                    char[] chars = new char[27];
                    // Same ring transform as for the event name: codes 33 to 127 move back four
                    // places within 94. For example, 40 gives 40 - 37 = 3, plus 33 = 36.
                    for (int index = 0; index < 27; index++) {
                        int code = "rix{svo viwtsrwi i|gitxmsrA".charAt(index);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[index] = (char) code;
                    }
                    AppLog.warn(ErrorRelay.TAG, builder.append(new String(chars)).append(e.getMessage()).toString());
                    if (DebugConfig.instance.rethrowErrors) {
                        throw e;
                    }
                }
                break;
            }
            case 3: {
                // Hands the dispatcher and the exception to the audio dispatcher's static helper.
                AudioRendererEventListener.EventDispatcher.al((AudioRendererEventListener.EventDispatcher) target, (Exception) argument);
                break;
            }
            case 4: {
                // Hands the dispatcher and the listener to the DRM dispatcher's static helper.
                DrmSessionEventListener.EventDispatcher.u((DrmSessionEventListener.EventDispatcher) target, (DrmSessionEventListener) argument);
                break;
            }
            case 5: {
                Object key = argument;
                char[] emptyChars = new char[0];
                new String(emptyChars);
                View view = null;
                try {
                    // Any throwable from resolving or querying the lookup is ignored, which leaves
                    // view null so the case does nothing.
                    ViewLookup lookup = (ViewLookup) OverlayGuard.viewResolver.getValue();
                    if (lookup != null) {
                        view = (View) lookup.find(key);
                    }
                } catch (Throwable ignored) {
                }
                if (view != null) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams != null) {
                        OverlayGuard guard = OverlayGuard.INSTANCE;
                        // Only views whose layout params pass isTrackable are tracked. Watching
                        // starts only when the first key is added to an empty set, and since the
                        // set is a HashSet, a repeated key is stored once.
                        if (OverlayGuard.isTrackable(layoutParams)) {
                            HashSet<Object> trackedKeys = OverlayGuard.trackedKeys;
                            if (trackedKeys.isEmpty()) {
                                guard.startWatching();
                            }
                            trackedKeys.add(key);
                        }
                    }
                }
                break;
            }
            default: {
                // Opcodes other than 0 to 5 all end here, and both fields are cast for the static
                // call.
                n.al(
                        (n) target,
                        (i) argument
                );
                break;
            }
        }
    }
}
