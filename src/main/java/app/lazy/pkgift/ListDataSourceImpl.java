/*
 * Fetches balances for a set of currency types. The types are wrapped in a CurrencyTypeList and
 * requested through fetchListStatus with the user-action reason code. The resulting flow is then
 * handed to a ListFetchContinuation, whose first message becomes the returned list.
 */
package app.lazy.pkgift;

import com.syradex.lib.scommon.RPCReason;

import app.billing.CurrencyTypeList;
import app.billing.FetchRepository;
import app.billing.StatusRpcService;
import app.decoration.CurrencyGrant;
import app.decoration.CurrencyType;
import app.net3.CallOptions;
import app.playback.Result2;

import java.util.List;

import app.utils.Q5;

public final class ListDataSourceImpl implements ListDataSource {
    public final StatusRpcService client;

    public ListDataSourceImpl(FetchRepository fetchRepository) {
        this.client = fetchRepository;
    }

    @Override
    public final Object fetchList(List<? extends CurrencyType> list, kotlin.coroutines.Continuation<? super Result2<? extends List<CurrencyGrant>>> continuation) {
        // The continuation built here gets null as its second argument. The caller's continuation
        // is passed instead as the last argument of qOz.gK.eI.
        return qOz.gK.eI(Q5.aK_4, new ListFetchContinuation(this.client.fetchListStatus(new CurrencyTypeList(list, 2), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, ""), null), continuation);
    }
}
