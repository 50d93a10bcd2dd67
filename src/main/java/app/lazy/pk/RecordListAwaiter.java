/*
 * Collects the first CachedMessage from a QuestionGroupList flow. Each of its question lists
 * becomes one element of a new ArrayList through PrivateRoomMapper.toPriceList, in iteration
 * order. The list is returned in a Success with the message's expiresAt and headers.
 * fetchUserInfos supplies the flow and runs this body through CoroutineLauncher.withDispatcher,
 * and failures are passed to ErrorResults.logInfoAndWrap.
 */
package app.lazy.pk;

import app.model5.CachedMessage;
import app.playback.Success;
import app.publish.QuestionGroupList;
import app.publish.QuestionList;
import app.strings.StringCodec;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.collections.CollectionUtils2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.ErrorResults;

public final class RecordListAwaiter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Records whether first() has already been started, so a resumed call goes straight to case 1.
     */
    public int label;

    public final Flow<CachedMessage<QuestionGroupList>> flow;

    public RecordListAwaiter(Flow<CachedMessage<QuestionGroupList>> flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies only the flow reference, so the new instance begins at label 0 with its own
        // completion.
        return (Continuation<Unit>) (Continuation) (new RecordListAwaiter(flow, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RecordListAwaiter) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        failed:
        {
            // label 0: start awaiting the first element; label 1: resumed with it
            switch (label) {
                case 0:
                    ResultKt.throwOnFailure(value);

                    try {
                        Flow source = flow;
                        // Without this, resuming after a suspension would reach case 0 again and
                        // start another collection of the flow.
                        label = 1;
                        value = FlowKt.first(source, this);
                        if (value == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    break;
                case 1:
                    try {
                        // Failures from the upstream RPC, or from a flow that ends empty, are
                        // rethrown here and captured as error.
                        ResultKt.throwOnFailure(value);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    break;
                // Label values other than 0 and 1 throw here, and this throw is not wrapped into
                // an error result.
                default:
                    // Shift each printable ASCII character back by 37 within the 94-character range
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (ch <= 127 && ch >= 33) {
                            ch -= 37;
                            int wrapped = ch % 94;
                            if (wrapped < 0) {
                                wrapped += 94;
                            }
                            ch = wrapped + 33;
                        }
                        chars[i] = (char) ch;
                    }
                    throw new IllegalStateException(new String(chars));
            }

            try {
                CachedMessage message = (CachedMessage) value;
                Iterable<QuestionList> groups = (Iterable) ((QuestionGroupList) message.payload).getQuestionLists();
                // CollectionUtils2.countOf over the groups sets the initial capacity, which only
                // presizes the list. The loop adds one mapped entry per group, so three groups
                // give three entries.
                ArrayList destination = new ArrayList<>(CollectionUtils2.countOf(groups));

                for (QuestionList item : groups) {
                    destination.add(PrivateRoomMapper.toPriceList(item));
                }

                // An empty group list yields a Success holding an empty list.
                return new Success<>(destination, message.expiresAt, message.headers);
            } catch (Exception e) {
                error = e;
            }
        }

        // The same exception is passed twice, with the decoded tag and a fresh StringBuilder, and
        // the call's result is what the coroutine returns.
        String tag = StringCodec.decodeString("~}p1wywtirh");
        return ErrorResults.logInfoAndWrap("ivvsvA", new StringBuilder(), error, tag, error);
    }
}
