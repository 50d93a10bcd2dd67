package app.bonus2;

import app.activity.ToastUtils;
import app.guide.ChatTextStyler;
import com.syradex.lite.vibe.app.R;
import unnamed.TextHelper;

/**
 * Shows the size in whole megabytes, then closes the dialog and emits the dismiss event.
 */
public final class UploadSizeToastTask extends quN.g2 implements qFu.pw_2 {
    public final long length;
    public final MediaUploadHelper viewModel;

    public UploadSizeToastTask(long j, MediaUploadHelper mediaUploadHelper, qxy.al_2<? super UploadSizeToastTask> continuation) {
        super(2, (qxy.al_2) continuation);
        this.length = j;
        this.viewModel = mediaUploadHelper;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object obj, qxy.al_2<?> continuation) {
        return (qxy.al_2) new UploadSizeToastTask(this.length, this.viewModel, (qxy.al_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadSizeToastTask) (Object) create((app.utils.Cs) obj, (qxy.al_2) obj2)).invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qp5.mi.u(obj);
        StringBuilder sb = new StringBuilder();
        sb.append(ChatTextStyler.getStringById(R.string.scj)).append(',');
        // Integer division truncates. For example, 31457279 bytes shows as 29M, not 30M.
        long j = this.length / 1024 / 1024;
        ToastUtils.showShortToast(TextHelper.appendLongChar(sb, j, 'M'));
        this.viewModel.getDialog().dismiss();
        this.viewModel.emitDismissEvent();
        return qp5.nN.u;
    }
}
