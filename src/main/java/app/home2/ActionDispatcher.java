/*
 * Routes callbacks from tab layouts, binder-adapter item clicks and two library listener
 * interfaces to screen-specific handlers held in one object. Each interface method switches on
 * `type` and casts `value` to the class that role expects, so an instance only works in the role
 * matching the type it was built with. onConfigureTab handles 0, 2 and everything else;
 * onItemClick handles 3, 4, 5 and everything else; invoke and transform ignore `type`. The wall
 * clicks resolve a LiveRoomController, open the chosen room and then send reports, while the
 * purchase and rank cases hand off to the dialog or fragment.
 */
package app.home2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.adapterbase.BaseBinderAdapter;
import analytics.AnalyticsTracker;
import app.welvobex.WelvoBexDialog;
import app.collections.CollectionUtils2;
import app.collections.ListJoiner;
import app.activity.ActivityState;
import app.activity.ToastUtils;
import app.di.FlagHelpers;
import format.ClassMessages;
import game.GameWallViewModel;
import app.audit.EvnoTorState;
import app.audit.LiveRoomController;
import app.banner2.LiveWallFragment2;
import app.diag.PaymentLauncher;
import app.live.room3.HourRankFragment;
import app.report2.ReportSender;
import app.block.UserInfoRepository;
import app.live.mic.RoomTabsFragment;
import strings.StringTable;
import app.ui.tabs.TabStyler;
import app.core2.TextStyler;
import app.ui6.TabTooltipHelper;
import app.live.room.ui.LiveRoomActivity;
import viewmodel.UserInfoViewModel;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.fragment.game.GameWallFragment;
import com.syradex.lite.vibe.app.lib_commons.model.LiveGameInfo;
import com.syradex.lite.vibe.app.lib_commons.model.LiveWallItemInfo;
import com.syradex.lite.vibe.app.lib_commons.model.OperationTag;
import com.syradex.lite.vibe.app.lib_commons.model.PayDialogLayoutBean;
import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product;
import com.netease.nimlib.biz.sendack.SessionAckHandler;
import com.netease.nimlib.util.f;
import com.netease.nimlib.push.packet.model.ChatRoomPacket;

import java.util.ArrayList;
import java.util.List;

// One callback object for several listeners; `type` picks the behaviour and `value` holds its target.
public final class ActionDispatcher implements TabLayoutMediator.TabConfigurationStrategy, ListenerSet.Event, BaseBinderAdapter.ItemLongClickListener, f.a {

    /**
     * Selects the branch inside each interface method; a number no case lists falls into that
     * method's default branch, so the same number leads to different handlers in onConfigureTab
     * and onItemClick.
     */
    public final int type;
    /**
     * Target of the callback; its runtime class must match what the chosen branch casts to, or a
     * ClassCastException is thrown the first time the callback fires.
     */
    public final Object value;

    /**
     * The target comes first and the type second, the reverse of the field order.
     */
    public ActionDispatcher(Object obj, int i) {
        type = i;
        this.value = obj;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // TabLayoutMediator calls this for each tab position, so `i` is the page index being
        // configured.
        switch (type) {
            case 0: {
                LiveRoomActivity liveRoomActivity = (LiveRoomActivity) value;
                // Position i is looked up in the activity's tabIds; when the lookup yields null
                // the tab is left as it was created, with no view inflated.
                Integer num = (Integer) ListJoiner.getOrNull(i, liveRoomActivity.tabIds);
                if (num != null) {
                    int id = num.intValue();
                    boolean matched = false;
                    int[] flavorIds = {17, 16, 4, 31, 40, 54, 43};
                    for (int i1 = 0; i1 < 7; i1++) {
                        if (62 == flavorIds[i1]) {
                            matched = true;
                            break;
                        }
                    }
                    // The colour resource chosen from `matched` goes to inflateTabView together
                    // with the looked-up id, so the tab's look depends only on that id and that
                    // flag.
                    int colorRes = TabStyler.getUnselectedTextColorRes(matched);
                    TabStyler.inflateTabView(liveRoomActivity.getLayoutInflater(), tab, id, false, colorRes, 5);
                }
                return;
            }
            case 2: {
                // value must be a List whose entries are tab titles; an entry of another class
                // fails the String cast.
                List list2 = (List) value;
                String str = (String) ListJoiner.getOrNull(i, list2);
                // A missing title leaves the tab without text and without the tooltip helper
                // applied.
                if (str != null) {
                    tab.setText(str);
                    TabTooltipHelper.suppressTabLongPress(tab);
                }
                return;
            }
            default: {
                RoomTabsFragment roomTabsFragment = (RoomTabsFragment) value;
                // Unlike the other branches this uses List.get directly, so a position beyond
                // titles throws IndexOutOfBoundsException instead of being skipped.
                String str2 = (String) roomTabsFragment.titles.get(i);
                // Inflated with no parent; the row only joins the tab when it is set as its custom
                // view at the end.
                View inflate = LayoutInflaters.from(roomTabsFragment.requireContext()).inflate(R.layout.pp8, null);
                TextView titleView = (TextView) inflate.findViewById(R.id.i18);
                titleView.setText(str2);
                // Only the tab whose position equals initialTab's current value gets the
                // highlighted style; with initialTab holding 1, tab 1 gets true and colour cjs
                // while tabs 0 and 2 get false and cqx. The value is read at configuration time,
                // so later changes do not restyle tabs already built.
                if (i == ((Number) roomTabsFragment.initialTab.getValue()).intValue()) {
                    TextStyler.applyStyledText(titleView, true, R.color.cjs, null);
                } else {
                    TextStyler.applyStyledText(titleView, false, R.color.cqx, null);
                }
                // Set last, so the title and style are already in place when the tab shows the
                // view.
                tab.setCustomView(inflate);
                return;
            }
        }
    }

