/*
 * Coroutine that refreshes the feed list. It scrolls the fragment's RecyclerView to the top and
 * builds a paged flow from the fragment's settings view model and navigation argument. It then
 * collects that flow with collectLatest, so each emission runs an AdapterCollector and a newer
 * emission cancels work still running for the previous one. label records whether collection has
 * started, so a resumed call skips the setup.
 */
package app.feed3;

import androidx.recyclerview.widget.RecyclerView;

import bKm.Qu_2;
import bKm.agE;
import bKm.ahN_2;
import bKm.aiG;
import bKm.awV;

import app.ui.handlers.SessionFactory;
import app.ui.handlers.SettingsViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function1;
import qFu.pw_2;

import app.utils.Cs;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class ListRefreshCoroutine extends g2 implements pw_2 {
    public final FeedFragment boss;
    /**
     * 0 before setup and 1 after collectLatest was started; other values throw.
     */
    public int label;

    public ListRefreshCoroutine(FeedFragment feed, Continuation<? super ListRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.boss = feed;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ListRefreshCoroutine(this.boss, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListRefreshCoroutine) create((Cs) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            mi.u(obj);
            RecyclerView recycler = this.boss.recyclerView;
            // With no RecyclerView the scroll is skipped, but loading still proceeds.
            if (recycler != null) {
                recycler.scrollToPosition(0);
            }
            SettingsViewModel settings = (SettingsViewModel) this.boss.viewModel.getValue();
            // When the view model yields null, nothing is loaded and Unit is returned.
            if (settings != null) {
                String str = (String) this.boss.navArgument.getValue();
                // Configuration values passed to Qu_2 together with the source factory.
                ahN_2 config = new ahN_2(15, 0, 15, 54);
                SessionFactory source = new SessionFactory(str, settings);
                // The SessionFactory is wrapped in agE when it is an awV, and otherwise in aiG
                // with a null second argument.
                Function1 sourceFactory = (Object) source instanceof awV ? new agE(source) : new aiG(source, null);
                Flow flow = new Qu_2<>(sourceFactory, null, config).eI;
                // A null flow from Qu_2's eI field ends the call without collecting.
                if (flow != null) {
                    // Built with a null continuation; its invoke creates a fresh instance per item
                    // through create, so this one only carries boss.
                    AdapterCollector collector = new AdapterCollector(this.boss, null);
                    this.label = 1;
                    if (FlowKt.collectLatest(flow, collector, this) == suspended) {
                        return suspended;
                    }
                }
            }
        } else if (i == 1) {
            mi.u(obj);
        } else {
            // An unexpected label decodes a 47-character message and throws IllegalStateException.
            char[] message = new char[47];
            for (int k = 0; k < 47; k++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(k);
                if (c <= 127 && c >= 33) {
                    // Subtracts 37, wraps modulo 94 and adds 33, so codes 33..127 land in 33..126;
                    // for example 40 becomes 3, then 3, then 36.
                    c -= 37;
                    int shifted = c % 94;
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
