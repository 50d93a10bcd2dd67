/*
 * Posts a report for a callback command. It builds a ReportApi through GsonFactory, sends the
 * command's scene and the user's uid, and suspends until the call completes. Each step is wrapped
 * in try/catch, so an exception from building, sending or resuming ends the coroutine with Unit
 * instead of reaching the caller. Label 0 sends, label 1 resumes after postReport suspended, and
 * any other label throws IllegalStateException.
 */
package app.call5;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd;

import app.api3.ReportApi;
import app.net5.GsonFactory;
import app.response.ApiResponse;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qFu.pw_2;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class SendRequest extends g2 implements pw_2 {
    public int label;
    public final CallBackCmd cmd;
    public final UserInfo info;


    public SendRequest(CallBackCmd cmdData, UserInfo userInfo, Continuation<? super SendRequest> continuation) {
        super(2, (Continuation) continuation);
        this.cmd = cmdData;
        this.info = userInfo;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendRequest(this.cmd, this.info, (Continuation) continuation);
    }


    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendRequest) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons finalResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;

        if (state != 0) {
            if (state != 1) {
                // Shift printable ASCII characters to recover the message text
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (code <= 127 && code >= 33) {
                        // Here the shift step is delegated to DB.hW with 33, 4 and 94; the
                        // negative correction and the +33 that follow are the same as in the other
                        // coroutines.
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[index] = (char) code;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            try {
                // If mi.u throws on resume, meaning the request failed, the coroutine still ends
                // quietly with Unit.
                mi.u(result);
            } catch (Exception e) {
                return Unit.INSTANCE;
            }
        } else {
            mi.u(result);
            try {
                // The API object is built again on every run, and failures here are caught like
                // send failures.
                ReportApi api = GsonFactory.getInstance(ReportApi.class, true, true);
                String scene = this.cmd.getScene();
                // A null uid makes toString throw NullPointerException, which the catch below
                // turns into a plain Unit return.
                String uid = this.info.getUid().toString();
                // label is set before postReport, so a resume goes to the label-1 branch and does
                // not post the report again.
                this.label = 1;
                result = api.postReport(scene, uid, this);

                if (result == finalResult) {
                    return finalResult;
                }
            } catch (Exception e) {
                return Unit.INSTANCE;
            }
        }
        try {
            // A response of another type throws ClassCastException, which is swallowed; Unit is
            // returned either way.
            ApiResponse apiResponse = (ApiResponse) result;
        } catch (Exception e) {
            // Failures of the report request are ignored
        }
        return Unit.INSTANCE;
    }
}
