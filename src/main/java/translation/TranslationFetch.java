/*
 * Takes the first CachedMessage from a flow whose payload is a TranslationSceneSwitch and returns
 * a Success with ViewFlags built from its IM, live and call switches, plus the message's expiresAt
 * and headers. TranslationRequester.fetchTranslation creates the flow and runs this task through
 * CoroutineLauncher.runWith. invoke makes a fresh copy and calls invokeSuspend, which uses label
 * to separate the first run (0) from a resume after first has suspended (1). An exception from
 * reading, resuming or casting is caught, and the result of ErrorResults.logInfoAndWrap is
 * returned instead.
 */
package translation;

import kotlin.coroutines.Continuation;

import errors.ErrorResults;

import kotlin.jvm.functions.Function2;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.messages.SwitchSettings;
import app.messages.TranslationSceneSwitch;

import app.model5.CachedMessage;

import app.playback.Success;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import text.TextDecoder;

import utils.TaskScope;

import app.view2.ViewFlags;

public final class TranslationFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Has to be 1 before first is called, so that a resume lands in the failure check and not in a
     * second read.
     */
    public int label;
    public final Flow flow;

    public TranslationFetch(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the flow is carried into the new instance; the value argument is unused.
        return (Continuation<Unit>) (Continuation) new TranslationFetch(this.flow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast to TaskScope, which throws for any other non-null type; the copy
        // starts with Unit.
        return ((TranslationFetch) (Object) create((TaskScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // 0 = start, 1 = resumed after the first element of the flow
        int i = this.label;
        if (i == 0) {
            // A failure at start is rethrown outside the try and so is not turned into an error
            // result.
            ResultKt.throwOnFailure(object);
            try {
                Flow flow = this.flow;
                this.label = 1;
                // A suspended read returns COROUTINE_SUSPENDED to the caller; an element available
                // at once continues to the mapping.
                object = FlowKt.first(flow, this);
                if (object == suspended) {
                    return suspended;
                }
            } catch (Exception e) {
                String message = TextDecoder.decodeString("~}p1wywtirh");
                return ErrorResults.logInfoAndWrap("ivvsvA", new StringBuilder(), e, message, e);
            }
        } else if (i == 1) {
            try {
                // When resumed with a failure, such as first finding no element, this throws and
                // the catch wraps it.
                ResultKt.throwOnFailure(object);
            } catch (Exception e) {
                String message = TextDecoder.decodeString("~}p1wywtirh");
                return ErrorResults.logInfoAndWrap("ivvsvA", new StringBuilder(), e, message, e);
            }
        } else {
            // rotate each printable character back by 37 within the 94 printable ASCII codes
            char[] chars = new char[47];
            for (int index = 0; index < 47; index++) {
                int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                // Characters outside 33 to 127, such as a space, are not changed.
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    // Codes 33 to 36 leave a negative remainder. For example 36 - 37 = -1, then -1
                    // + 94 = 93, and 93 + 33 = 126.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            // Thrown only when label is neither 0 nor 1.
            throw new IllegalStateException(new String(chars));
        }
        try {
            CachedMessage message = (CachedMessage) object;
            // A payload that is not a TranslationSceneSwitch throws ClassCastException and is
            // wrapped by the catch.
            TranslationSceneSwitch sceneSwitch = (TranslationSceneSwitch) message.payload;
            SwitchSettings imInfo = sceneSwitch.getSwitchInfo();
            // getSwitchInfo is read again for each flag, and a null result gives false for that
            // flag. With no switch info at all the result is ViewFlags(false, false, false).
            boolean imSwitch = imInfo != null ? imInfo.getImSwitch() : false;
            SwitchSettings liveInfo = sceneSwitch.getSwitchInfo();
            boolean liveSwitch = liveInfo != null ? liveInfo.getLiveSwitch() : false;
            SwitchSettings callInfo = sceneSwitch.getSwitchInfo();
            boolean callSwitch = callInfo != null ? callInfo.getCallSwitch() : false;
            // The arguments are in the order IM, live, call, which differs from the call-then-live
            // order of the ContextHolder scene numbers in TranslationRequester.
            ViewFlags flags = new ViewFlags(imSwitch, liveSwitch, callSwitch);
            long expiresAt = message.expiresAt;
            Map headers = message.headers;
            return new Success<>(flags, expiresAt, headers);
        } catch (Exception e2) {
            String message = TextDecoder.decodeString("~}p1wywtirh");
            return ErrorResults.logInfoAndWrap("ivvsvA", new StringBuilder(), e2, message, e2);
        }
    }
}
