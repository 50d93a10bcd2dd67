/*
 * A JS bridge handler that returns a snapshot from a RequestClient looked up through the RalraTia
 * router. sendRequest first builds a service name at run time. It then looks for a RequestClient
 * cached under that name in the router's soft instance map. On a miss it instantiates the class
 * registered under the same name and caches the new instance for later calls. The snapshot goes
 * into a success response. A missing client raises IllegalStateException, which the outer catch
 * turns into an error response with code 20001.
 */
package app.bridge.command3;

import androidx.appcompat.widget.DB;

import app.archive.Log2;
import kotlin.coroutines.Continuation;
import app.jsbridge.api.JsHandler;
import app.log.LogUtils;
import app.rpc.RequestClient;
import app.strings.ReviewConfig;

import bridge.json.ResponseFactory;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lib.js_bridge.model.JsResponseBody;

import java.util.Map;

import nestedmap.NestedConcurrentMap;

public final class PublicParamCommand implements JsHandler {
    public static final Companion Companion = new Companion();
    public static final String NAME = "getPublicParam";

    public static final class Companion {
    }

    @Override // app.jsbridge.api.JsHandler
    public final String name() {
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int c = "kixTyfpmgTeveq".charAt(i);
            // Only printable ASCII characters are shifted.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    @Override // app.jsbridge.api.JsHandler
    public final Object sendRequest(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> callback) {
        LogUtils.logParams("ff9010c4daf", map, Log2.instance, "851f8d");
        try {
            // Each printable character is shifted down by 37 and wrapped modulo 94 back into
            // 33..126. The result is the key used in both router maps, so it must match the name
            // the client was registered under.
            char[] chars = new char[19];
            for (int i = 0; i < 19; i++) {
                int c = "ccettcnsmrxchijeypx".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    // Only a character below 37 gives a negative remainder. For example, 33
                    // becomes -4, is raised to 90, and ends as 123.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            String serviceName = new String(chars);
            RequestClient requestClient;
            try {
                RalraTia ralraTia = RalraTia.getInstance();
                // Use the cached service instance, otherwise create and cache one.
                NestedConcurrentMap serviceInstances = ralraTia.getSoftRouterInstanceMap();
                // A null instance map, or a cached value that is not a RequestClient, counts as a
                // miss and leads to creating a new instance.
                Object cached = serviceInstances != null ? serviceInstances.get(RequestClient.class, serviceName) : null;
                requestClient = cached instanceof RequestClient ? (RequestClient) cached : null;
                if (requestClient == null) {
                    // The class is created through reflection with its no-argument constructor. A
                    // missing entry leaves serviceClass null, and the client stays null.
                    Class serviceClass = (Class) ralraTia.getRoutersMap().get(RequestClient.class, serviceName);
                    Object created = serviceClass != null ? serviceClass.newInstance() : null;
                    requestClient = created instanceof RequestClient ? (RequestClient) created : null;
                    if (requestClient != null) {
                        NestedConcurrentMap instanceCache = ralraTia.getSoftRouterInstanceMap();
                        // The map is fetched again. If it is null, the new instance serves only
                        // this call, and the next call creates another one.
                        if (instanceCache != null) {
                            instanceCache.put(RequestClient.class, serviceName, requestClient);
                        }
                    }
                }
            } catch (Throwable e) {
                // Any failure during lookup or reflection, including errors and not only
                // exceptions, is printed and treated as having no client.
                e.printStackTrace();
                requestClient = null;
            }
            if (requestClient != null) {
                return ResponseFactory.success(requestClient.snapshot(), null);
            }
            String simpleName = RequestClient.class.getSimpleName();
            // Throwing here sends control to the outer catch, so a missing client is reported as a
            // 20001 error response rather than escaping.
            throw new IllegalStateException((ReviewConfig.decodeString("Riih mqtp ") + simpleName + ReviewConfig.decodeString(" mrxivjegi")).toString());
        } catch (Exception e) {
            Log2.instance.e("851f8d", "c859615" + e);
            return ResponseFactory.respond(null, 20001, e.getMessage());
        }
    }
}
