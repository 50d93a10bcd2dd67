/*
 * Live-room presenter that does its work only in response to app-level ErrorEvents delivered on
 * the main thread. For tag 16385 it logs the event's Boolean value. If that value is true, it
 * requests the live status for the current room's live id. It attaches an EventLogHandler to the
 * resulting model's data events, then starts collection in a scope taken from the lifecycle owner.
 * Its lifecycle hooks are all empty.
 */
package app.live.gift;

import android.view.View;

import logging.Logger;
import app.call.model.ErrorEvent;
import app.event2.BaseResourceModel;
import app.event2.FlowResourceModel;
import app.live.api.LiveApi;
import app.live.room.LiveRoomBase;
import logging.LogHelper;
import app.net5.GsonFactory;
import app.share.util2.ShareUtils;
import app.strings.StringDecoder;
import app.util.AppUtils;

import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.Subscribable;

@Subscribable
public final class LiveAppEventPresenter extends LiveRoomBase {
    
    // ===================== Lifecycle Methods =====================
    
    @Override
    public void onInitData() {
    }
    
    @Override
    public void bindView(View view) {
    }
    
    @Override
    public void onRoomInfo(LiveRoomInfo roomInfo) {
    }
    
    @Override
    public void onRelease() {
    }
    
    // ===================== Event Handlers =====================
    
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppMainEvent(ErrorEvent event) {
        if (event.tag == 16385) {
            // The value is unboxed directly, so an event with this tag is expected to carry a
            // non-null Boolean.
            boolean isOnForeground = (Boolean) event.value;
            Logger logger = Logger.INSTANCE;
            String logTag = StringDecoder.decode("VssqGligoWxexywGsrxvsppiv");
            LogHelper.logWithFlag("rix{svoWxexywA", new StringBuilder(), isOnForeground, logger, logTag);
            
            // A false value is only logged, and no request is made.
            if (isOnForeground) {
                BaseRoomParams baseRoomParams = getRoomParams();
                LiveChannelInfo channelInfo = null;
                if (baseRoomParams != null) {
                    channelInfo = baseRoomParams.getLiveChannelInfo();
                }
                
                // Missing room params, channel info or live id all fall back to an empty live id,
                // so the request is still sent.
                String liveId = channelInfo != null ? channelInfo.getLiveId() : null;
                if (liveId == null) {
                    liveId = "";
                }
                
                FlowResourceModel model = AppUtils.wrapFlow(
                    GsonFactory.getInstance(LiveApi.class, true, true).getLiveStatus(liveId)
                );
                
                EventLogHandler observer = new EventLogHandler(this);
                // The model is new, so this is its only data observer.
                model.dataEvent.observe(null, observer);
                
                // Collection starts only after the observer above is attached, so it is in place
                // before any data is emitted.
                BaseResourceModel.collectWith(model, ShareUtils.getLifecycleScope(lifecycleOwner));
            }
        }
    }

    /**
     * Passes the host view and lifecycle owner to LiveRoomBase, which supplies getRoomParams and
     * the lifecycleOwner field used by the handler.
     */
    public LiveAppEventPresenter(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }
}
