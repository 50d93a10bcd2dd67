/*
 * Coroutine body that hands one emitted aiY item to the feed's paging adapter. Each invoke builds
 * a fresh instance through create, which stores the item, and then runs invokeSuspend.
 * invokeSuspend is a two-state machine driven by label. State 0 finds the RecyclerView's
 * FeedPagingAdapter and calls fg, and state 1 resumes after fg suspended. ListRefreshCoroutine
 * passes an instance of this class to collectLatest.
 */
package app.feed3;

import androidx.appcompat.widget.DB;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FeedPagingAdapter;

import bKm.aiY;
import bKm.amc_2;

import qFu.pw_2;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class AdapterCollector extends g2 implements pw_2 {
    /**
     * Set only by create and read only in state 0.
     */
    public Object item;
    /**
     * 0 before the first run and 1 once fg has been started; any other value throws.
     */
    public int label;
    public final FeedFragment boss;

    public AdapterCollector(FeedFragment feed, Continuation<? super AdapterCollector> continuation) {
        super(2, (Continuation) continuation);
        this.boss = feed;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call gives each emission its own item and label, so concurrent runs
        // share only boss.
        AdapterCollector collector = new AdapterCollector(this.boss, (Continuation) continuation);
        collector.item = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdapterCollector) create((aiY) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            mi.u(obj);
            aiY data = (aiY) this.item;
            RecyclerView recycler = this.boss.recyclerView;
            RecyclerView.Adapter adapter = recycler == null ? null : recycler.getAdapter();
            // If the RecyclerView is null or its adapter is not a FeedPagingAdapter, the item is
            // dropped and Unit is returned.
            amc_2 pagingAdapter = adapter instanceof FeedPagingAdapter ? (FeedPagingAdapter) adapter : null;
            if (pagingAdapter != null) {
                // Label must be set before calling fg, so a resumption after suspension enters the
                // i == 1 branch instead of resubmitting.
                this.label = 1;
                if (pagingAdapter.fg(data, this) == suspended) {
                    return suspended;
                }
            }
        } else if (i == 1) {
            mi.u(obj);
        } else {
            // Any other label builds a 47-character message with the same remapping and throws
            // IllegalStateException.
            char[] message = new char[47];
            for (int k = 0; k < 47; k++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) shifted += 94;
                    c = shifted + 33;
                }
                message[k] = (char) c;
            }
            throw new IllegalStateException(new String(message));
        }
        return Unit.INSTANCE;
    }
}
