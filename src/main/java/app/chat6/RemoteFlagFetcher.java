/*
 * A coroutine body that asks the remote service for a flag about one target id. It then passes a
 * boolean from the response to the view model's loadingState. create builds a fresh instance that
 * carries the same id and view model. invokeSuspend runs as a two-step state machine: step 0 sends
 * the request and may suspend, and step 1 resumes with the response. On success, a key is built
 * from a fixed string and its boolean value is read from the response's JSON object. Exceptions
 * inside the request or the parsing are printed and swallowed.
 */
package app.chat6;

import androidx.appcompat.widget.DB;

import com.google.gson.JsonObject;

import app.api3.EventChannelHolder;
import app.net5.GsonFactory;
import app.response.ApiResponse;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

public final class RemoteFlagFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point: 0 before the request is sent, 1 after it; any other value is rejected.
     */
    public int step;

    public final String targetId;

    public final ChatViewModel repo;

    /**
     * The session id is kept as the target id and sent with the request in step 0.
     */
    public RemoteFlagFetcher(ChatViewModel viewModel, String sessionId, Continuation completion) {
        super(2, completion);

        this.targetId = sessionId;
        this.repo = viewModel;
    }

    public final Continuation create(Object value, Continuation completion) {
        String targetId = this.targetId;
        Continuation next = completion;
        ChatViewModel viewModel = this.repo;
        RemoteFlagFetcher fetcher = new RemoteFlagFetcher(viewModel, targetId, next);
        return (Continuation) fetcher;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((RemoteFlagFetcher) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.step;
        // Only steps 0 and 1 are valid; any other value throws before the request or parsing runs.
        if (step != 0 && step != 1) {
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            String message = new String(chars);
            throw new IllegalStateException(message);
        }
        if (step == 0) {
            ResultKt.throwOnFailure(result);
        }

        try {
            switch (step) {
                case 0:
                    EventChannelHolder holder = GsonFactory.getInstance(EventChannelHolder.class, true, true);
                    String targetId = this.targetId;
                    // The step must be set to 1 before fetchFlag, because a suspended call resumes
                    // this same method with the response as result.
                    this.step = 1;
                    result = holder.fetchFlag(targetId, (Continuation) this);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // On resume, a failed response is rethrown here and handled by the catch
                    // below.
                    ResultKt.throwOnFailure(result);
                    break;
            }
            ApiResponse response = (ApiResponse) result;
            // Nothing is passed to loadingState when the response is unsuccessful, so its current
            // state is left alone.
            if (response.isSuccess()) {
                // decode the response key
                char[] keyChars = new char[19];
                for (int i = 0; i < 19; i++) {
                    int c = "gerci|tivmirgicgepp".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    keyChars[i] = (char) c;
                }
                // The data must be a JSON object that holds the key. Non-object data fails the
                // cast, and a missing key leaves get returning null. Either way an exception is
                // thrown, which the catch below prints.
                repo.loadingState.i5(((JsonObject) response.getData()).get(new String(keyChars)).getAsBoolean());
            }
        } catch (Exception ex) {
            Throwable error = (Throwable) ex;
            error.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
