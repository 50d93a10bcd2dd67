/*
 * On click, closes the dialog, registers the target as a BlockManager change listener and resumes
 * the waiting coroutine with FetchTask.Block.
 */
package app.dialog3;

import android.view.View;

import app.block.BlockManager;
import app.ui5.FullBleedDialog;

public final class DismissResumeClickListener implements View.OnClickListener {
    public final FullBleedDialog dialog;
    public final CouponSyncCallback target;
    public final kotlin.coroutines.Continuation<FetchTask> resumer;

    public DismissResumeClickListener(FullBleedDialog dialog, CouponSyncCallback target, kotlinx.coroutines.CancellableContinuation resumer) {
        this.dialog = dialog;
        this.target = target;
        this.resumer = resumer;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        BlockManager blockManager = BlockManager.INSTANCE;
        // The listener is added before the resume, so it is already registered when the waiting
        // coroutine carries on.
        blockManager.addChangeListener(target);
        resumer.resumeWith(FetchTask.Block);
    }
}
