/*
 * Shows a toast built from a string resource and the file size in whole mebibytes, then closes the
 * helper's dialog. MediaUploadTask starts it for files of 20 MiB or more.
 */
package app.bonus2;

import app.activity.ToastUtils;
import app.guide.ChatTextStyler;
import com.syradex.lite.vibe.app.R;
import unnamed.TextHelper;

public final class UploadSizeToastTask extends quN.g2 implements qFu.pw_2 {
    public final long length;
    public final MediaUploadHelper viewModel;

    public UploadSizeToastTask(long j, MediaUploadHelper mediaUploadHelper, kotlin.coroutines.Continuation<? super UploadSizeToastTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.length = j;
        this.viewModel = mediaUploadHelper;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new UploadSizeToastTask(this.length, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadSizeToastTask) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qp5.mi.u(obj);
        StringBuilder sb = new StringBuilder();
        sb.append(ChatTextStyler.getStringById(R.string.scj)).append(',');
        // Integer division twice gives whole mebibytes, truncated: 25,000,000 bytes becomes 24414
        // and then 23.
        long j = this.length / 1024 / 1024;
        ToastUtils.showShortToast(TextHelper.appendLongChar(sb, j, 'M'));
        // The dialog is dismissed and then the dismiss event emitted, the same order
        // MediaUploadTask uses for an empty path.
        this.viewModel.getDialog().dismiss();
        this.viewModel.emitDismissEvent();
        return kotlin.Unit.INSTANCE;
    }
}
