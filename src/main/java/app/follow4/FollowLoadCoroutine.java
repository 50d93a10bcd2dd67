/*
 * Loads one page of the follow list in a Kotlin coroutine and turns the reply into the state held
 * in the view model's followList. invokeSuspend is a resumable state machine. With label 0 it
 * calls fetchUsers with the view model's shared pageParams and may suspend; when resumed with
 * label 1 it reads the Result2 reply. A Success is mapped to FollowItemInfo rows, which either
 * rebuild the list on refresh or are appended to the rows already published, and then pageParams
 * and hasMore are advanced for the next call. A NetException failure is logged and published as a
 * failed RefreshInfo.
 */
package app.follow4;

import logging.Logger;
import app.decoration.UserInfo3;
import app.device4.DeviceHolder;
import app.device4.LocalRpcService;
import app.follow.FollowPageItem;
import app.follow.FollowPageResponse;
import app.follow.LiveInfo;
import app.playback.Failure;
import app.playback.MediaTrack;
import app.playback.Result2;
import app.playback.Success;
import app.share.util.ShareUtil;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;

import com.syradex.lib.scommon.Page;
import com.syradex.lib.wire.publish.NetException;
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfoKt;
import com.syradex.lite.vibe.app.lib_commons.model.followtab.FollowItemInfo;

