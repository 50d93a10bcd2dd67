/*
 * Loads business hours for a key from the private-room repository and gives a successful result to
 * PrivateRoomViewModel.notifyLive. A failure other than a cancellation shows a short toast with
 * the R.string.ss2 text and leaves notifyLive unchanged. A cancelled load does nothing. The label
 * field carries the resume point across the suspending loadBusinessHours call.
 */
package app.avatar2;

import app.activity.AppResources;
import app.activity.ToastUtils;
import app.lazy.pk.PkResultLazy;
import app.lazy.pk.PrivateRoomRepository;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.publish.BusinessHours;

import java.util.concurrent.CancellationException;

public final class Session extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before loadBusinessHours, 1 when resuming with its result.
     */
    public int label;
    public final String $key;
    public final PrivateRoomViewModel this$0;

    public Session(String str, PrivateRoomViewModel privateRoomViewModel, kotlin.coroutines.Continuation<? super Session> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$key = str;
        this.this$0 = privateRoomViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new Session(this.$key, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((Session) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                PrivateRoomRepository repository = PkResultLazy.getRepository();
                // Written before the call so that, if loadBusinessHours suspends, the resumed
                // invokeSuspend reads its result in case 1.
                this.label = 1;
                obj = repository.loadBusinessHours(this.$key, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // Rethrows a failure delivered on resume. Failures wrapped inside the Result2
                // value are handled below.
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            // Labels other than 0 and 1 throw an IllegalStateException with a message from the
            // character-shift loop.
            default:
                char[] cArr = new char[47];
                for (int i = 0; i < 47; i++) {
                    String str = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                    int charAt = str.charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int i1 = charAt % 94;
                        if (i1 < 0) {
                            i1 += 94;
                        }
                        charAt = i1 + 33;
                    }
                    cArr[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(cArr));
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            // The success value is passed on unchecked, so a null value also replaces notifyLive's
            // content.
            this.this$0.notifyLive.i5((BusinessHours) ((Success) result2).value);
        }
        if ((result2 instanceof Failure) && !(((Failure) result2).error instanceof CancellationException)) {
            kotlin.Lazy lazy = ToastUtils.mainLooperLazy;
            ToastUtils.showShortToast(AppResources.getStringById(com.syradex.lite.vibe.app.R.string.ss2));
        }
        return kotlin.Unit.INSTANCE;
    }
}
