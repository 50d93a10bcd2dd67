/*
 * Carries a command's answer: a token string and a map of extra values, both final, set once by
 * the constructor and returned as stored.
 */
package com.syradex.lib.js_bridge.biz.model;

import java.util.Map;

/**
 * 返回登录凭证
 **/
public final class GetTokenResponse extends BaseCommandResponse {
    private final String token;
    private final Map<String, Object> ext;

    public GetTokenResponse(String token, Map<String, Object> ext) {
        super();
        this.token = token;
        this.ext = ext;
    }

    public final String getToken() {
        return this.token;
    }

    public final Map<String, Object> getExt() {
        return this.ext;
    }
}
