/*
 * DiagnosticInfo carrying a fixed decoded name and a two-entry attribute map. The map holds a
 * method and a MIME type, each under a decoded key. getName and getAttributes return the values
 * set at construction, so every call gives the same map instance.
 */
package app.params;

import app.strings.ReviewConfig;

import app.sync.DiagnosticInfo;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class RequestParams extends DiagnosticInfo {
    public final String typeName = ReviewConfig.decodeString("ve}rixcivvsvclerhpiv");
    public final Map<String, String> params;

    public RequestParams(String method, String mimeType) {
        this.params = MapsKt.mapOf(
                new Pair2(ReviewConfig.decodeString("xek"), method),
                new Pair2(ReviewConfig.decodeString("qwk"), mimeType)
        );
    }

    @Override
    public final Map<String, String> getAttributes() {
        return this.params;
    }

    @Override
    public final String getName() {
        return this.typeName;
    }
}
