/*
 * Restarts the fragment's paged list. It scrolls to the top and points the view model's
 * ChatPagingSource at the current roomId and nickname, creating the source the first time. It then
 * builds a pager with a fixed config and collects the pager's flow with collectLatest, using a
 * ListCollectCoroutine. Each new emission cancels the previous collector block, so only the latest
 * paging data reaches the adapter. The coroutine stays suspended in collectLatest until the flow
 * completes or its scope is cancelled.
 */
package app.live.ui3;

import app.bag3.ChatPagingSource;
import app.bag3.HolderViewModel;
import app.bag3.ResultFromState;
import app.databinding2.ListItemBinding5;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ListRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means not started and 1 means resumed after collection; any other value throws.
     */
    public int label;


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; only the fragment is carried into the new instance.
        return (Continuation<Unit>) (Continuation) new ListRefreshCoroutine(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ListRefreshCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Despite its name, the viewModel field holds the fragment.
                LiveMicFragment liveMicFragment = this.viewModel;

                ListItemBinding5 binding = liveMicFragment.binding;
                // If binding is null, this call throws.
                ListItemBinding5 listItemBinding5 = binding == null ? null : binding;
                // Scrolling first makes the refreshed list start from its first item.
                listItemBinding5.listView.scrollToPosition(0);
                HolderViewModel holderViewModel = liveMicFragment.viewModel;
                if (holderViewModel == null) {
                    holderViewModel = null;
                }

                String query = (String) liveMicFragment.roomId.getValue();
                String filter = (String) liveMicFragment.nickname.getValue();
                // An existing source keeps its instance and only has query and filter replaced; a
                // new source is created only while delegate is null.
                ChatPagingSource source = holderViewModel.delegate;
                if (source == null) {
                    holderViewModel.delegate = new ChatPagingSource(query, filter);
                } else {
                    source.query = query;
                    source.filter = filter;
                }

                bKm.ahN_2 config = new bKm.ahN_2(100, 1, 100, 52);

                ResultFromState rs = new ResultFromState(holderViewModel);
                Function1 pagePublisher;
                // The wrapper is chosen by whether rs is a bKm.awV; either way it is given rs as
                // its source.
                if ((Object) rs instanceof bKm.awV) {
                    pagePublisher = new bKm.agE(rs);
                } else {
                    pagePublisher = new bKm.aiG(rs, null);
                }

                bKm.Qu_2 pager = new bKm.Qu_2<>(pagePublisher, null, config);
                // A null flow skips collection and the coroutine finishes at once.
                final Flow flow = pager.eI;
                if (flow != null) {
                    ListCollectCoroutine collector = new ListCollectCoroutine(liveMicFragment, null);
                    // The label is set before suspending so that the resume goes to case 1.
                    this.label = 1;
                    if (FlowKt.collectLatest(flow, collector, this) == suspended) {
                        return suspended;
                    }
                }

                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            // Same four-place backward shift as the other decoders, applied to the message text;
            // spaces fall outside 33..127 and stay as they are.
            default:
                // Decode the exception message
                char[] cs = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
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

    public ListRefreshCoroutine(LiveMicFragment viewModel, Continuation<? super ListRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    public final LiveMicFragment viewModel;
}
