/*
 * Awaits the first value of a flow of cached messages and returns it as a Success holding the
 * GameLobbyListPage payload, its expiry and its headers. invokeSuspend is a two-state machine on
 * label: 0 starts FlowKt.first, and 1 resumes with what first produced. Exceptions raised while
 * waiting or casting are passed to StringHelper.logInfoAndWrap, and its return value becomes the
 * result.
 */
package app.rpc4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.model5.CachedMessage;

import game.proto.GameLobbyListPage;

import app.playback.Success;

import strings.StringCodec;

import unnamed.StringHelper;

public final class FetchLobbyListPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow $f;
    /**
     * 0 on entry, 1 after suspending in first; any other value takes the default branch and
     * throws.
     */
    public int label;

    public FetchLobbyListPageCoroutine(Flow f, Continuation continuation) {
        super(2, continuation);
        this.$f = f;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new FetchLobbyListPageCoroutine(this.$f, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchLobbyListPageCoroutine) (Continuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object thisResume = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        failure: {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    try {
                        Flow flow = this.$f;
                        // Set before calling first so that a later resume enters case 1 instead of
                        // collecting the flow again.
                        this.label = 1;
                        Object obj = FlowKt.first(flow, this);
                        if (obj == thisResume) {
                            return thisResume;
                        }
                        $result = obj;
                    } catch (Exception e) {
                        error = e;
                        break failure;
                    }
                    break;
                case 1:
                    try {
                        // A failed resume, such as first finding no element, is rethrown here and
                        // caught into the error path.
                        ResultKt.throwOnFailure($result);
                    } catch (Exception e) {
                        error = e;
                        break failure;
                    }
                    break;
                default:
                    // Rotates each printable ASCII character back by 37 within the printable range.
                    char[] cs = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            // Java's % keeps the dividend's sign, so negatives are lifted into
                            // 0..93; for example a code of 33 gives -4, then 90, then 123.
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(cs));
            }
            try {
                // A value that is not a CachedMessage, or a payload of another type, throws
                // ClassCastException and lands in the catch below.
                CachedMessage max = (CachedMessage) $result;
                return new Success<>((GameLobbyListPage) max.payload, max.expiresAt, max.headers);
            } catch (Exception e) {
                error = e;
            }
        }
        // Every caught exception reaches here; it is passed twice, with a new builder and this
        // location label.
        String where = StringCodec.decode("~}p1wywtirh");
        return StringHelper.logInfoAndWrap("ivvsvA", new StringBuilder(), error, where, error);
    }
}
