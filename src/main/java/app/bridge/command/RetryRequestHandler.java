/*
 * Implements a bridge command that reads four required strings and one nested map from its
 * argument map, builds a CommandEnvelope from the first and fourth strings plus the map, and
 * passes it to TokenSource.subscribe. Like the other request command, it is a Kotlin coroutine
 * state machine with label 0 for first entry and 1 for the resume. If any required string is
 * missing or empty, it returns at once with code 20001 and a message naming that key, and the
 * client is never called. A returned HttpResponse becomes pairs of code, current time, message and
 * body, with 200 reported as 1. Exceptions give code 20001, the exception message and an empty
 * body.
 */
package app.bridge.command;

import androidx.appcompat.widget.DB;

import app.db.CommandEnvelope;
import app.db.HttpResponse;
import app.game3.Logger;

import com.syradex.lib.js_bridge.biz.model.BaseCommandResponse;

import java.util.Map;

import service.TokenSource;
import text.StringCodec;
import util.MapUtil;

public final class RetryRequestHandler implements Command {
    /**
     * Target of the subscribe call. The same instance serves every execute invocation of this
     * command.
     */
    public final TokenSource client;
    /**
     * Log tag, set once from this class's simple name.
     */
    public final String tag;

    public RetryRequestHandler(TokenSource client) {
        this.client = client;
        this.tag = RetryRequestHandler.class.getSimpleName();
    }

