/*
 * Holds a target object and an integer code, and run() switches on that code, casts the target to
 * the type the chosen branch expects and performs a single action on it. The actions range from
 * refreshing a toolbar menu or flushing a config queue to showing a recharge dialog, syncing a
 * live room from a carousel and building a floating room panel. Each branch ends with its own
 * return, so one run performs exactly one action. The class keeps no state beyond its two final
 * fields; the branches read and write shared singletons and static fields instead.
 */
package app.dispatch2;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

import app.home.HomeActivity;

import app.offline.GarveFenHelper;

import app.fragment.AppUtils;
import app.fragment.DeviceUtils;
import app.fragment.PrefsStore;

import app.activity.ActivityState;
import common.DialogFactory;
import logging.Logger;

import app.strings.ReviewConfig;

import app.registry.ConfigHolder;

import app.tracker.VisibilityTracker;

import app.ui3.ViewUtils;

import app.dialog3.PayGuideAction;

import app.ui5.FullBleedDialog;
import app.ui5.PostedLiveData;

import app.live.gift.CoinsRankPresenter;

import app.databinding2.ImageCardBinding;

import app.flags2.StatsReporter;

import app.bag3.LiveRoomViewModel;

import app.live.model2.NamedValue;

import app.live.ui5.LiveRoomComponent;
import app.live.ui5.LiveAudioController;
import app.live.ui5.LiveRoomClickListener;
import app.live.ui5.FollowWallHolder;

import app.live.room4.RoomItemListener;
import app.live.room4.RoomState;
import app.live.room4.LiveRoomManager;

import app.audit.FollowCallController;

import tasks.Task;

import app.utils.CommonUtils;

import app.core3.AppApplication;

import app.panel.FloatingPanel;

import app.popup.PanelFactory;

import app.geometry.Placement;
import app.geometry.Anchor;
import app.geometry.Mode;

import app.view.base.BaseViewController;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.services.live.MediaProjectionService;
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.syradex.lite.vibe.app.live.view.BlurFrameLayout;

import java.util.ArrayList;

// Runs one of several deferred actions, chosen by taskId, against the given target.
public final class RunnableTask implements Runnable {
    /**
     * The object the chosen branch acts on; its runtime type must match the cast in the branch for
     * taskId, or run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in run(): values 1 to 13 have their own cases, and any other value,
     * including 0 or a negative number, falls to the default room-panel branch.
     */
    public final int taskId;

