package app.live.ui4;

import android.app.Dialog;

import app.activity.ToastUtils;
import picker.PictureListener;
import app.share.util2.ShareUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Picker callback that uploads the first picked item. mode picks the upload label: 0 and 2 each
 * have their own encoded label, and any other value uploads with an empty label.
 */
public final class MediaPickCallback implements PictureListener {
    public final CoverImageHolder owner;
    public final int mode;

    public MediaPickCallback(CoverImageHolder owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public final void onResult(List mediaList) {
        // An empty list means nothing was picked. Returning here keeps the get(0) calls below from
        // throwing.
        if (mediaList.isEmpty()) {
            return;
        }

        LocalMedia firstMedia = (LocalMedia) mediaList.get(0);
        // Items whose getSize() exceeds 2097152 (2 × 1024 × 1024) are refused with a toast and not
        // uploaded. A null first item counts as 0 and passes this check.
        if ((firstMedia != null ? firstMedia.getSize() : 0L) > 2097152L) {
            kotlin.Lazy lazy = ToastUtils.mainLooperLazy;
            // Decodes the obfuscated text.
            char[] chars = new char[26];
            // Chars in 33..127 are shifted down by 37 and wrapped modulo 94 back into 33..126.
            // Others, such as spaces, are copied unchanged. For example, 40 → 3 → 36.
            for (int i = 0; i < 26; i++) {
                int c = "Xli mqeki jmpi gerrsx B 6Q".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    // Java's % keeps the dividend's sign, so inputs 33..36 give -4..-1 here.
                    // Adding 94 wraps them to 123..126.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            ToastUtils.showShortToast(new String(chars));
            return;
        }

        ((Dialog) this.owner.dialogLazy.getValue()).show();

        // Item 0 is read again after the dialog is shown. A null item skips the upload even though
        // the dialog is already up.
        LocalMedia localMedia = (LocalMedia) mediaList.get(0);
        if (localMedia != null) {
            int mode = this.mode;
            String versionShareLabel;
            if (mode != 0) {
                if (mode != 2) {
                    versionShareLabel = "";
                } else {
                    char[] chars = new char[10];
                    for (int i = 0; i < 10; i++) {
                        int c = "glexcgsziv".charAt(i);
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
                    versionShareLabel = new String(chars);
                }
            } else {
                char[] chars = new char[12];
                for (int i = 0; i < 12; i++) {
                    int c = "gsqqsrcgsziv".charAt(i);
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
                versionShareLabel = new String(chars);
            }
            ShareUtils contentModel = this.owner.contentModel;
            if (contentModel == null) {
                contentModel = null;
            }
            androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.owner.lifecycleOwner);
            contentModel.getClass();
            // The upload runs in the lifecycle scope of the owner's lifecycleOwner.
            ShareUtils.uploadMedia(localMedia, versionShareLabel, scope);
        }
    }
}
