/*
 * Sends a persistent request launched by FetchTask and settles that request's cancellable
 * continuation. It serializes the request body in the request's payload format, passes it to
 * StorageClient.loadItems, and treats the result as NotifyOptions. The control part goes to a
 * NotifyCallback found through RalraTia's router maps, and then the enabled flag and the level
 * decide whether the continuation is resumed and with what. Every failure along the way ends in
 * one handler that removes the PendingCalls entry and, if the continuation is still active,
 * resumes it with code 100000.
 */
package app.rpc2;

import app.calls.PendingCalls;
import app.model2.NotifyOptions;
import app.net3.HttpResponse;
import app.net3.PayloadFormat;
import app.net3.RequestBody;
import app.net3.RequestHeader;
import app.net3.RpcRequest;
import app.notify2.NotifyCallback;
import app.strings.ReviewConfig;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lib.scommon.CompressType;
import com.syradex.lib.scommon.Result;
import com.syradex.lib.scommon.RspNotifyControl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import net.StorageClient;

public final class SendRequestTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Owned by the launching FetchTask; this task only resumes it and never suspends on it.
     */
    public final CancellableContinuation<HttpResponse> continuation;
    public int label;
    public final RpcClient entry;
    public final String key;
    public final RpcRequest params;
    /**
     * Key of this call in PendingCalls.byId; it is removed on failure or when the notify options
     * are disabled.
     */
    public final long requestId;

    public SendRequestTask(RpcClient entry, String key, RpcRequest params, long requestId,
                           CancellableContinuation<? super HttpResponse> continuation,
                           Continuation<? super SendRequestTask> completion) {
        super(2, (Continuation) completion);
        this.entry = entry;
        this.key = key;
        this.params = params;
        this.requestId = requestId;
        this.continuation = (CancellableContinuation<HttpResponse>) continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        long crequestId = requestId;
        CancellableContinuation<HttpResponse> ccontinuation = continuation;
        RpcRequest cparams = params;
        Throwable error;
        // Every failure breaks out of this block with error set, so all failure paths share the
        // handler that follows it.
        failed: {
            Object response;
            if (this.label != 0) {
                // Only labels 0 and 1 exist; label 1 means loadItems suspended, and its value or
                // failure now arrives in result.
                if (this.label != 1) {
                    throw new IllegalStateException(decode("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"));
                }
                try {
                    ResultKt.throwOnFailure(result);
                    response = result;
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
            } else {
                // This check is outside the try, so a failure passed in on first entry propagates
                // instead of resuming the continuation.
                ResultKt.throwOnFailure(result);
                try {
                    // Any failure while obtaining the storage client or serializing also goes to
                    // the shared handler.
                    StorageClient storage = (StorageClient) entry.serviceLazy.getValue();
                    String ckey = this.key;
                    // The request's options field is the payload format used both for body
                    // serialization and for loadItems.
                    PayloadFormat format = cparams.options;
                    RequestHeader header = cparams.header;
                    // 头部照常序列化，但结果没有传给 loadItems
                    header.serializer.invoke(header, format);
                    RequestBody body = cparams.body;
                    byte[] bodyBytes = body.serializer.invoke(body, format);
                    byte[] payload = cparams.payload;
                    // Set before the call so that a suspended loadItems resumes into the label 1
                    // branch.
                    this.label = 1;
                    response = storage.loadItems(ckey, format, bodyBytes, payload, this);
                    if (response == suspended) {
                        return suspended;
                    }
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
            }
            try {
                // A result of any other type throws ClassCastException here, which the catch below
                // turns into a 100000 response.
                NotifyOptions notifyOptions = (NotifyOptions) response;
                String routeKey = decode("ccettcnsmrxchijeypx");
                NotifyCallback notifyHandler;
                try {
                    // Handler lookup tries the soft instance map first. If that fails, the router
                    // map supplies a class, which is instantiated and stored in the soft map for
                    // later calls.
                    RalraTia joint = RalraTia.getInstance();
                    // 先从软缓存获取
                    var softCache = joint.getSoftRouterInstanceMap();
                    Object cached = softCache != null ? softCache.get(NotifyCallback.class, routeKey) : null;
                    notifyHandler = cached instanceof NotifyCallback ? (NotifyCallback) cached : null;
                    if (notifyHandler == null) {
                        // 软缓存中不存在，通过 RoutersMap 创建实例
                        Class<?> notifyHandlerClass = (Class<?>) joint.getRoutersMap().get(NotifyCallback.class, routeKey);
                        Object created = notifyHandlerClass != null ? notifyHandlerClass.newInstance() : null;
                        notifyHandler = created instanceof NotifyCallback ? (NotifyCallback) created : null;
                        if (notifyHandler != null) {
                            // 存入软缓存
                            var cache = joint.getSoftRouterInstanceMap();
                            if (cache != null) {
                                cache.put(NotifyCallback.class, routeKey, notifyHandler);
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    notifyHandler = null;
                }
                // With no handler, this exception is caught by the outer catch, so the caller
                // still receives a 100000 response.
                if (notifyHandler == null) {
                    throw new IllegalStateException(
                            ReviewConfig.decodeString("Riih mqtp ") + NotifyCallback.class.getSimpleName() + ReviewConfig.decodeString(" mrxivjegi"));
                }
                // The handler is notified before the enabled check, so it sees the control part
                // for enabled and disabled results alike.
                notifyHandler.onNotify(notifyOptions.control);

                // When enabled is true, nothing here touches PendingCalls or the continuation, and
                // the registered callback entry stays in place.
                if (!notifyOptions.enabled) {
                    PendingCalls.byId.remove(crequestId);
                    int level = notifyOptions.level;
                    // Level 100010 resumes with that code; any other non-zero level only removes
                    // the pending entry and leaves the continuation unresumed here.
                    if (level != 0) {
                        if (level == 100010) {
                            String message = decode("tivwmwxirx gsrrigxmsr rsx so%");
                            ccontinuation.resumeWith(new HttpResponse(100010, message, -1L, null, null, null, null, CompressType.COMPRESS_TYPE_NONE, 0L, cparams.body.code));
                        }
                    } else {
                        RspNotifyControl control = notifyOptions.control;
                        // Example: a control whose result has code 0 and a null message yields a
                        // 200 response with code 0, while a control without a result yields code
                        // -1 and a null message. Nothing is resumed if control is null or the
                        // continuation is no longer active.
                        if (control != null && ccontinuation.isActive()) {
                            Result controlResult = control.getResult();
                            long code = controlResult != null ? controlResult.getCode() : -1L;
                            Result messageResult = control.getResult();
                            String message = messageResult != null ? messageResult.getMessage() : null;
                            ccontinuation.resumeWith(new HttpResponse(200, null, code, message, null, null, null, CompressType.COMPRESS_TYPE_NONE, 0L, cparams.body.code));
                        }
                    }
                }
                return Unit.INSTANCE;
            } catch (Throwable e) {
                error = e;
            }
        }
        // The isActive check skips a continuation that has already completed or been cancelled, so
        // it is never resumed twice from here.
        if (ccontinuation.isActive()) {
            PendingCalls.byId.remove(crequestId);
            String message = error.getMessage();
            ccontinuation.resumeWith(new HttpResponse(100000, message, -1L, null, null, null, null, CompressType.COMPRESS_TYPE_NONE, 0L, cparams.body.code));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SendRequestTask(entry, key, params, requestId, continuation, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SendRequestTask) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // 可打印字符在 33..127 区间内循环移位
    private static String decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }
}
