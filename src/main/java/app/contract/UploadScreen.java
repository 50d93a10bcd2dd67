/*
 * Contract for a screen holding upload state: refresh, read or clear it, show progress, expose its
 * Fragment.
 */
package app.contract;

import androidx.fragment.app.Fragment;

import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus;

public interface UploadScreen {
    void refreshUpload();
    UploadStatus getUploadStatus();
    void clearUpload();
    Fragment getHostFragment();

    void showProgress();
}
