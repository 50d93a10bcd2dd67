/*
 * Adapts one held object to six unrelated callback interfaces, and each callback casts target to
 * its own type. An instance therefore serves only the callbacks that match the object it was built
 * with. The callbacks append paged media to a preview adapter, reload a follow list on swipe, and
 * store and log an Adjust attribution. They also label tabs from a list of strings and forward
 * display and network changes to the ExoPlayer frame helper and the NetEase network component.
 */
package app.account;

import android.view.Display;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.view.TabsActivity;
import app.avatar2.FollowListViewModel;
import app.collections.ListJoiner;
import app.picture.adapter.PictureAdapter;
import app.picture.listener.DataLoadListener;
import app.profile.FollowListFragment;
import app.strings.StringTable;
import app.tracking2.AttributionTracker;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.network.NetworkBroadcastReceiver;
import com.netease.nimlib.network.info.c_2;

import java.util.ArrayList;
import java.util.List;

public final class HomeFragment implements TabLayoutMediator.TabConfigurationStrategy, VideoFrameReleaseHelper.DisplayHelper.Listener, OnAttributionChangedListener, SwipeRefreshLayout.eI, DataLoadListener, NetworkBroadcastReceiver.a {
    public final Object target;

    public HomeFragment(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onDataLoaded(List list, boolean z) {
        PicturePreviewActivity picturePreviewActivity = (PicturePreviewActivity) this.target;
        int i = PicturePreviewActivity.TI;
        // A finishing activity ignores late results, so nothing touches a screen that is going
        // away.
        if (!picturePreviewActivity.isFinishing()) {
            // Stored before any branching, so the field always holds the latest flag even when
            // nothing is appended.
            picturePreviewActivity.sK = z;
            if (z) {
                // A non-empty page is appended to the adapter's data and the adapter is redrawn.
                // An empty page or a missing adapter falls through to VX instead, and a false flag
                // does neither.
                if (list.size() > 0) {
                    PictureAdapter pictureAdapter = picturePreviewActivity.Ev;
                    if (pictureAdapter != null) {
                        List<LocalMedia> list2 = pictureAdapter.data;
                        if (list2 == null) {
                            list2 = new ArrayList<>();
                        }
                        list2.addAll(list);
                        picturePreviewActivity.Ev.notifyDataSetChanged();
                        return;
                    }
                }
                picturePreviewActivity.VX();
            }
        }
    }

    /**
     * Runs on the pull-to-refresh gesture and reloads follows through the fragment's view model.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.eI
    public final void al() {
        FollowListViewModel followListViewModel = ((FollowListFragment) this.target).viewModel;
        (followListViewModel == null ? null : followListViewModel).loadFollows(true, false);
    }

    @Override // com.adjust.sdk.OnAttributionChangedListener
    public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
        final AttributionTracker attributionTracker = (AttributionTracker) this.target;
        // Attribution and its string form are saved before the listener check, so they are kept
        // even when handling is deferred. A null attribution sets adId to null.
        attributionTracker.attribution = adjustAttribution;
        attributionTracker.adId = adjustAttribution != null ? adjustAttribution.toString() : null;
        // Handling and session reporting run only while hasListener is set.
        if (attributionTracker.hasListener) {
            attributionTracker.handleAttribution(adjustAttribution);
            attributionTracker.reportSession();
        }
        String decodeString = StringTable.decodeString("hu1EhNywx1Egxmzexmsr");
        String decodeString2 = StringTable.decodeString("ehnywx exxvmfyxmsr ythexi0");
        // The logged message joins the attribution's text with the current hasListener value.
        String message = decodeString2 + adjustAttribution + StringTable.decodeString(" mwWxevxihA") + attributionTracker.hasListener;
        attributionTracker.logger.info(decodeString, message);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        List tabs = (List) this.target;
        int i2 = TabsActivity.DEFAULT_INDEX;
        // When no string comes back for this position, the tab keeps its existing text.
        String orNull = (String) ListJoiner.getOrNull(i, tabs);
        if (orNull != null) {
            tab.setText(orNull);
        }
    }

    @Override // com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener
    public final void onDefaultDisplayChanged(Display display) {
        // Passes the new default display to the helper's static handler.
        VideoFrameReleaseHelper.u((VideoFrameReleaseHelper) this.target, display);
    }

    @Override // com.netease.nimlib.network.NetworkBroadcastReceiver.a
    public final void onNetworkBroadcastCallback(c_2 networkState) {
        // Hands the new network state to the held network component.
        com.netease.nimlib.network.g.u((com.netease.nimlib.network.g) this.target, networkState);
    }
}
