/*
 * Connects the picture picker to media upload. The first picked item is uploaded with the stored
 * scope and status. An empty result or a cancel instead produces a failed UploadStatus with a
 * fixed message, built by rotating each printable character.
 */
package app.userlist;

import androidx.appcompat.widget.DB;
import androidx.lifecycle.zM;

import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import picker.PictureListener;

import app.utils.Cs;

import app.guide.MediaUploadUtils;

public final class UploadCallback implements PictureListener {
    public final Cs scope;
    public final zM<UploadStatus> status;

    public UploadCallback(androidx.lifecycle.LifecycleCoroutineScope scope, zM status) {
        this.scope = scope;
        this.status = status;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(List list) {
        if (!list.isEmpty()) {
            // Only the first item is uploaded; any further items are ignored.
            LocalMedia media = (LocalMedia) list.get(0);
            MediaUploadUtils.uploadMedia(media, scope, status);
        } else {
            char[] chars = new char[13];
            for (int i = 0; i < 13; i++) {
                int ch = "ytpseh jempih".charAt(i);
                // Rotate printable ASCII characters within the 94-character range
                if (ch <= 127 && ch >= 33) {
                    // Subtracting 37, taking the remainder mod 94 and adding 33 moves each code in
                    // 33..127 down by 4 with wrap-around. Example: 100 gives 63 and ends as 96,
                    // while 35 gives -2, becomes 92 after the +94 correction and ends as 125.
                    // Codes outside that range, such as space (32), are copied unchanged.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            String message = new String(chars);
            // The failure status has no attachment and carries the rebuilt message.
            UploadStatus status = new UploadStatus(false, message, null, null);
            this.status.i5(status);
        }
    }

    @Override
    public void onCancel() {
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int ch = "ytpseh gergip".charAt(i);
            // Rotate printable ASCII characters within the 94-character range
            if (ch <= 127 && ch >= 33) {
                // Here the shifted value comes from DB.hW; a negative value is still wrapped by
                // adding 94, and the result is then moved up by 33.
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        String message = new String(chars);
        // A cancel is reported as a failure with the same shape as an empty result, only with a
        // different message.
        UploadStatus status = new UploadStatus(false, message, null, null);
        this.status.i5(status);
    }
}
