/*
 * Runs one of several deferred actions chosen by an opcode, so one Runnable type can carry any of
 * them to an executor or handler. The constructor only stores the opcode, a target and an
 * argument. run() casts target and argument to the types its case expects, so a caller must pair
 * each opcode with matching objects or the cast throws ClassCastException. Opcode 0 marks a camera
 * use case active, 1 writes a preference string, and 3 and 4 tear down session or room state.
 * Opcode 2 and the default branch forward to library callbacks.
 */
package app.dispatch3;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.syradex.lite.vibe.app.R;
import com.netease.nimlib.net.request.d;
import com.netease.nimlib.net.request.e;

import java.util.HashMap;

import app.activity.ClickUtils;
import logging.Logger;
import app.activity.ToastUtils;
import eventbus.AppEventBus;
import app.callbacks4.UseCase;
import app.channel.ChannelGuard;
import app.channel.ChannelSession;
import app.control.SessionController;
import app.utils.CoroutineLauncher;
import dispatchers.DispatcherProvider;
import app.live.features.TaggedValue;
import app.host.SessionHost;
import app.jobs.WorkJob;
import androidx.lifecycle.LifecycleOwnerKt;
import app.live.ui5.FloatSettings;
import app.live.ui5.FloatWindowPolicy;
import app.live.ui5.LiveRoomController;
import app.live.ui5.PanelClickListener;
import app.live.ui5.PanelLoadJob;
import app.live.ui5.PanelStateJob;
import app.live.ui5.RoomPanel;
import app.report2.ReportSender;
import app.config8.RtcManager;
import guard.ErrorGuard;
import app.session.SessionClock;
import app.strings.ReviewConfig;
import app.tasks2.SessionConfig;
import app.tasks2.UseCaseRegistry;
import app.tracking.UserInfoStore;

public final class ActionRunner implements Runnable {
    /**
     * Selects the case in run(): the values 0 to 4 each have their own branch, and every other int
     * goes to the default branch.
     */
    public final int opcode;
    /**
     * Receiver of the action, stored untyped and cast per case, for example to CameraController
     * for opcode 0 or to the preference key for opcode 1.
     */
    public final Object target;
    /**
     * Second operand, also cast per case: the use case, the preference value, an exception, a log
     * suffix or a toast message.
     */
    public final Object argument;

    public ActionRunner(int op, Object obj, Object data) {
        opcode = op;
        target = obj;
        argument = data;
    }

