/*
 * Deletes the file behind the picker's currently selected media. create rebuilds the task with the
 * same MediaPicker, invoke runs it with a fresh continuation, and invokeSuspend finishes in one
 * pass without suspending.
 */
package app.bonus2;

import app.avatar2.PathResolver;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

public final class TempFileCleanupTask extends quN.g2 implements qFu.pw_2 {
    public final MediaPicker picker;

    public TempFileCleanupTask(MediaPicker mediaPicker, kotlin.coroutines.Continuation<? super TempFileCleanupTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.picker = mediaPicker;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new TempFileCleanupTask(this.picker, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TempFileCleanupTask) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qp5.mi.u(obj);
        // selectedMedia is read when the body runs, not when the task is created, so nothing is
        // deleted if onCancel has already cleared it. A null resolved path is also skipped, and
        // the result of delete is ignored.
        LocalMedia localMedia = this.picker.selectedMedia;
        if (localMedia != null) {
            String resolvePath = PathResolver.Companion.resolvePath(localMedia);
            if (resolvePath != null) {
                new File(resolvePath).delete();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
