/*
 * Coroutine body that runs for each value a paging flow emits. ListRefreshCoroutine passes it to
 * collectLatest. It finds the fragment's list adapter and, if it is a GiftRecordAdapter, hands the
 * value to the adapter's fg method, suspending while fg does. label records where to resume: 0 on
 * first entry and 1 after fg has suspended. Any other label throws.
 */
package app.live.ui3;

import app.databinding2.ListItemBinding5;
import app.home.gamelist.GiftRecordAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ListCollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveMicFragment fragment;
    /**
     * Set by create, so each emitted value gets its own instance.
     */
    public Object item;

    public ListCollectCoroutine(LiveMicFragment fragment, Continuation<? super ListCollectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }


    @Override
    public final Continuation<Unit> create(Object item, Continuation<?> continuation) {
        // Makes a fresh instance for each emission, bound to the same fragment.
        ListCollectCoroutine coroutine = new ListCollectCoroutine(fragment, (Continuation) continuation);
        coroutine.item = item;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object pagingData, Object continuation) {
        // Creates the instance and runs it at once, with Unit as the initial result.
        return ((ListCollectCoroutine) (Object) create((bKm.aiY) pagingData, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                final bKm.aiY item = (bKm.aiY) this.item;

                ListItemBinding5 binding = fragment.binding;
                // If binding is null, reading listView throws, so values must only arrive while
                // the view binding exists.
                Object adapter = (binding == null ? null : binding).listView.getAdapter();
                bKm.amc_2 adapter2 = null;
                // With no adapter, or an adapter of another type, nothing is submitted and the
                // block completes with Unit.
                if (adapter instanceof GiftRecordAdapter) {
                    adapter2 = (GiftRecordAdapter) adapter;
                }


                final bKm.amc_2 adapter3 = adapter2;
                if (adapter3 != null) {
                    // The label is set before the call so that a resume lands in case 1.
                    this.label = 1;

                    if (adapter3.fg(item, this) == suspended) {
                        return suspended;
                    }
                }

                break;
            case 1:
                // Rethrows a failure delivered on resume.
                ResultKt.throwOnFailure(result);
                break;
            // Reached only for a label other than 0 or 1; the message is built character by
            // character through DB.hW.
            default:
                // Decode the exception message
                char[] cs = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[i] = (char) c;
                }
                String message = new String(cs);
                throw new IllegalStateException(message);
        }
        return Unit.INSTANCE;
    }
}