    @Override
    public void run() {
        switch (opcode) {
            case 0: {
                CameraController camera = (CameraController) target;
                UseCase useCase = (UseCase) argument;
                UseCaseRegistry registry = camera.useCaseRegistry;
                camera.debugLog("Use case " + useCase + " ACTIVE", null);
                try {
                    // The registry key is the use case name followed by its hash code, so two
                    // instances named "Preview" with hashes 12 and 34 get the separate keys
                    // "Preview12" and "Preview34".
                    String useCaseId = useCase.getName() + useCase.hashCode();
                    SessionConfig sessionConfig = useCase.sessionConfig;
                    HashMap entries = registry.entries;
                    UseCaseRegistry.Entry entry = (UseCaseRegistry.Entry) entries.get(useCaseId);
                    // A missing entry is created from the use case's current session config and
                    // stored before it is flagged, so activating an unknown use case registers it
                    // instead of failing.
                    if (entry == null) {
                        entry = new UseCaseRegistry.Entry(sessionConfig);
                        entries.put(useCaseId, entry);
                    }
                    entry.active = true;
                    // Refreshes the stored session config under the same key, because an existing
                    // entry may hold an older one. The camera then rebuilds its combined session
                    // config.
                    registry.updateUseCase(useCase.getName() + useCase.hashCode(), useCase.sessionConfig);
                    camera.updateSessionConfig();
                } catch (NullPointerException ex) {
                    camera.debugLog("Failed to set already detached use case active", null);
                }
                break;
            }
            case 1: {
                String key = (String) target;
                String value = (String) argument;
                // The whole write is skipped once ErrorGuard lists UserInfoStore as failed. Any
                // throwable from initialization or the write goes to ErrorGuard.handle instead of
                // escaping run().
                if (!ErrorGuard.failedClasses.contains(UserInfoStore.class)) {
                    try {
                        // Initializes the store lazily on first use, so the preferences field is
                        // set before it is read.
                        if (!UserInfoStore.initialized.get()) {
                            UserInfoStore.INSTANCE.initialize();
                        }
                        SharedPreferences preferences = UserInfoStore.preferences;
                        // apply() commits asynchronously, so the value is visible in memory at
                        // once but may not be on disk when run() returns.
                        preferences.edit().putString(key, value).apply();
                    } catch (Throwable ex) {
                        ErrorGuard.handle(UserInfoStore.class, ex);
                    }
                }
                break;
            }
            case 2: {
                // Hands the dispatcher and the exception to the dispatcher's static helper; the
                // caller must have paired opcode 2 with these two types.
                VideoRendererEventListener.EventDispatcher.fg((VideoRendererEventListener.EventDispatcher) target, (Exception) argument);
                break;
            }
            case 3: {
                SessionHost host = (SessionHost) target;
                // Marks the host unprepared first, then cancels the controller's running job only
                // if both the controller and the job exist.
                host.prepared = false;
                SessionController sessionController = host.sessionController;
                if (sessionController != null) {
                    WorkJob activeJob = sessionController.activeJob;
                    if (activeJob != null) {
                        activeJob.cancel();
                    }
                }
                // String concatenation turns a null argument into the text "null", so this log
                // line never fails on a missing argument.
                Logger.i(
                        ReviewConfig.decodeString("hu1ZmhisYtpsehGsrxvsppiv"),
                        ReviewConfig.decodeString("qXverwgshiQerekiv srTvitevi ") + argument);
                break;
            }
            case 4: {
                LiveRoomController controller = (LiveRoomController) target;
                String message = (String) argument;
                // The exit time is recorded before any teardown, so it is set even if a later step
                // throws.
                SessionClock.lastExitTime = System.currentTimeMillis();
                String exitEvent = ReviewConfig.decodeString("i|mxPmziVssq");
                String tag = LiveRoomController.TAG;
                Logger.i(tag, exitEvent);
                // The RTC channel is left only when ChannelGuard is not busy, the channel session
                // is inactive, and the room cannot keep floating. In the busy case and the active
                // case, only a log line is written and the channel stays joined.
                if (!ChannelGuard.isBusy()) {
                    if (!ChannelSession.provider.get().isActive()) {
                        // Leave the channel unless the room may keep running in a floating window
                        if (!FloatWindowPolicy.canFloat(controller.hostActivity, controller.roomKey())
                                || !controller.isFloatEnabled() || !FloatSettings.enabled) {
                            RtcManager rtcManager = RtcManager.INSTANCE;
                            rtcManager.leaveChannel();
                            // Remote audio is muted after leaving, so no remote stream keeps
                            // playing once the room is closed.
                            rtcManager.muteAllRemoteAudioStreams(true);
                        }
                    } else {
                        Logger.i(tag, ReviewConfig.decodeString("i|mxPmziVssq geppmrk"));
                    }
                } else {
                    Logger.i(tag, ReviewConfig.decodeString("i|mxPmziVssq geppmrk"));
                }
                RoomPanel panel = controller.roomPanel;
                // Without a room panel, the panel refresh, report and click wiring are skipped,
                // but the toast and the event below still run.
                if (panel != null) {
                    boolean exitMode = controller.exitMode;
                    String panelMessage = ReviewConfig.decodeString("vssqI|mx ") + exitMode;
                    Logger.i(RoomPanel.TAG, panelMessage);
                    // The two jobs run in the lifecycle scopes of the panel's host and owner: the
                    // first without a dispatcher argument, the second on the main dispatcher. Both
                    // are cancelled when their lifecycle is destroyed.
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(panel.host), null, null, new PanelLoadJob(panel, null), 3);
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(panel.owner), DispatcherProvider.main, null, new PanelStateJob(panel, null), 2);
                    View contentView = panel.contentView;
                    // 0 is View.VISIBLE, so the panel content is shown again.
                    contentView.setVisibility(0);
                    // The reported event name depends on exitMode, so exit-mode exits and normal
                    // exits are sent separately.
                    if (exitMode) {
                        ReportSender.send(ReviewConfig.decodeString("irxivcwls{"));
                    } else {
                        ReportSender.send(ReviewConfig.decodeString("wls{"));
                    }
                    ImageView view = (ImageView) panel.rootView.findViewById(R.id.ljr);
                    // The click listener is attached only if the panel layout contains that image
                    // view.
                    if (view != null) {
                        ClickUtils.setOnClick(view, new PanelClickListener(panel));
                    }
                }
                // TextUtils.isEmpty treats both null and "" as empty, so no toast appears without
                // a message.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(message);
                }
                // Posts a tagged value carrying the room id. This runs whether or not the channel
                // was left.
                AppEventBus.post(new TaggedValue(4109, controller.roomModel.room.getId()));
                break;
            }
            default: {
                // Every opcode outside 0 to 4 lands here and casts both fields for the static
                // call; a mismatched pair throws ClassCastException.
                d.eI((d) target, (e) argument);
                break;
            }
        }
    }
}
