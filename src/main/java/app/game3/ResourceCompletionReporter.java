/*
 * Wraps a ResultListener so that each success or failure of a game resource load is first reported
 * through MessageSender.sendWithExtras and then forwarded to the wrapped callback, if one is set.
 * Both paths choose the event name and the resource lookup by source type: WEB uses
 * lookupInfoByPath, and any other source uses lookupInfo. Each report carries the resource URL, a
 * flag for whether the resource's file path is an existing directory, a status, a message, the
 * start time, and the milliseconds elapsed since startTime.
 */
package app.game3;

import app.strings.ReviewConfig;

import app.chat.message.MessageSender;
import app.game.callback.ResultListener;
import app.bridge4.SocialGameRoom;

import com.syradex.lib.offline_resource.model.ResourceInfo;

import java.io.File;

import kotlin.Pair;

import org.cocos2dx.lib.Cocos2dxLib;

import app.resource.OfflineResources;

public final class ResourceCompletionReporter implements ResultListener {
    /**
     * Must use the System.currentTimeMillis time base, since both reports subtract it from the
     * current time.
     */
    public final long startTime;

    /**
     * Chooses the event name and the lookup method in both callbacks.
     */
    public final AppEntry.Source sourceType;

    /**
     * Supplies builder.getName(), the resource name used for lookup and reporting.
     */
    public final GameSession session;

    /**
     * May be null; then only the report is sent. The constructor stores a
     * SocialGameRoom.ResultCallback here.
     */
    public final ResultListener callback;

    public ResourceCompletionReporter(AppEntry.Source sourceType, GameSession session, long startTime, SocialGameRoom.ResultCallback callback) {
        this.sourceType = sourceType;
        this.session = session;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {

        String event;
        String content;
        ResourceInfo resourceInfo;
        // WEB resources are looked up by path and report a fixed message; other sources report
        // Cocos2dxLib.getStatusMsg(0).
        if (sourceType == AppEntry.Source.WEB) {
            event = ReviewConfig.decodeString("{if");
            content = ReviewConfig.decodeString("rix>>WYGGIWWIHcMRXIVRIXcPSEHIH");
            resourceInfo = OfflineResources.lookupInfoByPath(session.builder.getName(), ReviewConfig.decodeString(""));
        } else {
            event = ReviewConfig.decodeString("gsgsw");
            content = Cocos2dxLib.getStatusMsg(0);
            resourceInfo = OfflineResources.lookupInfo(session.builder.getName(), ReviewConfig.decodeString(""));
        }

        // A missing info or path becomes an empty string so that new File never receives null.
        String fp = resourceInfo != null ? resourceInfo.getFilePath() : null;
        if (fp == null) {
            fp = "";
        }
        File dir = new File(fp);
        String result;
        // One of two one-character flags records whether the path is an existing directory.
        if (dir.exists() && dir.isDirectory()) {
            char[] cs = new char[1];
            int charAt = "5".charAt(0);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
            }
            cs[0] = (char) charAt;
            result = new String(cs);
        } else {
            char[] cs = new char[1];
            int charAt = "4".charAt(0);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
            }
            cs[0] = (char) charAt;
            result = new String(cs);
        }

        // A missing URL falls back to a ReviewConfig.decodeString default.
        String url = resourceInfo != null ? resourceInfo.getUrl() : null;
        if (url == null) {
            url = ReviewConfig.decodeString("");
        }

        // On success the status extra is a fixed value rather than a code. The elapsed time is
        // computed here; for example, start 1000 and now 1750 give 750.
        MessageSender.sendWithExtras(ReviewConfig.decodeString("jpckeqicmrmx"), event, session.builder.getName(), new Pair<>(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("4")), new Pair<>(ReviewConfig.decodeString("wsyvgictexl"), url), new Pair<>(ReviewConfig.decodeString("gegli"), result), new Pair<>(ReviewConfig.decodeString("ivvsvcqiwweki"), content), new Pair<>(ReviewConfig.decodeString("tpe}xmqi"), String.valueOf(startTime)), new Pair<>(ReviewConfig.decodeString("xq"), String.valueOf(System.currentTimeMillis() - startTime)));

        // The callback is called only after reporting, so the report is sent even when no callback
        // is set.
        if (callback != null) {
            callback.onSuccess();
        }

    }

    @Override
    public void onFailure(int code, String response) {

        String event;
        ResourceInfo resourceInfo;
        // Makes the same selection as onSuccess, but no status message is fetched; the failure
        // text comes from response.
        if (sourceType == AppEntry.Source.WEB) {
            event = ReviewConfig.decodeString("{if");

            resourceInfo = OfflineResources.lookupInfoByPath(session.builder.getName(), ReviewConfig.decodeString(""));
        } else {
            event = ReviewConfig.decodeString("gsgsw");
            resourceInfo = OfflineResources.lookupInfo(session.builder.getName(), ReviewConfig.decodeString(""));
        }

        String fp = resourceInfo != null ? resourceInfo.getFilePath() : null;
        if (fp == null) {
            fp = "";
        }
        File dir = new File(fp);
        String result;
        if (dir.exists() && dir.isDirectory()) {
            char[] cs = new char[1];
            int charAt = "5".charAt(0);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
            }
            cs[0] = (char) charAt;
            result = new String(cs);
        } else {
            char[] cs = new char[1];
            int charAt = "4".charAt(0);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                charAt = (shifted < 0 ? shifted + 94 : shifted) + 33;
            }
            cs[0] = (char) charAt;
            result = new String(cs);
        }

        String url = resourceInfo != null ? resourceInfo.getUrl() : null;
        if (url == null) {
            url = ReviewConfig.decodeString("");
        }

        // Here the status extra is the failure code and the message is String.valueOf(response),
        // so a null response is sent as the text "null".
        MessageSender.sendWithExtras(ReviewConfig.decodeString("jpckeqicmrmx"), event, session.builder.getName(), new Pair<>(ReviewConfig.decodeString("viwypx"), String.valueOf(code)), new Pair<>(ReviewConfig.decodeString("wsyvgictexl"), url), new Pair<>(ReviewConfig.decodeString("gegli"), result), new Pair<>(ReviewConfig.decodeString("ivvsvcqiwweki"), String.valueOf(response)), new Pair<>(ReviewConfig.decodeString("tpe}xmqi"), String.valueOf(startTime)), new Pair<>(ReviewConfig.decodeString("xq"), String.valueOf(System.currentTimeMillis() - startTime)));

        // The same code and response are passed to the callback unchanged.
        if (callback != null) {
            callback.onFailure(code, response);
        }
    }
}
