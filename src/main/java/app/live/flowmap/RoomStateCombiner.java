/*
 * A three-argument suspend step. It turns an enabled flag and a LiveRoomInfo into a kotlin.Pair of
 * that room info and the LiveFeatures built from both. invoke copies its arguments into a new
 * instance and runs invokeSuspend at once. invokeSuspend has no suspension point, so it always
 * returns the pair directly after writing one debug log line of the part-open settings.
 */
package app.live.flowmap;

import strings.StringDecoder;

import appenders.BooleanAppender;

import logging.Logger;

import app.platform.view.LiveUtils;

import unnamed.ImageProxyHelper;

import qFu.jP;

import kotlin.Unit;

import com.syradex.lite.vibe.app.lib_commons.model.PartOpenInfo;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import com.syradex.lite.vibe.app.live.liveroom.data.SwitchConfig;

import app.live.features.LiveFeatures;

/**
 * Three-argument suspend step that turns an enabled flag and a LiveRoomInfo into a kotlin.Pair of that
 * room info and the LiveFeatures built from both. It also logs the part-open settings.
 */
public final class RoomStateCombiner extends quN.g2 implements jP {
    public final RoomFlowMap roomFlowMap;
    public boolean enabled;
    public LiveRoomInfo roomInfo;

    public RoomStateCombiner(RoomFlowMap roomKey, kotlin.coroutines.Continuation<? super RoomStateCombiner> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.roomFlowMap = roomKey;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        LiveRoomInfo liveRoomInfo = (LiveRoomInfo) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        // A new instance per call keeps the enabled flag and room info of concurrent invocations
        // apart.
        RoomStateCombiner combiner = new RoomStateCombiner(this.roomFlowMap, continuation);
        combiner.enabled = booleanValue;
        combiner.roomInfo = liveRoomInfo;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        boolean enabled = this.enabled;
        LiveRoomInfo liveRoomInfo = this.roomInfo;
        Integer num = null;
        SwitchConfig switchConfig = liveRoomInfo.getSwitchConfig();
        // With no SwitchConfig, the factory receives null for the part-open info; the feature
        // config is passed as the room info returns it.
        LiveFeatures features = LiveFeatures.LiveFeaturesFactory.create(enabled, switchConfig != null ? switchConfig.getPartOpenInfo() : null, liveRoomInfo.getFeatureConfig());
        SwitchConfig switchConfig2 = liveRoomInfo.getSwitchConfig();
        // Read a second time for the log below; when it is null, every logged part-open field
        // prints as null.
        PartOpenInfo partOpenInfo = switchConfig2 != null ? switchConfig2.getPartOpenInfo() : null;
        Logger logger = Logger.INSTANCE;
        String logTag = StringDecoder.decodeString("TevxStirWxexiLsphiv");
        StringBuilder sb = new StringBuilder();
        LiveUtils.appendFlagged("tevxStirGsrjmkGlerki mwTevxStir ", sb, enabled, "0 zivwmsr ");
        ImageProxyHelper.appendPair(sb, partOpenInfo != null ? partOpenInfo.getVersion() : null, "0 gxvp ");
        sb.append(partOpenInfo != null ? partOpenInfo.getLiveFuncCtrl() : null);
        sb.append(StringDecoder.decodeString("0 irefpiPmzi "));
        BooleanAppender.appendBoolean(sb, partOpenInfo != null ? Boolean.valueOf(partOpenInfo.getShowRealLive()) : null, "0 glexGsyrx ");
        // Stays null when there is no part-open info, so the log line ends in null.
        if (partOpenInfo != null) {
            num = Integer.valueOf(partOpenInfo.getChatCount());
        }
        logger.d(logTag, sb.append(num).toString());
        // The first element is the unchanged room info; the collectors that map these pairs to
        // Booleans read only the second.
        return new kotlin.Pair<>(liveRoomInfo, features);
    }
}
