/*
 * Implements the AI service. Listener add and remove go straight to a.c_2. The other three methods
 * build a request, attach b() to it and queue it through biz.k.a().a. When the arguments are
 * rejected, b() gets code 414 and nothing is queued. Each of those three returns null. After a
 * result for which n() is true, the proxy and stop calls update the a.a_2 singleton keyed by the
 * request id.
 */
package com.netease.nimlib.biz.f;

import app.strings.ReviewConfig;

import com.netease.nimlib.ai.b_2;
import com.netease.nimlib.biz.d.a_2;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ai.NIMAIListener;
import com.netease.nimlib.sdk.ai.NIMAIService;
import com.netease.nimlib.sdk.ai.model.NIMAIUser;
import com.netease.nimlib.sdk.ai.params.NIMAIModelStreamCallStopParams;
import com.netease.nimlib.sdk.ai.params.NIMProxyAIModelCallParams;

import java.util.List;

public class h extends com.netease.nimlib.k.j implements NIMAIService {

    /**
     * 添加AI监听器
     *
     * @param listener 监听器
     */
    @Override
    public void addAIListener(NIMAIListener listener) {
        com.netease.nimlib.a.c_2.a(listener);
    }

    /**
     * 获取当前开发者的AI用户列表
     *
     * @return InvocationFuture
     */
    @Override
    public InvocationFuture<List<NIMAIUser>> getAIUserList() {
        // The packet is created empty; no fields are set before queuing.
        com.netease.nimlib.push.packet.b.c_2 packet = new com.netease.nimlib.push.packet.b.c_2();
        a_2 request = new com.netease.nimlib.biz.d.a.c_2(packet);
        request.a(b());
        com.netease.nimlib.biz.k.a().a(request);
        return null;
    }

    /**
     * 代理调用AI模型
     *
     * @param params 代理请求AI模型参数
     * @return InvocationFuture
     */
    @Override
    public InvocationFuture<Void> proxyAIModelCall(NIMProxyAIModelCallParams params) {
        ReviewConfig.decodeString("tvs|}EMQshipGepp");
        String TAG = ReviewConfig.decodeString("RMQEMWivzmgi");

        // Null or invalid params end here, with 414 passed to b() and no request queued.
        if (params == null || !params.isValid()) {
            com.netease.nimlib.log.c.b.a.f(TAG, ReviewConfig.decodeString("tvs|}EMQshipGepp teveqw mw mrzepmh"));
            b().a(414).b();
            return null;
        }

        String requestId = params.getRequestId();
        // A request id for which a_2.i returns true is rejected with 414 in the same way, so that
        // id is not queued again.
        if (com.netease.nimlib.a.a_2.a().i(requestId)) {
            com.netease.nimlib.log.c.b.a.f(TAG,
                    ReviewConfig.decodeString("tvs|}EMQshipGepp viuyiwxMh lew ywih0viuyiwxMh A ") + requestId);
            b().a(414).b();
            return null;
        }
        // The packet comes from b_2.a(params), not from fields set here as in the stop call.
        a_2 request = new com.netease.nimlib.biz.d.a.a(b_2.a(params));
        request.a(b());
        // The anonymous subclass keeps the base handling through super.a, then passes requestId to
        // a_2.h only when result.n() is true; other results leave a_2 unchanged.
        com.netease.nimlib.biz.k.a().a(new com.netease.nimlib.biz.g.b(request) {
            @Override
            public void a(com.netease.nimlib.biz.e.a_2 result) {
                super.a(result);
                if (result.n()) {
                    com.netease.nimlib.a.a_2.a().h(requestId);
                }
            }
        });
        return null;
    }

    /**
     * 移除AI监听器
     *
     * @param listener 监听器
     */
    @Override
    public void removeAIListener(NIMAIListener listener) {
        com.netease.nimlib.a.c_2.b(listener);
    }

    /**
     * 停止调用AI模型的流式输出
     *
     * @param params 停止调用AI模型的流式输出参数
     * @return InvocationFuture
     */
    @Override
    public InvocationFuture<Void> stopAIModelStreamCall(NIMAIModelStreamCallStopParams params) {
        String TAG = ReviewConfig.decodeString("RMQEMWivzmgi");

        // Null and invalid params are checked separately so that each logs its own message; both
        // end with 414 and no request.
        if (params == null) {
            com.netease.nimlib.log.c.b.a.f(TAG, ReviewConfig.decodeString("wxstEMQshipWxvieqGepp teveqw mw rypp"));
            b().a(414).b();
            return null;
        }
        if (!params.isValid()) {
            com.netease.nimlib.log.c.b.a.f(TAG, ReviewConfig.decodeString("wxstEMQshipWxvieqGepp teveqw mw mrzepmh"));
            b().a(414).b();
            return null;
        }
        String requestId = params.getRequestId();
        // Fields are keyed by number: 2 holds the request id, 4 the value of c_2.s(), 3 the value
        // of a.a.e.a(), and 6 the account id.
        com.netease.nimlib.push.packet.b.c_2 packet = new com.netease.nimlib.push.packet.b.c_2();
        packet.a(2, requestId);
        packet.a(4, com.netease.nimlib.c_2.s());
        packet.a(3, com.netease.nimlib.a.a.a.e.a());
        packet.a(6, params.getAccountId());
        a_2 request = new com.netease.nimlib.biz.d.a.e(packet);
        request.a(b());
        com.netease.nimlib.biz.k.a().a(new com.netease.nimlib.biz.g.b(request) {
            @Override
            public void a(com.netease.nimlib.biz.e.a_2 result) {
                super.a(result);
                // When n() is true, a_2 is updated in this order: c() with no argument, then l, f,
                // a and d, each with requestId.
                if (result.n()) {
                    com.netease.nimlib.a.a_2.a().c();
                    com.netease.nimlib.a.a_2.a().l(requestId);
                    com.netease.nimlib.a.a_2.a().f(requestId);
                    com.netease.nimlib.a.a_2.a().a(requestId);
                    com.netease.nimlib.a.a_2.a().d(requestId);
                }
            }
        });
        return null;
    }
}
