/*
 * Suspend block that starts video for a PreviewHolder. It logs the holder index and returns at
 * once when the media URL is null or empty. Otherwise it initialises the holder's PlayerManager
 * once per active holder, then runs PreviewClearCoroutine through gK.eI and may suspend until that
 * finishes. label records the step: 0 on first entry, 1 after resuming, and any other value
 * throws.
 */
package app.preview;

import app.strings.StringDecoder;

import android.app.Application;

import app.core3.AppApplication;
import app.media4.PlayerManager;
import app.room.LogUtils;

import com.syradex.lite.vibe.app.lib_commons.model.PreviewMediaData;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qFu.pw_2;

import app.utils.Cs;
import app.utils.alL;
import app.utils.gK;

import qRN.jP;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

public final class PreviewLoadCoroutine extends g2 implements pw_2 {
    public final /* synthetic */ PreviewMediaData $data;
    /**
     * Coroutine step, set to 1 just before the call that may suspend.
     */
    public int label;
    public final /* synthetic */ PreviewHolder this$0;

    public PreviewLoadCoroutine(PreviewHolder previewHolder, PreviewMediaData previewMediaData, kotlin.coroutines.Continuation<? super PreviewLoadCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = previewHolder;
        this.$data = previewMediaData;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PreviewLoadCoroutine(this.this$0, this.$data, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreviewLoadCoroutine) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Resuming with label 1 only returns Unit, so no work is repeated.
        if (i != 0) {
            if (i != 1) {
                // rotate the printable ASCII characters back into place
                char[] chars = new char[47];
                // Characters from 33 to 127 are shifted down by 37, wrapped into 0 to 93 by mod 94
                // (adding 94 when negative), then raised by 33. Others, such as spaces, stay
                // unchanged. The result becomes the exception message.
                for (int j = 0; j < 47; j++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[j] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
            }
            mi.u(obj);
            return Unit.INSTANCE;
        }
        mi.u(obj);
        String tag = StringDecoder.decode("W}wxiqGeppKeppiv}Gsrxvsppiv");
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode("wls{ zmhis "));
        PreviewHolder previewHolder = this.this$0;
        LogUtils.appendAndLog(builder, previewHolder.index, tag);
        PreviewMediaData previewMediaData = this.$data;
        String mediaUrl = previewMediaData.getMediaUrl();
        if (mediaUrl != null && mediaUrl.length() != 0) {
            // isActive is set before init, so the PlayerManager is initialised only for the first
            // video on this holder.
            if (!previewHolder.isActive) {
                previewHolder.isActive = true;
                PlayerManager controller = previewHolder.getController();
                Application appApplication = AppApplication.instance;
                if (appApplication == null) {
                    appApplication = null;
                }
                controller.init(appApplication, Boolean.TRUE);
            }
            alL mainDispatcher = jP.u;
            PreviewClearCoroutine previewClearCoroutine = new PreviewClearCoroutine(previewHolder, previewMediaData, null);
            // label must be set before the call. If gK.eI returns COROUTINE_SUSPENDED, this method
            // returns that marker, and the resume re-enters with label 1.
            this.label = 1;
            if (gK.eI(mainDispatcher, previewClearCoroutine, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
