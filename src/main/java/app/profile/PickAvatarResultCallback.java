/*
 * Handles the media chosen for the profile avatar and works on the first picked item only. It
 * rejects files over 100 MiB with a toast, and shows the loading dialog when the activity is
 * usable. It then runs and clears the fragment's pending doneAction and starts compression through
 * the shared MediaUploadViewModel.
 */
package app.profile;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.activity.ToastUtils;
import app.avatar2.MediaUploadViewModel;
import app.fragment.DeviceUtils;
import app.guide.ChatTextStyler;

import com.syradex.lite.vibe.app.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import picker.PictureListener;

public final class PickAvatarResultCallback implements PictureListener {
    public final ProfileEditFragment fragment;

    public PickAvatarResultCallback(ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
    }

    @Override
    public final void onOpened() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(List list) {
        // An empty list or a null first item does nothing, with no toast and no compression.
        if (!list.isEmpty()) {
            LocalMedia localMedia = (LocalMedia) list.get(0);
            if (localMedia != null) {
                // When getSize() exceeds 1024 * 1024 * 100 = 104,857,600, a toast is shown and nothing
                // is compressed.
                if (localMedia.getSize() > 1024 * 1024 * 100) {
                    kotlin.Lazy lazy = ToastUtils.mainLooperLazy;
                    ToastUtils.showShortToast(ChatTextStyler.getStringById(R.string.scj));
                    return;
                }
                ProfileEditFragment profileEditFragment = this.fragment;
                FragmentActivity activity = profileEditFragment.getActivity();
                // The dialog is shown only when the activity is non-null and
                // DeviceUtils.isActivityInvalid returns false; compression starts either way.
                if (activity != null && !DeviceUtils.isActivityInvalid(activity)) {
                    int defaultUserRoleValue = ProfileEditFragment.DEFAULT_REQUEST;
                    Dialog editDialog = profileEditFragment.getLoadingDialog();
                    if (editDialog != null) {
                        editDialog.show();
                    }
                }

                kotlin.jvm.functions.Function0<kotlin.Unit> action = profileEditFragment.doneAction;
                if (action != null) {
                    action.invoke();
                }
                // doneAction is cleared after it is invoked, so a pending action runs once, not
                // again on a later pick.
                profileEditFragment.doneAction = null;

                // list.get(0) is the same item already checked above for null and size.
                MediaUploadViewModel.startCompress((MediaUploadViewModel) profileEditFragment.shareViewModelLazy.getValue(), (LocalMedia) list.get(0));
            }
        }
    }
}
