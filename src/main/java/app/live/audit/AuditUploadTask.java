/*
 * Coroutine body that turns one captured audit event into an AdminEvnoTorInfo, appends it to the
 * shared EvnoTorChecker.pendingAudits deque, then awaits EvnoTorChecker.checkPendingAudits. The
 * label field records where to resume: 0 on first entry, which enqueues and starts the check, and
 * 1 after the check suspended, which only rethrows a failure or finishes. create copies the
 * captured event into a fresh instance, and invoke runs that copy.
 */
package app.live.audit;

import com.syradex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorInfo;
import com.syradex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorScene;

import java.util.concurrent.ConcurrentLinkedDeque;

import app.publish.Events2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds one Events2.EvnoTorInfo and runs as a two-argument coroutine lambda whose result is Unit.
 */
public final class AuditUploadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Events2.EvnoTorInfo $auditSource;
    /**
     * Resume point of invokeSuspend: 0 before the first run, 1 once the pending-audit check has
     * been started.
     */
    public int label;

    public AuditUploadTask(Events2.EvnoTorInfo evnoTorInfo, Continuation<? super AuditUploadTask> continuation2) {
        super(2, (Continuation) continuation2);
        this.$auditSource = evnoTorInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Builds a fresh instance with the same captured event, so each started coroutine has its
        // own label starting at 0.
        return (Continuation<Unit>) (Continuation) new AuditUploadTask(this.$auditSource, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        // Runs the fresh copy from create, not this instance, with Unit as the initial resume
        // value.
        return ((AuditUploadTask) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Any label other than 0 or 1 is an illegal resume. The message is built by
                // mapping each character of a fixed string: printable ASCII from 33 to 127 is
                // shifted, and other characters such as spaces are kept.
                char[] cArr = new char[47];
                for (int i2 = 0; i2 < 47; i2++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                    if (charAt <= 127 && charAt >= 33) {
                        // The shift is taken modulo 94 and corrected when negative, so the result
                        // lands in 33..126.
                        int c = (charAt - 37) % 94;
                        if (c < 0) {
                            c += 94;
                        }
                        charAt = c + 33;
                    }
                    cArr[i2] = (char) charAt;
                }
                throw new IllegalStateException(new String(cArr).toString());
            }
            // Resumed after checkPendingAudits suspended. throwOnFailure rethrows if that call
            // failed; otherwise the task ends with Unit.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            ConcurrentLinkedDeque<AdminEvnoTorInfo> concurrentLinkedDeque = EvnoTorChecker.pendingAudits;
            // The scene is converted with AdminEvnoTorScene.fromNetScene, and the last field
            // starts at 0L.
            AdminEvnoTorInfo adminEvnoTorInfo = new AdminEvnoTorInfo(this.$auditSource.getLiveId(), this.$auditSource.getAuditId(), this.$auditSource.getDeeplink(), AdminEvnoTorScene.Companion.fromNetScene(this.$auditSource.getScene()), this.$auditSource.getAuditExpireIn(), 0L);
            concurrentLinkedDeque.add(adminEvnoTorInfo);
            // The label must be set before the call so that a resume after suspension enters the
            // label-1 branch instead of enqueueing the event again.
            this.label = 1;
            // Returns COROUTINE_SUSPENDED if the check suspended; otherwise it falls through and
            // completes at once.
            if (EvnoTorChecker.checkPendingAudits(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
