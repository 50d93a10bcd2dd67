/*
 * An interceptor that times each request through the rest of the chain and reports it. Before
 * proceeding it records foreground state and a start time; after the response it records
 * foreground state again, works out a URL, a task category and a metered-network flag, and sends a
 * FetchRequest through EventLogger. All bookkeeping goes through the CacheEntry registered in
 * EntryRegistry.entries under the chain's id; when no entry exists, the flags are skipped and
 * nothing is sent. State needed after proceed is kept in a MetricsContinuation so the method can
 * resume after a suspension.
 */
package app.fetch;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.SystemClock;

import app.analytics3.EventLogger;
import app.config.GlobalHolder;
import app.fetch2.FetchRequest;
import app.fetch2.TaskCategory;
import app.fetch2.TaskResult;
import app.filter.ForegroundState;
import app.filter.RegistryCache;
import app.model3.CacheEntry;
import app.model3.Endpoint;
import app.model3.EntryRegistry;
import app.net3.CacheMode;
import app.net3.HttpResponse;
import app.net3.Interceptor2;
import app.net3.RpcRequest;
import app.net3.RequestBody;
import app.route.ProbeDefaults;
import app.rpc2.InterceptorChain;
import app.strings.ReviewConfig;
import app.sync3.SyncConfig;
import app.util4.AppUtils;

