/*
 * Forwards its captured arguments to UserListViewModel.fetchUsers and completes with Unit once
 * that call finishes. On the first run (label 0) it sets label to 1 and calls fetchUsers. If that
 * call suspends, the later resume with label 1 only rethrows a failure and otherwise ignores the
 * value.
 */
package app.avatar2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SubmitRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int serviceType;
    public final String token;
    public final String extra;
    public final boolean refresh;
    public final int count;
    public final int code;
    /**
     * The resume point: 0 on a fresh start and 1 after fetchUsers. Any other value throws
     * IllegalStateException.
     */
    public int label;
    public final UserListViewModel viewModel;
    public final String keyword;
    public final String note;

    public SubmitRequestCoroutine(final UserListViewModel viewModel, final int code, final int count, final String keyword, final boolean refresh, final int serviceType, final String token, final String extra, final String note, final Continuation<? super SubmitRequestCoroutine> completion) {
        // Arity 2 matches Function2. All captured values are final and copied unchanged by create.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.code = code;
        this.count = count;
        this.keyword = keyword;
        this.refresh = refresh;
        this.serviceType = serviceType;
        this.token = token;
        this.extra = extra;
        this.note = note;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // Copies every captured value into a fresh instance bound to the new continuation.
        return (Continuation<Unit>) (Continuation) new SubmitRequestCoroutine(this.viewModel, this.code, this.count, this.keyword, this.refresh, this.serviceType, this.token, this.extra, this.note, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SubmitRequestCoroutine) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        // label 1 means fetchUsers has already run and this is its resume, so the call is not
        // repeated.
        if (label != 0) {
            if (label != 1) {
                // Decode the obfuscated message.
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
                throw new IllegalStateException(new String(cs));
            }
            // A failure from fetchUsers is rethrown to the caller. A success value is discarded.
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            final UserListViewModel viewModel = this.viewModel;
            final int code = this.code;
            final int count = this.count;
            final String keyword = this.keyword;
            final boolean refresh = this.refresh;
            final int serviceType = this.serviceType;
            final String token = this.token;
            final String extra = this.extra;
            // label is set before the call so a resume takes the label 1 branch.
            this.label = 1;
            // The arguments go in the order code, count, keyword, refresh, serviceType, token,
            // extra. The result is checked only against the suspend sentinel.
            if (UserListViewModel.fetchUsers(viewModel, code, count, keyword, refresh, serviceType, token, extra, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
