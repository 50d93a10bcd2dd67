/*
 * Coroutine that sends the captured token to CommonApi.revokeToken and finishes with Unit whatever
 * the outcome. The response is not inspected; an exception from the request is logged under a tag
 * from ReviewConfig and swallowed, so callers learn nothing of a failure. Resuming with a label
 * other than 0 or 1 throws IllegalStateException.
 */
package app.avatar2;

import logging.Logger;
import app.api3.CommonApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.ErrorLogger;
import app.net5.GsonFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceTokenRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String token;

    /**
     * token is passed unchanged to revokeToken by every run of this coroutine.
     */
    public ServiceTokenRequest(String str, Continuation<? super ServiceTokenRequest> completion) {
        super(2, (Continuation) completion);
        this.token = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ServiceTokenRequest(this.token, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ServiceTokenRequest) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (label != 1) {
            // Resumed in an unknown state
            char[] _tmp = new char[47];
            int _tmp_idx = 0;
            while (_tmp_idx < 47) {
                String _tmp_str = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
                int _tmp_ch = _tmp_str.charAt(_tmp_idx);
                if (_tmp_ch <= 127 && _tmp_ch >= 33) {
                    // Each printable character is moved back four positions within the 94-code
                    // range with wrap-around; the added 94 corrects Java's negative remainder, for
                    // example code 34 gives -3 + 94 + 33 = 124.
                    int _tmp_mod = (_tmp_ch - 37) % 94;
                    if (_tmp_mod < 0) {
                        _tmp_mod += 94;
                    }
                    _tmp_ch = _tmp_mod + 33;
                }
                _tmp[_tmp_idx] = (char) _tmp_ch;
                _tmp_idx++;
            }
            throw new IllegalStateException(new String(_tmp));
        }
        try {
            switch (label) {
                case 0:
                    CommonApi api = GsonFactory.getInstance(CommonApi.class, true, true);
                    String str = this.token;
                    // Recorded before calling revokeToken so a resume after suspension enters case
                    // 1.
                    this.label = 1;
                    if (api.revokeToken(str, this) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // A failure delivered on resume is rethrown here, inside the try, and so
                    // reaches the catch below.
                    ResultKt.throwOnFailure(obj);
                    break;
            }
            // Reached both directly when revokeToken does not suspend and after a resume.
            return Unit.INSTANCE;
        } catch (Exception ex) {
            Logger logger = Logger.INSTANCE;
            String str2 = ReviewConfig.decodeString("YwivGsrxirxQship");
            ErrorLogger.log("tmgIrxivYwivMrjs ivvsv> ", new StringBuilder(), ex, str2);
            return Unit.INSTANCE;
        }
    }
}
