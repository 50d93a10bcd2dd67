/*
 * Implements several unrelated callback interfaces in one class, so a single small object can
 * serve as a media list result handler, tab configurer, refresh listener, item click listener,
 * future resolver or analytics event. Each interface method casts the stored target to the one
 * type that method expects. Only al() and onConfigureTab() look at kind, and both send any value
 * without its own case to their default branch. A mismatched target therefore fails with
 * ClassCastException at call time, not at construction.
 */
package app.dispatch3;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.ItemAdapter;
import app.activity.ClickUtils;
import logging.Logger;
import app.banner2.LiveWallFragment;
import app.call6.CallChatFragment;
import app.core2.TextStyler;
import app.feed.RankCardAdapter;
import app.fields.AppHelper;
import app.fragment.AppUtils;
import app.game4.GameWallFragment2;
import app.guide.ChatTextStyler;
import app.image3.ImageLoader;
import app.live.room3.ClearTextLongClickListener;
import app.live.room3.RankDialogFragment;
import app.strings.ReviewConfig;
import app.ui.common.RefreshableAdapter;
import app.ui.home.HomeTabsActivity;
import kotlin.Lazy;
import loading.Refreshable;
import paging.ListPage;
import picker.MediaGridAdapter;
import refresh.RefreshListener;
import text.LogFormat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import viewcompat.ViewSupport;

import com.facebook.login.LoginClient;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagTabItem;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

public final class ListenerAdapter implements androidx.concurrent.futures.aK.bD, TabLayoutMediator.TabConfigurationStrategy, LoginClient.al_2, ListenerSet.Event, SwipeRefreshLayout.eI, ItemAdapter.OnItemClickListener, RefreshListener {
    /**
     * Receiver of every callback. Its runtime type must match whichever interface method this
     * instance is registered for.
     */
    public final Object target;
    /**
     * Consulted only by al() and onConfigureTab(); the other callbacks ignore it.
     */
    public final int kind;

    public ListenerAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Applies a loaded media list to the picture selector. Nothing happens if the activity is
     * finishing. After J3 runs, nothing more happens if no grid adapter is set; otherwise sK is
     * set to true before the list is applied.
     */
    @Override
    public final void aK(final List list, final boolean b) {
        final PictureSelectorActivity pictureSelectorActivity = (PictureSelectorActivity)this.target;
        final int xx = PictureSelectorActivity.Xx;
        if (pictureSelectorActivity.isFinishing()) {
            return;
        }
        pictureSelectorActivity.J3();
        if (pictureSelectorActivity.KW == null) {
            return;
        }
        pictureSelectorActivity.sK = true;
        // An empty result with b true takes the VX path instead of touching the adapter.
        if (b && list.size() == 0) {
            pictureSelectorActivity.VX();
        }
        else {
            // n is the adapter's item count before this result, and it is added to TI on every
            // call. A list shorter than n leaves the adapter untouched. Otherwise the list
            // replaces the data when the adapter is empty, when the list has exactly n items, or
            // when the updated TI equals the list size. Example: with n 5, an 8-item list and TI 0
            // beforehand, TI becomes 5, which is not 8, so the first items are compared.
            final int n = pictureSelectorActivity.KW.getSize();
            final int size = list.size();
            pictureSelectorActivity.TI += n;
            if (size >= n) {
                if (n <= 0 || n >= size || pictureSelectorActivity.TI == size) {
                    pictureSelectorActivity.KW.bindData(list);
                }
                else {
                    final LocalMedia item = (LocalMedia) list.get(0);
                    final MediaGridAdapter mediaAdapter = pictureSelectorActivity.KW;
                    LocalMedia localMedia = null;
                    if (mediaAdapter.getSize() > 0) {
                        localMedia = mediaAdapter.items.get(0);
                    }
                    // The list is appended unless the first new item and the adapter's first item
                    // have equal kg() values. It is also not appended when both kg() values pass
                    // AppHelper.matchesTertiary, are non-empty, and have equal text after the last
                    // occurrence of the string ReviewConfig.decodeString("3") returns. In either
                    // of those cases the list replaces the data. A null item on either side always
                    // appends.
                    if (localMedia == null || item == null || (!localMedia.kg().equals((Object)item.kg()) && (!AppHelper.matchesTertiary(item.kg()) || !AppHelper.matchesTertiary(localMedia.kg()) || TextUtils.isEmpty((CharSequence)item.kg()) || TextUtils.isEmpty((CharSequence)localMedia.kg()) || !item.kg().substring(item.kg().lastIndexOf(ReviewConfig.decodeString("3")) + 1).equals((Object)localMedia.kg().substring(localMedia.kg().lastIndexOf(ReviewConfig.decodeString("3")) + 1))))) {
                        pictureSelectorActivity.KW.getData().addAll((Collection)list);
                    }
                    else {
                        pictureSelectorActivity.KW.bindData(list);
                    }
                }
            }
            // An empty adapter afterwards shows the empty-state drawable and message. Otherwise AY
            // is set to GONE (8) if it is VISIBLE (0).
            if (pictureSelectorActivity.KW.isDataEmpty()) {
                pictureSelectorActivity.abv(R.drawable.h9z, pictureSelectorActivity.getString(R.string.s0k));
            }
            else if (pictureSelectorActivity.AY.getVisibility() == 0) {
                pictureSelectorActivity.AY.setVisibility(8);
            }
        }
    }

