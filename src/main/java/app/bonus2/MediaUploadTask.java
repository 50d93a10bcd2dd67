/*
 * Checks a local file path and then either rejects the file or starts its upload for a
 * MediaUploadHelper. An empty path closes the helper's dialog and emits its dismiss event. A file
 * of 20 MiB or more goes to UploadSizeToastTask, which shows the size and closes the dialog the
 * same way. Otherwise the file goes through replaceWithFastStart, and a FileUploadCoroutine is
 * started in the owner's lifecycle scope with the helper's uploadStatus.
 */
package app.bonus2;

import app.guide.FileUploadCoroutine;
import logging.ErrorLogHelper;
import app.share.util2.ShareUtils;
import app.strings.ReviewConfig;
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;

public final class MediaUploadTask extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final LocalMedia media;
    public final String filePath;
    public final MediaUploadHelper viewModel;

    public MediaUploadTask(MediaUploadHelper mediaUploadHelper, LocalMedia localMedia, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.filePath = str;
        this.viewModel = mediaUploadHelper;
        this.media = localMedia;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new MediaUploadTask(this.viewModel, this.media, this.filePath, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaUploadTask) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                qp5.mi.u(obj);
                String str = this.filePath;
                MediaUploadHelper mediaUploadHelper = this.viewModel;
                if (str != null && str.length() != 0) {
                    File file = new File(str);
                    // File.length returns 0 for a missing file, so a nonexistent path falls
                    // through to the upload branch rather than the size check.
                    long length = file.length();
                    // files of 20 MiB or more are not uploaded
                    if (length >= 20971520) {
                        // For example, exactly 20971520 bytes is rejected, while 20971519 bytes
                        // goes on to upload.
                        UploadSizeToastTask uploadSizeToastTask = new UploadSizeToastTask(length, mediaUploadHelper, null);
                        // label is set before the call so that a suspended wait resumes in case 1
                        // and finishes, rather than repeating the size check.
                        this.label = 1;
                        if (qOz.gK.eI(qRN.jP.u, uploadSizeToastTask, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        break;
                    } else {
                        try {
                            // The length was read before this call and the same File object is
                            // passed on, so the upload reads whatever is at that path once
                            // replaceWithFastStart returns.
                            MediaUploadHelper.replaceWithFastStart(mediaUploadHelper, str, this.media);
                            androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = ShareUtils.getLifecycleScope(mediaUploadHelper.lifecycleOwner);
                            androidx.lifecycle.zM<UploadStatus> uploadStatus = mediaUploadHelper.uploadStatus;
                            qOz.gK.fg(lifecycleScope, app.utils.Q5.fg, null, new FileUploadCoroutine(file, uploadStatus, null), 2);
                            break;
                        } catch (Exception e) {
                            String decodeString = ReviewConfig.decodeString("YtpsehQihmeGsrxvsppiv");
                            ErrorLogHelper.logWithCause("jewxQsziErhWxevxYtpseh ivvsv> ", new StringBuilder(), e, decodeString);
                            break;
                        }
                    }
                } else {
                    mediaUploadHelper.getDialog().dismiss();
                    mediaUploadHelper.emitDismissEvent();
                    break;
                }
            case 1:
                qp5.mi.u(obj);
                break;
            // Labels other than 0 and 1 are never set, so reaching here throws an
            // IllegalStateException. Its text comes from subtracting 37 from each printable
            // character and wrapping the result into 33 to 126.
            default:
                // decode the shifted message text
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
        }
        return kotlin.Unit.INSTANCE;
    }
}