    @Override
    public final String name() {
        // Rotates each printable ASCII character within the 33..126 range to restore the text.
        char[] cs = new char[5];
        for (int i = 0; i < 5; i++) {
            int charAt = "wlevi".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                // Codes outside 33..127, such as a space, skip the shift and are copied unchanged.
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
    public final Object execute(Map<?, ?> msg, kotlin.coroutines.Continuation<? super Map<?, ?>> cont) {
        // Per-call state holder. label stores the resume point and result stores the value
        // delivered on resume. invokeSuspend calls execute again with a null map, which causes no
        // failure because case 1 never reads msg.
        final class RetryContinuation extends quN.bD {
            public int label;
            public Object result;

            public RetryContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit marks this as a resume, so execute reuses this frame instead of
                // wrapping it again.
                label |= 0x80000000;
                return RetryRequestHandler.this.execute(null, this);
            }
        }
        RetryContinuation continuation;
        if (cont instanceof RetryContinuation) {
            RetryContinuation tmp = (RetryContinuation) cont;
            // A set bit means this call is resuming its own frame. Clearing the bit restores the
            // label: 0x80000001 minus 0x80000000 leaves 1, which resumes at case 1. Without the
            // bit, the object belongs to another call and is wrapped.
            if ((tmp.label & 0x80000000) != 0) {
                tmp.label -= 0x80000000;
                continuation = tmp;
            } else {
                continuation = new RetryContinuation(cont);
            }
        } else {
            continuation = new RetryContinuation(cont);
        }
        // On first entry this is null. After a resume it holds the value passed to invokeSuspend.
        Object result = continuation.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspend = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Throwable error;
        failed: {
            // 0 is the first entry and 1 is the return from subscribe. Any other value is rejected
            // in the default branch.
            switch (continuation.label) {
                case 0:
                    // The pending result goes through qp5.mi.u before any work, the same first
                    // step as the resume branch.
                    qp5.mi.u(result);
                    String tagMsg = "bf987f0";
                    // The raw map is logged before validation, so rejected calls appear in the log
                    // too.
                    Logger.instance.debug(this.tag, MapUtil.describe(tagMsg, msg));
                    try {
                        Object payloadObj;
                        // Every lookup checks msg for null. A null map therefore reaches the first
                        // required-string check with an empty value and returns the
                        // missing-parameter pairs instead of throwing.
                        if (msg != null) {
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
                            payloadObj = msg.get(new String(cs));
                        } else {
                            payloadObj = null;
                        }
                        // The nested map is not checked. A missing entry reaches the envelope as
                        // null, while a non-Map value throws ClassCastException and ends in the
                        // failure map.
                        Map payloadMap = (Map) payloadObj;

                        Object firstObj;
                        if (msg != null) {
                            char[] cs = new char[5];
                            for (int i = 0; i < 5; i++) {
                                int charAt = "xmxpi".charAt(i);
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
                            firstObj = msg.get(new String(cs));
                        } else {
                            firstObj = null;
                        }
                        // A value that is not a String makes this cast throw. It is then reported
                        // through the failure map with the exception's message, not as a missing
                        // parameter.
                        String firstValue = (String) firstObj;
                        // Null becomes an empty string so that an absent key and an empty value
                        // are rejected by the same length check.
                        if (firstValue == null) {
                            firstValue = new String(new char[0]);
                        }
                        // Early return without suspending. The pairs hold code 20001, the current
                        // time, a message of two decoded fragments around this key's name, and the
                        // empty body singleton. The later keys are never read.
                        if (firstValue.length() == 0) {
                            kotlin.Pair[] pairs = new kotlin.Pair[4];
                            String codeKey = StringCodec.decode("gshi");
                            pairs[0] = new kotlin.Pair<>(codeKey, Integer.valueOf(20001));
                            String timeKey = StringCodec.decode("xmqiwxeqt");
                            long time = System.currentTimeMillis();
                            pairs[1] = new kotlin.Pair<>(timeKey, Long.valueOf(time));
                            String messageKey = StringCodec.decode("qwk");
                            String paramName = StringCodec.decode("xmxpi");
                            // The key name in the message comes from StringCodec.decode of the
                            // same encoded text whose inline shift produced the lookup key above.
                            String text = StringCodec.decode("Qmwwmrk teveqixiv &") + paramName + StringCodec.decode("&2");
                            pairs[2] = new kotlin.Pair<>(messageKey, text);
                            String bodyKey = StringCodec.decode("hexe");
                            pairs[3] = new kotlin.Pair<>(bodyKey, qs9.rL.INSTANCE);
                            return qs9.Bh.Ta(pairs);
                        }

                        // Second required string. It is read, cast and rejected exactly like the
                        // first, and it is only read once the first one has passed.
                        Object secondObj;
                        if (msg != null) {
                            char[] cs = new char[7];
                            for (int i = 0; i < 7; i++) {
                                int charAt = "gsrxirx".charAt(i);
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
                            secondObj = msg.get(new String(cs));
                        } else {
                            secondObj = null;
                        }
                        String secondValue = (String) secondObj;
                        if (secondValue == null) {
                            secondValue = new String(new char[0]);
                        }
                        // The failure pairs have the same shape as the first check. Only the
                        // parameter name in the message differs.
                        if (secondValue.length() == 0) {
                            kotlin.Pair[] pairs = new kotlin.Pair[4];
                            String codeKey = StringCodec.decode("gshi");
                            pairs[0] = new kotlin.Pair<>(codeKey, Integer.valueOf(20001));
                            String timeKey = StringCodec.decode("xmqiwxeqt");
                            long time = System.currentTimeMillis();
                            pairs[1] = new kotlin.Pair<>(timeKey, Long.valueOf(time));
                            String messageKey = StringCodec.decode("qwk");
                            String paramName = StringCodec.decode("gsrxirx");
                            String text = StringCodec.decode("Qmwwmrk teveqixiv &") + paramName + StringCodec.decode("&2");
                            pairs[2] = new kotlin.Pair<>(messageKey, text);
                            String bodyKey = StringCodec.decode("hexe");
                            pairs[3] = new kotlin.Pair<>(bodyKey, qs9.rL.INSTANCE);
                            return qs9.Bh.Ta(pairs);
                        }

                        // Third required string. The checks run in order, so if the second and
                        // third are both missing, the message names only the second.
                        Object thirdObj;
                        if (msg != null) {
                            char[] cs = new char[6];
                            for (int i = 0; i < 6; i++) {
                                int charAt = "mqkYvp".charAt(i);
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
                            thirdObj = msg.get(new String(cs));
                        } else {
                            thirdObj = null;
                        }
                        String thirdValue = (String) thirdObj;
                        if (thirdValue == null) {
                            thirdValue = new String(new char[0]);
                        }
                        // The same early-return shape, naming this third key.
                        if (thirdValue.length() == 0) {
                            kotlin.Pair[] pairs = new kotlin.Pair[4];
                            String codeKey = StringCodec.decode("gshi");
                            pairs[0] = new kotlin.Pair<>(codeKey, Integer.valueOf(20001));
                            String timeKey = StringCodec.decode("xmqiwxeqt");
                            long time = System.currentTimeMillis();
                            pairs[1] = new kotlin.Pair<>(timeKey, Long.valueOf(time));
                            String messageKey = StringCodec.decode("qwk");
                            String paramName = StringCodec.decode("mqkYvp");
                            String text = StringCodec.decode("Qmwwmrk teveqixiv &") + paramName + StringCodec.decode("&2");
                            pairs[2] = new kotlin.Pair<>(messageKey, text);
                            String bodyKey = StringCodec.decode("hexe");
                            pairs[3] = new kotlin.Pair<>(bodyKey, qs9.rL.INSTANCE);
                            return qs9.Bh.Ta(pairs);
                        }

                        // Fourth required string. Together with the first, it goes into the
                        // envelope.
                        Object fourthObj;
                        if (msg != null) {
                            char[] cs = new char[4];
                            for (int i = 0; i < 4; i++) {
                                int charAt = "pmro".charAt(i);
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
                            fourthObj = msg.get(new String(cs));
                        } else {
                            fourthObj = null;
                        }
                        String fourthValue = (String) fourthObj;
                        if (fourthValue == null) {
                            fourthValue = new String(new char[0]);
                        }
                        // An empty fourth value stops the call here, after the first three have
                        // passed.
                        if (fourthValue.length() == 0) {
                            kotlin.Pair[] pairs = new kotlin.Pair[4];
                            String codeKey = StringCodec.decode("gshi");
                            pairs[0] = new kotlin.Pair<>(codeKey, Integer.valueOf(20001));
                            String timeKey = StringCodec.decode("xmqiwxeqt");
                            long time = System.currentTimeMillis();
                            pairs[1] = new kotlin.Pair<>(timeKey, Long.valueOf(time));
                            String messageKey = StringCodec.decode("qwk");
                            String paramName = StringCodec.decode("pmro");
                            String text = StringCodec.decode("Qmwwmrk teveqixiv &") + paramName + StringCodec.decode("&2");
                            pairs[2] = new kotlin.Pair<>(messageKey, text);
                            String bodyKey = StringCodec.decode("hexe");
                            pairs[3] = new kotlin.Pair<>(bodyKey, qs9.rL.INSTANCE);
                            return qs9.Bh.Ta(pairs);
                        }

                        TokenSource source = this.client;
                        // The envelope takes the first string, the fourth string and the nested
                        // map, in that order. The nested map may be null.
                        CommandEnvelope envelope = new CommandEnvelope(firstValue, fourthValue, payloadMap);
                        // The label is set before the call, so a suspension resumes at case 1 with
                        // the response in result.
                        continuation.label = 1;
                        result = source.subscribe(envelope);
                        // If the suspension marker comes back, the coroutine pauses. The response
                        // later arrives through invokeSuspend and re-enters at case 1.
                        if (result == suspend) {
                            return suspend;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    // A value returned directly leaves the switch and goes to the response
                    // mapping, the same path a resumed value takes.
                    break;
                case 1:
                    try {
                        // Resume path: the delivered value goes through qp5.mi.u. An exception
                        // from that call is sent to the failure map.
                        qp5.mi.u(result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    break;
                // Impossible label. The exception is thrown outside any try, so it goes to the
                // caller instead of the failure map.
                default: {
                    char[] cs = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            // Each printable code shifts down by 37 modulo 94 and stays inside
                            // 33..126. For a code of 36: 36 - 37 is -1, adding 94 gives 93, and
                            // adding 33 gives 126.
                            charAt -= 37;
                            int wrapped = charAt % 94;
                            if (wrapped < 0) {
                                wrapped += 94;
                            }
                            charAt = wrapped + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    String e1 = new String(cs);
                    throw new IllegalStateException(e1);
                }
            }
            try {
                HttpResponse response = (HttpResponse) result;
                kotlin.Pair[] pairs = new kotlin.Pair[4];
                String codeKey = StringCodec.decode("gshi");
                int code = response.code;
                // A status of 200 is reported as 1. Every other status, for example 500, is passed
                // on as is.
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
                BaseCommandResponse body = response.body;
                pairs[3] = new kotlin.Pair<>(bodyKey, body);
                return qs9.Bh.Ta(pairs);
            } catch (Exception e) {
                error = e;
            }
        }
        // Shared failure path for exceptions caught above. It gives code 20001, the current time,
        // the exception's message and the empty body singleton.
        kotlin.Pair[] pairs = new kotlin.Pair[4];
        String codeKey = StringCodec.decode("gshi");
        pairs[0] = new kotlin.Pair<>(codeKey, Integer.valueOf(20001));
        String timeKey = StringCodec.decode("xmqiwxeqt");
        long time = System.currentTimeMillis();
        pairs[1] = new kotlin.Pair<>(timeKey, Long.valueOf(time));
        String messageKey = StringCodec.decode("qwk");
        String message = error.getMessage();
        pairs[2] = new kotlin.Pair<>(messageKey, message);
        String bodyKey = StringCodec.decode("hexe");
        qs9.rL emptyBody = qs9.rL.INSTANCE;
        pairs[3] = new kotlin.Pair<>(bodyKey, emptyBody);
        return qs9.Bh.Ta(pairs);
    }
}
