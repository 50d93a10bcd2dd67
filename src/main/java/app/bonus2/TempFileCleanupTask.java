package app.bonus2;

import app.avatar2.PathResolver;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

/**
 * Deletes the file behind the picker's currently selected media, if there is one.
 */
public final class TempFileCleanupTask extends quN.g2 implements qFu.pw_2 {
    public final MediaPicker picker;

    public TempFileCleanupTask(MediaPicker mediaPicker, qxy.al_2<? super TempFileCleanupTask> continuation) {
        super(2, (qxy.al_2) continuation);
        this.picker = mediaPicker;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        return (qxy.al_2) new TempFileCleanupTask(this.picker, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TempFileCleanupTask) (Object) create((app.utils.Cs) obj, (qxy.al_2) obj2)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qp5.mi.u(obj);
        // The selection is read when the task runs, not when it is created. The result of delete()
        // is ignored, and selectedMedia is not cleared.
        LocalMedia localMedia = this.picker.selectedMedia;
        if (localMedia != null) {
            String resolvePath = PathResolver.Companion.resolvePath(localMedia);
            if (resolvePath != null) {
                new File(resolvePath).delete();
            }
        }
        return qp5.nN.u;
    }
}
