/*
 * Holds the state that GuideDialogController.showGuideDialog keeps across a suspension: the dialog
 * and activity fields and the resumed result. invokeSuspend stores the resumed value and re-enters
 * showGuideDialog with this same frame.
 */
package app.dialog3;

import androidx.fragment.app.FragmentActivity;
import com.syradex.lite.vibe.app.internal.dialog.GuideDialogController;

public final class DialogInvokeContinuation extends quN.bD {
    public GuideDialogController dialog;
    public FragmentActivity activity;
    public Object result;
    public final GuideDialogController owner;
    public int mask;

    public DialogInvokeContinuation(GuideDialogController owner, kotlin.coroutines.Continuation<? super DialogInvokeContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit of mask, so it stays set on later
        // resumes and the low bits are kept.
        this.mask |= Integer.MIN_VALUE;
        return GuideDialogController.showGuideDialog(this.owner, this);
    }
}
