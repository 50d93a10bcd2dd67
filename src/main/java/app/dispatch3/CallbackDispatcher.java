/*
 * Lets one small object answer several callback interfaces for its target: a future resolver,
 * adapter child and item clicks, and tab configuration. The type field affects attachCompleter
 * only, choosing between starting an autofocus trigger task on a CacheLoader's executor and
 * storing a release completer on a FeoFetcher under its lock. The click and tab methods ignore
 * type and cast the target to the fragment each one expects, so the instance must be built for the
 * interface it will be registered with. Labels sent to call and analytics code are made at runtime
 * by decode or StringTable.decodeString.
 */
package app.dispatch3;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.SendGiftFromType;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import adapter.ItemAdapter;
import analytics.AnalyticsTracker;
import app.activity.AppResources;
import app.call9.CallManager;
import app.call.CallEntrance;
import app.chat2.ChatTabsFragment;
import app.collections.ListJoiner;
import com.google.common.base.Preconditions;
import eventbus.EventBus;
import app.di.DefaultFlags;
import app.live.model2.MicGiftSendInfo;
import app.feed.PhotoWallItem;
import app.home4.PhotoWallFragment2;
import app.live.ui3.RewardDialogFragment;
import app.livedata2.LiveRoomNotification;
import strings.StringTable;
import app.model4.Detail;
import unnamed.RoomEvents;

public final class CallbackDispatcher implements CallbackToFutureAdapter.Resolver, ItemAdapter.ChildClickListener,
        TabLayoutMediator.TabConfigurationStrategy, ItemAdapter.ItemClickListener {
    /**
     * Checked only in attachCompleter: 0 selects the CacheLoader path, and every other value
     * selects the FeoFetcher path.
     */
    public final int type;
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 0:
                CacheLoader cacheLoader = (CacheLoader) target;
                // The completer is handed to a task on the loader's executor, and the returned
                // string serves only as the future's debug label.
                cacheLoader.executor.execute(new AfTriggerTask(0, cacheLoader, completer));
                return "triggerAf";
            default:
                FeoFetcher feoFetcher = (FeoFetcher) target;
                String description;
                // The check and the assignment happen under the fetcher's lock, so two resolvers
                // cannot both install a completer; a second attempt before the first is cleared
                // fails with IllegalStateException.
                synchronized (feoFetcher.lock) {
                    Preconditions.checkState(feoFetcher.releaseCompleter == null, "Release completer expected to be null");
                    feoFetcher.releaseCompleter = completer;
                    description = "Release[session=" + feoFetcher + "]";
                }
                return description;
        }
    }

    @Override
    public final void onChildClick(ItemAdapter adapter, View view, int position) {
        PhotoWallFragment2 fragment = (PhotoWallFragment2) this.target;
        PhotoWallItem photoWallItem = (PhotoWallItem) fragment.getAdapter().getItem(position);
        UserInfo userInfo = photoWallItem != null ? photoWallItem.userInfo : null;
        // A position with no item, or an item without user info, is ignored.
        if (userInfo == null) {
            return;
        }
        // Only clicks on this one child view start a call; clicks on other children of the row do
        // nothing.
        if (view.getId() == R.id.lm9) {
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                return;
            }
            EventScene eventScene = EventScene.PhotoWallVideo;
            // The call source label is set for users currently live and reset to empty otherwise,
            // so a value left by an earlier click is not reused.
            if (userInfo.isLivingStatus()) {
                CallEntrance.source = decode("Tlsxs[epp");
            } else {
                CallEntrance.source = "";
            }
            CallManager.placeCall(activity, userInfo.getUid(), null, eventScene, null, null, 0L, null, userInfo.getCanExperienceCall(), null, null, 0, null, null);
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(StringTable.decodeString("tlsxsc{eppczmhiscgpmgo"));
            analyticsTracker.putParam(StringTable.decodeString("xevkixcymh"), userInfo.getUid());
            // The flag is true when the one-based position leaves remainder 1 or 4 after division
            // by 6: position 0 gives 1, true; position 3 gives 4, true; position 1 gives 2, false.
            analyticsTracker.putParam(StringTable.decodeString("lewcermqexi"), String.valueOf((position + 1) % 6 == 1 || (position + 1) % 6 == 4));
            DefaultFlags.Tracker.applyFlag$default(analyticsTracker, false, 3);
        }
    }

    @Override
    public final void onItemClick(ItemAdapter adapter, View view, int position) {
        RewardDialogFragment dialog = (RewardDialogFragment) this.target;
        Object item = ListJoiner.getOrNull(position, adapter.items);
        Detail detail = item instanceof Detail ? (Detail) item : null;
        // Entries that are not Detail objects, or whose rank is 1, neither post an event nor close
        // the dialog.
        if (detail == null || detail.rank == 1) {
            return;
        }
        switch (detail.kind) {
            case NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC:
                RoomEvents.post(4199, null);
                break;
            case NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM:
                RoomEvents.post(4201, null);
                break;
            case NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT:
                EventBus.post(new LiveRoomNotification(8216, new MicGiftSendInfo(true, SendGiftFromType.NewUserTask.getType(), null, null, null, 60, 0)));
                break;
            // Other task kinds post nothing but are still reported, and the dialog is still closed
            // below.
            default:
                break;
        }
        dialog.reportEvent(decode("ks"), detail.tag);
        // Closing with state loss allowed avoids an exception when the click arrives after the
        // host has saved its state.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Fragment fragment = (ChatTabsFragment) this.target;
        View view = null;
        Integer num = (Integer) ListJoiner.getOrNull(position, ChatTabsFragment.TAB_TITLE_IDS);
        // A position beyond the title list leaves the tab without a custom view.
        if (num == null) {
            return;
        }
        String string = AppResources.getStringById(num.intValue());
        Activity activity = fragment.getActivity();
        LayoutInflater layoutInflater = activity == null ? null : activity.getLayoutInflater();
        if (layoutInflater != null) {
            // Inflated with no parent, so the view's layout parameters come from the tab once it
            // is set as the custom view.
            view = layoutInflater.inflate(R.layout.pm4, null);
        }
        // Without an attached activity there is no inflater, so the tab keeps its default view.
        if (view == null) {
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.i1o);
        if (textView != null) {
            textView.setText(string);
        }
        tab.setCustomView(view);
    }

    // Shifts every printable ASCII character by 62 within the range 33..126.
    private static String decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int index = 0; index < chars.length; index++) {
            int code = encoded.charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = (code - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        return new String(chars);
    }
}
