/*
 * Suspendable state machine. It reads the room id from the owner's params, passes it as a
 * one-element array to ItemRepository.fetchBatch, and logs the id with a success or failure
 * status. On success it sets the owner's dataLoaded to true. label tracks the resume point, and
 * the roomId field keeps the id across the suspension.
 */
package app.live.ui3;

import app.account.ExtractorLogHelper;
import logging.Logger;
import app.response.ApiResponse;
import app.strings.ReviewConfig;
import app.user.ItemRepository;

public final class RewardSubmitCoroutine extends quN.g2 implements qFu.pw_2 {

    public int label;
    public String roomId;
    public final RewardViewModel owner;

    public RewardSubmitCoroutine(RewardViewModel owner, kotlin.coroutines.Continuation<? super RewardSubmitCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RewardSubmitCoroutine(owner, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RewardSubmitCoroutine) (Object) create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        RewardViewModel self = owner;
        String id;
        Object waited;
        // label 0 starts the call and 1 resumes with its result. Any other value throws
        // IllegalStateException.
        if (state != 0) {
            if (state != 1) {
                // Decode the literal by rotating printable ASCII characters.
                char[] key = new char[47];
                for (int i = 0; i < key.length; i++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (code <= 127 && code >= 33) {
                        code = ((code - 37) % 94 + 94) % 94 + 33;
                    }
                    key[i] = (char) code;
                }
                String msg = new String(key);
                throw new IllegalStateException(msg);
            }
            id = roomId;
            qp5.mi.u(result);
            // On resume, the argument is cast to qp5.kg_2 and passed through aK() before the
            // success check.
            waited = ((qp5.kg_2) result).aK();
        } else {
            qp5.mi.u(result);
            String first = self.getParams().getRoomId();
            String[] args = new String[1];
            args[0] = first;
            ItemRepository repository = ItemRepository.INSTANCE;
            id = first;
            // The id is copied to the roomId field before suspending, because the local is lost
            // once COROUTINE_SUSPENDED is returned.
            roomId = first;
            // label must be 1 before fetchBatch runs, so a suspended call resumes in the branch
            // above.
            label = 1;
            waited = repository.fetchBatch(args, this);
            if (waited == suspended) {
                return suspended;
            }
        }
        String tag = ReviewConfig.decodeString("GeqtemkrVi{evhHmepskZmi{Qship");
        Logger logger = Logger.INSTANCE;
        StringBuilder builder = new StringBuilder();
        builder.append(ReviewConfig.decodeString("viqszi hmepsk ") + id).append(' ');
        // Any value that is not a qp5.kg_2.aK instance counts as success, including a value that
        // fetchBatch returns directly without suspending.
        boolean success = !(waited instanceof qp5.kg_2.aK);
        String status = ReviewConfig.decodeString(success ? "wyggiih" : "jempih");
        ExtractorLogHelper.logDebugLine(builder, status, logger, tag);
        if (success) {
            ApiResponse response = (ApiResponse) waited;
            // dataLoaded is set only on success. A failure leaves it unchanged and shows up only
            // in the log line.
            self.dataLoaded = true;
        }
        return kotlin.Unit.INSTANCE;
    }
}
