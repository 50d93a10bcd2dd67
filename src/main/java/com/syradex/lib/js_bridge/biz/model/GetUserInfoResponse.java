/*
 * Wraps a user-info map as a command result; the constructor stores the given map reference and
 * getData returns that same map.
 */
package com.syradex.lib.js_bridge.biz.model;

import java.util.Map;

/**
 * 返回用户信息
 **/
public final class GetUserInfoResponse extends BaseCommandResponse {
    private final Map<String, Object> data;

    public GetUserInfoResponse(Map<String, ? extends Object> map) {
        super();
        this.data = (Map<String, Object>) map;
    }

    public final Map<String, Object> getData() {
        return (Map<String, Object>) this.data;
    }
}
