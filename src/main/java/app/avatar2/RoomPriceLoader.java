/*
 * Fetches the price setting for a key from the private-room repository and hands a successful
 * value to PrivateRoomViewModel.priceSettingLive. The label field records whether the body is
 * starting or resuming after fetchPriceSetting. Failures, cancelled or not, leave priceSettingLive
 * untouched and show nothing to the user.
 */
package app.avatar2;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomPriceSetting;

import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.lazy.pk.PkResultLazy;
import app.lazy.pk.PrivateRoomRepository;

import java.util.concurrent.CancellationException;

public final class RoomPriceLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before fetchPriceSetting, 1 when resuming; other values throw.
     */
    public int label;
    public final String $key;
    public final PrivateRoomViewModel this$0;

    public RoomPriceLoader(String str, PrivateRoomViewModel privateRoomViewModel, kotlin.coroutines.Continuation<? super RoomPriceLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$key = str;
        this.this$0 = privateRoomViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RoomPriceLoader(this.$key, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomPriceLoader) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                PrivateRoomRepository repository = PkResultLazy.getRepository();
                // Written before the call so that a suspended fetch resumes into case 1.
                this.label = 1;
                obj = repository.fetchPriceSetting(this.$key, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // Rethrows a failure passed in on resume. A Result2 failure from the repository
                // arrives as a value instead and is handled below.
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            // Any other label throws an IllegalStateException whose message is built character by
            // character.
            default:
                char[] cArr = new char[47];
                for (int i = 0; i < 47; i++) {
                    String str = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                    int charAt = str.charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cArr[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(cArr));
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            // The success value is passed on as is, even when null, and replaces the previous
            // setting.
            this.this$0.priceSettingLive.i5((PrivateRoomPriceSetting) ((Success) result2).value);
        }
        // Observers get no failure signal, so the last successful setting stays in
        // priceSettingLive.
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).error;
            if (!(th instanceof CancellationException)) {
                // failures other than cancellation are ignored here
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
