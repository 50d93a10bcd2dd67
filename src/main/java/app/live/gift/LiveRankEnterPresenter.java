/*
 * Presenter that sizes and places a full-screen LiveRankEnterAnimView and feeds it room-entry info
 * from the event bus. bindView stretches the view to the screen size and scales it to 0.9 in timed
 * rooms. It then picks a bottom margin by room mode and makes the view visible. Tag 4121 resets
 * the view. Tag 4162 takes a RoomEntryInfo and keeps its intimacy relation info only when the view
 * model reports the self user. It logs the result and posts a MultiTaskRunnable carrying it to the
 * view.
 */
package app.live.gift;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import logging.Logger;
import app.bag3.LiveRoomViewModel;
import app.dispatch3.MultiTaskRunnable;
import app.display.ScreenMetrics;
import app.live.features.TaggedValue;
import app.live.model2.RoomEntryInfo;
import app.live.room.LiveRoomBase;
import app.prefs3.PrefsStore;
import app.strings.StringDecoder;
import app.ui6.ViewUtils;

import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.syradex.lite.vibe.app.live.view.LiveRankEnterAnimView;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.Subscribable;

@Subscribable
public final class LiveRankEnterPresenter extends LiveRoomBase {
    
    // ====================== Fields ======================
    
    public LiveRankEnterAnimView rankAnimView;

    public LiveRankEnterPresenter(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }
    
    // ===================== Lifecycle Methods =====================
    
    @Override
    public void bindView(View view) {
        new PrefsStore();
        
        // 绑定组件
        LiveRankEnterAnimView animView = (LiveRankEnterAnimView) view.findViewById(com.syradex.lite.vibe.app.R.id.ixx);
        this.rankAnimView = animView;
        
        // 设置尺寸
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) (animView != null ? animView.getLayoutParams() : null);
        layoutParams.width = ScreenMetrics.screenWidth;
        layoutParams.height = ScreenMetrics.screenHeight;
        
        View currentAnimView = this.rankAnimView;
        if (currentAnimView != null) {
            currentAnimView.setLayoutParams(layoutParams);
        }
        
        // 根据房间模式调整缩放
        if (isTimedRoom()) {
            LiveRankEnterAnimView timedAnimView = this.rankAnimView;
            if (timedAnimView != null) {
                timedAnimView.setScale(0.9f);
            }
        }
        
        // 设置底部边距
        LiveRankEnterAnimView marginAnimView = this.rankAnimView;
        if (marginAnimView != null) {
            // Private mode is checked before timed mode, so a room that is both gets the private
            // margin.
            if (isPrivateRoom()) {
                // For example, a 1080x2340 screen gives an offset of 1260 px, to which 20 dp is
                // added.
                float offset = ScreenMetrics.screenHeight - ScreenMetrics.screenWidth;
                float bottomMargin = ViewUtils.dipToPxFloat(20) + offset;
                marginAnimView.setBottomMargin(bottomMargin);
            } else if (isTimedRoom()) {
                // For example, a height of 2000 px gives 500 px, to which 50 dp is added.
                float quarter = ScreenMetrics.screenHeight * 0.25f;
                float bottomMargin = ViewUtils.dipToPxFloat(50) + quarter;
                marginAnimView.setBottomMargin(bottomMargin);
            } else {
                // Any other room uses a fixed margin of 280 dp.
                marginAnimView.setBottomMargin(ViewUtils.dipToPxFloat(280));
            }
        }
        
        // 显示视图
        ViewUtils.setVisible(rankAnimView);
    }
    
    @Override
    public void onRoomInfo(LiveRoomInfo roomInfo) {
    }
    
    @Override
    public void onRelease() {
    }
    
    // ===================== Event Handlers =====================
    
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomEvent(TaggedValue event) {
        int tag = event.tag;
        
        if (tag == 4121) {
            LiveRankEnterAnimView animView = this.rankAnimView;
            if (animView != null) {
                animView.reset();
            }
        } else if (tag == 4162) {
            Object value = event.value;
            RoomEntryInfo roomEntryInfo = null;
            // A null value or any other type ends handling without touching the view.
            if (value instanceof RoomEntryInfo) {
                roomEntryInfo = (RoomEntryInfo) value;
            }
            
            if (roomEntryInfo == null) {
                return;
            }
            
            // 检查是否为自己
            LiveRoomViewModel vm = viewModel;
            if (vm == null) vm = null;
            
            IntimacyRelationInfo intimacyInfo = null;
            // For a user other than self, the entry info is passed on with null intimacy relation
            // info.
            if (vm.isSelfUser()) {
                intimacyInfo = roomEntryInfo.getIntimacyRelationInfo();
            }
            
            RoomEntryInfo finalEntryInfo = roomEntryInfo.withIntimacyRelationInfo(intimacyInfo);
            
            Logger.INSTANCE.d(
                StringDecoder.decode("VssqIrxivErmqGsrxvsppiv"),
                StringDecoder.decode("mrjsA") + finalEntryInfo);
            
            View animView = this.rankAnimView;
            if (animView != null) {
                // Posting queues the work on the view's message queue, so it runs after this event
                // handler returns.
                animView.post(new MultiTaskRunnable(8, this, finalEntryInfo));
            }
        }
    }
}
