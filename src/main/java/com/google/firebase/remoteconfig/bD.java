/*
 * One class implements several listener and callback interfaces, and each instance holds a target
 * object plus an int tag. The interface method that is called decides how the target is cast. For
 * long clicks and tab setup, the tag picks the branch as well. A long click either drives a
 * nearby-list row through a debounced profile, greeting or payment flow, or ends a call. An item
 * click opens a listed user's live room, and tab setup builds custom tab views. The remaining
 * methods forward to Remote Config, a message transform or a worker timeout. The target's real
 * type must match the callback used, or the cast throws ClassCastException.
 */
package com.google.firebase.remoteconfig;

import app.fields.AppHelper;

import app.strings.ReviewConfig;

import formatutil.MessageBuilder2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.luck.picture.lib.camera.CustomCameraView;
import com.netease.nimlib.notification.j;
import com.netease.nimlib.util.f;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.live.message.LiveUserInfo;

import app.greeting.NearbyListFragment;

import dialog.ActionDialog2;

import java.util.ArrayList;
import java.util.List;

import app.diag.PaymentLauncher;

import app.block.UserInfoRepository;

import avatar.AvatarLoadTask;
import app.avatar2.UserListViewModel2;

import app.room.ui.RoomTabFragment;

import app.activity.AppLog;
import logging.Logger;
import app.activity.ToastUtils;

import app.bag3.GameRankViewModel;

import task.Action;

import kotlin.Lazy;
import kotlin.Unit;

import app.collections.ListJoiner;

import unnamed.MediaExtractorFactory;

import app.utils.CoroutineLauncher;

import vmutil.CommonUtils;

import game.proto.GameInfo2;

import analytics.AnalyticsTracker;

import app.di.FlagHelpers;

import sourcetypes.Source;

import app.fragment.PrefsStore;

import app.audit.LiveRoomController;

import app.report2.ReportSender;

import app.game4.GameWallFragment2;

import app.banner2.WallTabsFragment;

import app.ui.tabs.TabStyler;

import app.call6.CallChatFragment;

import app.adapterbase.BaseBinderAdapter;

import clickhandlers.ClickListener;

import phaserunner.ResultValue;
import phaserunner.RunPhase;
import phaserunner.Worker;

// u selects which callback this shared instance performs on i5
public final class bD implements Continuation, BaseBinderAdapter.ItemLongClickListener, TabLayoutMediator.TabConfigurationStrategy, BaseBinderAdapter.ItemClickListener, Action, ClickListener, f.a {
    public final int u;
    /**
     * The target object that each callback casts to the type it expects. No callback checks the
     * type before casting.
     */
    public final Object i5;

    public bD(Object obj, int i) {
        this.u = i;
        this.i5 = obj;
    }

