/*
 * Load callback for one photo-wall avatar request, tied to a single user and image URL. On failure
 * it logs the user, the URL and the error, and it sends an analytics event when both the uid and
 * the URL are non-empty. On success it completes the timing record that PhotoWallAdapter placed in
 * its static loadStateCache at bind time. It stamps the end time, records whether the image came
 * from the network, logs the elapsed time and posts a TimedRecord on the EventBus.
 */
package app.feed;

import com.bumptech.glide.load.engine.GlideException;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import logging.Logger;
import analytics.AnalyticsTracker;
import app.builders.BooleanAppender;
import app.call.model.TimedRecord;
import app.di.FlagHelpers;
import eventbus.EventBus;
import app.image3.ImageLoader;
import app.live.room2.Position;
import app.live.room2.RoomInfo2;
import app.platform.view.LiveUtils;
import app.strings.ReviewConfig;
import unnamed.ImageProxyHelper;

public final class ImageLoadReporter implements ImageLoader.LoadCallback {

    // 用户信息
    public final UserInfo userInfo;

    // 图片地址
    public final String imageUrl;

    public ImageLoadReporter(UserInfo info, String url) {
        this.userInfo = info;
        this.imageUrl = url;
    }

    @Override
    public void onLoadError(GlideException e) {
        String tag = ReviewConfig.decodeString("Mqeki[eppEhetxiv");
        String failPrefix = ReviewConfig.decodeString("psehMqeki[eppJemp ymh>");
        String urlPrefix = ReviewConfig.decodeString("0 tmg>");

        UserInfo info = userInfo;
        String uid = info.getUid();
        String url = imageUrl;

        StringBuilder sb = new StringBuilder();
        sb.append(failPrefix);
        sb.append(uid);
        sb.append(urlPrefix);
        ImageProxyHelper.appendPair(sb, url, "0 ivvsv>");

        // When the exception is null, message stays null and StringBuilder appends the text
        // "null".
        String message = null;
        if (e != null) {
            message = e.getMessage();
        }
        sb.append(message);

        String logMsg = sb.toString();
        Logger.info(tag, logMsg);

        // Analytics are sent only for a known user with a non-empty URL; the error text itself may
        // still be null.
        if (uid.length() > 0) {
            if (url != null) {
                if (url.length() > 0) {
                    AnalyticsTracker analytics =
                            new AnalyticsTracker(ReviewConfig.decodeString("tmgc{eppctmgcjemp"));
                    String messageKey = ReviewConfig.decodeString("qwk");
                    String errorValue = e != null ? e.getMessage() : null;
                    LiveUtils.putEncodedPair(analytics, messageKey, errorValue, "tmgcyvp", url);
                    String uidKey = ReviewConfig.decodeString("xevkixcymh");
                    analytics.putParam(uidKey, uid);
                    FlagHelpers.DefaultFlags.applyFlag(analytics, false, 3);
                }
            }
        }
    }

    @Override
    public void onResourceReady2(com.bumptech.glide.load.DataSource source) {
        UserInfo info = userInfo;
        String uid = info.getUid();
        // Images without a user id or URL are never timed, which matches the condition under which
        // the adapter stores a record.
        if (uid.length() <= 0) {
            return;
        }

        String url = imageUrl;
        if (url == null) {
            return;
        }
        if (url.length() <= 0) {
            return;
        }

        // The key is rebuilt from the uid, URL, rebate minutes and request id in order to look up
        // the record stored when the cell was bound.
        RoomInfo2 key = new RoomInfo2(
                uid,
                url,
                null,
                0,
                null,
                info.getCallRebateMinute(),
                info.getReqId(),
                ReviewConfig.decodeString(""),
                null,
                284
        );

        Position pos = PhotoWallAdapter.loadStateCache.get(key);
        // No record means this load was not timed under this key, so nothing is logged or posted.
        if (pos == null) {
            return;
        }

        pos.end = System.currentTimeMillis();
        pos.hasMore = true;
        // REMOTE marks a network fetch; any other source, such as a disk or memory cache, leaves
        // locked false.
        pos.locked = (source == com.bumptech.glide.load.DataSource.REMOTE);

        // The finished record stays in the cache; nothing here removes it.
        PhotoWallAdapter.loadStateCache.put(key, pos);

        Logger logger = Logger.INSTANCE;
        String tag = ReviewConfig.decodeString("Mqeki[eppEhetxiv");

        String prefix = ReviewConfig.decodeString("irh psehMqeki mwJvsqRixA");
        String suffix = ReviewConfig.decodeString(" tmgYvpA");

        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        BooleanAppender.appendBoolean(sb, pos.locked, " psehmrkHyvexmsrA");
        // Elapsed time is end minus the start stored at bind time; for example, start 1,000 and
        // end 1,250 give 250 ms.
        long cost = pos.end - pos.start;
        sb.append(cost);
        sb.append(suffix);
        sb.append(url);

        String msg = sb.toString();
        logger.d(tag, msg);

        String type = ReviewConfig.decodeString("mqeki");
        TimedRecord record = new TimedRecord(
                info.getUid(),
                url,
                type,
                pos.end - pos.start,
                source == com.bumptech.glide.load.DataSource.REMOTE,
                info.getReqId()
        );
        // The TimedRecord repeats the duration and the network flag for EventBus subscribers.
        EventBus.post(record);
    }
}
