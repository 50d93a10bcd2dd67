/*
 * Drives a room screen fragment that finds its views, adds child fragments and builds many
 * presenters and panels bound to its root view. Setup runs in two stages. First,
 * onAfterViewCreated creates a video or status controller, the rank-entry presenter and the
 * live-state child fragment. It then calls enterRoom either at once or after a configured delay.
 * enterRoom can also be triggered by a first-video-frame event or a room event, and the
 * initialized flag makes sure its building runs only once per instance. Event-bus handlers run on
 * the main thread and change the visibility of the root view and the layout.
 */
package app.live.room3;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import logging.Logger;
import app.call.model.BoolFlag;
import app.callbacks4.UiActionRunnable;
import com.syradex.lib.cloudconfig.core.ConfigManager;
import app.format.FormatUtil;
import app.fragment.AppUtils;
import app.fragment.DeviceUtils;
import app.fragment.FragmentHelper;
import app.lazy.CommonUtils;
import app.live.action.BaseLiveRoomActivity;
import app.live.action.BaseRoomFragment;
import app.live.ui4.CountdownPresenter;
import app.live.ui4.FansRankFragment;
import app.live.ui4.GiftProgressViewHolder;
import app.live.ui4.LiveVideoController;
import app.live.ui4.MusicPanel;
import app.live.gift.LiveRoomPanel;
import app.live.panel.SoloPanel;
import app.live.gift.AnchorCardView;
import app.live.gift.CoinsRankPresenter;
import app.live.gift.EarnTaskPanel;
import app.live.gift.IntimacyEffectHolder;
import app.live.gift.LiveAppEventPresenter;
import app.live.gift.LiveEntryPresenter;
import app.live.gift.LiveGiftPanel;
import app.live.gift.LiveRankEnterPresenter;
import app.live.gift.LiveRoomPanel2;
import app.live.gift.LiveRoomPresenter;
import app.live.gift.RoomRankBanner;
import app.live.presenter.RoomViewPresenter;
import app.live.gift.TicketCountdownPanel;
import app.live.room.activity.LiveRoomActivity;
import app.live.ui5.AnchorTaskController;
import app.live.ui5.DailyTaskViewHolder;
import app.live.ui5.IntimacyLevelController;
import app.live.ui5.LiveRoomStatusHolder;
import app.live.ui5.PlayGameRewardFragment;
import app.livedata2.LiveRoomNotification;
import app.offline.GarveFenHelper;
import app.strings.StringTable;
import app.text.BuilderUtil;
import app.ui5.BaseActivity;
import app.ui5.EdgeToEdgeUtils;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.syradex.lite.vibe.app.live.view.LiveRankEnterAnimView;

import cover.FaceBeautyEvent;

import eventbus.Subscribable;

import kotlinx.coroutines.flow.MutableStateFlow;

import live.pk.PkMatchFragment;
import live.pk.SoloPkFragment;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

@Subscribable
public final class LiveRoomFragment extends BaseRoomFragment {
    public static final int defaultState;
    /**
     * This is the delay in milliseconds before onAfterViewCreated enters the room. It is read from
     * a ConfigManager entry when the fragment is constructed and falls back to 2000 ms; a value of
     * 0 makes entry immediate.
     */
    public final long startDelay = ConfigManager.INSTANCE.getConfigEntry(StringTable.decodeString("fewi"), StringTable.decodeString("jyrcvssq"))
            .getLong(StringTable.decodeString("pmzichipe}cmrmxchyvexmsr"), 2000L);
    public LiveRoomFragment3 bottomFragment;
    public ConstraintLayout constraintLayout;
    public RoomOverlayFragment chatFragment;
    /**
     * Set by the first enterRoom call that passes the UI availability check. Later calls return
     * early, so no component is built twice.
     */
    public boolean initialized;
    public View bottomView;
    public LiveRoomFragment5 liveStateFragment;
    public GiftRoomFragment sideFragment;
    /**
     * Holds the last Boolean carried by a 0x200e room event. When it is true, the constraint
     * layout and the rank-entry views are hidden.
     */
    public boolean roomHidden;
    public FrameLayout overlayContainer;
    /**
     * Stays null until enterRoom assigns it. Its visibleFlow follows the hidden state of the room.
     */
    public FansRankFragment rankEnterController;
    public LiveRankEnterPresenter rankEnterHelper;