    @Override // BaseBinderAdapter.ItemLongClickListener
    public final void onItemLongClick(BaseBinderAdapter adapter, View view, int i) {
        int i2 = this.u;
        Object obj = this.i5;
        // Tag 3 handles a nearby-list long click. Any other tag treats the target as a call chat
        // fragment and ends the call.
        switch (i2) {
            case 3:
                {
                    NearbyListFragment nearbyListFragment = (NearbyListFragment) obj;
                    BaseBinderAdapter baseBinderAdapter = nearbyListFragment.adapter;
                    // The row's user is looked up by adapter position. A missing user or uid
                    // leaves the uid as an empty string.
                    UserInfo item = (UserInfo) (baseBinderAdapter != null ? baseBinderAdapter : null).getItem(i);
                    String uid;
                    if (item == null || (uid = item.getUid()) == null) {
                        uid = "";
                    }
                    // placeholder is written before the view and debounce checks, so even a tap
                    // that is ignored records the last pressed uid.
                    nearbyListFragment.placeholder = uid;
                    // Only taps on this view id run the action flow. Other views stop after
                    // placeholder is updated.
                    if (view.getId() == R.id.lhy) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long j = currentTimeMillis - nearbyListFragment.lastUpdateTime;
                        // A tap within 1500 ms of the last accepted one is only logged. For
                        // example, with the last accepted tap at 10000 ms, a tap at 11200 gives
                        // 1200 and returns early, while a tap at 11600 gives 1600 and proceeds.
                        if (j < 1500) {
                            // printable characters are shifted cyclically within the 33..126 range
                            char[] chars = new char[14];
                            for (int index = 0; index < 14; index++) {
                                int ch = "mw jewx gpmgo%".charAt(index);
                                if (ch <= 127 && ch >= 33) {
                                    ch -= 37;
                                    int shifted = ch % 94;
                                    // Java's % keeps the sign of the dividend, so a negative
                                    // remainder is lifted by 94 into 0..93. For example, character
                                    // code 35 becomes -2, then 92, then 125. Characters outside
                                    // 33..127 are copied unchanged.
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    ch = shifted + 33;
                                }
                                chars[index] = (char) ch;
                            }
                            String message = new String(chars);
                            AppLog.Tag tag = NearbyListFragment.logTag2;
                            AppLog.Tag defaultTag = AppLog.tag;
                            Logger.INSTANCE.debug(tag.value, message);
                            return;
                        }
                        // The timestamp is updated only for accepted taps, so the window counts
                        // from the last action taken, not from the last tap.
                        nearbyListFragment.lastUpdateTime = currentTimeMillis;
                        // A null item does nothing beyond the timestamp update.
                        if (item != null) {
                            PrefsStore prefsStore = PrefsStore.instance;
                            char[] keyChars = new char[24];
                            for (int index = 0; index < 24; index++) {
                                int ch = "jmvwxcvizmi{cwmrgic7c4c5".charAt(index);
                                if (ch <= 127 && ch >= 33) {
                                    ch -= 37;
                                    int shifted = ch % 94;
                                    if (shifted < 0) {
                                        shifted += 94;
                                    }
                                    ch = shifted + 33;
                                }
                                keyChars[index] = (char) ch;
                            }
                            String decodeString2 = new String(keyChars);
                            Boolean bool = Boolean.TRUE;
                            prefsStore.getClass();
                            // The preference is read with TRUE as the fallback. When it is true,
                            // the profile opens directly and none of the greeting, payment or
                            // analytics steps run.
                            if (PrefsStore.getBoolean(decodeString2, bool)) {
                                FragmentActivity activity = nearbyListFragment.getActivity();
                                if (activity != null) {
                                    AppHelper.launchForContext(activity, item.getUid(), nearbyListFragment.listSource, nearbyListFragment.listType, null, 48);
                                }
                            } else {
                                Integer hasGreeted = item.getHasGreeted();
                                // A hasGreeted of 0 takes the greeting branch below. A value of 1
                                // opens the profile and logs an event. Null or any other value
                                // opens the payment flow.
                                if (hasGreeted == null || hasGreeted.intValue() != 0) {
                                    Integer hasGreeted2 = item.getHasGreeted();
                                    if (hasGreeted2 != null && hasGreeted2.intValue() == 1) {
                                        FragmentActivity activity2 = nearbyListFragment.getActivity();
                                        if (activity2 != null) {
                                            String uid2 = item.getUid();
                                            AppHelper.launchForContext(activity2, uid2, nearbyListFragment.listSource, nearbyListFragment.listType, null, 48);
                                            // Each non-direct branch records an analytics event
                                            // named by an encoded string, with the user's id and
                                            // distance, before applying the default flags.
                                            AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("rievf}cpmwxcqiwwekicgpmgo"));
                                            analyticsTracker.putParam(MediaExtractorFactory.chainParam("erglsvcymh", analyticsTracker, uid2, "hmwxergi"), item.getDistance());
                                            FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
                                        }
                                    } else {
                                        FragmentActivity activity3 = nearbyListFragment.getActivity();
                                        if (activity3 != null) {
                                            // Payment is launched for this user instead of opening
                                            // the profile, with the nearby-greeting event scene
                                            // attached.
                                            PaymentLauncher.payOrOpenVip(activity3, ReviewConfig.decodeString("6"), EventScene.NearbyGreeting, item.getUid());
                                            AnalyticsTracker analyticsTracker2 = new AnalyticsTracker(ReviewConfig.decodeString("rievf}cpmwxcqiwwekicgpmgo"));
                                            analyticsTracker2.putParam(ReviewConfig.decodeString("erglsvcymh"), item.getUid());
                                            analyticsTracker2.putParam(ReviewConfig.decodeString("hmwxergi"), item.getDistance());
                                            FlagHelpers.DefaultFlags.applyFlag(analyticsTracker2, false, 3);
                                        }
                                    }
                                } else {
                                    // The greeting branch shows the action dialog when an activity
                                    // exists. It then starts an AvatarLoadTask in the view model's
                                    // scope, passing the row position i and the nearby source.
                                    String uid2 = item.getUid();
                                    FragmentActivity activity4 = nearbyListFragment.getActivity();
                                    if (activity4 != null) {
                                        ActionDialog2.instance.getClass();
                                        ActionDialog2.dialogs.show(activity4, uid2);
                                    }
                                    UserListViewModel2 userListViewModel2 = nearbyListFragment.listViewModel;
                                    if (userListViewModel2 == null) {
                                        userListViewModel2 = null;
                                    }
                                    Source source = Source.FromNearby;
                                    userListViewModel2.getClass();
                                    CoroutineLauncher.launch(CommonUtils.getViewModelScope(userListViewModel2), null, null, new AvatarLoadTask(source, uid2, userListViewModel2, i, null), 3);
                                    AnalyticsTracker analyticsTracker3 = new AnalyticsTracker(ReviewConfig.decodeString("rievf}cpmwxcwe}clmcgpmgo"));
                                    analyticsTracker3.putParam(MediaExtractorFactory.chainParam("erglsvcymh", analyticsTracker3, uid2, "hmwxergi"), item.getDistance());
                                    FlagHelpers.DefaultFlags.applyFlag(analyticsTracker3, false, 3);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                ((CallChatFragment) obj).endCall();
                return;
        }
    }

    @Override // BaseBinderAdapter.ItemClickListener
    public final void onItemClick(BaseBinderAdapter adapter, View view, int i) {
        GameWallFragment2 gameWallFragment2 = (GameWallFragment2) this.i5;
        int i2 = GameWallFragment2.DEFAULT_INDEX;
        // The item is fetched by position from the adapter passed in. Anything that is not a
        // LiveUserInfo is ignored by the instanceof check.
        Object item = adapter.getItem(i);
        LiveUserInfo liveUserInfo = item instanceof LiveUserInfo ? (LiveUserInfo) item : null;
        if (liveUserInfo != null) {
            // The fragment's lastUpdateTime is captured here and later sent, as a string, in the
            // report.
            long j = gameWallFragment2.lastUpdateTime;
            GameRankViewModel gameRankViewModel = gameWallFragment2.viewModel;
            if (gameRankViewModel == null) {
                gameRankViewModel = null;
            }
            GameInfo2 gameInfo = liveUserInfo.getGameInfo();
            String id;
            // A missing game info or id falls back to an empty string, which is still passed to
            // fetchDetail.
            if (gameInfo == null || (id = gameInfo.getId()) == null) {
                id = "";
            }
            // The detail fetch runs before the deleted-user check, so it happens even when the
            // room is not opened.
            gameRankViewModel.fetchDetail(id);
            UserInfoRepository userInfoRepository = UserInfoRepository.instance;
            String uid = liveUserInfo.getUid();
            userInfoRepository.getClass();
            UserProperties cachedUser = UserInfoRepository.getCachedUser(uid);
            // A cached user marked deleted only gets a toast. An uncached user, where
            // getCachedUser is null, is treated as not deleted and continues to the room.
            if (cachedUser != null && cachedUser.isDeleted()) {
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                ToastUtils.showLongToast(gameWallFragment2.getString(R.string.sdl));
            } else {
                RalraTia.Companion.getClass();
                // The room controller is resolved at runtime. If none is registered, the click
                // throws IllegalStateException rather than doing nothing.
                Object resolveInstance = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController.class);
                if (resolveInstance != null) {
                    LiveRoomController liveRoomController = (LiveRoomController) resolveInstance;
                    FragmentActivity requireActivity = gameWallFragment2.requireActivity();
                    // The room opener receives a fresh UserInfo that carries only the uid. The
                    // room type and live id come from the list item.
                    UserInfo userInfo = new UserInfo();
                    userInfo.setUid(liveUserInfo.getUid());
                    Unit unit = Unit.INSTANCE;
                    LiveRoomController.LiveRoomDefaults.openRoomWithDefaults(liveRoomController, requireActivity, userInfo, ReviewConfig.decodeString("jvsqcpmzickeqic{epp"), liveUserInfo.getRoomType(), null, 0, liveUserInfo.getLiveId(), null, null, 432);
                    // The report sends the uid, the room type as a string and the captured
                    // timestamp. All other optional fields are null.
                    ReportSender.sendOptionalReport(ReviewConfig.decodeString("gpmgo"), liveUserInfo.getUid(), null, null, String.valueOf(liveUserInfo.getRoomType()), null, null, null, null, String.valueOf(j), null, null, 14316);
                } else {
                    throw new IllegalStateException(MessageBuilder2.concat("Riih mqtp ", new StringBuilder(), LiveRoomController.class, " mrxivjegi"));
                }
            }
        }
    }

    @Override // ClickListener
    public final void onClick() {
        CustomCameraView customCameraView = (CustomCameraView) this.i5;
        int i = CustomCameraView.AG;
        customCameraView.getClass();
    }

    @Override // TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        int i2 = this.u;
        Object obj = this.i5;
        // Tag 2 styles wall tabs from a static list of tab types. Any other tag builds a room tab
        // with a text label.
        switch (i2) {
            case 2:
                {
                    WallTabsFragment wallTabsFragment = (WallTabsFragment) obj;
                    // The type is looked up by tab position. A null result leaves the tab as it
                    // is.
                    Integer num = (Integer) ListJoiner.getAtIndex(i, WallTabsFragment.tabTypes);
                    if (num != null) {
                        TabStyler.inflateTabViewFromFragment(wallTabsFragment, tab, num, TabStyler.getUnselectedTextColorRes(false));
                    }
                    return;
                }
            default:
                {
                    RoomTabFragment roomTabFragment = (RoomTabFragment) obj;
                    ArrayList arrayList = roomTabFragment.tabTitles;
                    // A null title list or a null lookup falls back to an empty title, so the
                    // label text is always set.
                    String title = arrayList != null ? (String) ListJoiner.getAtIndex(i, arrayList) : null;
                    if (title == null) {
                        title = "";
                    }
                    // The layout is inflated with no parent, so its root layout params are not
                    // applied at inflate time. The tab takes the view as its custom view.
                    View inflate = LayoutInflaters.inflaterFor(roomTabFragment.requireContext()).inflate(R.layout.pp8, null);
                    ((TextView) inflate.findViewById(R.id.i18)).setText(title);
                    tab.setCustomView(inflate);
                    return;
                }
        }
    }

    @Override // Continuation
    public final Object then(Task task) {
        // Passes the task stored in the target, together with the completed task, to
        // FirebaseRemoteConfig.fR. Its return value becomes the continuation's result.
        return FirebaseRemoteConfig.fR((Task) this.i5, task);
    }

    @Override // f.a
    public final Object transform(Object obj) {
        // Passes the list stored in the target and the incoming message to j.aK and returns what
        // that call returns.
        return j.aK((List) this.i5, (IMMessage) obj);
    }

    @Override // Action
    public final void run() {
        Worker worker = (Worker) this.i5;
        Object sentinel = Worker.sentinel;
        // The timeout result is set only while the worker reports that it is waiting. Otherwise
        // the action changes nothing.
        if (worker.isWaiting()) {
            // The result carries the ResumeAsyncTimeOut phase, a null value and -1 as its long
            // field.
            worker.setResult(new ResultValue<>(RunPhase.ResumeAsyncTimeOut, null, -1L));
        }
    }
}
