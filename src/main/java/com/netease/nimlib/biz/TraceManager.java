package com.netease.nimlib.biz;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.timer.PacketCallback;
import com.netease.nimlib.biz.timer.RetryPolicy;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.packet.codec.PacketReader;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the SDK's requests to the IM server and hands each reply to its callback. There is no IM
 * server in this build (its wire link is not rebuilt), so no request gets a reply: each callback
 * hears, on the manager's own thread, a response whose status is 408 (no reply), as the SDK
 * reports a request that timed out.
 */
public final class TraceManager {
    /** The status of a request that got no reply. */
    private static final short STATUS_NO_REPLY = 408;
    private static final TraceManager INSTANCE = new TraceManager();

    private final String traceId = UUID.randomUUID().toString();
    private final ExecutorService replies = Executors.newSingleThreadExecutor();

    private TraceManager() {
    }

    public static TraceManager getInstance() {
        return INSTANCE;
    }

    /** The id that this process's requests and reports are traced under. */
    public String getTraceId() {
        return traceId;
    }

    public void send(BaseRequest request) {
        send(new PacketCallback(request));
    }

    public void send(BaseRequest request, RetryPolicy policy) {
        send(new PacketCallback(request, policy));
    }

    public void send(final PacketCallback callback) {
        replies.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(noReply(callback.getRequest()));
            }
        });
    }

    private static BaseResponse noReply(BaseRequest request) {
        BaseResponse response = new BaseResponse() {
            @Override
            public PacketReader parse(PacketReader reader) {
                return reader;
            }
        };
        SessionPacket header = request.getPacket();
        header.setTimeout(STATUS_NO_REPLY);
        response.setPacket(header);
        return response;
    }
}
