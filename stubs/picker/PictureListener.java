package picker;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * Stand-in for the picture picker's result listener under the name the app uses: the served
 * PictureSelector's OnResultCallbackListener (io.github.lucksiege:pictureselector), plus the
 * onStart that the app's listeners also implement, told when picking begins.
 */
public interface PictureListener extends OnResultCallbackListener<LocalMedia> {
    default void onStart() {
    }
}
