/*
 * Receives the outcome of a picker session for a MediaPicker and checks the picked item before
 * previewing it. onCancel and the rejecting branches of onResult call notifyCancelled, with false
 * for a user cancel and true for an empty or rejected result. An accepted item is stored in
 * picker.selectedMedia and opened in MediaPreviewActivity. Apart from the empty-list and null-item
 * exits, each outcome ends with an analytics event carrying a type code.
 */
package app.bonus2;

import analytics.AnalyticsTracker;
import app.account.LogLineBuilder;
import logging.Logger;
import app.activity.ToastUtils;
import app.di.FlagHelpers;
import app.fragment.PrefsStore;
import app.guide.ChatTextStyler;
import app.live.room.ui.MediaPreviewActivity;
import app.avatar2.PathResolver;
import picker.PictureListener;
import app.room.LogUtils;
import app.strings.ReviewConfig;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.PreviewMediaData;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class MediaPickCallback implements PictureListener {
    public final MediaPicker picker;

    public MediaPickCallback(MediaPicker mediaPicker) {
        this.picker = mediaPicker;
    }

    @Override
    public final void onStart() {
        Logger.INSTANCE.debug(ReviewConfig.decodeString("hu1ZmhisYtpsehGsrxvsppiv"), ReviewConfig.decodeString("srStirKeppiv}"));
    }

    @Override
    public final void onCancel() {
        // scheduleReload runs before selectedMedia is cleared; with the field null, a later
        // TempFileCleanupTask finds nothing to delete.
        this.picker.scheduleReload();
        Logger.INSTANCE.debug(ReviewConfig.decodeString("hu1ZmhisYtpsehGsrxvsppiv"), ReviewConfig.decodeString("srGergip"));
        this.picker.selectedMedia = null;
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("ytpsehczmhis"));
        analyticsTracker.putParam(ReviewConfig.decodeString("x}ti"), ReviewConfig.decodeString("getxyvicgergip"));
        FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
        this.picker.notifyCancelled(false);
    }

    @Override
    public final void onResult(List list) {
        String str;
        // An empty result is logged and reported as a cancel with true, and no analytics event is
        // sent on this path.
        if (list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append(ReviewConfig.decodeString("geqive viwypx mw iqtx}"));
            Logger.info(ReviewConfig.decodeString("hu1ZmhisYtpsehGsrxvsppiv"), sb.toString());
            this.picker.notifyCancelled(true);
            return;
        }
        // Only the first picked item is inspected; a null first item makes the callback return
        // silently, without notifying the picker or tracking.
        LocalMedia media = (LocalMedia) list.get(0);
        if (media == null) {
            return;
        }
        // An item under 200 in either width or height, for example 1920 by 180, stores true under
        // a preference key built by the loop below. The item is still checked and used afterwards.
        if (media.getWidth() < 200 || media.getHeight() < 200) {
            // decode the shifted preference key
            char[] charArray = new char[22];
            for (int i = 0; i < 22; i++) {
                int c = "wixczmhiscuyepmx}clmkl".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                charArray[i] = (char) c;
            }
            PrefsStore.put(Boolean.valueOf(true), new String(charArray));
        }
        long duration = media.dx();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(ReviewConfig.decodeString("zmhis0texlA")).append(media).append(ReviewConfig.decodeString("\uff0cZMHIScQMRcWIGSRHA"));
        LogUtils.logWithValue(sb2, this.picker.minDurationSeconds, ReviewConfig.decodeString("hu1ZmhisYtpsehGsrxvsppiv"));
        // Both bounds are inclusive after scaling by 1000: with a minimum of 3 and a maximum of
        // 60, a dx() value of 2999 or 60001 is rejected, while 3000 and 60000 pass.
        if (duration < this.picker.minDurationSeconds * 1000 || duration > this.picker.maxDurationSeconds * 1000) {
            // On rejection, the formatted toast text is also passed to the analytics event below.
            str = ChatTextStyler.formatStringById(R.string.nm0, this.picker.minDurationSeconds, this.picker.maxDurationSeconds);
            ToastUtils.showShortToast(str);
            this.picker.notifyCancelled(true);
        } else {
            this.picker.selectedMedia = media;
            String resolvePath = PathResolver.Companion.resolvePath(media);
            // Integer division truncates twice, so an hv() value of 5,500,000 becomes 5371 and
            // then 5, which is logged with an M suffix.
            long sizeMb = media.hv() / 1024 / 1024;
            StringBuilder sb3 = new StringBuilder();
            LogLineBuilder.appendBetween("zmhis hyvexmsrA", sb3, duration, "0wm~iA");
            sb3.append(sizeMb);
            sb3.append('M');
            Logger.info(ReviewConfig.decodeString("hu1ZmhisYtpsehGsrxvsppiv"), sb3.toString());
            ArrayList previewList = new ArrayList();
            // A single-item list carries the resolved path, and the preview is started at index 0.
            PreviewMediaData previewMediaData = new PreviewMediaData(ReviewConfig.decodeString(""), ReviewConfig.decodeString("zmhis"), resolvePath, ReviewConfig.decodeString(""), null, 0, 0, 112, null);
            previewList.add(previewMediaData);
            MediaPreviewActivity.Launcher.start(this.picker.activity, 0, previewList, true, null, null, false, null, 496);
            str = ReviewConfig.decodeString("getxyvicwyggiww");
        }
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("ytpsehczmhis"));
        LogUtils.putDecoded("getxyviczmhis", analyticsTracker, ReviewConfig.decodeString("x}ti"), "qwk", str);
        FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
    }
}
