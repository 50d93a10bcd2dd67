/*
 * Handles the response to a session ack request and then passes control on through g.a. Entries
 * read from the response, or from the request's own packets when the status is neither 200 nor
 * 700, are added to the shared list val$b. Every requested packet with no entry in that list of
 * matching id and type goes through eI to fg, which passes its session id, type and time to w.b.
 * g.a then receives the remaining requests, event request, depth and the grown list, whatever the
 * response type.
 */
package com.netease.nimlib.biz.f;

import com.netease.nimlib.biz.d.a_2;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.netease.nimlib.session.w;
import com.netease.nimlib.session.x;

import lambdas.IndexedTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于处理会话确认
 */
class g$13 extends com.netease.nimlib.biz.g.b {

    final g this$0;
    final com.netease.nimlib.biz.d.j.a val$a;
    final ArrayList val$b;
    final List val$c;
    final com.netease.nimlib.k.k val$d;
    final int val$e;

    /**
     * Stores the query whose packets were sent, the shared accumulator, and the values that g.a
     * receives after this response.
     */
    public g$13(g frame, a_2 request, com.netease.nimlib.biz.g.a listener, com.netease.nimlib.biz.d.j.a query,
                ArrayList acks, List requests, com.netease.nimlib.k.k eventRequest, int depth) {
        super(request, listener);
        this.this$0 = frame;
        this.val$a = query;
        this.val$b = acks;
        this.val$c = requests;
        this.val$d = eventRequest;
        this.val$e = depth;
    }

    /**
     * 处理单个数据包对应的会话
     */
    public static Boolean fg(com.netease.nimlib.push.packet.b.c_2 packet) {
        return a(packet);
    }

    @Override
    public void a(com.netease.nimlib.biz.e.a_2 response) {
        if (response instanceof com.netease.nimlib.biz.e.k.b) {
            List packets = val$a.d();
            com.netease.nimlib.biz.e.k.b ackResponse = (com.netease.nimlib.biz.e.k.b) response;
            short status = response.r();
            // 状态为 200 或 700 时取响应中的数据，否则取请求中的数据
            ArrayList acked = com.netease.nimlib.p.f.c(status != 200 && status != 700 ? packets : ackResponse.a(),
                    new IndexedTransformer(5));
            // val$b is the same list later passed to g.a, so entries accumulate across calls that
            // share it.
            val$b.addAll(acked);
            // 逐个处理未出现在确认结果中的会话
            com.netease.nimlib.p.f.f(com.netease.nimlib.p.f.d(packets, packet -> a(acked, packet)),
                    new eI());
        }
        // Runs for every response, including ones that are not k.b, so the chain continues even
        // when nothing was added.
        g.a(this$0, val$c, val$d, val$e, val$b);
    }

    /**
     * 判断会话是否未确认
     */
    private static Boolean a(ArrayList acked, com.netease.nimlib.push.packet.b.c_2 packet) {
        // A null packet yields null, not true or false.
        if (packet == null) {
            return null;
        }
        x params = x.a(packet);
        String sessionId = params.getSessionId();
        SessionTypeEnum sessionType = params.getSessionType();
        // True when no acked entry matches both id and type; for example, id "a" as P2P against an
        // acked "a" as TEAM still counts as unacked.
        return !com.netease.nimlib.p.f.b(acked, info -> a(sessionId, sessionType, info));
    }

    /**
     * 判断会话是否匹配
     */
    private static Boolean a(String sessionId, SessionTypeEnum sessionType, SessionAckInfo info) {
        return info != null && sessionId.equals(info.getSessionId()) && sessionType == info.getSessionType();
    }

    /**
     * 将数据包对应会话的 ID、类型和时间交给 w.b 处理
     */
    private static Boolean a(com.netease.nimlib.push.packet.b.c_2 packet) {
        // Returns true for null and non-null packets alike, so fg reports true for every packet.
        if (packet == null) {
            return true;
        }
        x params = x.a(packet);
        w.b(params.getSessionId(), params.getSessionType(), params.getTime());
        return true;
    }
}
