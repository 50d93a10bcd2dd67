package app.billing;

import com.squareup.wire.Service;

import app.net3.CacheMode;
import app.net3.CallOptions;
import app.model5.CachedMessage;

import kotlinx.coroutines.flow.Flow;

public interface StatusRpcService extends Service {
   /**
    * Streams cached status responses for a list of currency types, using the shared caching
    * arguments.
    */
   Flow<CachedMessage<StatusResponse>> fetchStatus(CurrencyTypeList request, int flags, CacheMode cacheMode, Long cacheTime, CallOptions options, String tag);
}