    @Override
    public final void onItemClick(BaseBinderAdapter baseBinderAdapter, View view, int i) {
        // `i` is the clicked position; the adapter argument is only read by the default branch,
        // the others take their adapter from the target.
        switch (type) {
            case 3: {
                GameWallFragment gameWallFragment = (GameWallFragment) value;
                // getActivity() is null while the fragment is detached, and the click is then
                // ignored.
                Context context = gameWallFragment.getActivity();
                if (context != null) {
                    // A null item ends the handler before any fetch, click record or report.
                    UserInfo item2 = (UserInfo) gameWallFragment.getAdapter().getItem(i);
                    if (item2 == null) {
                        return;
                    }
                    GameWallViewModel gameWallViewModel = gameWallFragment.viewModel;
                    LiveGameInfo liveGameInfo = item2.getLiveGameInfo();
                    // With no game info or no id, an empty string is passed on, so the detail
                    // fetch is still requested.
                    String id = liveGameInfo != null ? liveGameInfo.getId() : null;
                    if (id == null) {
                        char[] cArr = new char[0];
                        id = new String(cArr);
                    }
                    // The detail fetch runs before the deleted-user check, so it happens even when
                    // no room is opened.
                    gameWallViewModel.fetchDetail(id);
                    String uid = item2.getUid();
                    UserProperties cachedUser = UserInfoRepository.getCachedUser(uid);
                    // A user cached as deleted gets a long toast and no room, no click record and
                    // no report; a user absent from the cache counts as not deleted.
                    if (cachedUser != null && cachedUser.isDeleted()) {
                        ToastUtils.showLongToast(context.getString(R.string.sdl));
                        return;
                    }
                    UserInfoViewModel userInfoViewModel2 = gameWallFragment.userInfoViewModel;
                    // The clicked position is recorded with the user service before the room
                    // opens.
                    userInfoViewModel2.userService.recordClick(i);
                    // The controller is looked up through RalraTia on every click; if none is
                    // registered an IllegalStateException naming the class is thrown and nothing
                    // after it runs.
                    Object service = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController.class);
                    if (service == null) {
                        String message = ClassMessages.append("Riih mqtp ", new StringBuilder(), LiveRoomController.class, " mrxivjegi").toString();
                        throw new IllegalStateException(message);
                    }
                    FragmentActivity requireActivity = gameWallFragment.requireActivity();
                    // Opens the room for the clicked user with its room type and live id; the
                    // reports below are only sent after this call returns.
                    LiveRoomController.LiveRoomDefaults.openRoomWithDefaults((LiveRoomController) service, requireActivity, item2, StringTable.decodeString("jvsqcpmzickeqic{epp"), item2.getRoomType(), null, 0, item2.getLiveId(), null, null, 432);
                    // The report carries uid, room type, request id and live id, with the numeric
                    // ones turned into text by String.valueOf.
                    ReportSender.sendOptionalReport(StringTable.decodeString("gpmgo"), item2.getUid(), null, null, String.valueOf(item2.getRoomType()), null, null, null, null, String.valueOf(item2.getReqId()), null, item2.getLiveId(), 6124);
                    OperationTag operationTag2 = item2.getOperationTag();
                    // Entries with an operation tag whose operId is above zero get a second note
                    // after the main report; operId 0 or no tag sends only the first.
                    if (operationTag2 != null && operationTag2.getOperId() > 0) {
                        ReportSender.sendSimpleNote(StringTable.decodeString("gpmgo"), StringTable.decodeString("keqi"), item2.getLiveId());
                    }
                    return;
                }
                return;
            }
            case 4: {
                LiveWallFragment2 liveWallFragment2 = (LiveWallFragment2) value;
                // Same detach guard as the game wall: with no activity nothing happens.
                Context context2 = liveWallFragment2.getActivity();
                if (context2 != null) {
                    LiveWallItemInfo item = (LiveWallItemInfo) liveWallFragment2.getAdapter().getItem(i);
                    if (item != null) {
                        // A locked (unwatchable) item opens the payment flow instead of the room,
                        // but only while partOpenFlag is true; with the flag false it falls
                        // through to the normal open path below.
                        if (item.getUserInfo().getUnwatchable() && ActivityState.partOpenFlag.getValue().booleanValue()) {
                            // Payment uses getContext() rather than the activity read above, and
                            // is skipped if that returns null.
                            Context context3 = liveWallFragment2.getContext();
                            if (context3 != null) {
                                PaymentLauncher.startDefaultPay(context3, EventScene.LiveWallLock, item.getUserInfo().getUid());
                            }
                        } else if (item.getOperationPos() == null) {
                            String uid3 = item.getUserInfo().getUid();
                            UserProperties cachedUser2 = UserInfoRepository.getCachedUser(uid3);
                            // Deleted users are refused with a toast exactly as on the game wall.
                            if (cachedUser2 != null && cachedUser2.isDeleted()) {
                                ToastUtils.showLongToast(context2.getString(R.string.sdl));
                            } else {
                                UserInfoViewModel userInfoViewModel3 = liveWallFragment2.liveWallViewModel;
                                userInfoViewModel3.userService.recordClick(i);
                                Object service2 = RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController.class);
                                if (service2 == null) {
                                    String message2 = ClassMessages.append("Riih mqtp ", new StringBuilder(), LiveRoomController.class, " mrxivjegi").toString();
                                    throw new IllegalStateException(message2);
                                }
                                LiveRoomController liveRoomController2 = (LiveRoomController) service2;
                                FragmentActivity requireActivity2 = liveWallFragment2.requireActivity();
                                UserInfo userInfo = item.getUserInfo();
                                String pageName = liveWallFragment2.getPageName();
                                OperationTag pageOperationTag = item.getUserInfo().getOperationTag();
                                String pageOperTag = pageOperationTag != null ? pageOperationTag.getOperTag() : null;
                                // The page key combines the page name with the clicked user's
                                // operation tag, which may be null.
                                String resolvePageKey = UserInfoViewModel.resolvePageKey(pageName, pageOperTag);
                                int roomType2 = item.getUserInfo().getRoomType();
                                ArrayList<String> uidList;
                                // Builds the uid list passed with the room. On the follow tab it
                                // holds every item's uid in adapter order; with partOpenFlag set
                                // only watchable items count, so items A, B (unwatchable), C give
                                // [A, C]; otherwise null is passed.
                                if (liveWallFragment2.isFollowTab()) {
                                    Iterable<LiveWallItemInfo> items = (Iterable) liveWallFragment2.getAdapter().items;
                                    // The value given to ArrayList is only its initial capacity
                                    // and does not affect the contents.
                                    uidList = new ArrayList<>(CollectionUtils2.sizeOrDefault(items));
                                    for (LiveWallItemInfo wallItem : items) {
                                        uidList.add(wallItem.getUserInfo().getUid());
                                    }
                                } else if (ActivityState.partOpenFlag.getValue().booleanValue()) {
                                    Iterable<LiveWallItemInfo> items2 = (Iterable) liveWallFragment2.getAdapter().items;
                                    ArrayList<LiveWallItemInfo> arrayList2 = new ArrayList<>();
                                    for (LiveWallItemInfo wallItem : items2) {
                                        if (!wallItem.getUserInfo().getUnwatchable()) {
                                            arrayList2.add(wallItem);
                                        }
                                    }
                                    // Watchable items are filtered first so the capacity matches
                                    // their count.
                                    uidList = new ArrayList<>(CollectionUtils2.sizeOrDefault(arrayList2));
                                    for (LiveWallItemInfo wallItem : arrayList2) {
                                        uidList.add(wallItem.getUserInfo().getUid());
                                    }
                                } else {
                                    uidList = null;
                                }
                                OperationTag operationTag1 = item.getUserInfo().getOperationTag();
                                // A missing operation tag gives operId 0 and a null tag in the
                                // state passed to the room.
                                int operId = operationTag1 != null ? operationTag1.getOperId() : 0;
                                OperationTag operationTag3 = item.getUserInfo().getOperationTag();
                                String operTag = operationTag3 != null ? operationTag3.getOperTag() : null;
                                // The room opens with the clicked user, the page key, room type,
                                // uid list and an EvnoTorState holding the operation id and tag.
                                LiveRoomController.LiveRoomDefaults.openRoomWithDefaults(liveRoomController2, requireActivity2, userInfo, resolvePageKey, roomType2, uidList, 0, null, null, new EvnoTorState(false, false, false, operId, operTag, null, null, 231), 224);
                                String uid4 = item.getUserInfo().getUid();
                                String followTab = String.valueOf(liveWallFragment2.isFollowTab());
                                String roomType = String.valueOf(item.getUserInfo().getRoomType());
                                String sourceTag = liveWallFragment2.getSourceTag();
                                OperationTag operationTag4 = item.getUserInfo().getOperationTag();
                                String reportTag = operationTag4 != null ? operationTag4.getOperTag() : null;
                                // A missing tag is reported as an empty string, unlike the null
                                // given to the room above.
                                if (reportTag == null) {
                                    char[] cArr2 = new char[0];
                                    reportTag = new String(cArr2);
                                }
                                String reqId = String.valueOf(item.getUserInfo().getReqId());
                                String liveId = item.getUserInfo().getLiveId();
                                // All report fields are strings: follow-tab flag, room type, tag,
                                // request id, source tag and live id, plus the uid.
                                ReportSender.sendOptionalReport(StringTable.decodeString("gpmgo"), uid4, null, followTab, roomType, null, null, null, reportTag, reqId, sourceTag, liveId, 996);
                                OperationTag operationTag5 = item.getUserInfo().getOperationTag();
                                // As on the game wall, operated entries add a second note, here
                                // with a different second argument.
                                if (operationTag5 != null && operationTag5.getOperId() > 0) {
                                    ReportSender.sendSimpleNote(StringTable.decodeString("gpmgo"), StringTable.decodeString("pmzi"), item.getUserInfo().getLiveId());
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                WelvoBexDialog welvoBexDialog = (WelvoBexDialog) value;
                // isVipSelected is reset before the product is chosen, so the dialog holds a
                // non-VIP pick when startPurchase runs.
                welvoBexDialog.isVipSelected = false;
                // product stays null if the dialog has no adapter, the adapter has no items, or
                // position i yields no entry.
                Product product = null;
                BaseBinderAdapter baseBinderAdapter2 = welvoBexDialog.adapter;
                if (baseBinderAdapter2 != null) {
                    List items3 = baseBinderAdapter2.items;
                    if (items3 != null) {
                        PayDialogLayoutBean payDialogLayoutBean = (PayDialogLayoutBean) ListJoiner.getOrNull(i, items3);
                        if (payDialogLayoutBean != null) {
                            product = payDialogLayoutBean.getProduct();
                        }
                    }
                }
                // Assigned even when null, replacing any earlier pick, and set before
                // startPurchase is called so that call sees this click's product.
                welvoBexDialog.normalProduct = product;
                welvoBexDialog.startPurchase();
                // Builds the 14-character tracker name: each character from 33 to 127 is moved
                // down by 37 and wrapped into 33..126 with modulo 94, while other characters are
                // copied unchanged.
                char[] cArr3 = new char[14];
                for (int i4 = 0; i4 < 14; i4++) {
                    int charAt = "zmi{cmxiqcpmwx".charAt(i4);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int i5 = charAt % 94;
                        // Java's % keeps the sign, so a negative remainder is raised by 94; for
                        // code 34, 34 - 37 = -3, -3 % 94 = -3, +94 = 91, and 91 + 33 gives 124.
                        if (i5 < 0) {
                            i5 += 94;
                        }
                        charAt = i5 + 33;
                    }
                    cArr3[i4] = (char) charAt;
                }
                // The tracker event is handed off only after the purchase has been started.
                FlagHelpers.DefaultFlags.applyFlag(new AnalyticsTracker(new String(cArr3)), false, 3);
                return;
            }
            default: {
                HourRankFragment hourRankFragment = (HourRankFragment) value;
                // Reads from the adapter passed to the callback; a position with no entry or an
                // item of another class becomes null and the click is ignored.
                Object orNull = ListJoiner.getOrNull(i, baseBinderAdapter.items);
                if (!(orNull instanceof RankItemInfo)) {
                    orNull = null;
                }
                RankItemInfo rankItemInfo = (RankItemInfo) orNull;
                if (rankItemInfo != null) {
                    // Only the ranked entry's uid is passed to openRoom.
                    hourRankFragment.openRoom(rankItemInfo.getUid());
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Ignores `type`: value must be the EventTime and obj the AnalyticsListener, and both go
        // unchanged to the collector's static helper.
        DefaultAnalyticsCollector.xs((AnalyticsListener.EventTime) value, (AnalyticsListener) obj);
    }

    /**
     * Like invoke, this does not read `type`, so only the class of `value` decides whether this
     * role works.
     */
    @Override
    public final Object transform(Object obj) {
        // value must be an ArrayList and obj a ChatRoomPacket.
        return SessionAckHandler.notInErrorList((ArrayList) value, (ChatRoomPacket) obj);
    }
}
