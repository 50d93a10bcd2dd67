/*
 * Receives each list emitted by the rewards flow in ObserveRewardsCoroutine. It logs the list's
 * size and sets the BagViewModel state to a Loaded state holding that list. emit never suspends
 * and returns Unit at once.
 */
package app.bag3;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import logging.Logger;
import strings.StringTable;

import kotlinx.coroutines.flow.FlowCollector;

public final class RewardsCollector<T> implements FlowCollector {
    public final BagViewModel viewModel;

    public RewardsCollector(BagViewModel bagViewModel) {
        viewModel = bagViewModel;
    }


    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        Logger.INSTANCE.debug(StringTable.decodeString("VssqFegokvsyrhZmi{Qship"),
                StringTable.decodeString("kix fegokvsyrh mxiqw ") + list.size());
        viewModel.state.setValue(new BagState.Loaded(list));
        return Unit.INSTANCE;
    }
}