import com.syradex.lib.raynet.base.utils.NetUrl;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class TimedRequestExecutor implements Interceptor2 {
   /**
    * Used after the response to look up the connectivity system service.
    */
   public final Application application;

   public TimedRequestExecutor(Application application) {
      this.application = application;
      char[] chars = new char[19];
      for (int i = 0; i < 19; i++) {
         int charAt = "FMVitsvxMrxivgitxsv".charAt(i);
         if (charAt <= 127 && charAt >= 33) {
            charAt -= 37;
            int shifted = charAt % 94;
            if (shifted < 0) {
               shifted += 94;
            }
            charAt = shifted + 33;
         }
         chars[i] = (char) charAt;
      }
      new String(chars);
   }

   @Override
   public final Object intercept(InterceptorChain interceptorChain, kotlin.coroutines.Continuation completion) {
      // The whole body sits in this try so that checked exceptions from the chain are rethrown
      // unchanged through sneakyThrow.
      try {
         Interceptor2.Chain currentChain = interceptorChain;
         MetricsContinuation continuation;
         found: {
            // A MetricsContinuation with the top bit set means this call is a resume; clearing the
            // bit leaves state 1.
            if (completion instanceof MetricsContinuation) {
               continuation = (MetricsContinuation) completion;
               int label = continuation.label;
               if ((label & 0x80000000) != 0) {
                  continuation.label = label - Integer.MIN_VALUE;
                  break found;
               }
            }
            continuation = new MetricsContinuation(this, completion);
         }

         Object result = continuation.result;
         kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
         int label = continuation.label;
         int i = 0;
         TimedRequestExecutor reporter;
         long startTime;
         String body;
         RpcRequest request;
         if (label != 0) {
            // State 1 is the only resume point, and any other state throws IllegalStateException.
            if (label != 1) {
               char[] chars = new char[47];
               for (; i < 47; i++) {
                  int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                  if (charAt <= 127 && charAt >= 33) {
                     charAt -= 37;
                     int shifted = charAt % 94;
                     if (shifted < 0) {
                        shifted += 94;
                     }
                     charAt = shifted + 33;
                  }
                  chars[i] = (char) charAt;
               }
               String message = new String(chars);
               throw new IllegalStateException(message);
            }
            startTime = continuation.elapsed;
            request = continuation.rpcResponse;
            body = continuation.body;
            // On a resume the chain argument is null, so the saved chain replaces it for the id
            // lookups below.
            currentChain = continuation.chain;
            reporter = continuation.reporter;
            qp5.mi.u(result);
         } else {
            qp5.mi.u(result);
            ConcurrentHashMap<Long, CacheEntry> entries = EntryRegistry.entries;
            long requestId = interceptorChain.requestId;
            CacheEntry it = entries.get(new Long(requestId));
            if (it != null) {
               // Foreground state at the start of the request goes into allowRead; the state at
               // the end goes into allowWrite below.
               it.allowRead = ForegroundState.foreground;
            }

            // elapsedRealtime is monotonic, so the start and end times are not affected by
            // wall-clock changes.
            startTime = SystemClock.elapsedRealtime();
            // The probe text is read only when AppUtils.logSink is set. Otherwise, or when the
            // read yields null, an empty string is used, so body is never null.
            if (AppUtils.logSink != null) {
               body = ProbeDefaults.info.get();
            } else {
               body = null;
            }

            if (body == null) {
               char[] chars = new char[0];
               body = new String(chars);
            }

            // Everything needed after proceed is saved before state 1 is set and the call is made.
            continuation.reporter = this;
            continuation.chain = interceptorChain;
            continuation.body = body;
            request = interceptorChain.params;
            continuation.rpcResponse = request;
            continuation.elapsed = startTime;
            continuation.label = 1;
            result = interceptorChain.proceed(request, continuation);
            if (result == suspended) {
               return suspended;
            }
            // On the direct path the reporter is this instance; on a resume it comes from the
            // continuation.
            reporter = this;
         }

         HttpResponse response = (HttpResponse) result;
         long endTime = SystemClock.elapsedRealtime();
         ConcurrentHashMap<Long, CacheEntry> entries = EntryRegistry.entries;
         long id = currentChain.id();
         CacheEntry entry = entries.get(new Long(id));
         if (entry != null) {
            entry.allowWrite = ForegroundState.foreground;
         }

         // PERSISTENT requests are identified by method, and all other modes by requestId.
         CacheMode mode = request.messageType;
         String address;
         switch (mode) {
            case PERSISTENT:
               address = request.method;
               break;
            default:
               address = request.requestId;
               break;
         }

         TaskCategory taskCategory;
         switch (request.messageType) {
            case PERSISTENT:
               taskCategory = TaskCategory.PERSISTENT;
               break;
            default:
               taskCategory = TaskCategory.INCONSTANT;
               break;
         }

         NetUrl url;
         // A null address falls back to a NetUrl built from decoded scheme and host strings and an
         // empty map.
         if (address != null) {
            url = NetUrl.g.u(address);
         } else {
            String scheme = ReviewConfig.decodeString("yrors{");
            String host = ReviewConfig.decodeString("yrors{");
            qs9.rL emptyMap = qs9.rL.INSTANCE;
            url = new NetUrl(scheme, host, null, null, emptyMap);
         }

         // getRestrictBackgroundStatus needs API 24, so on older devices pending keeps whatever
         // value it had.
         if (Build.VERSION.SDK_INT >= 24) {
            Context context = reporter.application;
            char[] chars = new char[12];
            for (int j = 0; j < 12; j++) {
               int charAt = "gsrrigxmzmx}".charAt(j);
               if (charAt <= 127 && charAt >= 33) {
                  charAt -= 37;
                  int shifted = charAt % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               chars[j] = (char) charAt;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(new String(chars));
            // Flags requests made while data saver blocks background traffic on a metered network
            if (connectivityManager.isActiveNetworkMetered() && connectivityManager.getRestrictBackgroundStatus() == 3) {
               long chainId = currentChain.id();
               CacheEntry restricted = entries.get(new Long(chainId));
               if (restricted != null) {
                  restricted.pending = true;
               }
            } else {
               // Status 3 is ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED. Any other
               // status, or an unmetered network, sets pending to false, so a true left by an
               // earlier request is overwritten.
               long chainId = currentChain.id();
               CacheEntry restricted = entries.get(new Long(chainId));
               if (restricted != null) {
                  restricted.pending = false;
               }
            }
         }

         long chainId = currentChain.id();
         CacheEntry cacheEntry = entries.get(new Long(chainId));
         if (cacheEntry != null) {
            Endpoint endpoint = cacheEntry.fetchTask;
            // A registered endpoint value overrides the URL derived from the request.
            if (endpoint != null) {
               String value = endpoint.value;
               if (value != null) {
                  url = NetUrl.g.u(value);
               }
            }

            int statusCode = response.statusCode;
            // Only status 200 counts as success; for example, 204, or the local code 100000 from
            // PayloadSizeGuard, is reported as FAILURE.
            TaskResult status = statusCode == 200 ? TaskResult.SUCCESS : TaskResult.FAILURE;
            String statusText = String.valueOf(statusCode);
            long errorCode = response.errorCode;
            String responseUrl = response.url;
            // A missing response URL is sent as an empty string.
            if (responseUrl == null) {
               char[] chars = new char[0];
               responseUrl = new String(chars);
            }

            RequestBody responseInfo = request.body;
            String message = responseInfo.message;
            String detail = responseInfo.name;
            int categoryCode = taskCategory.code();
            // The report carries the elapsedRealtime start and end times and the probe text
            // captured before proceed.
            FetchRequest fetchRequest = new FetchRequest(url, startTime, endTime, status, statusText, errorCode, responseUrl, message, detail, categoryCode, cacheEntry, body);
            LinkedHashMap registryEntries = RegistryCache.entries;
            SyncConfig config = GlobalHolder.config;
            (config != null ? config : null).getClass();
            EventLogger.send(fetchRequest);
         }

         return response;
      } catch (Throwable undeclared) {
         // The original throwable is rethrown, so callers see the chain's own exception type.
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows any throwable without wrapping it or declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
