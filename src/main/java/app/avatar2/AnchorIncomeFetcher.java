/*
 * Coroutine body that fetches one anchor's income report for a captured date and pushes the result
 * into an AnchorDailyIncomeHolder. State 0 issues the UserApi request and may suspend. State 1
 * resumes with the request result. A successful response's data is passed to the holder's liveData
 * through i5, and an unsuccessful response is dropped. A caught exception is printed and the
 * coroutine still returns Unit.
 */
package app.avatar2;

import androidx.appcompat.widget.DB;
import androidx.lifecycle.zM;
import app.api3.UserApi;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.net5.GsonFactory;
import app.response.ApiResponse;

public final class AnchorIncomeFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $anchorId;
    public final String $date;
    /**
     * Resume state: 0 before the request and 1 after it. Any other value is rejected in
     * invokeSuspend.
     */
    public int label;
    public final AnchorDailyIncomeHolder this$0;

    public AnchorIncomeFetcher(String str, String str2, AnchorDailyIncomeHolder anchorDailyIncomeHolder, Continuation<? super AnchorIncomeFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.$anchorId = str;
        this.$date = str2;
        this.this$0 = anchorDailyIncomeHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured arguments, so each launch has its own
        // label.
        return (Continuation<Unit>) (Continuation) new AnchorIncomeFetcher(this.$anchorId, this.$date, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnchorIncomeFetcher) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        done: {
            Throwable th;
            failed: {
                if (i != 0) {
                    // A label other than 0 or 1 is an invalid resume. It throws
                    // IllegalStateException with a message built character by character from a
                    // fixed string.
                    if (i != 1) {
                        char[] chars = new char[47];
                        for (int index = 0; index < 47; index++) {
                            int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                            if (charAt <= 127 && charAt >= 33) {
                                int hW = DB.hW(charAt, 33, 4, 94);
                                if (hW < 0) {
                                    hW += 94;
                                }
                                charAt = hW + 33;
                            }
                            chars[index] = (char) charAt;
                        }
                        String message = new String(chars);
                        throw new IllegalStateException(message);
                    }
                    try {
                        // Resumed after suspension: a failed request result is rethrown here and
                        // caught, so it reaches the printStackTrace path and is not treated as a
                        // response.
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        th = e;
                        break failed;
                    }
                } else {
                    ResultKt.throwOnFailure(obj);
                    try {
                        UserApi userApi = GsonFactory.getInstance(UserApi.class, true, true);
                        String str = this.$anchorId;
                        String str2 = this.$date;
                        // The label is set before the call so that, if the call suspends, the next
                        // invokeSuspend continues at state 1.
                        this.label = 1;
                        obj = userApi.getAnchorIncomeReport(str, str2, this);
                        // Suspension marker: it is returned as is, and the response arrives later
                        // through state 1.
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e) {
                        th = e;
                        break failed;
                    }
                }
                try {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // Only successful responses reach the holder. On failure nothing is posted.
                    if (apiResponse.isSuccess()) {
                        ((zM) this.this$0.liveData).i5(apiResponse.getData());
                    }
                    break done;
                } catch (Exception e) {
                    th = e;
                }
            }
            // Reached only by a caught exception, after which the coroutine finishes normally.
            th.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
