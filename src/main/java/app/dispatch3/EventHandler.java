/*
 * Implements five unrelated callbacks over one target, and each method casts that target to the
 * class it needs, so an instance must be built for the interface it will be registered with.
 * Banner clicks record analytics, update the live room and either open a game search dialog or
 * post a launch event. A refresh records the current tab and reloads users. A future resolver
 * queues an AE precapture task on the loader's executor. Tab configuration forwards the position
 * and tab to a selection callback, first starting a tab-animation coroutine if no callback is set
 * yet.
 */
package app.dispatch3;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import analytics.AnalyticsTracker;
import analytics.EventTrackerKt;
import app.activity.ClickUtils;
import logging.Logger;
import app.home.gamelist.GameBannerAdapter;
import app.utils.CoroutineLauncher;
import app.ui6.DialogHelper;
import eventbus.EventBus;
import app.di.DefaultFlags;
import app.live.gift.GameConfigCallback;
import app.live.gift.LiveRoomBannerHolder;
import gameevents.GameLaunchEvent;
import app.bootstrap2.GameMode;
import app.bag3.GameRankViewModel;
import app.bag3.LiveRoomViewModel;
import app.anim.LoadTabAnimations;
import app.anim.MainTabsController;
import app.offline.GarveFenHelper;
import kotlin.Pair;
import app.home4.PhotoWallFragment2;
import app.event2.BaseResourceModel;
import app.share.util2.ShareUtils;
import strings.StringTable;
import tabflow.TabSelectionSink;

public final class EventHandler implements CallbackToFutureAdapter.Resolver, OnBannerListener, ProgressiveMediaExtractor.Factory, SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;

    public EventHandler(Object target) {
        this.target = target;
    }
    @Override
    public final void OnBannerClick(Object obj, int position) {
        LiveRoomBannerHolder holder = (LiveRoomBannerHolder) this.target;
        GameInfo gameInfo = (GameInfo) obj;
        BannerAdapter bannerAdapter = holder.bannerAdapter;
        // Clicking is disabled on the banner's item view before any other work.
        ClickUtils.disableClickDefault(((GameBannerAdapter.BannerHolder) bannerAdapter.getViewHolder()).itemView);
        String decodeString = StringTable.decodeString("gpmgo");
        LiveRoomViewModel liveRoomViewModel = holder.roomViewModel;
        String valueOf = String.valueOf(liveRoomViewModel.modeLiveData.al());
        String gameId = gameInfo.getGameId();
        if (gameId == null) {
            // A missing game id is replaced by a decoded fallback for tracking, but the title
            // below still receives the original, possibly null, id.
            gameId = StringTable.decodeString("");
        }
        EventTrackerKt.trackShowEvent(decodeString, valueOf, gameId);
        holder.roomViewModel.titleLiveData.i5(gameInfo.getGameId());
        GameRankViewModel gameRankViewModel = holder.bannerViewModel;
        // Without a rank view model the detail fetch is skipped; the remaining logic still runs.
        if (gameRankViewModel != null) {
            String gameId2 = gameInfo.getGameId();
            if (gameId2 == null) {
                gameId2 = StringTable.decodeString("");
            }
            gameRankViewModel.fetchDetail(gameId2);
        }
        // Games of this mode open a search dialog whose result is observed with GameConfigCallback
        // and never post the launch event; with no rank view model, nothing more happens.
        if (gameInfo.getGameType() == GameMode.BaiShun) {
            GameRankViewModel gameRankViewModel2 = holder.bannerViewModel;
            if (gameRankViewModel2 != null) {
                String gameId3 = gameInfo.getGameId();
                if (gameId3 == null) {
                    gameId3 = StringTable.decodeString("");
                }
                BaseResourceModel resourceModel = GameRankViewModel.searchGames$default(gameRankViewModel2, gameId3, holder.roomViewModel.getRoomToken(), null, 4);
                resourceModel.liveData.u(holder.lifecycleOwner, new GameConfigCallback(holder, gameInfo));
                DialogHelper.showNow(resourceModel, holder.host);
                return;
            }
            return;
        }
        // Every other game mode is launched through the event bus.
        EventBus.post(new GameLaunchEvent(gameInfo, null, StringTable.decodeString("ferriv"), false, 8));
    }

    @Override public final void onRefresh() {
        PhotoWallFragment2 fragment = (PhotoWallFragment2) this.target;
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(StringTable.decodeString("tmgc{eppctyppcjviwl"));
        analyticsTracker.putParam(StringTable.decodeString("jvsq"), fragment.currentTab.name());
        DefaultFlags.Tracker.applyFlag$default(analyticsTracker, false, 3);
        // The page index is reset only in this mode; otherwise loadUsers(true) runs with the
        // current page index.
        if (GarveFenHelper.isInterviewee()) {
            fragment.pageIndex = 0;
        }
        fragment.loadUsers(true);
    }

    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // The target must be an ExtractorsFactory; it is forwarded with the player id.
        return ProgressiveMediaSource.Factory.u((ExtractorsFactory) this.target, playerId);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CacheLoader cacheLoader = (CacheLoader) this.target;
        // Only the task is queued here; the completer is resolved by that task, and the returned
        // string is just the future's debug label.
        cacheLoader.executor.execute(new AnchorStatus(0, cacheLoader, completer));
        return "triggerAePrecapture";
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        MainTabsController controller = (MainTabsController) this.target;
        Logger logger = Logger.INSTANCE;
        String decodeString = StringTable.decodeString("QemrZTGsqtsrirx");
        logger.d(decodeString, StringTable.decodeString("gsrjmkyviXef tswmxmsrA") + position + StringTable.decodeString("0 xefA") + tab + StringTable.decodeString(" xefGsrjmkGlerripA") + controller.tabSelectionCallback);
        // When no callback exists yet, a coroutine is launched in the host activity's lifecycle
        // scope to load the tab animations.
        if (controller.tabSelectionCallback == null) {
            CoroutineLauncher.launch(ShareUtils.getLifecycleScope(controller.hostActivity), null, null, new LoadTabAnimations(controller, null), 3);
        }
        // The field is read again after the launch, so the pair goes to whichever callback is set
        // at this moment; if none is set, this tab's position is not sent.
        TabSelectionSink callback = controller.tabSelectionCallback;
        if (callback != null) {
            callback.send(new Pair<>(position, tab));
        }
    }
}
