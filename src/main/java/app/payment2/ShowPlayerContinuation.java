/*
 * A coroutine body that runs one suspending step and then shows the fragment's empty state: the
 * empty layout, its text and the loading animation, with a ClickHandler attached to the empty
 * layout. Each optional view is checked for null on its own, so whatever views the fragment lacks
 * are skipped without stopping the rest. The coroutine follows the label state machine: label 0
 * suspends on It.aK with 100, and label 1 resumes and does the UI work.
 */
package app.payment2;

import app.strings.ReviewConfig;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import app.bonus2.ClickHandler;

import logging.Logger;

import app.fragment.AppUtils;
import app.ui6.ViewUtils;

import qFu.pw_2;

import app.utils.Cs;
import app.utils.It;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

public final class ShowPlayerContinuation extends g2 implements pw_2 {
    public int label;
    public final VideoTabFragment fragment;

    public ShowPlayerContinuation(VideoTabFragment fragment, kotlin.coroutines.Continuation<? super ShowPlayerContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a fresh instance through create and starts it with Unit, so no label
        // state is shared between calls.
        return ((ShowPlayerContinuation) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ShowPlayerContinuation(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            mi.u(obj);
            // The label is set to 1 before the suspending call, so when the coroutine resumes it
            // takes the label 1 branch and falls through to the UI work.
            this.label = 1;
            if (It.aK(100L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            char[] chars = new char[47];
            for (int j = 0; j < 47; j++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int i1 = c % 94;
                    if (i1 < 0) {
                        i1 += 94;
                    }
                    c = i1 + 33;
                }
                chars[j] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
        } else {
            mi.u(obj);
        }
        Logger.INSTANCE.debug(ReviewConfig.decodeString("hu1zmhis"), ReviewConfig.decodeString("wls{ zmhis kymhi"));
        VideoTabFragment fragmentLocal = this.fragment;
        RelativeLayout view = fragmentLocal.emptyLayout;
        if (view != null) {
            // The empty layout is made visible first, so the text and loading view inside it can
            // actually be seen.
            AppUtils.setVisible(view, true);
        }
        TextView tv = fragmentLocal.emptyText;
        if (tv != null) {
            ViewUtils.setVisible(tv);
        }
        SVGAImageView iv = fragmentLocal.loadingView;
        if (iv != null) {
            ViewUtils.setVisible(iv);
        }
        SVGAImageView iv2 = fragmentLocal.loadingView;
        if (iv2 != null) {
            iv2.cN();
        }
        View view2 = fragmentLocal.emptyLayout;
        if (view2 != null) {
            // The empty layout gets its click listener only after it is shown, and the listener is
            // bound to this fragment with the value 2.
            view2.setOnClickListener(new ClickHandler(fragmentLocal, 2));
        }
        return Unit.INSTANCE;
    }
}
