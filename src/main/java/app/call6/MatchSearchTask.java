package app.call6;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.syradex.lite.vibe.app.R;

import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;
import app.block.Providers;
import app.callstate.CallRecord;
import app.chat.message.MessageSender;
import app.messages.Frame;
import app.permission.PermissionChecker;
import app.strings.ReviewConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Coroutine body that, after a session check, waits a random time, asks for permissions and then
 * sends a call invite built from the fragment's call record. label holds the suspension point to
 * resume from.
 */
public final class MatchSearchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final FragmentActivity activity;
    public final CallPayFragment viewModel;

    public MatchSearchTask(FragmentActivity activity, CallPayFragment callPayFragment, Continuation<? super MatchSearchTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.viewModel = callPayFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MatchSearchTask(this.activity, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MatchSearchTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        resumed:
        {
            // label 0 is the first run, 1 resumes after fetchSession, and 2 resumes after the
            // delay. Any other value is an invalid resume and throws.
            if (i != 0) {
                if (i == 1) {
                    ResultKt.throwOnFailure(obj);
                } else {
                    if (i != 2) {
                        // Printable ASCII is shifted back by 4 within the 94-character range
                        char[] chars = new char[47];
                        for (int j = 0; j < 47; j++) {
                            int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int shifted = charAt % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            chars[j] = (char) charAt;
                        }
                        throw new IllegalStateException(new String(chars));
                    }
                    ResultKt.throwOnFailure(obj);
                    break resumed;
                }
            } else {
                ResultKt.throwOnFailure(obj);
                ConcurrentHashMap<String, Frame> concurrentHashMap = Providers.sessionCache;
                // label must be set before the suspending call so that a later resume enters the
                // label 1 branch.
                this.label = 1;
                obj = Providers.fetchSession(this);
                if (obj == coroutineSingletons)
                    return coroutineSingletons;
            }
            // The session result must be a Boolean. A false result ends the task with no delay and
            // no invite.
            if (!((Boolean) obj).booleanValue()) {
                return Unit.INSTANCE;
            }
            // The upper bound is exclusive, so the wait is 5000 to 14999 ms.
            long nextLong = Random.Default.nextLong(5000L, 15000L);
            Logger.INSTANCE.debug(ReviewConfig.decodeString("YwivZmhisGeppGsqtsrirx"), ReviewConfig.decodeString("wirh stir geqive qwk hipe} wxevx ") + nextLong);
            // A resume with label 2 leaves the labeled block and goes straight to the permission
            // request.
            this.label = 2;
            if (DelayKt.delay(nextLong, this) == coroutineSingletons)
                return coroutineSingletons;
        }
        String[] permissions = {unnamed.StringHelper.sendPair("wirh stir geqive qwk hipe} irh", Logger.INSTANCE, ReviewConfig.decodeString("YwivZmhisGeppGsqtsrirx"), "erhvsmh2tivqmwwmsr2GEQIVE")};
        // A true result from the request ends the task before anything is sent.
        if (PermissionChecker.request(this.activity, permissions))
            return Unit.INSTANCE;
        CallPayFragment callPayFragment = this.viewModel;
        CallRecord callRecord = callPayFragment.callRecord;
        String str = callRecord != null ? callRecord.contactName : null;
        String str2 = callRecord != null ? callRecord.phoneNumber : null;
        Context context = callPayFragment.activity;
        String string = context != null ? context.getString(R.string.s3z) : null;
        // A missing activity gives an empty text instead of null.
        if (string == null) {
            string = new String(new char[0]);
        }
        CallRecord callRecord2 = callPayFragment.callRecord;
        // Fields of a missing call record are passed as null. The start time is boxed only when a
        // record exists.
        MessageSender.sendCallInvite(11, str, str2, string, callRecord2 != null ? callRecord2.extraInfo : null, callRecord2 != null ? Long.valueOf(callRecord2.startTime) : null, new MessageUuidHandler(callPayFragment));
        return Unit.INSTANCE;
    }
}
