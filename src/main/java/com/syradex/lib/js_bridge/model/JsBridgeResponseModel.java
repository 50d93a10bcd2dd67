package com.syradex.lib.js_bridge.model;

import java.io.Serializable;
import java.util.Map;

/**
 * One message between the page and the native side, as JSON: its id (a native request's id, or
 * the page's, answered under the same id), its type (request or response), the bridge method's
 * name and its data.
 */
public final class JsBridgeResponseModel implements Serializable {
    private String id;
    private String type;
    private String name;
    private Map<String, ? extends Object> data;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final Map<String, Object> getData() {
        return (Map<String, Object>) this.data;
    }

    public final void setData(Map<String, ? extends Object> data) {
        this.data = data;
    }
}
