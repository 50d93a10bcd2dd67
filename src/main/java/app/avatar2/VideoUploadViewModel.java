/*
 * View model holding one LiveValue of VideoUploadStatus, constructed with a null argument, for
 * screens to share.
 */
package app.avatar2;

import androidx.lifecycle.ViewModel;
import com.syradex.lite.vibe.app.lib_commons.model.VideoUploadStatus;
import app.result.LiveValue;

public final class VideoUploadViewModel extends ViewModel {
    public final LiveValue<VideoUploadStatus> uploadStatus = new LiveValue<>(null);
}
