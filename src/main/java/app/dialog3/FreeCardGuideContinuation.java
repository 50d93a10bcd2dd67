/*
 * Holds the state that GuideDialogController.showFreeCardFlow keeps across a suspension: the
 * dialog, the GuideFreeCardInfo, an index and the resumed result.
 */
package app.dialog3;

import com.syradex.lite.vibe.app.internal.dialog.GuideDialogController;
import com.syradex.lite.vibe.app.internal.dialog.freecard.GuideFreeCardInfo;

public final class FreeCardGuideContinuation extends quN.bD {
    public Object result;
    public GuideDialogController dialog;
    public GuideFreeCardInfo cardInfo;
    public int index;
    public final GuideDialogController owner;
    public int mask;

    public FreeCardGuideContinuation(GuideDialogController owner, kotlin.coroutines.Continuation<? super FreeCardGuideContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.mask |= Integer.MIN_VALUE;
        // The same frame is passed back in, so the saved dialog, cardInfo and index are there
        // again after the resume.
        return GuideDialogController.showFreeCardFlow(this.owner, this);
    }
}
