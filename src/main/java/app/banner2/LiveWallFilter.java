/*
 * Prunes the live wall using a map of anchor status codes keyed by user id, and then fixes up the
 * position of a CMS banner. The first pass collects type-0 items whose status is not Live; on the
 * follow tab it skips party-live items. The second pass removes the collected items one by one and
 * notifies the adapter of each removal. Last, if the first CMS banner sits at index 1 or 3, it is
 * swapped with the item after it. The body never suspends, so it has no label and runs in one
 * pass.
 */
package app.banner2;

import com.syradex.lite.vibe.app.lib_commons.model.LiveWallItemInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.feed.LiveWallAdapter;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import logging.ErrorLogHelper;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import strings.StringTable;
import app.bootstrap2.UserStatus2;
import logging.Logger;

public final class LiveWallFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveWallFragment2 fragment;
    /**
     * Anchor status codes keyed by user id. Items whose uid has no entry are never removed.
     */
    public final Map<String, Integer> map;

    public LiveWallFilter(LiveWallFragment2 liveWallFragment2,
                          Map<String, Integer> map,
                          Continuation<? super LiveWallFilter> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = liveWallFragment2;
        this.map = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LiveWallFilter(this.fragment,
                this.map, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveWallFilter) (Object) create(
                (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LiveWallItemInfo liveWallItemInfo;
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no suspension point, so the incoming result is only checked for failure once.
        ResultKt.throwOnFailure(obj);
        // Removals are collected first and applied afterwards, so the adapter list is not changed
        // while the first loop iterates it.
        ArrayList<LiveWallItemInfo> arrayList = new ArrayList<>();
        int flags = LiveWallFragment2.FLAGS;
        LiveWallFragment2 fragment = this.fragment;
        // Collect items whose anchor is no longer live; an error ends the pass
        for (LiveWallItemInfo liveWallItemInfo2 : fragment.getAdapter().items) {
            try {
                // Only items of type 0 are candidates; items of any other type always stay on the
                // wall.
                if (liveWallItemInfo2.getItemType() == 0) {
                    Integer num = (Integer) this.map.get(
                            liveWallItemInfo2.getUserInfo().getUid());
                    if (num != null) {
                        int intValue = num.intValue();
                        // This reduces to: not on the follow tab, or not party-live. On the follow
                        // tab, party-live items are always kept whatever their status.
                        if ((fragment.isFollowTab()
                                && !liveWallItemInfo2.isPartyLive())
                                || (!fragment.isFollowTab())) {
                            // Any status code that getUserStatus maps to something other than
                            // UserStatus2.Live marks the item for removal.
                            if (UserProperties.Companion.getUserStatus(intValue)
                                    != UserStatus2.Live) {
                                arrayList.add(liveWallItemInfo2);
                            }
                        }
                    }
                }
                continue;
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String tag = StringTable.decodeString("|lw1psk");
                ErrorLogHelper.logException(
                        "hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, tag);
            }
            break;
        }
        for (LiveWallItemInfo liveWallItemInfo3 : arrayList) {
            try {
                // The position is looked up again with indexOf because each earlier removal shifts
                // later items down. An item that is no longer present gives -1 and is skipped.
                int indexOf = fragment.getAdapter().items.indexOf(liveWallItemInfo3);
                if (indexOf != -1) {
                    LiveWallAdapter adapter = fragment.getAdapter();
                    if (indexOf >= 0) {
                        if (indexOf < adapter.items.size()) {
                            adapter.items.remove(indexOf);
                            // Notifying at the same index right after each removal keeps the
                            // adapter's positions in step with the list.
                            adapter.notifyItemRemoved(indexOf);
                        }
                    }
                }
                continue;
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                String tag = StringTable.decodeString("|lw1psk");
                ErrorLogHelper.logException(
                        "hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), e, tag);
            }
            break;
        }
        // Finds the index of the first CMS banner, or -1 when there is none. i counts the items
        // passed before the match.
        Iterator<LiveWallItemInfo> it2 = fragment.getAdapter().items.iterator();
        int i = 0;
        while (true) {
            if (it2.hasNext()) {
                liveWallItemInfo = it2.next();
                if (liveWallItemInfo.isCmsBanner()) {
                    break;
                }
                i += 1;
            } else {
                i = -1;
                break;
            }
        }
        // Swap a banner at position 1 or 3 with the item after it
        if (i == 1 || i == 3) {
            LiveWallAdapter adapter2 = fragment.getAdapter();
            // There must be an item after the banner. With the banner at 3 and size 4, nothing
            // moves. With size 5, the item at 4 is removed and reinserted at 3, which pushes the
            // banner to 4.
            if (adapter2.items.size() > i + 1) {
                LiveWallItemInfo liveWallItemInfo4 =
                        (LiveWallItemInfo) adapter2.items.remove(i + 1);
                adapter2.items.add(i, liveWallItemInfo4);
                // Reported as a move from i+1 to i, which matches the removal and reinsertion just
                // done.
                adapter2.notifyItemMoved(i + 1, i);
            }
        }
        return Unit.INSTANCE;
    }
}
