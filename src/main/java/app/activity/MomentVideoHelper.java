/*
 * Chooses a directory for saved media, asks the system for screen capture, and queues local videos
 * as pending moment posts in a shared static list. getStorageDir tries the public Pictures
 * directory first, then the app's external Movies directory, then its internal files directory.
 * requestScreenCapture returns its result to the host activity under request code 102.
 */
package app.activity;

import logging.Logger;
import android.content.Context;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;

import app.core3.AppApplication;
import app.share.util.ShareUtil;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.data.model.moment.PublishMomentRecordContent;
import com.syradex.lite.vibe.app.data.model.moment.PublishMomentRecordContentInfo;

import java.io.File;
import java.util.ArrayList;

import app.moment.MomentRecordContentType;
import text.StringUtils;

public final class MomentVideoHelper {
    public static final ArrayList pendingMoments = new ArrayList();
    public static boolean recording;

    public static File getStorageDir() {
        try {
            File extStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (extStorage == null) {
                Context context = AppApplication.instance;
                // A null application instance makes the next call throw NullPointerException,
                // which the catch below turns into a null return.
                if (context == null) context = null;
                extStorage = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            }

            if (extStorage == null) {
                Context context = AppApplication.instance;
                if (context == null) context = null;
                extStorage = context.getFilesDir();
            }

            // This is null only if all three lookups gave null, so callers must handle a null
            // result.
            if (extStorage == null) {
                Logger logger = Logger.INSTANCE;
                Logger.warn(ReviewConfig.decodeString("QihmeTvsnigxmsrLiptiv"), ReviewConfig.decodeString("kixJmpiTexl vssxJmpi mw rypp"));
                return null;
            }

            return extStorage;
        } catch (Exception e) {
            // Any exception is printed and reported as a null directory.
            e.printStackTrace();
            return null;
        }
    }

    public static void requestScreenCapture(androidx.fragment.app.FragmentActivity host) {
        Context context = AppApplication.instance;
        if (context == null) context = null;
        char[] chars = new char[16];
        for (int i = 0; i < 16; i++) {
            char c = "qihmectvsnigxmsr".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = ((c - 4) - 33) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (33 + shifted);
            }
            chars[i] = c;
        }
        // The host receives the capture decision in onActivityResult with request code 102; the
        // service name is built by the same per-character shift as in AppLog.
        host.startActivityForResult(((MediaProjectionManager) context.getSystemService(new String(chars))).createScreenCaptureIntent(), 102);
    }

    public static void publishLocalVideo(String path) {
        // Null, empty or blank paths are ignored, so nothing is queued or logged.
        if (path != null && !StringUtils.isBlank(path)) {
            long currentTimeMillis = System.currentTimeMillis();
            // The record and the content reuse the one timestamp taken here.
            PublishMomentRecordContentInfo momentRecord = new PublishMomentRecordContentInfo(1, currentTimeMillis, path);
            MomentRecordContentType momentRecordContentTypeLocalVideo = MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_LOCAL_VIDEO;
            ArrayList momentRecordInfos = ShareUtil.newArrayListFromArray(new PublishMomentRecordContentInfo[]{momentRecord});

            PublishMomentRecordContent momentContent = new PublishMomentRecordContent(
                    momentRecordContentTypeLocalVideo,
                    null,
                    0,
                    currentTimeMillis,
                    true,
                    null,
                    null,
                    momentRecordInfos,
                    path
            );

            ArrayList arrayList = MomentVideoHelper.pendingMoments;
            // pendingMoments is a plain static list that only grows here; the log reports its new
            // size and the path.
            arrayList.add(momentContent);
            Logger.INSTANCE.debug(ReviewConfig.decodeString("QihmeTvsnigxmsrLiptiv"), ReviewConfig.decodeString("wm~iA") + arrayList.size() + ReviewConfig.decodeString("0 efwspyxiTexlA") + path);
        }
    }
}
