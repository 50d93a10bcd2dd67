/*
 * Defines what a request client offers the app, from setup and callback registration through
 * request creation to teardown. It also holds a static helper that fills omitted createRequest
 * arguments from a bit mask and then delegates to the given client. Only the helper has code here;
 * the other operations are left to implementations.
 */
package app.rpc;

import android.app.Application;

import app.net3.CacheMode;
import app.net3.CallOptions;
import app.net3.HttpResponse;
import app.net3.PayloadFormat;
import app.session3.SessionEvents;
import app.sync3.SyncConfig;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.utils.Ff;
import app.utils.aiY;

public interface RequestClient {

    void configureEndpoints(Application context, SyncConfig config);

    void registerCallback(String path, Callback callback, CallbackOptions options);

    // 默认值支持
    final class Defaults {
        /**
         * Each set bit in optionalParam swaps the matching argument for a fixed default, and each
         * clear bit passes the caller's value through. Example: optionalParam 0x84 keeps path and
         * method, forces PERSISTENT_PRECEDE and PROTOBUF, and passes everything else unchanged.
         */
        public static aiY createRequestWithDefaults(
                RequestClient client,
                String path,
                String method,
                CacheMode mode,
                String requestId,
                String requestMessageType,
                int params,
                byte[] payload,
                PayloadFormat format,
                Long incrementVersion,
                CallOptions options,
                String batch,
                Function1<? super HttpResponse, Unit> callback,
                int optionalParam  // 标志位：bit0=path, bit1=method, bit2=mode, bit7=format, bit8=incrementVersion, bit9=options, bit10=batch
        ) {
            // Bits 3 to 6 are never tested, so requestId, requestMessageType, params, payload and
            // callback are always passed exactly as given.
            String realPath = ((optionalParam & 1) != 0) ? null : path;
            String realMethod = ((optionalParam & 2) != 0) ? null : method;
            CacheMode realMode = ((optionalParam & 4) != 0) ? CacheMode.PERSISTENT_PRECEDE : mode;
            PayloadFormat realFormat = ((optionalParam & 0x80) != 0) ? PayloadFormat.PROTOBUF : format;
            Long realIncrementVersion = ((optionalParam & 0x100) != 0) ? null : incrementVersion;
            CallOptions realOptions = ((optionalParam & 0x200) != 0) ? CallOptions.MIDDLE : options;
            String realBatch = ((optionalParam & 0x400) != 0) ? (String) "" : batch;

            // Argument order must match createRequest exactly, because several neighbouring
            // parameters are Strings and a reorder would silently swap path, method, requestId or
            // batch.
            return client.createRequest(realPath, realMethod, realMode, requestId, requestMessageType, params, payload, realFormat, realIncrementVersion, realOptions, realBatch, callback);
        }
    }

    Ff createRequest(
            String path,
            String method,
            CacheMode mode,
            String requestId,
            String requestMessageType,
            int params,
            byte[] payload,
            PayloadFormat format,
            Long incrementVersion,
            CallOptions options,
            String batch,
            Function1<? super HttpResponse, Unit> callback
    );

    void initializeSessionTracker(String key, SessionEvents events);

    int priorityOf(String path);

    void releaseResources();

    Map<String, Object> snapshot();

    long nextVersion();
}
