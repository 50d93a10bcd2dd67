/*
 * Implements a bridge command that forwards an event name and parameters from an incoming map to
 * TokenSource.bindConfig and turns the outcome into a response map. execute is a suspend state
 * machine in Kotlin's continuation style: label 0 reads the input and starts the call, label 1
 * handles the resumed result, and the nested continuation re-enters execute with a flag bit set.
 * Each returned map holds the same four keys: a status code, the current time in milliseconds, a
 * message, and a data object. A missing event name and exceptions inside the try blocks yield
 * status 20001 instead of being thrown.
 */
package app.bridge.command;

import androidx.appcompat.widget.DB;

import app.bridge.api.TokenSource;
import app.db.HttpResponse;
import app.game3.Logger;
import app.strings.ReviewConfig;

import app.collections.EmptyMap;
import collections.Maps;

import com.syradex.lib.js_bridge.biz.model.BaseCommandResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;

import requests.ConfigRequest;

import util.CollectionUtil;

public final class ReportSender implements Command {
    /**
     * Performs the network call in execute; its bindConfig may suspend.
     */
    public final TokenSource client;
    /**
     * Log tag passed to Logger.d, set to the simple class name.
     */
    public final String tag;

    public ReportSender(TokenSource client) {
        this.client = client;
        this.tag = ReportSender.class.getSimpleName();
    }

    /**
     * Builds the command name from a fixed 16-character string. Each character in 33..127 goes
     * through DB.hW; a negative result is raised by 94, and then 33 is added. Other characters are
     * kept as they are.
     */
    @Override
    public final String name() {
        char[] cs = new char[16];
        for (int i = 0; i < 16; i++) {
            int charAt = "wyfqmxJiihfegoMh".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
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
    public final Object execute(Map<?, ?> data, Continuation<? super Map<?, ?>> $completion) {
        // Keeps the resume state of this suspending call
        final class ExecuteContinuation extends ContinuationImpl {
            /**
             * Resume point: 0 before the call and 1 after bindConfig. The top bit marks a call
             * that re-enters through invokeSuspend.
             */
            public int label;
            /**
             * Outcome handed in by invokeSuspend, checked with throwOnFailure before it is used.
             */
            public Object result;

            public ExecuteContinuation(Continuation completion) {
                super(completion);
            }

            /**
             * Stores the outcome and sets the top bit so execute reuses this object. It re-enters
             * with null data, which the label 1 path never reads.
             */
            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return ReportSender.this.execute(null, this);
            }
        }
        ExecuteContinuation continuation;
        resolve:
        {
            if ($completion instanceof ExecuteContinuation) {
                continuation = (ExecuteContinuation) $completion;
                int resumeLabel = continuation.label;
                // The continuation is reused only if it carries the resume bit; otherwise a fresh
                // one wraps the caller's continuation. Example: label 1 is stored as 0x80000001,
                // and subtracting Integer.MIN_VALUE restores 1.
                if ((resumeLabel & 0x80000000) != 0) {
                    continuation.label = resumeLabel - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation = new ExecuteContinuation($completion);
        }
        Object result = continuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = continuation.label;
        Throwable e;
        failed:
        {
            // Any label other than 0 or 1 throws IllegalStateException. This throw lies outside
            // every try, so it reaches the caller rather than the error map.
            if (label != 0) {
                if (label != 1) {
                    char[] cs = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(cs));
                }
                // A failed bindConfig result is rethrown here and caught, so it becomes the error
                // map below.
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e1) {
                    e = e1;
                    break failed;
                }
            } else {
                // This check lies outside the try, so a failure passed in on the first entry
                // propagates to the caller.
                ResultKt.throwOnFailure(result);
                Logger.INSTANCE.d(tag, CollectionUtil.toLogString("bf987f0", data));
                try {
                    Object params;
                    // The parameters map is read under a key rebuilt by the same character shift
                    // used elsewhere in execute; null data leaves both params and the name null.
                    if (data != null) {
                        char[] cs = new char[3];
                        for (int i = 0; i < 3; i++) {
                            int charAt = "i|x".charAt(i);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int shifted = charAt % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            cs[i] = (char) charAt;
                        }
                        params = data.get(new String(cs));
                    } else {
                        params = null;
                    }
                    // A non-Map value here throws ClassCastException, which the catch turns into
                    // the error map.
                    Map eventParams = (Map) params;
                    Object value;
                    if (data != null) {
                        char[] cs = new char[10];
                        for (int i = 0; i < 10; i++) {
                            int charAt = "jiihfegoMh".charAt(i);
                            if (charAt <= 127 && charAt >= 33) {
                                charAt -= 37;
                                int shifted = charAt % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            cs[i] = (char) charAt;
                        }
                        value = data.get(new String(cs));
                    } else {
                        value = null;
                    }
                    String eventName = (String) value;
                    // A missing or empty name skips the network call. It returns status 20001 with
                    // an empty data map and a message assembled from three decoded parts.
                    if (eventName == null) {
                        eventName = "";
                    }
                    if (eventName.length() == 0) {
                        return Maps.mapOf(new Pair<>(ReviewConfig.decodeString("gshi"), Integer.valueOf(20001)), new Pair<>(ReviewConfig.decodeString("xmqiwxeqt"), Long.valueOf(System.currentTimeMillis())), new Pair<>(ReviewConfig.decodeString("qwk"), ReviewConfig.decodeString("Qmwwmrk teveqixiv &") + ReviewConfig.decodeString("jiihfegoMh") + ReviewConfig.decodeString("&2")), new Pair<>(ReviewConfig.decodeString("hexe"), EmptyMap.INSTANCE));
                    }
                    ConfigRequest request = new ConfigRequest(eventName, eventParams);
                    // The label is set before the call so that a suspended call resumes in the
                    // label 1 branch.
                    continuation.label = 1;
                    result = this.client.bindConfig(request);
                    // COROUTINE_SUSPENDED means the result arrives later through invokeSuspend;
                    // otherwise execution falls straight through to the response handling.
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e1) {
                    e = e1;
                    break failed;
                }
            }
            try {
                // HTTP 200 is reported as status 1, and any other code passes through unchanged,
                // e.g. 404 stays 404. The message and body come straight from the response.
                HttpResponse response = (HttpResponse) result;
                int code = response.code;
                BaseCommandResponse body = response.body;
                return Maps.mapOf(new Pair<>(ReviewConfig.decodeString("gshi"), Integer.valueOf(code == 200 ? 1 : code)), new Pair<>(ReviewConfig.decodeString("xmqiwxeqt"), Long.valueOf(System.currentTimeMillis())), new Pair<>(ReviewConfig.decodeString("qwk"), response.message), new Pair<>(ReviewConfig.decodeString("hexe"), body));
            } catch (Exception e1) {
                e = e1;
            }
        }
        // Reached only after a caught exception: status 20001, the exception's message (which may
        // be null), and an empty data map.
        return Maps.mapOf(new Pair<>(ReviewConfig.decodeString("gshi"), Integer.valueOf(20001)), new Pair<>(ReviewConfig.decodeString("xmqiwxeqt"), Long.valueOf(System.currentTimeMillis())), new Pair<>(ReviewConfig.decodeString("qwk"), e.getMessage()), new Pair<>(ReviewConfig.decodeString("hexe"), EmptyMap.INSTANCE));
    }
}