    public RunnableTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        // Stays null unless branch 13 finds a fragment activity on the holder; it is passed on as
        // the dispatch host either way.
        androidx.fragment.app.FragmentActivity host = null;
        Application application;
        switch (taskId) {
            case 1:
                ((Toolbar) this.target).invalidateMenu();
                return;
            case 2:
                ((Task) this.target).execute();
                return;
            case 3:
                Fragment.jY((Fragment) this.target);
                return;
            case 4:
                ConfigHolder holder = (ConfigHolder) this.target;
                // Clearing the ready flag and flushing the queue both happen under the holder's
                // lock, so other code synchronized on that lock sees both steps or neither.
                synchronized (holder.lock) {
                    holder.ready = false;
                    holder.queue.flush();
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                }
                return;
            case 5:
                HomeActivity homeActivity = (HomeActivity) this.target;
                // The flag is cleared before the eligibility check, so it resets even when no
                // dialog is shown.
                homeActivity.hasNewTabFrame = false;
                // The dialog is built only for recharge activity types 1 and 2, and only when
                // GarveFenHelper.isInterviewee() is false; any other type leaves the screen
                // unchanged.
                if (AppUtils.isOneOf(ActivityState.getRechargeActType(), 1, 2) && !GarveFenHelper.isInterviewee()) {
                    View inflate = LayoutInflaters.from(homeActivity).inflate(R.layout.omz, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.ipg);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.leo);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.i1o);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.ipp);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.ij0);
                    // Type 2 shows textView3 and hides textView with its own strings and image,
                    // while type 1 does the reverse with the other set, so only one of the two
                    // texts is visible.
                    if (ActivityState.getRechargeActType() == 2) {
                        textView2.setText(homeActivity.getString(R.string.ndt));
                        textView3.setText(homeActivity.getString(R.string.ndq));
                        imageView.setImageResource(R.mipmap.mbd);
                        AppUtils.setVisible(textView, false);
                        AppUtils.setVisible(textView3, true);
                    } else {
                        textView2.setText(homeActivity.getString(R.string.ndn));
                        textView.setText(homeActivity.getString(R.string.ndk));
                        imageView.setImageResource(R.mipmap.mb8);
                        AppUtils.setVisible(textView, true);
                        AppUtils.setVisible(textView3, false);
                    }
                    // The dialog is created before the destroyed check, but show(), the time write
                    // and the log happen only while the activity is still alive.
                    FullBleedDialog dialog = DialogFactory.showBottomDialog(homeActivity, inflate, true, 24);
                    dialog.setCanceledOnTouchOutside(true);
                    ViewUtils.setDebouncedClickListener(textView4, new PayGuideAction(homeActivity, dialog));
                    if (!DeviceUtils.isDestroyed(homeActivity)) {
                        dialog.show();
                        // The stored key ends with the activity type, so types 1 and 2 keep
                        // separate entries; for type 2 the key ends in the digit 2.
                        String key = ReviewConfig.decodeString("oi}cte}cegxckymhicxw") + ActivityState.getRechargeActType();
                        PrefsStore prefsStore = PrefsStore.instance;
                        Long now = System.currentTimeMillis();
                        prefsStore.getClass();
                        // Stores the current time in milliseconds as the value under that per-type
                        // key.
                        PrefsStore.put(now, key);
                        Logger.INSTANCE.debug(ReviewConfig.decodeString("|lw1YwivHmepsk"), ReviewConfig.decodeString("wls{ te} egx hmepsk"));
                    }
                }
                return;
            case 6:
                DashMediaSource.aK((DashMediaSource) this.target);
                return;
            case 7:
                VisibilityTracker.Callback callback = (VisibilityTracker.Callback) this.target;
                VisibilityTracker tracker = VisibilityTracker.instance;
                char[] emptyChars = new char[0];
                new String(emptyChars);
                // Any Throwable from the callback, Errors included, is caught and discarded, so a
                // failing callback cannot escape run() to whatever invoked it.
                try {
                    callback.onVisible();
                } catch (Throwable ignored) {
                }
                return;
            case 8:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            case 9:
                ((PostedLiveData) this.target).dispatchUpdate();
                return;
            case 10:
                MediaProjectionService mediaProjectionService = (MediaProjectionService) this.target;
                String logTag = MediaProjectionService.logTag;
                mediaProjectionService.stopRecording(true);
                return;
            case 11:
                CoinsRankPresenter coinsRankPresenter = (CoinsRankPresenter) this.target;
                coinsRankPresenter.refreshRankList(coinsRankPresenter.adapter);
                return;
            case 12:
                LiveRoomComponent liveRoomComponent = (LiveRoomComponent) this.target;
                String componentTag = LiveRoomComponent.TAG;
                // When no join callback is pending, the component logs an error and forces local
                // audio on through onLocalAudioChanged(true); when one is pending it only logs.
                if (!liveRoomComponent.joinCallbackPending) {
                    Logger logger = Logger.INSTANCE;
                    char[] chars = "\uff0cxmqi syx>rsx VigimzihZmhis".toCharArray();
                    // Rotates each printable ASCII character back by 37 within the 94-character range.
                    for (int index = 0; index < chars.length; index++) {
                        // Only codes 33 to 127 are shifted and wrapped; space and any code above
                        // 127 pass through unchanged. For example, code 40 gives 3 % 94 + 33 = 36,
                        // while code 33 gives -4, which wraps to 90 and ends as 123.
                        int c = chars[index];
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            // Java's % keeps the sign of the dividend, so this correction is
                            // needed to land back in the range 0 to 93.
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[index] = (char) c;
                    }
                    Logger.error(componentTag, new String(chars));
                    liveRoomComponent.onLocalAudioChanged(true);
                } else {
                    Logger logger = Logger.INSTANCE;
                    char[] chars = "lew VigimzihZmhis".toCharArray();
                    // Same 37-step rotation as the branch above, applied to this message.
                    for (int index = 0; index < chars.length; index++) {
                        int c = chars[index];
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[index] = (char) c;
                    }
                    Logger.error(componentTag, new String(chars));
                }
                return;
            case 13:
                FollowWallHolder followWallHolder = (FollowWallHolder) this.target;
                String holderTag = FollowWallHolder.TAG;
                // Milliseconds since the holder's createdAt; a negative value, as after a clock
                // change, skips the wait below.
                long elapsed = System.currentTimeMillis() - followWallHolder.createdAt;
                boolean tooSoon = 0 <= elapsed && elapsed < 351;
                // Within 0 to 350 ms of creation the refresh is rescheduled for 400 - elapsed ms,
                // so it lands about 400 ms after creation. For example, an elapsed time of 120
                // reschedules in 280 ms, and this pass does nothing else.
                if (tooSoon) {
                    followWallHolder.scheduleRefresh(400 - elapsed);
                    return;
                }
                BlurFrameLayout blurFrameLayout = followWallHolder.carouselView;
                if (blurFrameLayout == null) {
                    blurFrameLayout = null;
                }
                // Reads the user currently shown in the carousel; a null model, uid or liveId
                // falls back to an empty string instead of stopping the branch.
                UserInfo curModel = blurFrameLayout.getCurModel();
                String uid;
                if (curModel == null || (uid = curModel.getUid()) == null) {
                    char[] emptyUid = new char[0];
                    uid = new String(emptyUid);
                }
                LiveRoomViewModel liveRoomViewModel = followWallHolder.viewModel;
                (liveRoomViewModel == null ? null : liveRoomViewModel).userIdLiveData.setValue(uid);
                String liveId;
                if (curModel == null || (liveId = curModel.getLiveId()) == null) {
                    char[] emptyLiveId = new char[0];
                    liveId = new String(emptyLiveId);
                }
                BaseRoomParams baseRoomParams = followWallHolder.roomParams;
                // The live id is written only when room params exist; without them it is dropped.
                if (baseRoomParams != null) {
                    baseRoomParams.setLiveId(liveId);
                }
                StatsReporter statsReporter = StatsReporter.INSTANCE;
                String interactionType = ReviewConfig.decodeString("w{mtcirxiv");
                statsReporter.getClass();
                // This is a static field, so the value is process-wide state seen by any code that
                // reads StatsReporter.interactionType.
                StatsReporter.interactionType = interactionType;
                BaseRoomParams currentParams = followWallHolder.roomParams;
                String from;
                if (currentParams == null || (from = currentParams.getFrom()) == null) {
                    from = ReviewConfig.decodeString("");
                }
                // curModel may still be null here and is passed on as it is.
                NamedValue namedValue = new NamedValue(from, curModel);
                Logger logger = Logger.INSTANCE;
                String message = ReviewConfig.decodeString("hu1w{mxglVssq ").concat(uid);
                logger.debug(FollowWallHolder.TAG, message);
                androidx.fragment.app.FragmentActivity fragment = followWallHolder.fragment;
                if (fragment != null) {
                    host = fragment;
                }
                // Hands the source and model on with the holder's activity as host; the host stays
                // null when the holder has none.
                CommonUtils.dispatchPending(host, namedValue, true);
                // Set only after the dispatch and only on the path that was not rescheduled.
                followWallHolder.visible = true;
                return;
            default:
                // Every taskId other than 1 to 13 ends here, so the target must be a RoomState.
                RoomState roomState = (RoomState) this.target;
                LiveAudioController liveAudioController = LiveRoomManager.roomListener;
                // The room listener is optional; without it the panel is still built and shown.
                if (liveAudioController != null) {
                    char[] chars = "x}ticjpsex".toCharArray();
                    for (int index = 0; index < chars.length; index++) {
                        int c = chars[index];
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[index] = (char) c;
                    }
                    liveAudioController.attach(roomState, new String(chars));
                }
                Application inflaterContext = AppApplication.instance;
                if (inflaterContext == null) {
                    inflaterContext = null;
                }
                LayoutInflater inflater = LayoutInflaters.from(inflaterContext);
                int layoutIndex = ImageCardBinding.layoutIndex;
                DataBinderMapperImpl mapper = androidx.databinding.gK.u;
                // Inflates the card layout with the application-scoped inflater and no parent, so
                // the view is not attached anywhere yet.
                androidx.databinding.kg_2 binding = (ImageCardBinding) androidx.databinding.kg_2.hW(inflater, R.layout.pja, null, false, null);
                View view = binding.nc;
                // Tagging the root with its binding lets code that holds only the view get the
                // binding back through getTag().
                view.setTag(binding);
                FloatingPanel.Builder builder = new FloatingPanel.Builder();
                // Offsets of -2 and -80 are given in dp and converted through dipScale, so they
                // keep the same physical size on any screen density.
                builder.offsetX = AppUtils.dipScale(-2);
                builder.offsetY = AppUtils.dipScale(-80);
                builder.placement = Placement.APP;
                Application currentApplication = AppApplication.instance;
                if (currentApplication == null) {
                    application = null;
                } else {
                    application = currentApplication;
                }
                // The builder needs an Application; if the stored instance is not one, its
                // application context is cast and used instead.
                if (application instanceof Application) {
                    builder.context = application;
                } else {
                    builder.context = (Application) application.getApplicationContext();
                }
                builder.style = 0;
                builder.anchorView = view;
                builder.cancelable = true;
                // Adds the live service's current pending entries to the builder's own item list
                // at this moment.
                ArrayList pendingList = ((FollowCallController) LiveRoomManager.liveService.getValue()).getPendingList();
                builder.items.addAll(pendingList);
                builder.autoHide = true;
                builder.anchor = Anchor.RIGHT_OR_BOTTOM;
                builder.apply();
                builder.draggable = true;
                builder.mode = Mode.Normal;
                // The item listener receives both the inflated view and the room state this task
                // was created with.
                builder.listener = new RoomItemListener(view, roomState);
                LiveRoomClickListener liveRoomClickListener = new LiveRoomClickListener(1);
                builder.modal = true;
                builder.clickListener = liveRoomClickListener;
                builder.duration = 100L;
                builder.animated = false;
                // The title text comes from the same 37-step rotation used in the other branches.
                char[] titleChars = "xekcjpsexctmt".toCharArray();
                for (int index = 0; index < titleChars.length; index++) {
                    int c = titleChars[index];
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    titleChars[index] = (char) c;
                }
                builder.setTitle(new String(titleChars));
                ((BaseViewController) PanelFactory.create(builder.build())).show();
                return;
        }
    }
}
