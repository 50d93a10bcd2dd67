/*
 * Writes the blue diamond amount from a list of currency grants into a TextView;
 * DiamondBalanceLoader runs it on the main dispatcher once the balance fetch succeeds.
 * invokeSuspend never suspends. It scans the whole list and ignores every other currency type.
 */
package app.welvobex;

import android.widget.TextView;

import logging.Logger;
import app.decoration.CommonTypes.CurrencyGrant;
import app.decoration.CommonTypes.CurrencyType;
import app.fragment.AppUtils;
import app.strings.ReviewConfig;

import java.util.List;

public final class DiamondBalanceBinder extends quN.g2 implements qFu.pw_2 {
    public final List<CurrencyGrant> grants;
    /**
     * May be null; the amount is then only logged.
     */
    public final TextView view;

    public DiamondBalanceBinder(List<CurrencyGrant> list, TextView textView, kotlin.coroutines.Continuation<? super DiamondBalanceBinder> continuation) {
        grants = list;
        view = textView;
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DiamondBalanceBinder(grants, view, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DiamondBalanceBinder) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        // An empty list leaves the view's text as it was.
        for (CurrencyGrant currency : grants) {
            CurrencyType currencyType = currency.getCurrencyType();
            // A grant with a null currency type makes this enum switch throw a
            // NullPointerException.
            switch (currencyType) {
                case CURRENCY_TYPE_BLUE_DIAMOND:
                    Logger.info(ReviewConfig.decodeString("LepjWgviirTe}HmepskJvekqirx"), ReviewConfig.decodeString("wls{FpyiHmeqsrhIrxiv eqsyrx> ") + currency.getAmount());
                    TextView textView = view;
                    if (textView != null) {
                        // Each blue diamond entry overwrites the text, so with several entries the
                        // last one shown is the last in the list, as formatted by
                        // AppUtils.formatLargeNumber.
                        textView.setText(AppUtils.formatLargeNumber(currency.getAmount()));
                    }
                    break;
                default:
                    break;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
