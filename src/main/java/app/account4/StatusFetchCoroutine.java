/*
 * Executes as the suspend block passed to withContext in fetchStatus. create makes a fresh copy
 * sharing the flow, and invokeSuspend uses label to tell first entry from resumption. The first
 * CachedMessage becomes a Success, and exceptions thrown while awaiting or converting are logged
 * and wrapped through StringHelper.
 */
package app.account4;

import app.model5.CachedMessage;
import app.playback.Success;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import unnamed.StringHelper;

/** Awaits the first value of the flow and wraps it as a success result. */
public final class StatusFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copies made by create all read this same flow, and only its first emission is used.
     */
    public final Flow flow;
    /**
     * Label values: 0 before first is called, 1 after. Any other value leads to the throw below.
     */
    public int label;

    public StatusFetchCoroutine(Flow flow, Continuation continuation) {
        // The 2 is the block's arity, covering scope and continuation. The caller passes null
        // here, and create provides the real continuation.
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // obj (the scope) is dropped; the new instance starts at label 0 with the same flow.
        return (Continuation<Unit>) (Continuation) new StatusFetchCoroutine(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit serves as the starting result and is not a failure, so the first-entry check
        // passes.
        return ((StatusFetchCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Reached only for an unknown label. The message is rebuilt from the literal by
                // remapping codes 33 to 127 inside a 94-wide range, keeping other characters, and
                // is then thrown.
                char[] cArr = new char[47];
                for (int i2 = 0; i2 < 47; i2++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cArr[i2] = (char) c;
                }
                String s = new String(cArr);
                throw new IllegalStateException(s);
            }
        } else {
            // A failure on first entry is rethrown before the try block and is therefore not
            // wrapped.
            ResultKt.throwOnFailure(result);
        }
        try {
            if (i != 0) {
                // On resume, a failed emission is rethrown inside the try block and is caught
                // below.
                ResultKt.throwOnFailure(result);
            } else {
                Flow flow2 = this.flow;
                // label must be 1 before first may suspend, so that the resumed call reads the
                // delivered value.
                this.label = 1;
                result = FlowKt.first(flow2, this);
                if (result == coroutine_suspended) {
                    // When first returns a value directly, execution continues to the conversion
                    // without suspending.
                    return coroutine_suspended;
                }
            }
            // A non-CachedMessage emission makes this cast throw, which the catch then handles.
            CachedMessage cachedMessage = (CachedMessage) result;
            return new Success(cachedMessage.payload, cachedMessage.expiresAt, cachedMessage.headers);
        } catch (Exception e) {
            // This also covers NoSuchElementException from first on an empty flow. The helper's
            // return value is the coroutine's result.
            StringBuilder sb = new StringBuilder();
            String decodeString = ReviewConfig.decodeString("~}p1wywtirh");
            return StringHelper.logInfoAndWrap("ivvsvA", sb, e, decodeString, e);
        }
    }
}
