/*
 * Bundles deferred actions as a Runnable selected by an integer kind. The largest branch detaches
 * camera use cases and starts closing the camera once none remain attached. That branch reads and
 * edits the controller's attach-state map, keyed by use case name plus hashCode, and then either
 * rebuilds the capture session or walks the controller's state machine toward closed. Other
 * branches forward a DRM listener, a network-type listener, a drawable, a room message listener or
 * a context to their targets. Kinds above 5 or below 0 reach the default branch.
 */
package app.dispatch3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import app.callbacks4.CameraUseCase;
import app.callbacks4.DisplayUseCase;
import app.live.room4.RoomState;
import app.live.ui5.LiveAudioController;
import app.tasks2.AttachState;
import imaging.DrawableCallback;
import messages.MessageEventListener;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.netease.nimlib.apm.event.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class DetachRunnable implements Runnable {
    /**
     * Chooses the branch in run(). The target and arg passed with it must match that branch's
     * casts, or a ClassCastException is thrown at run time.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public DetachRunnable(final int kind, final Object target, final Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final CameraDeviceController target5 = (CameraDeviceController) this.target;
                final Collection<CameraUseCase> list = (Collection<CameraUseCase>) this.arg;
                // Collects only the use cases actually removed from the attach state. The steps
                // after the loop therefore act on real detachments, and a call with unknown or
                // already-detached use cases does nothing.
                final ArrayList<CameraUseCase> list2 = new ArrayList<CameraUseCase>();
                for (final CameraUseCase useCase : list) {
                    final AttachState attachState = target5.attachState;
                    final StringBuilder sb = new StringBuilder();
                    sb.append(useCase.getName());
                    sb.append(useCase.hashCode());
                    final String string = sb.toString();
                    final HashMap entries = attachState.entries;
                    // Keys missing from the map, or present but not marked attached, are skipped.
                    // The key is rebuilt in the same name-plus-hashCode form that
                    // CameraActionRunnable uses, for example "Preview42".
                    if (!entries.containsKey(string)) {
                        continue;
                    }
                    if (!((AttachState.Entry)entries.get(string)).attached) {
                        continue;
                    }
                    final AttachState attachState2 = target5.attachState;
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(useCase.getName());
                    sb2.append(useCase.hashCode());
                    attachState2.entries.remove(sb2.toString());
                    list2.add(useCase);
                }
                // If nothing was detached, none of the logging, notification or session work below
                // runs.
                if (!list2.isEmpty()) {
                    target5.debugLog("Use cases [" + TextUtils.join(", ", (Iterable)list2) + "] now DETACHED for camera", null);
                    final Iterator<CameraUseCase> iterator2 = list2.iterator();
                    // Finding one DisplayUseCase is enough to clear the control's display target,
                    // so the loop stops at the first one.
                    while (iterator2.hasNext()) {
                        if (iterator2.next() instanceof DisplayUseCase) {
                            final CaptureControl control = target5.control;
                            control.displayTarget = null;
                            break;
                        }
                    }
                    target5.onUseCasesDetached();
                    // When the last use case leaves, capture control is reset and deactivated. The
                    // session is then reset and replaced by a fresh FeoFetcher before closing
                    // begins.
                    if (target5.attachState.getAttachedUseCases().isEmpty()) {
                        target5.control.reset();
                        target5.resetSession();
                        final CaptureControl control2 = target5.control;
                        control2.setActive(false);
                        target5.captureSession = new FeoFetcher();
                        target5.debugLog("Closing camera.", null);
                        // Closing depends on the current state. OPENED moves to CLOSING and closes
                        // the device. OPENING or REOPENING cancel the scheduled reopen.
                        // PENDING_OPEN returns to INITIALIZED. Any other state is only logged.
                        switch (target5.state) {
                            case OPENED: {
                                target5.setState(CameraDeviceController.State.CLOSING);
                                target5.closeCamera();
                                return;
                            }
                            case OPENING:
                            case REOPENING: {
                                // cancel() reports whether a scheduled reopen was stopped, and
                                // only then is the close finished here. Before that, Guava's
                                // checkState confirms the device is released and throws
                                // IllegalStateException otherwise. The state becomes CLOSING
                                // either way.
                                final boolean cancelled = target5.reopenScheduler.cancel();
                                target5.setState(CameraDeviceController.State.CLOSING);
                                if (cancelled) {
                                    Preconditions.checkState(target5.isDeviceReleased(), (String)null);
                                    target5.finishClose();
                                }
                                return;
                            }
                            case PENDING_OPEN: {
                                // A pending open must not yet hold a camera device, or checkState
                                // throws IllegalStateException.
                                Preconditions.checkState(target5.cameraDevice == null, (String)null);
                                target5.setState(CameraDeviceController.State.INITIALIZED);
                                return;
                            }
                            default: {
                                target5.debugLog("close() ignored due to being in state: " + target5.state, null);
                                return;
                            }
                        }
                    }
                    else {
                        // Some use cases remain, so the session config is recomputed from them and
                        // the session is rebuilt. It is reopened only if the camera is OPENED.
                        target5.updateSessionConfig();
                        target5.resetSession();
                        if (target5.state == CameraDeviceController.State.OPENED) {
                            target5.openSession();
                        }
                    }
                }
                return;
            }
            case 1:
                throw null;
            case 2: {
                final DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) this.target;
                final DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener) this.arg;
                DrmSessionEventListener.EventDispatcher.al(eventDispatcher, drmSessionEventListener);
                return;
            }
            case 3: {
                final NetworkTypeObserver networkTypeObserver = (NetworkTypeObserver) this.target;
                final NetworkTypeObserver.Listener listener = (NetworkTypeObserver.Listener) this.arg;
                NetworkTypeObserver.u(networkTypeObserver, listener);
                return;
            }
            case 4: {
                ((DrawableCallback)this.target).invoke((Drawable)this.arg);
                return;
            }
            case 5: {
                final MessageEventListener listener = (MessageEventListener) this.target;
                final LiveAudioController liveAudioController = (LiveAudioController) this.arg;
                // Nothing happens when the listener, the room state or its room info is null.
                // Otherwise the listener is registered on the room info current at run time.
                if (listener == null) {
                    return;
                }
                final RoomState roomState = liveAudioController.roomState;
                if (roomState == null) {
                    return;
                }
                final LiveRoomInfo roomInfo = roomState.roomInfo;
                if (roomInfo != null) {
                    roomInfo.addListener(listener);
                }
                return;
            }
            default: {
                a_2.aK((a_2)this.target, (Context)this.arg);
            }
        }
    }
}
