/*
 * Coroutine body that collects a flow of FileInfo2 values with collectLatest and hands each value
 * to a new MessageFlowHandler built from the same panel provider, session id and completion
 * callback. When a newer value arrives, collectLatest cancels the handler still running for the
 * older one, so only the latest value drives the panel. It finishes with Unit once the collection
 * ends, using label to tell a first run from a resume.
 */
package app.chat7;

import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;

import app.sync5.FileInfo2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class MessageFlowCollector extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final Flow<FileInfo2> $this_observeFlow;
    /**
     * Passed on as a function rather than a panel, so the panel is looked up when each value is
     * handled and may be null at that time.
     */
    public final kotlin.jvm.functions.Function0<MessageListPanelEx> $panelProvider;
    public final String $sessionId;
    /**
     * Handed unchanged to every handler, which invokes it when its countdown reaches zero.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> $onDone;

    public MessageFlowCollector(Flow<FileInfo2> flow, kotlin.jvm.functions.Function0<? extends MessageListPanelEx> function0, String str, kotlin.jvm.functions.Function0<kotlin.Unit> function02, kotlin.coroutines.Continuation<? super MessageFlowCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$this_observeFlow = flow;
        this.$panelProvider = (kotlin.jvm.functions.Function0<MessageListPanelEx>) function0;
        this.$sessionId = str;
        this.$onDone = function02;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each create call gives a fresh instance with the same four captured values and label 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MessageFlowCollector(this.$this_observeFlow, this.$panelProvider, this.$sessionId, this.$onDone, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MessageFlowCollector) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            qp5.mi.u(obj);
            Flow<FileInfo2> flow = this.$this_observeFlow;
            MessageFlowHandler messageFlowHandler = new MessageFlowHandler(this.$panelProvider, this.$sessionId, this.$onDone, null);
            // Set before collecting so a resume skips straight to returning Unit.
            this.label = 1;
            if (FlowKt.collectLatest(flow, messageFlowHandler, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            // Rotates each printable character to rebuild the exception text
            char[] cs = new char[47];
            for (int j = 0; j < 47; j++) {
                int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[j] = (char) charAt;
            }
            String message = new String(cs);
            // Thrown only for a label outside 0 and 1, which this class never assigns.
            throw new IllegalStateException(message);
        } else {
            qp5.mi.u(obj);
        }
        return kotlin.Unit.INSTANCE;
    }
}
