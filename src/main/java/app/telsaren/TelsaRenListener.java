/*
 * Routes several unrelated UI and math callbacks through one object: the constructor stores a
 * target and a kind, and each interface method casts target to the type it expects. An instance is
 * therefore usable only for the callback that matches its target. Only onRefresh reads kind,
 * choosing between a follow-list reload and a chat-list refresh. The party item click handler is
 * the longest path: it checks the tapped entry and opens a live room with the uids of every party
 * entry in the list. It then sends a view report and, when an operation tag is present, a second
 * note.
 */
package app.telsaren;

import app.list2.ItemAdapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.view.LanguageSelectActivity;
import app.account.view.RefreshListActivity;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.OperationTag;
import com.syradex.lite.vibe.app.lib_commons.model.TelsaRenItemInfo;
import com.syradex.lite.vibe.app.lib_commons.model.TransParams;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import app.banner2.TelsaRenFragment;

import app.bonus2.ChatListView;

import java.util.ArrayList;

import app.feed.LiveThemeTabAdapter;
import app.feed.SelectableTagAdapter;

import app.block.UserInfoRepository;

import app.activity.ClickUtils;
import app.activity.AppResources;
import app.activity.ToastUtils;

import app.adapterbase.BaseBinderAdapter;

import app.callback.Callbacks;

import app.collections.CollectionUtils2;
import app.collections.ListJoiner;

import app.color.TransferFunction;

import app.core2.LogSettings;

import app.text.MessageBuilder;

import kotlin.Lazy;

import app.strings.StringTable;

import app.audit.LiveRoomController;

import app.chat3.ChatListFragment;

import app.user.list.UserListAdapter;

import app.avatar2.FollowViewModel;

import app.report2.ReportSender;

import unnamed.LogModuleImpl;

