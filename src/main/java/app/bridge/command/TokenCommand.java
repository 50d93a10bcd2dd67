/*
 * Implements a bridge command that fetches a token from a TokenSource and returns it as a response
 * map, written as a hand-built suspend state machine. Its state lives in a local ContinuationImpl.
 * State 0 logs the params and calls getToken, returning the suspension marker if the call
 * suspends; state 1 resumes with the delivered result. Both paths turn the HttpResponse into a
 * four-entry map, and an exception along the way yields a fixed-code error map instead.
 */
package app.bridge.command;

import androidx.appcompat.widget.DB;

import collections.PairMaps;
import kotlin.Unit;
import com.syradex.lib.js_bridge.biz.model.BaseCommandResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import format.ParamsFormat;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import logging.Logger;
import response.HttpResponse;
import strings.Strings;
import token.TokenSource;

import java.util.Map;

/**
 * 获取 Token
 */
public final class TokenCommand implements Command {
    /**
     * Queried once per execute; getToken is its only method used here.
     */
    public final TokenSource session;
    public final String tag = TokenCommand.class.getSimpleName();

    public TokenCommand(TokenSource session) {
        this.session = session;
    }

    @Override
    public String name() {
        return new String(decode("kixXsoir"));
    }

    @Override
    public Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> p2) {
        // Keeps the suspension state so that execution can be resumed after getToken
        final class ExecuteContinuation extends ContinuationImpl {
            /**
             * Holds the state, 0 before getToken and 1 after. invokeSuspend sets the top bit to
             * mark a resume, so execute can tell its own resumed frame from a caller continuation
             * of the same class.
             */
            public int label;
            public Object result;

            public ExecuteContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                // Re-enters execute with null params; params are read only in state 0, so state 1
                // never needs them.
                return TokenCommand.this.execute(null, this);
            }
        }
        ExecuteContinuation continuationImpl;
        reuse:
        {
            // The frame is reused only when the flag bit is set. Subtracting Integer.MIN_VALUE
            // clears that bit, so a label of 0x80000001 becomes 1. Otherwise a fresh frame wraps
            // p2, starting at label 0.
            if ((Object) p2 instanceof ExecuteContinuation) {
                continuationImpl = (ExecuteContinuation) (Object) p2;
                int state = continuationImpl.label;
                if ((state & 0x80000000) != 0) {
                    continuationImpl.label = state - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            continuationImpl = new ExecuteContinuation(p2);
        }
        Object result = continuationImpl.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuationImpl.label;
        Exception mErr;
        failed:
        {
            if (label != 0) {
                if (label != 1) {
                    // Reached only if label holds a value this state machine never sets.
                    throw new IllegalStateException(new String(decodeShifted("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri")));
                }
                try {
                    // A failure delivered on resume goes to the error map instead of being thrown.
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    mErr = e;
                    break failed;
                }
            } else {
                // In state 0 a failure here is not caught and propagates to the caller.
                ResultKt.throwOnFailure(result);
                Logger.INSTANCE.d(tag, ParamsFormat.format("bf987f0", params));

                try {
                    Map<?, ?> map = params != null ? (Map) params.get(new String(decodeShifted("i|x"))) : null;
                    TokenSource session = this.session;
                    // label must be set to 1 before the call; otherwise a suspended getToken would
                    // resume into state 0 and call it again.
                    continuationImpl.label = 1;
                    result = session.getToken();
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    mErr = e;
                    break failed;
                }
            }
            try {
                // Both the direct return and the resumed path arrive here. A result that is not an
                // HttpResponse, or is null, throws and is turned into the error map below.
                HttpResponse response = (HttpResponse) result;
                Pair[] arrayOfPair = new Pair[4];
                String decodeString = Strings.decodeString("gshi");
                // A code of 200 is reported as 1, and any other code, such as 401, is passed
                // through unchanged.
                int code = response.code == 200 ? 1 : response.code;
                arrayOfPair[0] = new Pair<>(decodeString, new Integer(code));
                String decodeString2 = Strings.decodeString("xmqiwxeqt");
                long time = System.currentTimeMillis();
                arrayOfPair[1] = new Pair<>(decodeString2, new Long(time));
                String decodeString3 = Strings.decodeString("qwk");
                String msg = response.message;
                arrayOfPair[2] = new Pair<>(decodeString3, msg);
                String decodeString4 = Strings.decodeString("hexe");
                BaseCommandResponse data = response.body;
                arrayOfPair[3] = new Pair<>(decodeString4, data);
                return PairMaps.toMap(arrayOfPair);
            } catch (Exception e) {
                mErr = e;
            }
        }
        // The error map uses the fixed code 20001, the exception's message (which may be null),
        // and Unit as the data entry.
        Pair[] arrayOfPair = new Pair[4];
        String decodeString = Strings.decodeString("gshi");
        arrayOfPair[0] = new Pair<>(decodeString, new Integer(20001));
        String decodeString2 = Strings.decodeString("xmqiwxeqt");
        long time = System.currentTimeMillis();
        arrayOfPair[1] = new Pair<>(decodeString2, new Long(time));
        String decodeString3 = Strings.decodeString("qwk");
        String msg = mErr.getMessage();
        arrayOfPair[2] = new Pair<>(decodeString3, msg);
        String decodeString4 = Strings.decodeString("hexe");
        arrayOfPair[3] = new Pair<>(decodeString4, Unit.INSTANCE);
        return PairMaps.toMap(arrayOfPair);
    }

    // Decodes an obfuscated literal, shifting printable ASCII characters
    private static char[] decode(String encoded) {
        char[] cs = new char[encoded.length()];
        for (int i = 0; i < cs.length; i++) {
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int hW = DB.hW(charAt, 33, 4, 94);
                if (hW < 0) {
                    hW += 94;
                }
                charAt = hW + 33;
            }
            cs[i] = (char) charAt;
        }
        return cs;
    }

    // Decodes an obfuscated literal by shifting printable ASCII characters back by 37
    private static char[] decodeShifted(String encoded) {
        char[] cs = new char[encoded.length()];
        for (int i = 0; i < cs.length; i++) {
            int charAt = encoded.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                // The same wrap as in RequestCommand2: inputs 33..127 shift down by 37, and
                // negative results wrap up by 94 before the offset of 33 is added back.
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        return cs;
    }
}
