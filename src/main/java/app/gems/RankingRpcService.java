package app.gems;

import com.squareup.wire.Service;

import app.net3.CacheMode;
import app.net3.CallOptions;
import app.model5.CachedMessage;

import kotlinx.coroutines.flow.Flow;

public interface RankingRpcService extends Service {
   /**
    * Streams cached ranking responses; cacheMode and cacheTime go with each call along with flags,
    * options and tag.
    */
   Flow<CachedMessage<RankingResponse>> streamRanking(EmptyMessage request, int flags, CacheMode cacheMode, Long cacheTime, CallOptions options, String tag);
}
