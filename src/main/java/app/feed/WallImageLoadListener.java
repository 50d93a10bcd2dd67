/*
 * Glide load callback for one wall image request. It carries the user id, target id, scene, extra
 * info and the card's UserInfo. On failure it logs the details and sends a report when both ids
 * are present. On success, again only with both ids, it stores a cache entry marked true and posts
 * a timed record on the event bus.
 */
package app.feed;

import com.bumptech.glide.load.engine.GlideException;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import logging.Logger;
import app.call.model.TimedRecord;
import unnamed.ImageProxyHelper;
import com.bumptech.glide.load.DataSource;
import app.image3.ImageLoader;
import app.report2.ReportSender;
import app.strings.StringTable;
import eventbus.EventBus;

public final class WallImageLoadListener implements ImageLoader.LoadCallback {
    public final String userId;
    public final String targetId;
    public final LiveWallAdapter request;
    public final String sceneType;
    public final String extraInfo;
    public final UserInfo userInfo;

    public WallImageLoadListener(String userId, String targetId, LiveWallAdapter liveWallAdapter, String sceneType, String extraInfo, UserInfo userInfo) {
        this.userId = userId;
        this.targetId = targetId;
        this.request = liveWallAdapter;
        this.sceneType = sceneType;
        this.extraInfo = extraInfo;
        this.userInfo = userInfo;
    }

    @Override
    public void onLoadError(GlideException glideException) {
        Logger logger = Logger.INSTANCE;
        String tag = StringTable.decode("|lw1Pmzi[eppEhetxiv");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringTable.decode("psehMqeki[eppJemp ymh>"));
        String userId = this.userId;
        // Each pair appends a value and then the label of the next field, building one log line of
        // user id, target id and error message.
        ImageProxyHelper.appendPair(stringBuilder, userId, "0 tmg>");
        String targetId = this.targetId;
        ImageProxyHelper.appendPair(stringBuilder, targetId, "0 ivvsv>");
        stringBuilder.append(glideException != null ? glideException.getMessage() : null);
        stringBuilder.append(StringTable.decode("0 "));
        logger.debug(tag, stringBuilder.toString());
        // A report is sent only when both ids are non-empty. userId is read without a null check
        // here, so it must be non-null.
        if (userId.length() > 0 && targetId != null && targetId.length() != 0) {
            LiveWallAdapter liveWallAdapter = this.request;
            // The live-room flag is sent as the string "true" or "false".
            String liveRoomFlag = String.valueOf(liveWallAdapter.isLiveRoom);
            String pendingLiveId = liveWallAdapter.pendingLiveId;
            // A null pending live id or null extra info is replaced with a decoded default string
            // before reporting.
            String liveId = pendingLiveId == null ? StringTable.decode("") : pendingLiveId;
            String extraInfo = this.extraInfo;
            ReportSender.sendOptionalReport(StringTable.decode("tmgcpsehcjemp"), this.userId, this.targetId, liveRoomFlag, null, null, null, null, extraInfo == null ? StringTable.decode("") : extraInfo, null, liveId, null, 11248);
        }
    }

    @Override
    public void onResourceReady2(DataSource imageResource) {
        String str = this.userId;
        // Both ids must be non-null and non-empty. Otherwise a successful load records nothing.
        if (str != null && str.length() != 0) {
            str = this.targetId;
            if (str != null && str.length() != 0) {
                // The request id and live id come from the UserInfo, which must be non-null here.
                LiveWallAdapter.putCacheEntry(this.userId, this.targetId, this.sceneType, this.extraInfo, true, this.userInfo.getReqId(), this.userInfo.getLiveId());
                // shifts printable characters to recover the literal
                char[] chars = new char[4];
                // Same character shift as the other literals: codes 33 to 127 move back 37 and
                // wrap within 94, and other codes are copied as they are.
                for (int i = 0; i < 4; i++) {
                    int c = "pmzi".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String type = new String(chars);
                // The record uses the same user id, target id and request id as the cache entry,
                // so listeners can match the two.
                EventBus.post(new TimedRecord(this.userId, this.targetId, type, this.userInfo.getReqId()));
            }
        }
    }
}
