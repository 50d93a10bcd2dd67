/*
 * Reacts to each page change in the recommended-video pager: it logs, may show the subtitle,
 * reports an exposure event, loads the cover image and hands playback to the newly selected item.
 * The state that carries over between pages lives on the adapter (currentIndex, pendingPlay,
 * cachedPlayer and the player) and on the view model's loadedIds set. Playback handoff needs the
 * RecyclerView holder for the position, so it is skipped when that item is not laid out yet. Near
 * the end of the list it asks the fragment for more data.
 */
package app.payment2;

import app.strings.ReviewConfig;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.p7;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import app.binding2.PagerScreenBaseBinding;
import app.feed.PlayerEventEmitter;
import app.feed.RecoVideoAdapter;
import app.format.LabelAppender;
import app.logging.LogLineHelper;
import app.ui6.ViewUtils;
import app.avatar2.RecommendVideoViewModel;
import logging.Logger;
import analytics.AnalyticsTracker;
import app.room.LogUtils;
import app.di.FlagHelpers;
import app.image3.ImageLoader;
import app.tracking4.ReportTracker;
import app.media4.PlayerListener;

import java.util.ArrayList;

import app.utils.gK;

import kotlin.Lazy;

public final class RecoPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final VideoTabFragment fragment;
    public final PagerScreenBaseBinding binding;

    public RecoPageChangeCallback(VideoTabFragment fragment, PagerScreenBaseBinding binding) {
        super();
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        VideoTabFragment frag = this.fragment;
        int defaultIndex = VideoTabFragment.DEFAULT_INDEX;
        frag.getClass();
        VideoTabFragment fragmentLocal = this.fragment;
        RecommendVideoViewModel rv = fragmentLocal.recoViewModel;
        if (rv == null) {
            rv = null;
        }
        int size = rv.loadedIds.size();
        Logger logger = Logger.INSTANCE;
        String tag = ReviewConfig.decodeString("ZmhisXefJvekqirx");
        StringBuilder builder = new StringBuilder();
        LabelAppender.appendLabeled("srTekiWipigxihA", builder, position, "0 epvieh}Wm~iA", size);
        LogLineHelper.appendAndLog(builder.append(ReviewConfig.decodeString("0 mwPsgoHmwgszivA")), this.fragment.discoverEnabled, logger, tag);
        RecommendVideoViewModel rv2 = this.fragment.recoViewModel;
        if (rv2 == null) {
            rv2 = null;
        }
        // The subtitle appears once the number of loaded ids reaches the view model's page size,
        // and only while discover is enabled.
        if (rv2.loadedIds.size() >= rv2.pageSize && this.fragment.discoverEnabled) {
            ViewUtils.setVisible(this.binding.subtitleView);
        }
        // Position 0 keeps the loading views; any later page resets them.
        if (position > 0) {
            this.fragment.resetLoadingViews();
        }
        VideoTabFragment frag2 = this.fragment;
        RecoVideoAdapter adapter = frag2.adapter;
        if (adapter != null) {
            PagerScreenBaseBinding ui = this.binding;
            ArrayList<RecoVideoEntity> videos = adapter.videos;
            // Out-of-range positions, such as a stale callback after the list shrank, skip all the
            // work below, including the load-more check.
            if (position >= 0 && position < videos.size()) {
                RecoVideoEntity video = videos.get(position);
                if (frag2.isResumed()) {
                    // The direction is chosen by comparing against adapter.currentIndex before it
                    // is updated further down, so it reflects the move from the previous page:
                    // going from 3 to 4 picks the first value, going from 4 to 3 the second.
                    String type = ReviewConfig.decodeString(position > adapter.currentIndex ? "yt"
                            : "hs{r");
                    AnalyticsTracker t = VideoTabFragment.buildReportParams(video);
                    LogUtils.putDecoded("wgvspp", t, ReviewConfig.decodeString("wyfcegxmsr"), "hmvigxmsr", type);
                    FlagHelpers.DefaultFlags.applyFlag(t, false, 3);
                    frag2.reportItemExposure(video);
                }
                Lazy loaderLazy = ImageLoader.serviceLazy;
                ImageLoader.loadWithFallbackDefaults(ui.iconView.getContext(), ui.iconView, video.getCoverUrl(), null, null, null, null, 120);
                // ViewPager2 holds its pages in a RecyclerView as its first child; the holder
                // lookup below depends on that.
                View child = ui.viewPager.getChildAt(0);
                if (child instanceof RecyclerView) {
                    RecyclerView rvChild = (RecyclerView) child;
                    RecyclerView.ViewHolder holder = rvChild.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        String id = video.getItemId();
                        if (id != null) {
                            // Recording the id here feeds the loadedIds size used for the subtitle
                            // check on later page changes.
                            RecommendVideoViewModel rv3 = frag2.recoViewModel;
                            (rv3 == null ? null : rv3).loadedIds.add(id);
                        }
                        logger.debug(
                                ReviewConfig.decodeString("|lw1psk"),
                                ReviewConfig.decodeString("ythexiZmhisZmi{ gyvTsw A ") + adapter.currentIndex + ReviewConfig.decodeString("0tswmxmsr A ") + position
                        );
                        // The progress report for the previous item comes before the stop below,
                        // so getCurrentPosition still reads the old video's playback position.
                        int prevIndex = position - 1;
                        if (adapter.getPlayer().isReady() && prevIndex >= 0) {
                            RecoVideoEntity prev = adapter.videos.get(prevIndex);
                            int count = ReportTracker.reportCount;
                            String uid = prev.getUid();
                            if (uid == null) uid = ReviewConfig.decodeString("");
                            String id2 = prev.getItemId();
                            if (id2 == null) id2 = ReviewConfig.decodeString("");
                            ReportTracker.reportProgress(adapter.getPlayer().getCurrentPosition(), uid, id2);
                        }
                        // The player is reset in this order: clear the pending flag, stop it if it
                        // was ready, reset this video's play state, then point currentIndex at the
                        // new page and drop the cached player.
                        adapter.pendingPlay = false;
                        if (adapter.playerReady.get()) {
                            adapter.getPlayer().stop();
                            logger.debug(
                                    ReviewConfig.decodeString("|lw1psk"),
                                    ReviewConfig.decodeString("zmhis wxst")
                            );
                        }
                        video.getPlayState().reset();
                        adapter.currentIndex = position;
                        adapter.cachedPlayer = null;
                        StyledPlayerView pv = (StyledPlayerView) holder.itemView.findViewById(R.id.i6d);
                        ViewUtils.setVisible(holder.itemView.findViewById(R.id.ljs));
                        ViewUtils.setGone(holder.itemView.findViewById(R.id.lk4));
                        ProgressBar pb = (ProgressBar) holder.itemView.findViewById(R.id.o_f);
                        Object progressTag = pb.getTag();
                        // The progress bar's tag is expected to hold the item's PlayerListener; it
                        // is passed on to PlayerEventEmitter along with the player view, video and
                        // position.
                        PlayerListener listener = (PlayerListener) progressTag;
                        Context ctx = adapter.context;
                        LifecycleOwner owner = null;
                        // Playback is only started when the adapter's context is a
                        // FragmentActivity, whose lifecycle is passed to p7.u; any other context
                        // leaves the page without a started player.
                        if (ctx instanceof FragmentActivity) {
                            owner = (FragmentActivity) ctx;
                        }
                        if (owner != null) {
                            gK.fg(p7.u(owner.getLifecycle()), null, null, new PlayerEventEmitter(adapter, pv, video, listener, position, null), 3);
                        }
                    }
                }
                // More data is requested once fewer than 4 items remain from the current position:
                // with 10 videos, position 7 leaves 3 and triggers refreshData(false), while
                // position 6 leaves 4 and does not.
                if (adapter.videos.size() - position < 4) {
                    frag2.refreshData(false);
                }
            }
        }
    }
}
