/*
 * Applies one visibility value to the presenter's views and logs it first. For true it shows the
 * button and hint and hides the icon; for false it does the reverse. Hidden views use GONE, so
 * they take no layout space, and any view missing from the layout is skipped.
 */
package app.bonus2;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import logging.Logger;
import logging.LogHelper;
import app.strings.StringTable;
import app.utils.Functions;

public final class VisibilityUpdater extends SuspendLambda implements Functions.Function2<Object, Object, Object> {
    /**
     * Set by create from the emitted value; each emission gets its own instance carrying its own
     * value.
     */
    public boolean visible;
    public final RebateBannerPresenter presenter;

    public VisibilityUpdater(RebateBannerPresenter presenter, Continuation<? super VisibilityUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        VisibilityUpdater invokeSuspend = new VisibilityUpdater(this.presenter, (Continuation) completion);
        // A fresh instance is built per value, so collectLatest can cancel an old update without
        // touching the new one's state.
        invokeSuspend.visible = (Boolean) obj;
        return (Continuation<Unit>) (Continuation) invokeSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the emitted value and boxes it again before create, which stores it in visible
        // and then runs the body.
        return ((VisibilityUpdater) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        boolean z = this.visible;

        Logger logger = Logger.INSTANCE;
        String tag = StringTable.ReviewConfig.decodeString("GlexWe}LmGsrxvsppiv");
        LogHelper.debugFlag("mwWe}LmZmwmfpiJps{ ", new StringBuilder(), z, logger, tag);
        View view = this.presenter.primaryButton;
        if (view != null) {
            view.setVisibility(z ? View.VISIBLE : View.GONE);
        }
        View view2 = this.presenter.hintView;
        if (view2 != null) {
            view2.setVisibility(z ? View.VISIBLE : View.GONE);
        }
        View view3 = this.presenter.iconView;
        if (view3 != null) {
            // The icon is inverted with respect to the other two views: it is visible exactly when
            // they are gone.
            view3.setVisibility(z ? View.GONE : View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
