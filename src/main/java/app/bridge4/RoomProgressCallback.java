/*
 * Receives load progress for a SocialGameRoom and passes each progress value to the room. On
 * completion or error it builds an AnalyticsTracker event with the room key, the room id and name,
 * the user level and the mode from Defaults, then passes the tracker to applyFlag. On completion
 * it posts a room task if the join succeeded and starts OfflineResources sync. On error it posts
 * an AutoHideRunnable or shows a toast, depending on whether the join succeeded.
 */
package app.bridge4;

import app.game.callback.ProgressListener;
import app.strings.ReviewConfig;
import app.activity.ActivityTracker2;
import logging.Logger;
import app.activity.ToastUtils;
import app.di.FlagHelpers;
import app.flags2.StatsReporter;
import app.live.action.BaseLiveRoomActivity;
import app.live.action.LiveRoomNames;
import app.resource.OfflineResources;
import app.room.LogUtils;
import app.room.query.JsonStringWriter;
import app.tasks2.RoomRunnable;
import analytics.AnalyticsTracker;
import app.overlay.AutoHideRunnable;

import unnamed.GlideOptionsFactory;
import unnamed.LogHelper;
import unnamed.MediaExtractorFactory;

public final class RoomProgressCallback implements ProgressListener {
    public final SocialGameRoom owner;

    public RoomProgressCallback(SocialGameRoom owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(float progress) {
        // The float goes to the room unchanged; no range check happens here.
        this.owner.setProgress(progress);
        Logger.INSTANCE.debug(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("srTvskviwwYthexi tvskviww A ") + progress);
    }

    @Override
    public final void onComplete() {
        SocialGameRoom owner = this.owner;
        String roomKey = owner.roomKey;
        // The RoomRunnable of kind 2 is posted to the main handler only after a successful join;
        // otherwise completion only reports.
        if (owner.joinSucceeded) {
            owner.mainHandler.post(new RoomRunnable(owner, 2));
        }

        // Milliseconds since the room's recorded start; for example, a start of 1000 and a current
        // time of 3500 give 2500.
        long costTime = System.currentTimeMillis() - owner.startTimeMillis;
        Logger.INSTANCE.info(ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv"), ReviewConfig.decodeString("srVieh} hyvexmsrA") + costTime);

        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("wsgmepckeqi"));
        LogUtils.putDecoded("keqicvieh}", tracker, ReviewConfig.decodeString("x}ti"), "keqicmh", roomKey);

        String roomId = LiveRoomNames.getRoomId();
        tracker.putParam(ReviewConfig.decodeString("vssqcmh"), roomId);

        String roomName = LiveRoomNames.getRoomName();
        tracker.putParam(ReviewConfig.decodeString("pmzicmh"), roomName);

        // sendLongValue records the cost and returns a string that the later putParam uses as the
        // key for the user level.
        String joinCostTimeValue = GlideOptionsFactory.sendLongValue(costTime, tracker, ReviewConfig.decodeString("hyvexmsr"), "qshicx}ti");
        String userLevel = "";
        ActivityTracker2.INSTANCE.getClass();
        // The user level is sent only when the first tracked activity is a BaseLiveRoomActivity;
        // otherwise an empty string is sent under that key.
        if (ActivityTracker2.getFirstActivity() instanceof BaseLiveRoomActivity) {
            StatsReporter.INSTANCE.getClass();
            userLevel = String.valueOf(StatsReporter.userLevel);
        }
        tracker.putParam(joinCostTimeValue, userLevel);

        String roomMode = String.valueOf(Defaults.mode);
        tracker.putParam(ReviewConfig.decodeString("irxv}cx}ti"), roomMode);

        // Every parameter is set before applyFlag receives the tracker with false and 3.
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
        // Sync starts on every completion, whatever the join state.
        OfflineResources.startSync();
    }

    @Override
    public final void onError(Throwable error) {
        Logger logger = Logger.INSTANCE;
        String text = ReviewConfig.decodeString("WsgmepKeqiGsrxvsppiv");
        // The error is appended and logged before any reporting.
        JsonStringWriter.appendAndLog("srIvvsvA", new StringBuilder(), error, text);
        SocialGameRoom room = this.owner;
        String roomKey = room.roomKey;
        String errorMsg = String.valueOf(error);
        // joinSucceeded is read once here, and that value later goes to sendStringValue.
        boolean joinSuccess = room.joinSucceeded;
        AnalyticsTracker ArrayMap = new AnalyticsTracker(ReviewConfig.decodeString("wsgmepckeqi"));
        LogUtils.putDecoded("psehcjempih", ArrayMap, ReviewConfig.decodeString("x}ti"), "keqicmh", roomKey);

        // appendMessage stores the error text and returns the key under which the room id is then
        // put.
        String roomIdKey = MediaExtractorFactory.appendMessage("ivvsv", ArrayMap, errorMsg, "vssqcmh");
        ArrayMap.putParam(roomIdKey, LiveRoomNames.getRoomId());

        ArrayMap.putParam(ReviewConfig.decodeString("pmzicmh"), LiveRoomNames.getRoomName());
        String levelKey = ReviewConfig.decodeString("qshicx}ti");

        String userLevel = "";
        ActivityTracker2.INSTANCE.getClass();
        if (ActivityTracker2.getFirstActivity() instanceof BaseLiveRoomActivity) {
            StatsReporter.INSTANCE.getClass();
            userLevel = String.valueOf(StatsReporter.userLevel);
        }
        ArrayMap.putParam(levelKey, userLevel);

        // Returns the key under which Defaults.mode is stored next.
        String modeKey = LogHelper.sendStringValue(joinSuccess, ArrayMap, ReviewConfig.decodeString("mwcrexmzickeqi"), "irxv}cx}ti");
        ArrayMap.putParam(modeKey, String.valueOf(Defaults.mode));
        FlagHelpers.DefaultFlags.applyFlag(ArrayMap, false, 3);

        // Without a successful join, an AutoHideRunnable of kind 2 is posted to the main handler;
        // after a successful join only a short toast appears.
        if (!room.joinSucceeded) {
            room.mainHandler.post(new AutoHideRunnable(room, 2));
        } else {
            kotlin.Lazy lazy = ToastUtils.mainLooperLazy;
            ToastUtils.showShortToast(ReviewConfig.decodeString("pseh keqi viw jempih"));
        }

    }
}