    static {
        defaultState = 0;
    }

    @Override
    public final void initViews() {
        // Caches the views used later. The overlay container hosts the rank-entry controller, the
        // constraint layout is hidden on 0x200e events, and bottomView receives inset padding in
        // initData.
        this.overlayContainer = (FrameLayout) this.rootView.findViewById(R.id.i_8);
        this.constraintLayout = (ConstraintLayout) this.rootView.findViewById(R.id.i_o);
        this.bottomView = this.rootView.findViewById(R.id.i_z);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pe8;
    }

    @Override
    public final void initData() {
        // When the params are valid and CommonUtils.sharedIndex is 1 or less, the root view starts
        // hidden. A later 0x2009 room event makes it visible again.
        if (hasValidParams() && CommonUtils.sharedIndex <= 1) {
            AppUtils.setVisible(this.rootView, false);
        }
        EdgeToEdgeUtils.applyInsetsPadding(this.bottomView, true, false, false);
    }

    @Override
    public final void initObservers() {
    }

    @Override
    public final void onAfterViewCreated() {
        Logger.info(StringTable.decodeString("hu1VssqQemrJvekqirx"), StringTable.decodeString("mrmxGsrxvsppivw wxevx"));
        // With valid params, a video controller and a countdown presenter are created. Otherwise
        // only a status holder is created.
        if (hasValidParams()) {
            // The cast requires the host to be a LiveRoomActivity whenever the params are valid.
            // The assignment inside the argument list stores the found container on the activity
            // before the controller starts.
            LiveRoomActivity videoActivity = (LiveRoomActivity) this.activity;
            new LiveVideoController(this.rootView, this,
                    videoActivity.containerView = (ViewGroup) videoActivity.rootView.findViewById(R.id.fhe), false).start();
            new CountdownPresenter(((BaseActivity) this.activity).rootView, this).start();
        } else {
            new LiveRoomStatusHolder(((BaseActivity) this.activity).rootView, this);
        }
        this.rankEnterHelper = new LiveRankEnterPresenter(this.rootView, this);
        // The live-state child fragment is added before the room is entered, so it exists even
        // when entry is delayed.
        this.liveStateFragment = LiveRoomFragment5.Factory.newInstance(this.roomParams);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentHelper.addFragment(childFragmentManager, R.id.i_y, this.liveStateFragment);
        new SoloPkFragment(this.rootView, this);
        final long startDelay = this.startDelay;
        // A delay of 0 enters the room at once. Any other value posts a UiActionRunnable with code
        // 4 on the main handler after that many milliseconds, which is 2000 by default.
        if (startDelay == 0L) {
            enterRoom(StringTable.decodeString("tswxHipe}ih"));
        } else {
            this.mainHandler.postDelayed(new UiActionRunnable(this, 4), startDelay);
        }
        Logger.info(StringTable.decodeString("hu1VssqQemrJvekqirx"),
                StringTable.decodeString("mrmxGsrxvsppivw irh hipe}MrmxHyvexmsrA") + startDelay);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.info(StringTable.decodeString("hu1VssqQemrJvekqirx"), StringTable.decodeString("srHiwxvs}"));
        FragmentActivity activity = this.activity;
        // Only a LiveRoomActivity host is handled; the instanceof check skips any other host. For
        // a LiveRoomActivity, its roomStateHolder panel is detached if one is set.
        final BaseLiveRoomActivity it = activity instanceof LiveRoomActivity ? (LiveRoomActivity) activity : null;
        if (it != null) {
            LiveGiftPanel holder = it.roomStateHolder;
            if (holder != null) {
                holder.detach();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onFaceBeauty(final FaceBeautyEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveFirstVideoFrameEvent(final BoolFlag event) {
        final String tag = StringTable.decodeString("hu1VssqQemrJvekqirx");
        StringBuilder builder = new StringBuilder();
        builder.append(StringTable.decodeString("srPmziJmvwxZmhisJveqiIzirx mwJmvwxA"));
        // The flag and the current initialized state are logged for every event. The room is
        // entered only when the flag is true, and enterRoom ignores the call if setup has already
        // run.
        boolean isFirst = event.value;
        BuilderUtil.appendBoolean(builder, isFirst, " lewHipe}MrmxA");
        FormatUtil.appendAndLog(builder, this.initialized, tag);
        if (isFirst) {
            enterRoom(StringTable.decodeString("PmziJmvwxZmhisJveqiIzirx"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(final LiveRoomNotification event) {
        // Only three event types are handled. Any other type leaves the switch with no effect.
        switch (event.type) {
            case 0x2006:
                // Hides the whole root view, including all the panels built on it.
                AppUtils.setVisible(this.rootView, false);
                break;
            case 0x2009:
                // Shows the root view again and enters the room, but only when the params are
                // valid. This undoes the hiding done in initData.
                if (hasValidParams()) {
                    AppUtils.setVisible(this.rootView, true);

                    // Applies the same shift as the other loops: characters from 33 to 127 are
                    // moved down 37 and wrapped modulo 94 from 33. enterRoom uses the result only
                    // as the source in its log line.
                    char[] dst = new char[17];
                    for (int i = 0; i < 17; i++) {
                        int ch = "NsmrGleripWyggiww".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int shifted = ch % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            ch = shifted + 33;
                        }
                        dst[i] = (char) ch;
                    }

                    enterRoom(new String(dst));
                }
                break;
            case 0x200e: {
                // event.data must be a non-null Boolean, because the unboxing cast throws
                // otherwise. Visibility 4 is INVISIBLE and 0 is VISIBLE, so the layout keeps its
                // space while hidden.
                boolean hidden = roomHidden = (Boolean) event.data;
                this.constraintLayout.setVisibility(hidden ? 4 : 0);
                boolean inRoom = !roomHidden;
                // Precondition: enterRoom must already have run. rankEnterController is assigned
                // only there and is read here without a null check.
                MutableStateFlow<Boolean> flow = this.rankEnterController.visibleFlow;
                if (flow != null) {
                    flow.setValue(inRoom);
                }
                // The rank-entry presenter and its view are each checked for null, so either one
                // may be missing.
                LiveRankEnterPresenter mgr = this.rankEnterHelper;
                if (mgr != null) {
                    boolean visible = !roomHidden;
                    LiveRankEnterAnimView enterView = mgr.rankEnterView;
                    if (enterView != null) {
                        AppUtils.setVisible(enterView, visible);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onViewCreated(final View es, final Bundle savedInstanceState) {
        super.onViewCreated(es, savedInstanceState);
    }

    @Override
    public final void onRoomInfoUpdated(final LiveRoomInfo info) {
        Logger.INSTANCE.d(StringTable.decodeString("hu1VssqQemrJvekqirx"), StringTable.decodeString("srVssqMrjsGlerkihA") + info);
    }

    // True when the fragment is not attached or its host activity can no longer be used.
    public final boolean isUiUnavailable() {
        if (this.isAdded() && !this.isDetached() && !this.isRemoving()) {
            if (!DeviceUtils.isActivityInvalid(this.activity)) {
                return false;
            }
        }
        return true;
    }

    public final void enterRoom(final String from) {
        // Returns without doing anything when the UI is unavailable, and initialized stays false
        // in that case, so a later call can still build. Returns when initialized is already set.
        // The flag is set before any component is built.
        Logger.info(StringTable.decodeString("hu1VssqQemrJvekqirx"),
                StringTable.decodeString("hipe}Mrmx lewHipe}MrmxA") + this.initialized + StringTable.decodeString(" wsyvgiA") + from);
        if (isUiUnavailable()) {
            final String tag = StringTable.decodeString("hu1VssqQemrJvekqirx");
            StringBuilder builder = new StringBuilder().append(StringTable.decodeString("hipe}Mrmx mwEhhihA")).append(this.isAdded())
                    .append(StringTable.decodeString(" qEgxmzmx}A"));
            Logger.info(tag, builder.append(this.activity).toString());
            return;
        }
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        new AnchorCardView(this.rootView, this).attach();
        new TicketCountdownPanel(((BaseActivity) this.activity).rootView, this).start();
        new CoinsRankPresenter(this.rootView, this).start();
        // Each fragment transaction has its own availability check. A failed check skips only that
        // child fragment, and the presenters further down are still built.
        if (!this.isUiUnavailable()) {
            this.sideFragment = GiftRoomFragment.Factory.newInstance(this.roomParams);
            // The side fragment goes into the parent fragment manager. The chat and bottom
            // fragments use this fragment's child manager instead.
            FragmentHelper.addFragment(this.getParentFragmentManager(), R.id.i_5, this.sideFragment);
        }
        if (!this.isUiUnavailable()) {
            BaseRoomParams params = this.roomParams;

            RoomOverlayFragment fragment = new RoomOverlayFragment();
            Bundle args = new Bundle();

            // Uses the same source characters and the same shift as Factory.newInstance. The
            // overlay fragment therefore gets roomParams under the same argument key this fragment
            // uses.
            char[] dst = new char[9];
            for (int i = 0; i < 9; i++) {
                int ch = "vssqchexe".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                dst[i] = (char) ch;
            }

            args.putParcelable(new String(dst), params);
            fragment.setArguments(args);
            this.chatFragment = fragment;
            FragmentHelper.addFragment(this.getChildFragmentManager(), R.id.i40, this.chatFragment);
        }

        if (!this.isUiUnavailable()) {
            this.bottomFragment = LiveRoomFragment3.Factory.newInstance(this.roomParams);
            FragmentHelper.addFragment(this.getChildFragmentManager(), R.id.i_v, this.bottomFragment);
        }

        final FrameLayout target = this.overlayContainer;

        // The overlay container cached in initViews hosts the rank-entry controller that the
        // 0x200e handler updates.
        this.rankEnterController = new FansRankFragment(target, this);
        new LiveEntryPresenter(this.rootView, this);
        new RoomViewPresenter(this.rootView, this);
        new LiveAppEventPresenter(this.rootView, this);
        // With valid params, an earn-task panel and a gift-progress holder are built. Otherwise a
        // daily-task holder is built if the UI is still available, and an intimacy effect holder
        // is always built.
        if (hasValidParams()) {
            new EarnTaskPanel(this.rootView, this);
            new GiftProgressViewHolder(this.rootView, this);
        } else {
            if (!this.isUiUnavailable()) {
                View refView = this.rootView.findViewById(R.id.i52);
                new DailyTaskViewHolder(refView, this);
            }
            new IntimacyEffectHolder(this.rootView, this);
        }
        new PkMatchFragment(this.rootView, this);
        new PlayGameRewardFragment(this.rootView, this);
        new LiveRoomPanel2(this.rootView, this, true);
        // The anchor task controller and the music panel are built only when
        // GarveFenHelper.isInterviewee() returns true.
        if (GarveFenHelper.isInterviewee()) {
            new AnchorTaskController(this.rootView, this);
            new MusicPanel(this.rootView, this).attach();
        }
        new IntimacyLevelController(this.rootView, this);
        new LiveRoomPresenter(this.rootView, this);
        new LiveRoomPanel(this.rootView, this);
        // The solo panel runs in LiveSolo mode and draws into the ComposeView found under
        // R.id.foz.
        new SoloPanel(this.rootView, this, this.activity, SoloPanel.PanelMode.LiveSolo,
                (ComposeView) this.rootView.findViewById(R.id.foz));
        new RoomRankBanner(this.rootView, this);
    }

    public static final class Factory {
        public static LiveRoomFragment newInstance(final BaseRoomParams params) {
            // Creates the fragment with the params stored as a Parcelable under the shifted key.
            // When params is null, the arguments Bundle is still set but stays empty.
            final LiveRoomFragment fragment = new LiveRoomFragment();
            Bundle args = new Bundle();
            if (params != null) {
                char[] dst = new char[9];
                for (int i = 0; i < 9; i++) {
                    int ch = "vssqchexe".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    dst[i] = (char) ch;
                }

                args.putParcelable(new String(dst), params);
            }
            fragment.setArguments(args);
            Logger.info(StringTable.decodeString("hu1VssqQemrJvekqirx"), StringTable.decodeString("VssqQemrJvekqirx gviexih"));
            return fragment;
        }
    }
}
