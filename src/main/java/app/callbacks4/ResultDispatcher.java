/*
 * A multi-role callback whose target object and kind select the behavior. With kind 0,
 * attachCompleter shuts down a WorkerState's task holder: pending camera specs move to released,
 * each is released, and CompleterTask finishes the caller's completer once the holder's shared
 * future completes. Any other kind stores the completer in an AtomicReference. The remaining
 * methods treat target as a list fragment to refresh, a photo-wall fragment whose item click
 * places a call and logs analytics, a fetch response for config continuation, or a string for
 * message transforms.
 */
package app.callbacks4;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.AnalyticsTracker;

import binder.BaseBinderAdapter;

import app.call9.CallManager;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.HotAndLiveSubTag;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.netease.nimlib.util.f;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.j;

import app.di.FlagHelpers;

import dispatch.TaskDispatcher;

import executors.ExecutorProvider;

import app.feed.PhotoWallItem;

import androidx.camera.core.impl.utils.futures.Futures;

import app.home4.PhotoWallFragment;

import liveadapter.LiveAdapter;

import app.live.ui3.LiveListFragment;

import strings.StringTable;

import tasks2.CameraSpec;
import app.tasks2.StringMapper;
import tasks2.TaskHolder;

import unnamed.LogHelper;

import app.util.strings.EmptyStrings;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultDispatcher implements CallbackToFutureAdapter.Resolver,
        SuccessContinuation,
        BaseBinderAdapter.ItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        f.a {
    /**
     * kind matters only in attachCompleter: 0 means shutdown, and any other value stores the
     * completer.
     */
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0:
                WorkerState internal = (WorkerState) target;
                TaskHolder manager = internal.tasks;
                ListenableFuture newFuture;
                // Reads and changes of pending, released and future all happen under manager.lock,
                // so one shutdown sees a consistent set of pending entries.
                synchronized (manager.lock) {
                    if (manager.pending.isEmpty()) {
                        // With nothing pending, this reuses a future created by an earlier
                        // shutdown, or else an already-completed one, so the completer is finished
                        // promptly on the state's executor.
                        newFuture = manager.future == null ? Futures.immediateFuture(null) : manager.future;
                    } else {
                        ListenableFuture future = manager.future;
                        if (future == null) {
                            // The future is created only when absent and is stored, so later
                            // shutdowns wait on the same future.
                            manager.future = CallbackToFutureAdapter.getFuture(new StringMapper(manager, 0));
                            future = manager.future;
                        }
                        // Entries are added to released before their releases start, and each
                        // release future gets a TaskDispatcher of kind 1 on the background
                        // executor.
                        manager.released.addAll(manager.pending.values());
                        for (final CameraSpec cameraClosing : (Collection<CameraSpec>) manager.pending.values()) {
                            cameraClosing.release().addListener(new TaskDispatcher(1, manager, cameraClosing),
                                    ExecutorProvider.backgroundExecutor());
                        }
                        // Clearing pending means a repeat call with nothing new added takes the
                        // empty branch and reuses the stored future.
                        manager.pending.clear();
                        newFuture = future;
                    }
                }
                // The listener is attached outside the lock and runs on the state's executor.
                newFuture.addListener(new CompleterTask(0, internal, completer), internal.executor);
                return ("CameraX shutdownInternal");
            default:
                // For any kind other than 0, target must be an AtomicReference, and the completer
                // is stored there for whoever holds it.
                AtomicReference completerReferenceRef = (AtomicReference) target;
                completerReferenceRef.set(completer);
                return ("startRecording");
        }
    }

    @Override
    public void onRefresh() {
        LiveListFragment listFragment = (LiveListFragment) target;
        LiveAdapter liveAdapter = listFragment.adapter;
        if (liveAdapter == null) {
            liveAdapter = null;
        }
        liveAdapter.refresh();
    }

    @Override
    public void onItemChildClick(BaseBinderAdapter adapter, View v, final int position) {
        // Nothing happens unless the clicked item has a UserInfo, the view id is R.id.lm9 and the
        // fragment has an activity.
        PhotoWallFragment fragment = (PhotoWallFragment) target;
        PhotoWallItem photoWallItem = (PhotoWallItem) fragment.getAdapter().getItem(position);
        UserInfo userInfo = photoWallItem != null ? photoWallItem.userInfo : null;
        if (userInfo != null && v.getId() == R.id.lm9) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                EventScene eventFrom = EventScene.PhotoWallVideo;
                if (userInfo.isLivingStatus()) {
                    // Builds 9 chars by shifting each code from 33 to 127 down by 37 within a
                    // 94-wide cycle; other codes pass through unchanged. For example, 50 becomes
                    // 13 and then 46, while 34 becomes -3, then 91 after adding 94, then 124.
                    char[] chars = new char[9];
                    for (int k = 0; k < 9; k++) {
                        int ch = "Tlsxs[epp".charAt(k);
                        // Printable ASCII characters are rotated within the 94-character range.
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        chars[k] = (char) ch;
                    }
                    // The static EmptyStrings.EMPTY is overwritten on every qualifying click: with
                    // the built text when the user is live, and with an empty string otherwise.
                    EmptyStrings.EMPTY = new String(chars);
                } else {
                    EmptyStrings.EMPTY = "";
                }
                // needRefreshAfterCall is set to whether the user can experience a call.
                fragment.needRefreshAfterCall = userInfo.getCanExperienceCall();
                String uid = userInfo.getUid();
                boolean canExperienceCall = userInfo.getCanExperienceCall();
                String str = fragment.defaultTagEnum;
                // Sent as 1 when any rebate minutes remain and as 0 otherwise.
                boolean hasCallRebate = userInfo.getCallRebateMinute() > 0;
                HotAndLiveSubTag hotAndLiveSubTag = fragment.currentSubTag;
                String tagEnum = hotAndLiveSubTag != null ? hotAndLiveSubTag.getTagEnum() : null;
                // A missing sub-tag or tag enum is sent as an empty string.
                if (tagEnum == null) {
                    tagEnum = "";
                }
                CallManager.placeCall(activity, uid, null, eventFrom, null, null, 0L, null, canExperienceCall, null, str, hasCallRebate ? 1 : 0, tagEnum, fragment.extraFilter);
                AnalyticsTracker track = new AnalyticsTracker(StringTable.decodeString("tlsxsc{eppczmhiscgpmgo"));
                track.putParam(StringTable.decodeString("xevkixcymh"), userInfo.getUid());
                String rateKey = StringTable.decodeString("lewcermqexi");
                // The boolean is true when the slot is 1 or 4. Positions 0, 3, 6 and 9 give slots
                // 1, 4, 1 and 4, so it is true exactly when the position is a multiple of 3.
                int slot = (position + 1) % 6;
                String paramKey = LogHelper.sendStringValue(slot == 1 || slot == 4, track, rateKey, "xvemxwcx}ti");
                HotAndLiveSubTag currentSubTag = fragment.currentSubTag;
                // The key returned by LogHelper gets the current sub-tag's enum, or null when
                // there is no sub-tag.
                track.putParam(paramKey, currentSubTag != null ? currentSubTag.getTagEnum() : null);
                FlagHelpers.DefaultFlags.applyFlag(track, false, 3);
            }
        }
    }

    @Override
    public Task then(Object configContainer) {
        // Passes the stored fetch response and the incoming container to ConfigFetchHandler.aK,
        // and its Task is the continuation's result.
        return ConfigFetchHandler.aK((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) configContainer);
    }

    @Override
    public Object transform(Object item) {
        // target must be a String, and it is passed with the message to j.u.
        return j.u((String) target, (IMMessage) item);
    }
}
