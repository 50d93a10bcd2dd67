/*
 * Loads one page of private rooms for PrivateRoomViewModel. It writes the requested position into
 * the view model's shared callParams, maps an optional ThemeType to a PrivateRoomTheme, and
 * suspends on the repository's fetchRoomPage. A successful page goes to roomLive and sets
 * loadingLive to TRUE. A failure that is not a cancellation shows a toast and sets loadingLive to
 * FALSE, while a cancelled fetch changes nothing.
 */
package app.avatar2;

import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.lazy.pk.PkResultLazy;
import app.lazy.pk.PrivateRoomMapper;
import app.lazy.pk.PrivateRoomRepository;
import app.publish.PrivateRoomTheme;
import app.timing2.PrivateRoomSection;
import app.timing2.ThemeType;
import app.activity.ToastUtils;
import app.activity.AppResources;

import java.util.concurrent.CancellationException;

public final class RoomCallStarter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before fetchRoomPage, 1 when resuming with its result.
     */
    public int label;
    public final PrivateRoomViewModel this$0;
    public final long $position;
    public final ThemeType $themeType;

    public RoomCallStarter(PrivateRoomViewModel privateRoomViewModel, long j, ThemeType themeType, kotlin.coroutines.Continuation<? super RoomCallStarter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = privateRoomViewModel;
        this.$position = j;
        this.$themeType = themeType;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RoomCallStarter(this.this$0, this.$position, this.$themeType, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomCallStarter) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                // Must happen before the fetch, because fetchRoomPage is given callParams. The
                // position stays set on the shared object after this job ends.
                this.this$0.callParams.setPosition(this.$position);
                PrivateRoomRepository repository = PkResultLazy.getRepository();
                ThemeType themeType = this.$themeType;
                // A null theme is passed on as null, not mapped.
                PrivateRoomTheme themeType2 = themeType != null ? PrivateRoomMapper.toRoomTheme(themeType) : null;
                // Set before the call so that a suspended fetch resumes into case 1.
                this.label = 1;
                obj = repository.fetchRoomPage(this.this$0.callParams, themeType2, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // Rethrows a failure delivered on resume instead of treating it as a page.
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            // Labels other than 0 and 1 throw an IllegalStateException with a message built by the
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
            this.this$0.roomLive.postValue((PrivateRoomSection) ((Success) result2).value);
            this.this$0.loadingLive.postValue(Boolean.TRUE);
        }
        // A CancellationException failure skips both the toast and the loading update, so
        // loadingLive keeps its previous value.
        if ((result2 instanceof Failure) && !(((Failure) result2).error instanceof CancellationException)) {
            kotlin.Lazy lazy = ToastUtils.mainLooperLazy;
            ToastUtils.showShortToast(AppResources.getStringById(com.syradex.lite.vibe.app.R.string.ss2));
            this.this$0.loadingLive.postValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
