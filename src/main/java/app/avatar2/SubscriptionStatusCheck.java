/*
 * Coroutine that sends a form body from ServiceLocator to CommonApi.checkStatus and reflects the
 * answer in ContentViewModel. Success hands TRUE to liveState; a failed response hands its
 * message, or an empty string when it has none, to titleData. Exceptions are logged under a tag
 * from ReviewConfig and the coroutine still completes with Unit, leaving both fields untouched.
 */
package app.avatar2;

import androidx.lifecycle.zM;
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
import app.response.ApiResponse;
import app.response.ServiceLocator;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionStatusCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final ContentViewModel viewModel;

    public SubscriptionStatusCheck(ContentViewModel viewModel, Continuation<? super SubscriptionStatusCheck> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SubscriptionStatusCheck(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SubscriptionStatusCheck) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Only labels 0 and 1 occur in normal runs; anything else throws IllegalStateException
        // with a message built by the loop below.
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
                    // Codes 33..127 are shifted back by four with wrap-around inside 94 values, so
                    // 35 maps to (35 - 37) % 94 + 94 + 33 = 125; other characters pass through.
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
                    // Stored before the call so that, if checkStatus suspends, the resumed run
                    // takes case 1 and reads the response from obj.
                    this.label = 1;
                    // getFormBody is evaluated on the first run only; a resume does not rebuild
                    // the body.
                    obj = api.checkStatus(ServiceLocator.getFormBody(), this);
                    if (obj == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // Inside the try, so a failed request delivered on resume is logged by the
                    // catch rather than thrown.
                    ResultKt.throwOnFailure(obj);
                    break;
            }
            if (((ApiResponse) obj).isSuccess()) {
                this.viewModel.liveState.i5(Boolean.TRUE);
            } else {
                zM<String> titleData = this.viewModel.titleData;
                String msg = ((ApiResponse) obj).getMsg();
                // A null message becomes an empty string, so titleData never receives null from
                // this path.
                if (msg == null) {
                    char[] _tmp2 = new char[0];
                    msg = new String(_tmp2);
                }
                titleData.i5(msg);
            }
            return Unit.INSTANCE;
        } catch (Exception ex) {
            Logger logger = Logger.INSTANCE;
            String str = ReviewConfig.decodeString("YwivGsrxirxQship");
            ErrorLogger.log("uymxViepTvsjmpi ivvsv> ", new StringBuilder(), ex, str);
            return Unit.INSTANCE;
        }
    }
}
