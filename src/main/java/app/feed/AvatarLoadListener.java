/*
 * Handles the outcome of one avatar load started by UserInfoAdapter, using the user id, image URL,
 * game id and UserInfo captured when the row was bound. On failure it logs a message built from
 * the user id, URL and exception text, and sends a report when both the id and URL are non-empty.
 * On success it calls UserInfoAdapter.putUserCache with loaded set to true, which pairs with the
 * false entry written at bind time. It then posts a TimedRecord to the EventBus. Both callbacks
 * read only the final fields, so one instance belongs to one bound item.
 */
package app.feed;

import com.bumptech.glide.load.engine.GlideException;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import logging.Logger;
import app.call.model.TimedRecord;
import eventbus.EventBus;
import image.ImageResource;
import app.image3.ImageLoader;
import app.report2.ReportSender;
import app.strings.ReviewConfig;
import unnamed.ImageProxyHelper;

public final class AvatarLoadListener implements ImageLoader.LoadCallback {
    public final String userId;
    public final String imageUrl;
    public final UserInfoAdapter adapter;
    public final String gameId;
    public final UserInfo userInfo;

    public AvatarLoadListener(String str, String str2, UserInfoAdapter userInfoAdapter, String str3, UserInfo userInfo) {
        this.userId = str;
        this.imageUrl = str2;
        this.adapter = userInfoAdapter;
        this.gameId = str3;
        this.userInfo = userInfo;
    }

    /**
     * Logging happens for every failure, whatever the id and URL hold.
     */
    @Override
    public final void onLoadError(GlideException glideException) {
        Logger logger = Logger.INSTANCE;
        String TAG = UserInfoAdapter.LOG_TAG;
        StringBuilder sb = new StringBuilder();
        sb.append(ReviewConfig.decodeString("psehMqeki[eppJemp ymh>"));
        String str2 = this.userId;
        ImageProxyHelper.appendPair(sb, str2, "0 tmg>");
        String str3 = this.imageUrl;
        ImageProxyHelper.appendPair(sb, str3, "0 ivvsv>");
        // A null exception gives a null message, and StringBuilder.append(String) writes that as
        // the text "null".
        String message = glideException != null ? glideException.getMessage() : null;
        sb.append(message);
        sb.append(ReviewConfig.decodeString("0 "));
        Logger.info(TAG, sb.toString());
        // The report is sent only when the id and URL are both non-null and non-empty, the same
        // condition putUserCache uses.
        if (str2 != null && str2.length() != 0 && str3 != null && str3.length() != 0) {
            String decodeString = ReviewConfig.decodeString("tmg pseh jemp");
            String str8 = this.userId;
            String str9 = this.imageUrl;
            ReportSender.sendOptionalReport(decodeString, str8, str9, null, null, null, null, null, null, null, null, null, 16376);
        }
    }

    @Override
    public final void onResourceReady2(ImageResource imageResource) {
        String str = this.userId;
        // If either the id or the URL is null or empty, success does nothing: no cache entry is
        // written and no event is posted.
        if (str != null && str.length() != 0) {
            String str2 = this.imageUrl;
            if (str2 != null && str2.length() != 0) {
                String str3 = this.userId;
                String str4 = this.imageUrl;
                String str5 = this.gameId;
                UserInfo userInfo2 = this.userInfo;
                // The request id and live id come from the UserInfo captured at bind time, so they
                // describe the item that started this load.
                long reqId = userInfo2.getReqId();
                String liveId = userInfo2.getLiveId();
                adapter.getClass();
                // These are the same uid, URL, game id, live id and request id the adapter passed
                // with loaded set to false. The only difference is the final flag.
                UserInfoAdapter.putUserCache(str3, str4, str5, liveId, reqId, true);
                EventBus eventBus = EventBus.instance;
                String str12 = this.userId;
                String str13 = this.imageUrl;
                // Decodes the shifted-character record type
                char[] cArr = new char[4];
                // Uses the same ring mapping as the other loops in this package: each character
                // from '!' to 127 moves down by 4 within a 94-character range starting at '!', and
                // any other character is copied unchanged.
                for (int i = 0; i < 4; i++) {
                    char charAt = "keqi".charAt(i);
                    if (charAt <= 127 && charAt >= '!') {
                        int i2 = charAt - '!';
                        int i3 = i2 - 4;
                        int i4 = i3 % 94;
                        if (i4 < 0) {
                            i4 += 94;
                        }
                        charAt = (char) (i4 + 33);
                    }
                    cArr[i] = charAt;
                }
                String str14 = new String(cArr);
                long reqId3 = userInfo2.getReqId();
                // The posted record carries the user id, image URL, the four-character string
                // built above, and the request id.
                EventBus.post(new TimedRecord(str12, str13, str14, reqId3));
            }
        }
    }
}
