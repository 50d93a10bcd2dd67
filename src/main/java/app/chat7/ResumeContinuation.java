package app.chat7;

/**
 * Continuation for ChatTitleHost.refreshTitle; label and result keep its suspend state between
 * resumptions.
 */
public final class ResumeContinuation extends quN.bD {
    public int label;
    public Object result;
    public final ChatTitleHost owner;

    public ResumeContinuation(ChatTitleHost owner, kotlin.coroutines.Continuation<? super ResumeContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed so the suspend function reuses its state.
        label |= 0x80000000;
        // Re-enters refreshTitle with this object so it continues from the saved label.
        return ChatTitleHost.refreshTitle(owner, this);
    }
}
