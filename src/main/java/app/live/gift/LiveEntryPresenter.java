/*
 * Presenter for the live-room activity entry. It binds a clickable entry layout and a count label,
 * then requests entrance data for the room's anchor once room info arrives. It also toggles the
 * entry's visibility on room events and live-status changes. onInitData has to run before
 * onRoomInfo, because the request's LoadedCheck observer is built on the StoreViewModel fetched
 * there. Results go to a VisibilityObserver on the lifecycle owner. entryUrl, which
 * EntryClickListener reads on each click, and currentRoom, which gates re-showing the entry, are
 * not assigned in this class.
 */
package app.live.gift;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.bag3.LoadedCheck;
import app.bag3.StoreViewModel;
import app.event2.FlowResourceModel;
import app.live.api.LiveApi;
import app.live.features.TaggedValue;
import app.live.model2.PkRoomState;
import app.live.model2.RankBanner;
import app.live.room.LiveRoomBase;
import app.net5.GsonFactory;
import app.util.AppUtils;

import com.syradex.lite.vibe.app.lib_commons.model.live.AnchorInfo;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.Subscribable;

@Subscribable
public final class LiveEntryPresenter extends LiveRoomBase {
    
    // ====================== Fields ======================
    
    public ConstraintLayout entryLayout;
    public TextView countView;
    /**
     * A non-null value is required before a room event or live-status change makes the entry
     * visible again.
     */
    public RankBanner currentRoom;
    public StoreViewModel storeViewModel;
    /**
     * Page opened by EntryClickListener; a null or empty value makes a click do nothing but
     * briefly disable the entry.
     */
    public String entryUrl;
    /**
     * Copied from room info. When true, tag 4125 never re-shows the entry; onLiveStatus does not
     * read it.
     */
    public boolean hidden;

    public LiveEntryPresenter(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }
    
    // ===================== Lifecycle Methods =====================
    
    @Override
    public void onInitData() {
        // 创建 ViewModel
        FragmentActivity activity = host;
        if (activity == null) {
            activity = null;
        }
        // Scoped to the host activity, so presenters in the same activity get the same
        // StoreViewModel instance.
        ViewModelProvider factory = new ViewModelProvider(activity);
        StoreViewModel vm = factory.get(StoreViewModel.class);
        this.storeViewModel = vm;
    }
    
    @Override
    public void bindView(View view) {
        // 绑定组件
        entryLayout = (ConstraintLayout) view.findViewById(com.syradex.lite.vibe.app.R.id.fnq);
        countView = (TextView) view.findViewById(com.syradex.lite.vibe.app.R.id.ixr);
        
        // 设置点击监听
        ConstraintLayout layout = entryLayout;
        if (layout == null) layout = null;
        // The listener holds the layout itself so it can disable and later re-enable clicks on it.
        layout.setOnClickListener(new EntryClickListener(layout, this));
        
        // 初始数量设为0
        updateCount(0);
    }
    
    @Override
    public void onRoomInfo(LiveRoomInfo roomInfo) {
        // Stored before the anchor check, so it takes effect even when no request is made.
        hidden = roomInfo.isEntryHidden();
        AnchorInfo anchorInfo = roomInfo.getAnchorInfo();
        
        String anchorUid = anchorInfo != null ? anchorInfo.getAnchorUid() : null;
        // Without an anchor uid no entrance request is sent, and currentRoom is left as it was.
        if (anchorUid != null) {
            int type = roomInfo.getRoomType();
            StoreViewModel vm = storeViewModel;
            if (vm == null) vm = null;
            
            char[] chars = new char[15];
            for (int i = 0; i < 15; i++) {
                int code = "glevqcwxevcvero".charAt(i);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String url = new String(chars);
            
            FlowResourceModel model = AppUtils.wrapFlow(
                GsonFactory.getInstance(LiveApi.class, true, true).getActivityEntrance(url, anchorUid, type, 1)
            );
            
            // Data events go to a LoadedCheck built on the activity-scoped StoreViewModel.
            LoadedCheck observer = new LoadedCheck(vm);
            // The model is new, so this is its only data observer.
            model.dataEvent.observe(null, observer);
            
            model.collectInScope(
                androidx.lifecycle.Qu_2.u(vm),
                app.utils.DB.DEFAULT
            );
            
            VisibilityObserver resultObserver = new VisibilityObserver(this);
            model.observeResult(lifecycleOwner, resultObserver);
        }
    }
    
    @Override
    public void onResumed() {
        // 无需特殊处理
    }
    
    // ===================== Event Handlers =====================
    
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEvent(TaggedValue event) {
        if (event.tag == 4125) {
            // A true value always hides the entry. A false value shows it only when it is not
            // hidden and currentRoom is set; otherwise the visibility is left as it was.
            boolean isHand = (Boolean) event.value;
            
            if (isHand) {
                ConstraintLayout layout = entryLayout;
                if (layout == null) layout = null;
                layout.setVisibility(View.GONE);
            } else if (!hidden && currentRoom != null) {
                ConstraintLayout layout = entryLayout;
                if (layout == null) layout = null;
                layout.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public void onLiveStatus(PkRoomState statusInfo) {
        // A non-PK status re-shows the entry whenever entrance data exists.
        if (!statusInfo.isPkLive() && currentRoom != null) {
            View layout = entryLayout;
            if (layout == null) layout = null;
            layout.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onRelease() {
    }
    
    // ===================== UI Update =====================
    
    /**
     * 更新数量
     */
    public void updateCount(int rank) {
        // The label is a three-character prefix followed by the rank, so rank 5 shows the prefix
        // then "5". Each printable character of the prefix goes through the helper call and the
        // same negative wrap used by the other loops.
        TextView view = countView;
        if (view == null) view = null;
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[3];
        for (int i = 0; i < 3; i++) {
            int code = "RS2".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        view.setText(builder.append(new String(chars)).append(rank).toString());
    }
}
