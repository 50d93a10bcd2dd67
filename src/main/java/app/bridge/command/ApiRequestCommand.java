/*
 * Turns a request map into a call on TokenSource.sendMessage and then into a four-pair result
 * passed to Bh.Ta, which is what execute returns. execute works as a suspending state machine:
 * label 0 reads the message name and parameters and starts the call, and label 1 handles the value
 * the call resumes with. An empty or missing name ends the call early with the 20001 code, and no
 * request is sent. Any exception in either state is caught and turned into a result of the same
 * shape that carries the exception's message.
 */
package app.bridge.command;

import androidx.appcompat.widget.DB;

import app.bridge.api.TokenSource;
import app.config3.MessageRequest;
import app.db.HttpResponse;
import app.game3.Logger;
import app.strings.StringTable;

import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

import qs9.Bh;
import qs9.rL;

/**
 * Stateless apart from its two final fields, so each call to execute keeps its progress in its own
 * ExecuteContinuation.
 */
public final class ApiRequestCommand implements Command {

    public final TokenSource api;
    /**
     * Used only as the log tag for the debug line written on each fresh call.
     */
    public final String tag;

    public ApiRequestCommand(TokenSource api) {
        this.api = api;
        this.tag = ApiRequestCommand.class.getSimpleName();
    }

    @Override
    public final String name() {
        // Builds the name one character at a time; characters outside 33..127 are copied
        // unchanged, and a negative result from DB.hW is wrapped back by adding 94 before the
        // offset of 33 is restored.
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "ytpsehMqeki".charAt(i);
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
    public final Object execute(Map<?, ?> map, Continuation<? super Map<?, ?>> continuation) {
        ExecuteContinuation executeContinuation;
        // The high bit of the label marks a call that resumes this state machine.
        if (continuation instanceof ExecuteContinuation && (((ExecuteContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            executeContinuation = (ExecuteContinuation) continuation;
            executeContinuation.label -= Integer.MIN_VALUE;
        } else {
            executeContinuation = new ExecuteContinuation(this, continuation);
        }
        Object result = executeContinuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        failed:
        {
            switch (executeContinuation.label) {
                case 0:
                    // On a fresh start result holds no value yet, so this only rethrows a failure
                    // that was already stored.
                    ResultKt.throwOnFailure(result);
                    Logger.instance.debug(tag, Intrinsics.stringPlus("bf987f0", map));
                    try {
                        Object nameValue;
                        if (map != null) {
                            char[] chars = new char[4];
                            for (int i = 0; i < 4; i++) {
                                int c = "x}ti".charAt(i);
                                // Each printable character is moved down by 37 and wrapped into
                                // 33..126; for example, code 34 gives -3, which becomes 91 after
                                // adding 94, and then 124.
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
                            nameValue = map.get(new String(chars));
                        } else {
                            nameValue = null;
                        }
                        // A value of any other type throws ClassCastException here, which the
                        // catch below turns into an error result.
                        String messageName = (String) nameValue;
                        if (messageName == null) {
                            messageName = "";
                        }
                        Object paramsValue;
                        if (map != null) {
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
                            paramsValue = map.get(new String(chars));
                        } else {
                            paramsValue = null;
                        }
                        // May be null; it is passed to MessageRequest unchanged.
                        Map messageParams = (Map) paramsValue;
                        // Returns without sending anything; the message entry is built by placing
                        // the parameter key between two fixed fragments.
                        if (messageName.length() == 0) {
                            Pair[] pairs = new Pair[4];
                            pairs[0] = new Pair(StringTable.decodeString("gshi"), new Integer(20001));
                            pairs[1] = new Pair(StringTable.decodeString("xmqiwxeqt"), new Long(System.currentTimeMillis()));
                            String messageKey = StringTable.decodeString("qwk");
                            String paramName = StringTable.decodeString("x}ti");
                            pairs[2] = new Pair(messageKey, StringTable.decodeString("Qmwwmrk teveqixiv &") + paramName + StringTable.decodeString("&2"));
                            pairs[3] = new Pair(StringTable.decodeString("hexe"), rL.INSTANCE);
                            return Bh.Ta(pairs);
                        }
                        // Set before the call so that a resumed continuation enters case 1 rather
                        // than starting over.
                        executeContinuation.label = 1;
                        result = this.api.sendMessage(new MessageRequest(messageName, messageParams), executeContinuation);
                        // When the call suspends, the marker is returned to the caller, and the
                        // value arrives later through ExecuteContinuation.invokeSuspend.
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    // Falls out of the switch to the response conversion with result holding the
                    // call's value.
                    break;
                case 1:
                    try {
                        // Rethrows a failure delivered by the resumed call; a success value passes
                        // through to the conversion below.
                        ResultKt.throwOnFailure(result);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    break;
                // Reached only with a label other than 0 or 1, and ends the call with an
                // IllegalStateException.
                default:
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
                HttpResponse response = (HttpResponse) result;
                Pair[] pairs = new Pair[4];
                String codeKey = StringTable.decodeString("gshi");
                // Only 200 is replaced by 1; any other status, such as 404, is passed on as it is.
                int code = response.code;
                pairs[0] = new Pair(codeKey, new Integer(code == 200 ? 1 : code));
                pairs[1] = new Pair(StringTable.decodeString("xmqiwxeqt"), new Long(System.currentTimeMillis()));
                pairs[2] = new Pair(StringTable.decodeString("qwk"), response.message);
                pairs[3] = new Pair(StringTable.decodeString("hexe"), response.body);
                return Bh.Ta(pairs);
            } catch (Exception e) {
                error = e;
            }
        }
        // Shared failure result; getMessage may return null, and in that case the message entry
        // holds null.
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair(StringTable.decodeString("gshi"), new Integer(20001));
        pairs[1] = new Pair(StringTable.decodeString("xmqiwxeqt"), new Long(System.currentTimeMillis()));
        pairs[2] = new Pair(StringTable.decodeString("qwk"), error.getMessage());
        pairs[3] = new Pair(StringTable.decodeString("hexe"), rL.INSTANCE);
        return Bh.Ta(pairs);
    }

    /**
     * Holds the state label and the value a suspended call resumes with, between entries into
     * execute.
     */
    public static final class ExecuteContinuation extends ContinuationImpl {
        public int label;
        public Object result;
        final ApiRequestCommand command;

        ExecuteContinuation(ApiRequestCommand command, Continuation continuation) {
            super(continuation);
            this.command = command;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            // Passing a null map causes no problem, because case 1 never reads the map.
            return this.command.execute(null, this);
        }
    }
}
