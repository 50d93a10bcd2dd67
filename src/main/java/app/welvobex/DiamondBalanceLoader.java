/*
 * Loads the blue diamond balance and hands it to DiamondBalanceBinder on the main dispatcher, or
 * logs a network error. invokeSuspend is a state machine keyed on label: 0 requests the list from
 * the PkScoreLazy data source, 1 resumes with its Result2, and 2 resumes after the binder task. A
 * Success leads to the binder and a Failure caused by NetException is logged; any other result
 * ends without output.
 */
package app.welvobex;

import android.widget.TextView;

import logging.Logger;
import app.decoration.CommonTypes.CurrencyType;
import app.lazy.pkgift.ListDataSource;
import app.lazy.pkgift.PkScoreLazy;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.strings.ReviewConfig;

import com.syradex.lib.wire.publish.NetException;

import java.util.Collections;
import java.util.List;

public final class DiamondBalanceLoader extends quN.g2 implements qFu.pw_2 {
    public int label;
    /**
     * Holds the fetched result across the binder suspension so that the label 2 resume can restore
     * it.
     */
    public Result2 result;
    public final TextView view;

    public DiamondBalanceLoader(TextView textView, kotlin.coroutines.Continuation<? super DiamondBalanceLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        view = textView;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DiamondBalanceLoader(view, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DiamondBalanceLoader) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        Result2 result2;
        // The labeled block lets the label 2 resume skip both the fetch and the binder step and go
        // straight to the failure check below.
        resumed:
        {
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        result2 = result;
                        qp5.mi.u(obj);
                        break resumed;
                    }
                    throw new IllegalStateException(decodeText("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"));
                }
                qp5.mi.u(obj);
            } else {
                qp5.mi.u(obj);
                ListDataSource dataSource = (ListDataSource) PkScoreLazy.instance.getValue();
                // The request names only the blue diamond type; the binder still skips any other
                // type in the returned list.
                List singletonList = Collections.singletonList(CurrencyType.CURRENCY_TYPE_BLUE_DIAMOND);
                // Set before fetchList so that, if the call suspends, the resume falls through the
                // label 1 branch to the result handling.
                label = 1;
                obj = dataSource.fetchList(singletonList, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            result2 = (Result2) obj;
            if (result2 instanceof Success) {
                List grants = (List) ((Success) result2).value;
                kotlinx.coroutines.MainCoroutineDispatcher dispatcher = qRN.jP.u;
                DiamondBalanceBinder diamondBalanceBinder = new DiamondBalanceBinder(grants, view, null);
                // Saved before suspending because the local result2 does not survive a suspension;
                // the label 2 branch reads it back.
                result = result2;
                label = 2;
                if (qOz.gK.eI(dispatcher, diamondBalanceBinder, this) == suspended) {
                    return suspended;
                }
            }
        }
        // Reached both after the binder step and when the result was not a Success; a Success
        // never matches here, so only failures are logged.
        if (result2 instanceof Failure) {
            Throwable throwable = ((Failure) result2).error;
            // Failures with any other error type end without a log.
            if (throwable instanceof NetException) {
                NetException exception = (NetException) throwable;
                Logger.info(ReviewConfig.decodeString("LepjWgviirTe}HmepskJvekqirx"), ReviewConfig.decodeString("wls{FpyiHmeqsrhIrxiv ivvsv> ") + exception);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    // Shifts every printable ASCII character back by 37 places within the 94 characters starting at '!'.
    private static String decodeText(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }
}