import app.collections.CollectionUtils2;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FollowLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $refresh;
    /**
     * Resume point of invokeSuspend: 0 before fetchUsers is called, and set to 1 just before the
     * call, so resuming after suspension goes straight to reading the reply instead of fetching
     * again.
     */
    public int label;
    public final FollowViewModel this$0;

    public FollowLoadCoroutine(FollowViewModel followViewModel, boolean refresh, Continuation<? super FollowLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = followViewModel;
        this.$refresh = refresh;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a fresh instance with the same view model and refresh flag, so every
        // launch starts at label 0.
        return (Continuation<Unit>) (Continuation) new FollowLoadCoroutine(this.this$0, this.$refresh, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance through create and runs it at once with Unit as the initial
        // input; create does not use the scope argument.
        return ((FollowLoadCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            // Rethrows if the coroutine was started with a failed Result, before any request is
            // made.
            ResultKt.throwOnFailure(obj);
            LocalRpcService localRpcService = (LocalRpcService) DeviceHolder.device.getValue();
            MediaTrack pageParams = this.this$0.pageParams;
            // Set before the call, so that if fetchUsers suspends, the resumed invokeSuspend takes
            // the label 1 branch with the reply as obj.
            this.label = 1;
            obj = localRpcService.fetchUsers(pageParams, this);
            // COROUTINE_SUSPENDED means the reply will arrive later through resumption; any other
            // value is already the Result2, and execution falls through to handle it.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            // Decodes the message by rotating each printable ASCII character within the 94-character range
            char[] chars = new char[47];
            for (int index = 0; index < 47; index++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                // Only characters from 33 to 127 are shifted; spaces and anything outside that
                // range are copied unchanged.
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
            String message = new String(chars);
            // Reached only when label is neither 0 nor 1, a state the shown code never sets, so
            // resuming in any other state fails immediately.
            throw new IllegalStateException(message);
        } else {
            // Resumed after suspension: obj is the result of fetchUsers, and it is rethrown here
            // if the call ended in an exception instead of returning a Result2.
            ResultKt.throwOnFailure(obj);
        }
        Result2 result = (Result2) obj;
        boolean z = this.$refresh;
        FollowViewModel followViewModel = this.this$0;
        if (result instanceof Success) {
            FollowPageResponse pageResponse = (FollowPageResponse) ((Success) result).value;
            Logger logger = Logger.INSTANCE;
            // The tag and message pieces pass through ReviewConfig.decodeString; the debug line
            // reports the page plus the sizes of the follow and recommendation lists.
            String tag = ReviewConfig.decodeString("Jspps{KmvpwZmi{Qship");
            StringBuilder sb = new StringBuilder();
            sb.append(ReviewConfig.decodeString("pmwxJspps{KmvpwTeki tekiA"));
            sb.append(pageResponse.getPage());
            sb.append(ReviewConfig.decodeString(" pmwx wm~iA"));
            sb.append(pageResponse.getList().size());
            sb.append(ReviewConfig.decodeString(" vigsPmwx wm~iA"));
            sb.append(pageResponse.getRecoList().size());
            logger.debug(tag, sb.toString());
            ArrayList<FollowItemInfo> newArrayList;
            // Refresh order example: 2 followed users and 3 recommendations give [type 0, type 0,
            // type 1, type 2, type 2, type 2]. With no followed users and no recommendations, the
            // list is just [type 4].
            if (z) {
                Iterable<FollowPageItem> items = (Iterable) pageResponse.getList();
                ArrayList<FollowItemInfo> arrayList = new ArrayList<>(CollectionUtils2.sizeOf(items));
                for (FollowPageItem followPageItem : items) {
                    UserInfo3 userInfo = followPageItem.getUserInfo();
                    UserInfo localModel;
                    // A page item without user info still produces a row, holding a null user; the
                    // live id is passed only when live info is present.
                    if (userInfo != null) {
                        LiveInfo liveInfo = followPageItem.getLiveInfo();
                        localModel = UserInfoKt.toLocalModel(userInfo, liveInfo != null ? liveInfo.getLiveId() : null);
                    } else {
                        localModel = null;
                    }
                    arrayList.add(new FollowItemInfo(0, localModel));
                }
                // A fresh mutable copy, so the type 4 row and the recommendation rows can be
                // appended to it.
                newArrayList = new ArrayList<>(arrayList);
                // This runs before the recommendation block, so an empty follow list puts the type
                // 4 row ahead of any recommendation rows.
                if (newArrayList.isEmpty()) {
                    newArrayList.add(new FollowItemInfo(4, null));
                }
                Collection<FollowPageItem> recoList = (Collection) pageResponse.getRecoList();
                // The type 1 row and the type 2 rows are added only when the reply has a non-empty
                // recommendation list.
                if (recoList != null && !recoList.isEmpty()) {
                    newArrayList.add(new FollowItemInfo(1, null));
                    Iterable<FollowPageItem> recoItems = (Iterable) pageResponse.getRecoList();
                    ArrayList<FollowItemInfo> arrayList2 = new ArrayList<>(CollectionUtils2.sizeOf(recoItems));
                    for (FollowPageItem followPageItem2 : recoItems) {
                        UserInfo3 userInfo2 = followPageItem2.getUserInfo();
                        UserInfo localModel2;
                        if (userInfo2 != null) {
                            LiveInfo liveInfo2 = followPageItem2.getLiveInfo();
                            localModel2 = UserInfoKt.toLocalModel(userInfo2, liveInfo2 != null ? liveInfo2.getLiveId() : null);
                        } else {
                            localModel2 = null;
                        }
                        arrayList2.add(new FollowItemInfo(2, localModel2));
                    }
                    newArrayList.addAll(arrayList2);
                }
            } else {
                newArrayList = new ArrayList<>();
                // Load-more starts from the list last published in followList, which is null
                // before any load.
                RefreshInfo<FollowItemInfo> information = followViewModel.followList.getValue();
                List<FollowItemInfo> previousList;
                ArrayList<FollowItemInfo> information2;
                if (information != null && (previousList = information.getList()) != null) {
                    information2 = new ArrayList<>();
                    for (FollowItemInfo item : previousList) {
                        // Keeps only type 0 rows, dropping the type 4, 1 and 2 rows of an earlier
                        // refresh. For example, previous rows [0, 0, 1, 2] plus a page of 3 users
                        // give five type 0 rows. Recommendations are not added on load-more.
                        if (item.getType() == 0) {
                            information2.add(item);
                        }
                    }
                } else {
                    information2 = null;
                }
                if (information2 != null && !information2.isEmpty()) {
                    newArrayList.addAll(information2);
                }
                Iterable<FollowPageItem> items = (Iterable) pageResponse.getList();
                ArrayList<FollowItemInfo> arrayList = new ArrayList<>(CollectionUtils2.sizeOf(items));
                for (FollowPageItem followPageItem : items) {
                    UserInfo3 userInfo = followPageItem.getUserInfo();
                    UserInfo localModel;
                    if (userInfo != null) {
                        LiveInfo liveInfo = followPageItem.getLiveInfo();
                        localModel = UserInfoKt.toLocalModel(userInfo, liveInfo != null ? liveInfo.getLiveId() : null);
                    } else {
                        localModel = null;
                    }
                    arrayList.add(new FollowItemInfo(0, localModel));
                }
                newArrayList.addAll(new ArrayList<>(arrayList));
            }
            MediaTrack pageParams = followViewModel.pageParams;
            Page page = pageResponse.getPage();
            // The page offset becomes the position for the next fetchUsers call; a reply without
            // page info resets the position to 0.
            pageParams.setPosition(page != null ? page.getOffset() : 0L);
            Page nextPage = pageResponse.getPage();
            // Missing page info counts as no further pages. The value is stored on the view model
            // and also carried in the RefreshInfo.
            boolean hasMore = nextPage != null && nextPage.getHas_more();
            followViewModel.hasMore = hasMore;
            // Built from the new rows, hasMore, the refresh flag and true; the failure branch
            // passes false in that fourth slot.
            RefreshInfo<FollowItemInfo> refreshInfo = new RefreshInfo<>(newArrayList, hasMore, z, true, null);
            followViewModel.followList.i5(refreshInfo);
        }
        if (result instanceof Failure) {
            Throwable th = ((Failure) result).error;
            // Only a NetException publishes anything; a Failure with any other error leaves
            // followList and pageParams as they were.
            if (th instanceof NetException) {
                NetException exception = (NetException) th;
                Logger logger2 = Logger.INSTANCE;
                Logger.error(ReviewConfig.decodeString("Jspps{KmvpwZmi{Qship"), ReviewConfig.decodeString("ivvsv> ") + exception);
                // On refresh, the failed state carries a single type 4 row; on load-more its list
                // is null. hasMore is sent as false, but the view model's hasMore field is not
                // changed.
                ArrayList<FollowItemInfo> list = z ? ShareUtil.newArrayListFromArray(new FollowItemInfo[]{new FollowItemInfo(4, null)}) : null;
                followViewModel.followList.i5(new RefreshInfo<>(list, false, z, false, null));
            }
        }
        return Unit.INSTANCE;
    }
}
