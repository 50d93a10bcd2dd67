/*
 * Implements SuspendSource by requesting an exchange rate for one fixed currency pair and handing
 * the resulting Flow to CurrencyFirstValueFetch, started on the IO dispatcher, which turns the
 * first CachedMessage into a Success or an error result.
 */
package app.service.quinary;

import com.syradex.lib.scommon.RPCReason;

import app.decoration.CurrencyType;
import app.dialog3.DialogShowContinuation;
import app.exchange.CurrencyPair;
import app.exchange.ExchangeBalance;
import app.exchange.RateRepository;
import app.exchange.RateSource;
import app.model5.CachedMessage;
import app.net3.CallOptions;

import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;

import kotlinx.coroutines.flow.Flow;

public final class CurrencyRateSource implements SuspendSource {

    public final RateSource client;

    public CurrencyRateSource(RateRepository client) {
        this.client = client;

    }

    @Override
    public final Object fetch(DialogShowContinuation continuation) {
        // The pair and its third argument 4 are constants, so every call sends the same request.
        CurrencyPair pair = new CurrencyPair(CurrencyType.CURRENCY_TYPE_SPECIE, CurrencyType.CURRENCY_TYPE_GOLD, 4);
        int rpcReason = RPCReason.RPC_REASON_USER_ACTION.getValue();
        CallOptions options = CallOptions.MIDDLE;
        char[] userData = new char[]{};

        Flow<CachedMessage<ExchangeBalance>> flow =
                this.client.fetchRate(pair, rpcReason, null, null, options, new String(userData));

        // The lambda gets a null continuation; its invoke makes the runnable copy through create,
        // and this method returns whatever withContext returns.
        return CoroutineLauncher.withContext(Dispatchers.IO, new CurrencyFirstValueFetch(flow, null), continuation);
    }
}
