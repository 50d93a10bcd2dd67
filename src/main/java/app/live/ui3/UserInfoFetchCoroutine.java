/*
 * Fetches a status for the owner's user uid through the IntimacyRepository from ServiceLocator. If
 * the Result2 is a Failure, its error message is logged under a tag built with the same four-place
 * character shift. A success is ignored. The label field lets the body resume after fetchStatus
 * suspends: 0 is the first entry and 1 the resume. Any other label throws.
 */
package app.live.ui3;

import com.syradex.lite.vibe.app.data.model.user.UserInfo;

import logging.Logger;
import app.intimacy.IntimacyRepository;
import app.intimacy.ServiceLocator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.playback.Failure;
import app.playback.Result2;
import app.sync5.InstallTask;
import util.TaskOwner;

public final class UserInfoFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    /**
     * Its owner supplies the user whose uid is fetched.
     */
    public final InstallTask viewModel;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserInfoFetchCoroutine(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserInfoFetchCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                IntimacyRepository repository = ServiceLocator.getService();

                TaskOwner owner = this.viewModel.owner;
                UserInfo user;
                long uid;
                // With no owner, or an owner without userInfo, uid falls back to 0 and the fetch
                // still runs.
                if (owner != null && (user = owner.userInfo) != null) {
                    uid = user.getUid();
                } else {
                    uid = 0L;
                }
                // The label is set before the call so that a resume after suspension lands in case
                // 1.
                this.label = 1;
                // result is reused to hold the fetched Result2 on the direct path.
                result = repository.fetchStatus(uid, this);
                if (result == suspended) {
                    return suspended;
                }
                break;

            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Decode the exception message
                char[] cs = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[i] = (char) c;
                }
                String message = new String(cs);
                throw new IllegalStateException(message);
        }
        // Both paths arrive here: a direct return from fetchStatus, or a resume in case 1 with
        // result holding the Result2.
        Result2 outcome = (Result2) result;
        if (outcome instanceof Failure) {
            Logger logger = Logger.INSTANCE;
            // Decode the log tag
            char[] tagChars = new char[20];
            // Each character with a code from 33 to 127 moves back four places and wraps within
            // 94, as in the other decoders.
            for (int i = 0; i < 20; i++) {
                int c = "|lw1VssqMrzmxiHmepsk".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                tagChars[i] = (char) c;
            }
            String tag = new String(tagChars);
            // String.valueOf turns a null error message into the text "null" instead of throwing.
            Logger.error(tag, String.valueOf(((Failure) outcome).error.getMessage()));
        }
        return Unit.INSTANCE;
    }

    public UserInfoFetchCoroutine(InstallTask viewModel, Continuation<? super UserInfoFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }
}