public final class TelsaRenListener implements
        CacheLoader,
        SwipeRefreshLayout.OnRefreshListener,
        ItemAdapter.OnItemClickListener2,
        BaseBinderAdapter.ItemClickListener,
        BaseBinderAdapter.ItemLongClickListener,
        TransferFunction,
        Callbacks.ContextCallback {
    /**
     * Only onRefresh reads this: 1 selects the follow-list view model, and any other value selects
     * the chat fragment.
     */
    public final int kind;
    /**
     * Each callback assumes a concrete type for this holder, so a mismatch surfaces as a
     * ClassCastException only when that callback fires.
     */
    public final Object target;

    public TelsaRenListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(int position) {
        // Drops the tapped position from the adapter's selection and redraws every row rather than
        // one. Only after that change does it ask the activity to refresh its confirm state.
        LanguageSelectActivity activity = (LanguageSelectActivity) this.target;

        SelectableTagAdapter adapter = activity.adapter;
        if (adapter == null) {
            adapter = null;
        }
        adapter.selected.remove(position);
        adapter.notifyDataSetChanged();
        activity.refreshConfirmState();
    }

    @Override
    public final void onRefresh() {
        // Kind 1 reloads the view model with the flags true and false. Every other kind, including
        // 0, refreshes the chat fragment's adapter instead.
        switch (kind) {
            case 1: {
                FollowViewModel viewModel = ((RefreshListActivity) target).viewModel;
                if (viewModel == null) {
                    viewModel = null;
                }
                viewModel.load(true, false);
                return;
            }
            default: {
                UserListAdapter adapter = ((ChatListFragment) target).adapter;
                if (adapter == null) {
                    adapter = null;
                }
                adapter.refresh();
                return;
            }
        }
    }

    @Override
    public final double decodeGamma(double v) {
        // Piecewise inverse: inputs at or above c*d take the power branch ((v - e)^(1/gamma) - b)
        // / a, and smaller inputs take the linear branch (v - f) / c. With gamma 2, a 1, b 0, c 1,
        // d 0.5, e 0 and f 0, v 0.81 gives 0.9 and v 0.25 gives 0.25.
        GammaCurve params = (GammaCurve) target;
        double invGamma = 1.0D / params.gamma;
        double a = params.a;
        double c = params.c;
        double d = params.d;
        return v >= c * d ? (Math.pow(v - params.e, invGamma) - params.b) / a : (v - params.f) / c;
    }

    @Override
    public final void onItemClick(BaseBinderAdapter adapter, View view, int position) {
        ChatListView chatListView = (ChatListView) target;
        // The view goes to ClickUtils before the item is read. The item at position must be a
        // String or the cast throws, and it is handed unchanged to the list view's onItemClick
        // callback.
        ClickUtils.disableClickDefault(view);
        String item = (String) adapter.getItem(position);
        chatListView.onItemClick.invoke(item);
    }

    @Override
    public final void onPartyItemClick(BaseBinderAdapter adapter, View view, int position) {
        TelsaRenFragment fragment = (TelsaRenFragment) target;
        int id = TelsaRenFragment.DEFAULT_ID;
        // getOrNull yields the entry or null. A null result, an entry that is not a
        // TelsaRenItemInfo, or one without user info ends the handler without any feedback.
        Object baseData = ListJoiner.getOrNull(position, adapter.items);
        if (baseData != null) {
            TelsaRenItemInfo telsaRenItemInfo = null;
            if (baseData instanceof TelsaRenItemInfo) {
                telsaRenItemInfo = (TelsaRenItemInfo) baseData;
            }
            if (telsaRenItemInfo != null) {
                UserInfo userInfo = telsaRenItemInfo.getUserInfo();
                if (userInfo != null) {
                    int type = ((TelsaRenItemInfo) baseData).getType();
                    UserInfoRepository repository = UserInfoRepository.instance;
                    UserProperties userProperties = UserInfoRepository.getCachedUser(userInfo.getUid());
                    boolean isTypeThree = false;

                    // A cached user marked deleted only gets a long toast, and no room is opened.
                    // A user missing from the cache is treated as not deleted.
                    if (userProperties != null && userProperties.isDeleted()) {
                        Lazy lazy = ToastUtils.mainLooperLazy;
                        ToastUtils.showLongToast(AppResources.getStringById(R.string.sdl));
                    } else {
                        // Type 3 is the only flagged case. The flag adds a log line and later
                        // selects the first of the three room titles.
                        if (type == 3) {
                            isTypeThree = true;
                        }
                        if (isTypeThree) {
                            String primaryTag = LogSettings.primaryTag;
                            LogModuleImpl.log(unshift("tevx}ckyiww"), null, 2);
                        }

                        RalraTia.RalraTiaCompanion companion = RalraTia.Companion;
                        Class<LiveRoomController> cls = LiveRoomController.class;
                        // The controller is looked up by class. If nothing is registered, the
                        // click fails with IllegalStateException before any room opens or any
                        // report is sent.
                        Object instance = RalraTia.RalraTiaCompanion.resolveInstance(cls);
                        if (instance == null) {
                            String message = MessageBuilder.join("Riih mqtp ", new StringBuilder(), cls, " mrxivjegi");
                            throw new IllegalStateException(message.toString());
                        }

                        LiveRoomController liveRoomController = (LiveRoomController) instance;
                        FragmentActivity requireActivity = fragment.requireActivity();

                        String roomTitle;
                        // Title precedence: type 3 wins over the fragment's follow-page flag, and
                        // the third title covers every remaining case.
                        if (isTypeThree) {
                            roomTitle = new String(unshift("ri{cjspps{cvssqcqe}cpmoi"));
                        } else if (fragment.isFollowPage) {
                            roomTitle = new String(unshift("ri{cjspps{cvssq"));
                        } else {
                            roomTitle = new String(unshift("jvsqctevx}c{epp"));
                        }

                        int roomType = userInfo.getRoomType();
                        // Scans the fragment's whole list, not only the tapped entry, and keeps
                        // party-type items in list order.
                        Iterable<Object> baseDatas = (Iterable) fragment.getListAdapter().items;
                        ArrayList partys = new ArrayList();

                        // Every item in the list adapter must be a TelsaRenItemInfo, because each
                        // one is cast without a check.
                        for (Object item : baseDatas) {
                            TelsaRenItemInfo wallItemInfo = (TelsaRenItemInfo) item;
                            if (wallItemInfo.isPartyType()) {
                                partys.add(item);
                            }
                        }

                        // Builds one uid per party item, using an empty string when the user or
                        // uid is null, so uidList keeps the same length and order as partys.
                        ArrayList uidList = new ArrayList(CollectionUtils2.sizeOrDefault(partys));
                        for (Object party : partys) {
                            UserInfo partyUser = ((TelsaRenItemInfo) party).getUserInfo();
                            String partyUid = partyUser == null ? null : partyUser.getUid();
                            if (partyUid == null) partyUid = "";
                            uidList.add(partyUid);
                        }
                        // Opens the room for the tapped user with the collected uids. The trailing
                        // numeric argument and the null slots are passed through to
                        // openRoomWithDefaults as they are.
                        LiveRoomController.LiveRoomDefaults.openRoomWithDefaults(liveRoomController, requireActivity, userInfo, roomTitle, roomType, uidList, 0, null, null, null, 480);


                        String registerChannel = StringTable.decodeString("gpmgo");
                        String uid = userInfo.getUid();

                        String isFollowPage = String.valueOf(fragment.isFollowPage);


                        int roomType2 = userInfo.getRoomType();
                        String roomTypeStr = String.valueOf(roomType2);

                        String wallTypeName = fragment.wallType.name();

                        String reqId = String.valueOf(userInfo.getReqId());
                        // The source page is the mode type of the wall data's transfer params. It
                        // falls back to a decoded default when the wall data, the params or the
                        // mode type is null.
                        LiveThemeTabAdapter wallDataVo = fragment.wallData;

                        String sourcePage = null;
                        if (wallDataVo != null) {
                            TransParams transParams = wallDataVo.transParams;
                            if (transParams != null) {
                                sourcePage = transParams.getModeType();
                            }
                        }

                        if (sourcePage == null) {
                            sourcePage = StringTable.decodeString("");
                        }

                        final int defaultsMask = 1988;

                        // All report fields except the live id and the mask are strings or null.
                        // The null slots and defaultsMask go straight to sendOptionalReport
                        // unchanged.
                        ReportSender.sendOptionalReport(
                                registerChannel, uid, null, isFollowPage, roomTypeStr, wallTypeName, null, null, null, reqId, sourcePage, userInfo.getLiveId(), defaultsMask
                        );

                        OperationTag operationTag = userInfo.getOperationTag();
                        // A second note is sent only when an operation tag exists with an id above
                        // zero. A missing tag, or an id of zero or less, skips it.
                        boolean hasOperTag = operationTag != null && operationTag.getOperId() > 0;
                        if (hasOperTag) {
                            ReportSender.sendSimpleNote(
                                    StringTable.decodeString("gpmgo"),
                                    StringTable.decodeString("tevx}"),
                                    userInfo.getLiveId()
                            );
                        }
                    }
                }
            }
        }
    }

    // Rotates printable ASCII characters back into their original text.
    private static char[] unshift(String text) {
        char[] chars = new char[text.length()];
        for (int index = 0; index < chars.length; index++) {
            int c = text.charAt(index);
            // Characters 33 to 127 rotate within a 94-wide range, and all others are copied
            // unchanged. Java's % keeps the sign, hence the correction: for '#' (35), 35 - 37 is
            // -2, plus 94 is 92, plus 33 gives 125.
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        return chars;
    }
}
