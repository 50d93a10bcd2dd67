package com.netease.nimlib.biz.timer;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.response.BaseResponse;

/**
 * A request handed to TraceManager with the policy it is sent under; onResponse hears its reply,
 * or the failure that stands for one (the response's status says which).
 */
public class PacketCallback {
    private final BaseRequest request;
    private final RetryPolicy policy;

    public PacketCallback(BaseRequest request) {
        this(request, RetryPolicy.DEFAULT);
    }

    public PacketCallback(BaseRequest request, RetryPolicy policy) {
        this.request = request;
        this.policy = policy;
    }

    public BaseRequest getRequest() {
        return request;
    }

    public RetryPolicy getPolicy() {
        return policy;
    }

    /** Subclasses act on the reply; the base keeps nothing. */
    public void onResponse(BaseResponse response) {
    }

    @Override
    public String toString() {
        return "PacketCallback{" + request.getClass().getSimpleName() + ", " + policy + "}";
    }
}