    /**
     * Refresh callback: kind 4 stops the game wall's rank animations and reloads, and every other
     * kind refreshes a list page's adapter.
     */
    @Override
    public final void al() {
        switch (kind) {
            case 4: {
                final GameWallFragment2 gameWallFragment2 = (GameWallFragment2) this.target;
                final int initialCode = GameWallFragment2.INITIAL_CODE;
                // Each rank card animation is stopped in turn. The first exception is logged under
                // the decoded tag and ends the loop, leaving later views as they were.
                // loadGuideAndRank runs in both cases.
                for (final AnimEffectView animEffectView : ((RankCardAdapter)gameWallFragment2.horizontalAdapter.getValue()).animViews) {
                    try {
                        animEffectView.stopPlayback();
                        continue;
                    }
                    catch (final Exception ex) {
                        final Logger instance = Logger.INSTANCE;
                        final String tag = ReviewConfig.decodeString("|lw1psk");
                        LogFormat.appendAndLog("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), ex, tag);
                    }
                    break;
                }
                gameWallFragment2.loadGuideAndRank();
                return;
            }
            default: {
                Refreshable refreshable;
                // A missing RecyclerView, a missing adapter, or an adapter that is not a
                // RefreshableAdapter each make this branch a no-op.
                final RecyclerView recyclerView = ((ListPage) this.target).recyclerView;
                RecyclerView.fR_2 adapter;
                if (recyclerView != null) {
                    adapter = recyclerView.getAdapter();
                }
                else {
                    adapter = null;
                }
                if (adapter instanceof RefreshableAdapter) {
                    refreshable = (RefreshableAdapter)adapter;
                }
                else {
                    refreshable = null;
                }
                if (refreshable != null) {
                    refreshable.refresh();
                }
                return;
            }
        }
    }

    /**
     * Queues a MultiActionRunnable of kind 0 carrying the completer g on the controller's
     * executor, then returns a label built from the controller's release counter. Because
     * getAndIncrement is used, the first call returns "Release[request=0]" and the next returns
     * "Release[request=1]".
     */
    @Override
    public final Object dx(final androidx.concurrent.futures.aK.g g) {
        ((CameraDeviceController)this.target).executor.execute(new MultiActionRunnable(0, this.target, g));
        return "Release[request=" + ((CameraDeviceController)this.target).releaseCounter.getAndIncrement() + "]";
    }

    /**
     * Disables the clicked view through ClickUtils.disableClickDefault, then sends the tapped
     * item's text as a chat message with the flag false.
     */
    @Override
    public final void onItemClick(final ItemAdapter itemAdapter, final View view, final int n) {
        final CallChatFragment callChatFragment = (CallChatFragment)this.target;
        ClickUtils.disableClickDefault(view);
        callChatFragment.sendTextMessage((String)itemAdapter.getItem(n), false);
    }

    /**
     * The event time is fixed at construction while the listener varies per call, so one instance
     * can be delivered to each listener of a ListenerSet.
     */
    @Override
    public final void invoke(final Object o) {
        DefaultAnalyticsCollector.nN((AnalyticsListener.EventTime)this.target, (AnalyticsListener)o);
    }

    /**
     * Builds each tab's view: kind 1 serves the home bag tabs, kind 5 the live wall sub-tabs, and
     * every other kind the rank dialog tabs.
     */
    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int n) {
        switch (kind) {
            case 1: {
                final HomeTabsActivity target = (HomeTabsActivity) this.target;
                final BagTabItem bagTabItem = (BagTabItem) target.tabItems.get(n);
                final View inflate = LayoutInflaters.from(target).inflate(R.layout.pm8, null);
                ((ImageView)inflate.findViewById(R.id.l9x)).setImageResource(bagTabItem.getTabIconId());
                final TextView textView = (TextView)inflate.findViewById(R.id.igp);
                textView.setText(ChatTextStyler.getStringById(bagTabItem.getTabStrId()));
                // Only the first tab gets styled text with true and colour cxh; the others get
                // false and colour cqx.
                if (n == 0) {
                    TextStyler.applyStyledText(textView, true, R.color.cxh, null);
                }
                else {
                    TextStyler.applyStyledText(textView, false, R.color.cqx, null);
                }
                tab.setCustomView(inflate);
                final View tabView = tab.view;
                // The tab view gets a 6 dp bottom padding, with start, top and end padding set to
                // 0.
                final int bottomPadding = (int)AppUtils.dipToPxFloat(6);
                final WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewSupport.animatorMap;
                tabView.setPaddingRelative(0, 0, 0, bottomPadding);
                return;
            }
            case 5: {
                final LiveWallFragment liveWallFragment = (LiveWallFragment) this.target;
                final int initialCode = LiveWallFragment.INITIAL_CODE;
                final View inflate2 = liveWallFragment.getLayoutInflater().inflate(R.layout.pfo, null);
                final ImageView imageView = (ImageView)inflate2.findViewById(R.id.llw);
                // Sub-tab icons are drawn at 40% opacity.
                imageView.setAlpha(0.4f);
                final Lazy serviceLazy = ImageLoader.serviceLazy;
                final androidx.fragment.app.FragmentActivity requiredActivity = liveWallFragment.requireActivity();
                String icon_URL;
                // When the sub-tab list is empty or shorter than n, the position falls back to an
                // empty URL. A tab beyond the list therefore still reaches the image loader, with
                // an empty address.
                if (!((Collection)liveWallFragment.subTabs).isEmpty() && liveWallFragment.subTabs.size() > n) {
                    icon_URL = liveWallFragment.subTabs.get(n).getIconUrl();
                }
                else {
                    icon_URL = new String(new char[0]);
                }
                ImageLoader.loadWithFallbackDefaults(requiredActivity, imageView, icon_URL, null, null, null, null, 120);
                tab.setCustomView(inflate2);
                return;
            }
            default: {
                final RankDialogFragment rankDialogFragment = (RankDialogFragment) this.target;
                final int initialCode = RankDialogFragment.INITIAL_CODE;
                // Each rank tab gets a ClearTextLongClickListener on its view, and its title comes
                // from tabTitles at the same position.
                tab.view.setOnLongClickListener(new ClearTextLongClickListener());
                tab.setText(rankDialogFragment.tabTitles.get(n));
                return;
            }
        }
    }
}
