/*
 * Implements a bridge command that logs its argument map, takes one nested map from it, wraps that
 * map in a RequestBody2 and sends it through the injected TokenSource. It runs as a Kotlin
 * coroutine state machine and pauses while the request is pending. The returned HttpResponse
 * becomes four pairs: the response code, the current time, the message and the body. Any exception
 * along the way produces the same four pairs with code 20001, the exception's message and an empty
 * body object. The command name and every map key are rebuilt at run time from shifted character
 * strings.
 */
package app.bridge.command;

import androidx.appcompat.widget.DB;

import app.db.HttpResponse;
import app.game3.Logger;

import com.syradex.lib.js_bridge.biz.model.BaseCommandResponse;

import java.util.Map;

import payload.RequestBody2;
import service.TokenSource;
import text.StringCodec;
import util.MapUtil;

public final class RequestHandler implements Command {

    /**
     * Does the actual request. Its request call is the only point where execute can suspend.
     */
    public final TokenSource client;
    /**
     * Log tag, set once from this class's simple name.
     */
    public final String tag;

    public RequestHandler(TokenSource client) {
        this.client = client;
        String simpleName = RequestHandler.class.getSimpleName();
        this.tag = simpleName;
    }

    @Override
    public final String name() {
        // Rotates each printable ASCII character within the 33..126 range to restore the text.
        char[] cs = new char[9];
        for (int i = 0; i < 9; i++) {
            int charAt = "ytpsehTHJ".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                // Only codes 33..127 are shifted. A space or any other code below 33 is copied
                // through unchanged.
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        return new String(cs);
    }

    @Override
    public final Object execute(Map<?, ?> args, kotlin.coroutines.Continuation<? super Map<?, ?>> cont) {
        // Per-call state holder. label is the resume point (0 on first entry, 1 after the
        // request), and result holds the value handed back on resumption. invokeSuspend re-enters
        // execute with null args, which causes no failure because state 1 never reads args.
        final class RequestContinuation extends quN.bD {
            public int label;
            public Object result;

            public RequestContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks this object as a resume, so the check in execute
                // reuses it instead of wrapping it in a new continuation.
                label |= 0x80000000;
                return RequestHandler.this.execute(null, this);
            }
        }
        RequestContinuation sm = null;
        // A continuation of this type without the sign bit belongs to another call, so it is
        // wrapped rather than reused. With the bit set, subtracting it restores the saved label;
        // for example, 0x80000001 becomes 1.
        if (cont instanceof RequestContinuation) {
            sm = (RequestContinuation) cont;
            int label = sm.label;
            int mask = Integer.MIN_VALUE;
            if ((label & mask) != 0) {
                sm.label = label - mask;
            } else {
                sm = new RequestContinuation(cont);
            }
        } else {
            sm = new RequestContinuation(cont);
        }
        Object result = sm.result;
        // Returning this marker, rather than a map, tells the caller that the coroutine has
        // paused.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = sm.label;
        Throwable exception;
        failed: {
            if (state != 0) {
                // Any label other than 0 or 1 is an impossible resume state. It throws here,
                // outside any try, so the exception reaches the caller instead of the failure map.
                if (state != 1) {
                    char[] cs = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            // Each printable code moves down by 37 modulo 94 and stays inside
                            // 33..126. For a code of 35: 35 - 37 is -2, -2 % 94 is -2, adding 94
                            // gives 92, and adding 33 gives 125.
                            charAt -= 37;
                            int wrapped = charAt % 94;
                            if (wrapped < 0) {
                                wrapped += 94;
                            }
                            charAt = wrapped + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    String errMsg = new String(cs);
                    throw new IllegalStateException(errMsg);
                }
                try {
                    // Resume path: the value delivered to invokeSuspend goes through qp5.mi.u. An
                    // exception from that call is sent to the failure map.
                    qp5.mi.u(result);
                } catch (Exception e) {
                    exception = e;
                    break failed;
                }
            } else {
                // First entry. The argument map is logged before any key is read, so a call that
                // later fails is still logged.
                qp5.mi.u(result);
                Logger.instance.debug(this.tag, MapUtil.describe("bf987f0", args));
                try {
                    Object bodyObj;
                    // A null argument map leaves the body map null instead of throwing. If the
                    // entry is not a Map, the cast throws ClassCastException, which ends in the
                    // failure map.
                    if (args != null) {
                        char[] cs = new char[3];
                        for (int i = 0; i < 3; i++) {
                            int charAt = "i|x".charAt(i);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int wrapped = charAt % 94;
                                if (wrapped < 0) {
                                    wrapped += 94;
                                }
                                charAt = wrapped + 33;
                            }
                            cs[i] = (char) charAt;
                        }
                        bodyObj = args.get(new String(cs));
                    } else {
                        bodyObj = null;
                    }
                    Map bodyMap = (Map) bodyObj;
                    TokenSource source = client;
                    RequestBody2 body = new RequestBody2(bodyMap);
                    // The label must be set before the call. If request suspends, the later resume
                    // then continues at state 1 with the response in result.
                    sm.label = 1;
                    result = source.request(body, sm);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    exception = e;
                    break failed;
                }
            }
            try {
                HttpResponse response = (HttpResponse) result;
                kotlin.Pair[] pairs = new kotlin.Pair[4];
                String codeKey = StringCodec.decode("gshi");
                int code = response.code;
                // A status of 200 is reported as 1. Any other status, for example 404, is passed
                // on unchanged.
                if (code == 200) {
                    code = 1;
                }
                pairs[0] = new kotlin.Pair<>(codeKey, Integer.valueOf(code));
                String timeKey = StringCodec.decode("xmqiwxeqt");
                long time = System.currentTimeMillis();
                pairs[1] = new kotlin.Pair<>(timeKey, Long.valueOf(time));
                String messageKey = StringCodec.decode("qwk");
                String message = response.message;
                pairs[2] = new kotlin.Pair<>(messageKey, message);
                String bodyKey = StringCodec.decode("hexe");
                BaseCommandResponse responseBody = response.body;
                pairs[3] = new kotlin.Pair<>(bodyKey, responseBody);
                return qs9.Bh.Ta(pairs);
            } catch (Exception e) {
                exception = e;
            }
        }
        // Shared failure path, reached by break failed or by the catch above. It builds the same
        // four pairs with code 20001, the exception's message and the empty body singleton.
        kotlin.Pair[] pairs = new kotlin.Pair[4];
        String codeKey = StringCodec.decode("gshi");
        pairs[0] = new kotlin.Pair<>(codeKey, Integer.valueOf(20001));
        String timeKey = StringCodec.decode("xmqiwxeqt");
        long time = System.currentTimeMillis();
        pairs[1] = new kotlin.Pair<>(timeKey, Long.valueOf(time));
        String messageKey = StringCodec.decode("qwk");
        String message = exception.getMessage();
        pairs[2] = new kotlin.Pair<>(messageKey, message);
        String bodyKey = StringCodec.decode("hexe");
        qs9.rL emptyBody = qs9.rL.INSTANCE;
        pairs[3] = new kotlin.Pair<>(bodyKey, emptyBody);
        return qs9.Bh.Ta(pairs);
    }
}
