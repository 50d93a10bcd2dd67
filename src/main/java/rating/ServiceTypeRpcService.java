package rating;

import com.squareup.wire.Service;

import app.net3.CacheMode;
import app.net3.CallOptions;
import app.model5.CachedMessage;

import kotlinx.coroutines.flow.Flow;

public interface ServiceTypeRpcService extends Service {
   /**
    * Streams cached service-type responses for a ServiceRating request, with the same caching
    * arguments as the other services.
    */
   Flow<CachedMessage<ServiceTypeResponse>> fetchServiceType(ServiceRating request, int flags, CacheMode cacheMode, Long cacheTime, CallOptions options, String tag);
}
