package app.room;

import android.app.Application;

import com.syradex.lib.wire.publish.NetException;

import logging.Logger;
import app.core3.AppApplication;
import app.device.AppInfo;
import app.messages.SendOptions;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.rpc3.PrimaryServiceHolder;
import app.rpc3.RpcApi;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sends the home-scene report (REPORT_BUSS_VERC_SCENE_APP_HOME) with the device id and logs the
 * outcome. label 0 sends the request; label 1 resumes with the response.
 */
public final class HomeReport extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;

    // not meant to be called
    public HomeReport() {
        // Throwing null raises a NullPointerException, so this constructor can never produce an
        // instance.
        super(0);
        throw null;
    }

    public HomeReport(int i, kotlin.coroutines.Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                RpcApi singleton = PrimaryServiceHolder.getInstance();
                boolean z = AppInfo.loaded;
                Application application = AppApplication.instance;
                // A missing AppApplication.instance is passed to getDeviceId as null.
                if (application == null) {
                    application = null;
                }
                String deviceId = AppInfo.getDeviceId(application);
                SendOptions sendOptions = SendOptions.REPORT_BUSS_VERC_SCENE_APP_HOME;
                // label is set before the request, so a suspended call resumes in case 1 with the
                // response in obj.
                this.label = 1;
                obj = singleton.sendRequest(deviceId, sendOptions, this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any other label means the coroutine was resumed out of order.
                char[] cArr = new char[47];
                // undo the character shift
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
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
        // On success the value is not read; only a fixed line is logged.
        if (result2 instanceof Success) {
            ((Success) result2).getClass();
            Logger logger = Logger.INSTANCE;
            String decodeString = ReviewConfig.decodeString("WtpewlEgxmzmx}");
            String decodeString2 = ReviewConfig.decodeString("vitsvxFywwZivg srWyggiww wgiri");
            Logger.info(decodeString, decodeString2);
        }
        // Only NetException failures are logged, with their code and message. Any other failure
        // ends silently.
        if (result2 instanceof Failure) {
            Throwable th2 = ((Failure) result2).error;
            if (th2 instanceof NetException) {
                NetException netException = (NetException) th2;
                Logger logger = Logger.INSTANCE;
                String decodeString3 = ReviewConfig.decodeString("WtpewlEgxmzmx}");
                String decodeString4 = ReviewConfig.decodeString("vitsvxFywwZivg srRixIvvsv gshiA");
                String decodeString5 = ReviewConfig.decodeString(" qiwwekiA");
                Logger.error(decodeString3, decodeString4 + netException.getCode() + decodeString5 + netException.getMessage());
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        // create ignores its scope argument and always passes arity 2, matching the two-argument
        // invoke.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new HomeReport(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeReport) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
