/*
 * Bridges a web view call to native code in two suspending steps. handle first turns the request
 * into a string-keyed map through parseRequest, then hands this handler and that map to a bridge
 * call on the IO dispatcher and returns that call's result. Both methods follow the coroutine
 * continuation protocol: each returns either its value or COROUTINE_SUSPENDED. Each keeps its
 * resume point in the label of a private continuation, where the sign bit marks a resumption. A
 * failed conversion in parseRequest is logged and yields an empty map rather than an exception.
 */
package app.bridge6;

import app.strings.ReviewConfig;

import com.syradex.lib.js_bridge.web.BridgeWebView;
import com.syradex.lite.vibe.app.lib_commons.base.BaseBrideWebView;
import com.syradex.lite.vibe.app.lib_commons.web.JsBridgeNativeCallImpl$makeBridgeCall$2;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import logging.Logger;

import app.dispatch.DefaultDispatcher;
import dispatch.DispatcherProvider;

import app.json3.JsonUtil;

import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;

import app.collections.CollectionUtils2;
import app.collections.EmptyMap;
import app.collections.JsonBuilder;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BridgeCallHandler<Request, Response> implements BridgeHandler<Request, Response> {

    /**
     * Stored as given at construction; handle passes the whole handler, not these fields, to the
     * bridge call.
     */
    public final BridgeWebView webView;
    public final String handlerName;

    /**
     * Converts the request into a string-keyed map. A map request is copied directly, anything else
     * goes through JSON on the default dispatcher with null values dropped. On failure the error is
     * logged and an empty map is returned.
     */
    public final Object parseRequest(Request request, Continuation<? super Map<String, ? extends Object>> continuation2) {
        // Keeps parseRequest's state across its one suspension: the incoming result, the step
        // label and the request, because the method is re-entered with a null request when it
        // resumes.
        final class ParseRequestContinuation extends ContinuationImpl {
            public Object result;
            public int label;
            public Object savedRequest;

            public ParseRequestContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit tells parseRequest that this is a resumption, so it reuses
                // this object instead of wrapping it in a new continuation.
                this.label |= Integer.MIN_VALUE;
                // The request argument is null here; the real request is restored from
                // savedRequest at step 1.
                return BridgeCallHandler.this.parseRequest(null, this);
            }
        }

        ParseRequestContinuation continuation;
        resolve:
        {
            // Reuse the continuation when resuming, otherwise start a new one.
            if (ParseRequestContinuation.class.isInstance(continuation2)) {
                continuation = (ParseRequestContinuation) (Object) continuation2;
                int currentLabel = continuation.label;
                // Only a continuation with the sign bit set counts as a resumption; clearing the
                // bit leaves the plain step number in the label.
                if ((currentLabel & Integer.MIN_VALUE) != 0) {
                    continuation.label = currentLabel - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            // A first call, or a continuation of this class that belongs to a different call, gets
            // a new continuation chained to the caller's.
            continuation = new ParseRequestContinuation(continuation2);
        }
        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        Map map;
        Exception error;
        failed:
        {
            // Label 0 is the first entry and label 1 is the return from the background conversion;
            // any other value is invalid.
            if (label != 0) {
                if (label != 1) {
                    // Decodes the error message.
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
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
                    // Reached only for a label other than 0 or 1, which this method never sets.
                    throw new IllegalStateException(message);
                }
                // Restores the request so that the error log below can still show it after a
                // resumption.
                request = (Request) continuation.savedRequest;
                try {
                    // A conversion that failed on the background thread arrives as a failure
                    // result and is rethrown here so that the failed block logs it.
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                // This check sits outside the try, so a failure passed into the first entry
                // propagates to the caller instead of being logged.
                ResultKt.throwOnFailure(result);
                try {
                    if (request instanceof Map) {
                        Iterable entries = ((Map) request).entrySet();
                        // Sizes the copy from JsonBuilder.mapCapacity of the entry count, with a
                        // floor of 16 for small maps.
                        int capacity = JsonBuilder.mapCapacity(CollectionUtils2.sizeOf(entries));
                        int initialCapacity = capacity < 16 ? 16 : capacity;
                        map = new LinkedHashMap<>(initialCapacity);
                        for (Map.Entry cur : (Iterable<Map.Entry>) entries) {
                            // String.valueOf turns a null key into "null", so keys with the same
                            // text, such as 1 and "1", collapse into one entry holding the later
                            // value.
                            String s = String.valueOf(cur.getKey());
                            Object value = cur.getValue();
                            Pair pair = new Pair<>(s, value);
                            map.put(pair.getFirst(), pair.getSecond());
                        }
                        // A map request returns at once, with no suspension and no thread switch.
                        return map;
                    }
                    DefaultDispatcher dispatcher = Dispatchers.defaultDispatcher;
                    Request captured = request;
                    // Runs on the default dispatcher: it writes the captured request to JSON and
                    // parses it back as a Map, so any object becomes a map of its serialized
                    // fields.
                    final class RequestToMapLambda extends SuspendLambda implements Function2<Object, Object, Object> {
                        public RequestToMapLambda(Continuation completion) {
                            super(2, completion);
                        }

                        @Override
                        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                            return (Continuation<Unit>) (Continuation) new RequestToMapLambda((Continuation) completion);
                        }

                        @Override
                        public final Object invoke(Object object, Object object1) {
                            return ((RequestToMapLambda) (Object) create(object, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
                        }

                        @Override
                        public final Object invokeSuspend(Object response) {
                            CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                            ResultKt.throwOnFailure(response);
                            Lazy gson = JsonUtil.gson;
                            String json = JsonUtil.toJson2(captured);
                            // A parse failure, a non-object JSON value or a null result throws
                            // here or in the loop below, and parseRequest then logs the error and
                            // returns the empty map.
                            Map return_if_this_cast_ok = (Map) JsonUtil.GsonHolder.GSON.fromJson(json, (Type) Map.class);
                            Map nonNullValues = new LinkedHashMap<>();
                            for (Map.Entry it : (Set<Map.Entry>) return_if_this_cast_ok.entrySet()) {
                                // Entries with null values are dropped; for example,
                                // {"a":1,"b":null} yields {a=1}.
                                if (it.getValue() != null) {
                                    nonNullValues.put(it.getKey(), it.getValue());
                                }
                            }
                            // Copies the filtered entries into a map sized by mapCapacity, keeping
                            // their insertion order.
                            int capacity = JsonBuilder.mapCapacity(nonNullValues.size());
                            Map result = new LinkedHashMap<>(capacity);
                            for (Map.Entry item : (Set<Map.Entry>) nonNullValues.entrySet()) {
                                result.put(item.getKey(), item.getValue());
                            }
                            return result;
                        }
                    }
                    RequestToMapLambda lambda = new RequestToMapLambda(null);
                    // The request and step 1 are stored before the call so that a later resumption
                    // can restore them.
                    continuation.savedRequest = request;
                    continuation.label = 1;
                    result = CoroutineLauncher.withContext(dispatcher, lambda, continuation);
                    // When the conversion suspends, the marker goes up to the caller, and the map
                    // comes back later through invokeSuspend.
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                // Both the immediate path and the resumed path end here; a result that is not a
                // Map fails the cast and falls through to the log.
                return (Map) result;
            } catch (Exception e) {
                error = e;
            }
        }
        // Logs the error together with the request, then answers with an empty map, so conversion
        // errors reach the caller only as a map with no fields.
        Logger.INSTANCE.error(ReviewConfig.decodeString("NwFvmhkiRexmziGepp"), ReviewConfig.decodeString("Gsrzivx viuyiwx xs qet jempih> ") + error + ReviewConfig.decodeString("0 viuyiwx> ") + request);
        map = EmptyMap.INSTANCE;
        return map;
    }

    /**
     * Parses the request into a map and then performs the bridge call on the IO dispatcher.
     */
    @Override
    public final Object handle(Request handledRequest, Continuation<? super Response> continuation2) {
        // Keeps handle's state across its two suspension points: label 1 waits for parseRequest,
        // label 2 waits for the bridge call, and handler holds this instance in between.
        final class InvokeSuspendPlus extends ContinuationImpl {
            public Object result;
            public int label;
            public BridgeCallHandler handler;

            public InvokeSuspendPlus(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                // Re-enters with a null request, which is safe because the request is used only at
                // step 0.
                return BridgeCallHandler.this.handle(null, this);
            }
        }

        InvokeSuspendPlus nested;
        resolve:
        {
            // Reuse the continuation when resuming, otherwise start a new one.
            if (InvokeSuspendPlus.class.isInstance(continuation2)) {
                nested = (InvokeSuspendPlus) (Object) continuation2;
                int currentLabel = nested.label;
                if ((currentLabel & Integer.MIN_VALUE) != 0) {
                    nested.label = currentLabel - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            nested = new InvokeSuspendPlus(continuation2);
        }
        Object coroutineState = nested.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = nested.label;
        BridgeCallHandler capture;
        // Label 0 is a new call, 1 is the return from parseRequest and 2 is the return from the
        // bridge call.
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultKt.throwOnFailure(coroutineState);
                    // The bridge call has finished, so its result is returned as it is once any
                    // failure has been rethrown.
                    return coroutineState;
                }
                // Decodes the error message.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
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
                // Reached only for a label other than 0, 1 or 2, which this method never sets.
                throw new IllegalStateException(message);
            }
            // Resumed after parseRequest; the handler saved before suspending takes the place of
            // this.
            capture = nested.handler;
            ResultKt.throwOnFailure(coroutineState);
        } else {
            ResultKt.throwOnFailure(coroutineState);
            nested.handler = this;
            nested.label = 1;
            // parseRequest reports conversion failures as an empty map, so the bridge call still
            // runs, just with no fields.
            coroutineState = this.parseRequest(handledRequest, nested);
            if (coroutineState == suspended) {
                return suspended;
            }
            capture = this;
        }
        Map rawRequestData = (Map) coroutineState;
        // The handler reference is dropped before the final step, and label 2 makes a resumption
        // return the bridge result directly.
        nested.handler = null;
        nested.label = 2;
        DefaultDispatcher dispatcher = Dispatchers.defaultDispatcher;
        // The bridge call receives this handler and the parsed map and runs on the IO dispatcher,
        // whatever thread handle was called on.
        coroutineState = CoroutineLauncher.withContext(DispatcherProvider.INSTANCE.io(), new JsBridgeNativeCallImpl$makeBridgeCall$2(capture, rawRequestData, null), nested);
        if (coroutineState == suspended) {
            return suspended;
        }
        return coroutineState;
    }

    public BridgeCallHandler(BaseBrideWebView baseBrideWebView, String handlerName) {

        this.webView = baseBrideWebView;
        this.handlerName = handlerName;
    }
}
