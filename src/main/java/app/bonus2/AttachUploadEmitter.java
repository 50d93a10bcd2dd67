/*
 * Publishes one AttachAction.Attach onto the uiEvents shared flow of a MediaUploadHelper, wrapping
 * the ContentAttach given to the constructor. create copies both captured references into a fresh
 * instance bound to a new continuation. invoke builds that instance and runs invokeSuspend.
 * invokeSuspend is a two-state machine keyed on label: state 0 emits, and state 1 is the
 * resumption after a suspended emit.
 */
package app.bonus2;

import app.attach.AttachAction;
import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class AttachUploadEmitter extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final MediaUploadHelper viewModel;

    public AttachUploadEmitter(MediaUploadHelper mediaUploadHelper, ContentAttach contentAttach, kotlin.coroutines.Continuation<? super AttachUploadEmitter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = mediaUploadHelper;
        this.attach = contentAttach;
    }

    public final ContentAttach attach;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new AttachUploadEmitter(this.viewModel, this.attach, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an app.utils.Cs or the cast throws; Unit is passed as the
        // resume value because a fresh run has nothing to resume from.
        return ((AttachUploadEmitter) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                qp5.mi.u(obj);
                MutableSharedFlow<AttachAction> mutableSharedFlow = this.viewModel.uiEvents;
                AttachAction.Attach attach = new AttachAction.Attach(this.attach);
                // label becomes 1 before emit so that, if emit suspends because the flow cannot
                // yet take the value, the later resumption enters case 1 instead of emitting a
                // second time.
                this.label = 1;
                if (mutableSharedFlow.emit(attach, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                qp5.mi.u(obj);
                break;
            // This machine never sets any other label, so reaching here throws an
            // IllegalStateException. Its message is built by passing each printable character
            // through hW and wrapping the result into the 33 to 126 range.
            default:
                // decode the shifted message text
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
        }
        return kotlin.Unit.INSTANCE;
    }
}
