package app.bridge.command;

import androidx.appcompat.widget.DB;

import app.bridge.api.BridgeApi;
import app.collections.CollectionUtils;
import app.collections.EmptyMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.game3.Logger;
import app.net3.HttpResponse;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.ResultKt;
import app.strings.Strings;
import app.text.MapUtil;

import com.syradex.lib.js_bridge.biz.model.BaseCommandResponse;

import java.util.Map;

public final class RequestCommand implements Command {

    public final BridgeApi service;
    public final String tag = RequestCommand.class.getSimpleName();

    public RequestCommand(BridgeApi service) {
        this.service = service;
    }

    @Override
    public final String name() {
        // Decode the command name at runtime
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            int c = "gpswi[if".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    @Override
    public final Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> completion) {
        // Suspend state holder: keeps the resume label and the last result
        final class RequestContinuation extends ContinuationImpl {
            public int label;
            public Object result;

            public RequestContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks a resume, so execute reuses this continuation instead
                // of wrapping it in a new one.
                label |= 0x80000000;
                // params is null on resume; the label 1 branch never reads it.
                return RequestCommand.this.execute(null, this);
            }
        }
        RequestContinuation continuation;
        resolve: {
            // Only a continuation flagged by invokeSuspend is reused; any other completion gets a
            // fresh wrapper.
            if ((Object) completion instanceof RequestContinuation) {
                continuation = (RequestContinuation) (Object) completion;
                int label = continuation.label;
                if ((label & 0x80000000) != 0) {
                    // Clears the resume flag: subtracting MIN_VALUE clears bit 31, so 0x80000001
                    // becomes 1.
                    continuation.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation = new RequestContinuation(completion);
        }
        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        Throwable error;
        failure: {
            // Label 0 is the first entry and label 1 is the resume after refresh. Any other label
            // is an invalid state and throws.
            if (label != 0) {
                if (label != 1) {
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
                    throw new IllegalStateException(new String(chars));
                }
                try {
                    // A failed refresh result is rethrown here and turned into the error map
                    // below.
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            } else {
                // On first entry a failure result propagates uncaught, unlike the resumed path.
                ResultKt.throwOnFailure(result);
                Logger.INSTANCE.debug(this.tag, MapUtil.format("bf987f0", params));
                try {
                    Object value;
                    if (params != null) {
                        char[] chars = new char[3];
                        for (int i = 0; i < 3; i++) {
                            int c = "i|x".charAt(i);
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
                        value = params.get(new String(chars));
                    } else {
                        value = null;
                    }
                    Map requestParams = (Map) value;
                    BridgeApi service = this.service;
                    // The label must be set before the call so that a suspended refresh resumes
                    // into the label 1 branch.
                    continuation.label = 1;
                    result = service.refresh();
                    if (result == suspended) {
                        // Returning the marker hands control back to the caller; the response map
                        // is built later via invokeSuspend.
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                    break failure;
                }
            }
            try {
                // A result that is not an HttpResponse throws here and ends in the error map.
                HttpResponse response = (HttpResponse) result;
                Pair[] pairs = new Pair[4];
                String codeKey = Strings.decodeString("gshi");
                int code = response.code;
                // HTTP 200 is reported as code 1; any other status is passed through unchanged.
                pairs[0] = new Pair<>(codeKey, new Integer(code == 200 ? 1 : code));
                pairs[1] = new Pair<>(Strings.decodeString("xmqiwxeqt"), new Long(System.currentTimeMillis()));
                pairs[2] = new Pair<>(Strings.decodeString("qwk"), response.message);
                String bodyKey = Strings.decodeString("hexe");
                BaseCommandResponse body = response.body;
                pairs[3] = new Pair<>(bodyKey, body);
                return CollectionUtils.mapOf(pairs);
            } catch (Exception e) {
                error = e;
            }
        }

        // Reached from any caught exception: fixed code 20001, the exception message, and an empty
        // data map.
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair<>(Strings.decodeString("gshi"), new Integer(20001));
        pairs[1] = new Pair<>(Strings.decodeString("xmqiwxeqt"), new Long(System.currentTimeMillis()));
        pairs[2] = new Pair<>(Strings.decodeString("qwk"), error.getMessage());
        pairs[3] = new Pair<>(Strings.decodeString("hexe"), EmptyMap.INSTANCE);
        return CollectionUtils.mapOf(pairs);
    }
}
