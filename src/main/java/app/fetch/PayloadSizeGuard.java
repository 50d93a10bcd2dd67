/*
 * An interceptor that rejects a request whose payload is longer than the ratio value in
 * GlobalHolder.config, returning a local error response instead of calling the rest of the chain.
 * Requests with no payload, or with a payload within the limit, go straight to chain.proceed.
 */
package app.fetch;

import app.config.GlobalHolder;
import app.filter.AppLogger;
import app.net3.HttpResponse;
import app.net3.Interceptor2;
import app.net3.RpcRequest;
import com.syradex.lib.scommon.CompressType;
import app.rpc2.InterceptorChain;
import app.strings.ReviewConfig;
import app.sync3.SyncConfig;

import unnamed.StringHelper;

public final class PayloadSizeGuard implements Interceptor2 {
   @Override
   public final Object intercept(InterceptorChain chain, kotlin.coroutines.Continuation completion) {
      RpcRequest request = chain.params;
      byte[] payload = request.payload;
      if (payload != null) {
         SyncConfig config = GlobalHolder.config;
         // GlobalHolder.config must be set whenever a payload is present; otherwise reading ratio
         // throws NullPointerException.
         double ratio = (config == null ? null : config).ratio;
         // The byte count is compared against a double; for example, with ratio 1000.0, 1000 bytes
         // pass and 1001 bytes are rejected.
         if (payload.length > ratio) {
            kotlin.Lazy logger = AppLogger.lazyLogger;
            String tag = ReviewConfig.decodeString("Fsh}PmqmxMrxivgitxsv");
            StringBuilder builder = new StringBuilder();
            builder.append(ReviewConfig.decodeString("fsh} pmqmx> wm~iA"));
            StringHelper.appendIndexed(builder, payload.length, "F viuA");
            AppLogger.error(tag, builder.append(request.copy(request.requestId, request.method, request.messageType, request.sessionKey, request.header, request.body, null, request.options, request.deadline)).toString());
            // Returns status 100000 without calling chain.proceed, so later interceptors never see
            // this request.
            return new HttpResponse(100000, ReviewConfig.decodeString("i|giihw fsh} wm~i pmqmx,") + ratio + ReviewConfig.decodeString("F-"), -1L, null, null, null,
                    null, CompressType.COMPRESS_TYPE_NONE, 0L, 0L);
         }
      }

      return chain.proceed(request, completion);
   }
}
