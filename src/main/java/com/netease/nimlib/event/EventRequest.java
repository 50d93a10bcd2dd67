/*
 * Holds one call as it moves through EventDispatcher: a process-wide id, the target Method with
 * its event name and arguments, a response code and result, sync, retain and priority flags, and
 * optionally the calling thread's Looper. Setters return this so a request can be built in one
 * chain. The code that finishes the call fills the response with setResult, setError or setCode
 * and setPayload, then calls dispatch, which hands the request to EventDispatcher.finishRequest.
 * toString feeds the dispatcher's debug logs.
 */
package com.netease.nimlib.event;

import Builders.CharArrayAppender;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.DB;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

public class EventRequest {

    /**
     * Assigned once from IdGenerator in the constructor. It is the key EventDispatcher uses in
     * callsById and in cancel.
     */
    private int id;
    /**
     * The transient fields are skipped by Java serialization.
     */
    private transient MethodCall call;
    private transient Response2 response;
    private int priority;
    private boolean sync;
    private boolean retain;
    /**
     * Set only by bindLooper and cleared by takeHandler.
     */
    private transient Looper looper;
    /**
     * Counter that popDepth reads and lowers. It starts at 0 unless setDepth is called.
     */
    private transient int depth = 0;

    public EventRequest setSync(boolean sync) {
        this.sync = sync;
        return this;
    }

    public EventRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public EventRequest setDepth(int depth) {
        this.depth = depth;
        return this;
    }

    /**
     * Every request gets a new id and fresh holders, so the getters never meet a null holder.
     * call.method stays null until setMethod, so getClassName, getMethodName and setMethod's
     * naming need a Method set first.
     */
    public EventRequest() {
        id = IdGenerator.nextId();
        call = new MethodCall();
        response = new Response2();
    }

    public String getEventName() {
        return call.eventName;
    }

    public String getClassName() {
        Class<?> owner = call.method.getDeclaringClass();
        return owner.getSimpleName();
    }

    public String getMethodName() {
        return call.method.getName();
    }

    public Object[] getArgs() {
        return call.args;
    }

    public int getCode() {
        return response.code;
    }

    public Object getResult() {
        return response.result;
    }

    /**
     * One-shot: the looper is cleared whether or not a handler was made, so a second call returns
     * null. A looper whose thread has died also gives null.
     */
    public Handler takeHandler() {
        Handler handler = null;
        if ((looper != null) && (looper.getThread().isAlive())) {
            handler = new Handler(looper);
        }
        looper = null;
        return handler;
    }

    /**
     * Returns the value before the decrement; for example, with depth 3 it returns 3 and leaves 2.
     */
    public int popDepth() {
        int temp = getDepth();
        decrementDepth();
        return temp;
    }

    @Override
    public String toString() {
        // decode the obfuscated format pattern
        String encoded = "Xverwegxmsr> _mh> )w0 w}rg> )w0 tvmsvmx}> )w0  )w)wa";
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            char ch = encoded.charAt(i);
            if (ch <= '\u007f' && ch >= '!') {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = (char) (shifted + 33);
            }
            chars[i] = ch;
        }
        // The five values are formatted in this order: id, sync, priority, call, then response,
        // which prints nothing while its code is 0.
        return String.format(new String(chars), new Object[]{Integer.valueOf(this.id), Boolean.valueOf(this.sync), Integer.valueOf(this.priority), call, response});
    }

    public EventRequest setEventName(String event) {
        call.eventName = event;
        return this;
    }

    public EventRequest setRetain(boolean retain) {
        this.retain = retain;
        return this;
    }

    public Method getMethod() {
        return this.call.method;
    }

    /**
     * Replaces any name set by setEventName with the declaring class's simple name, a separator
     * built from the literal below, and the method name. ObserverRegistry keys its observer lists
     * by this name.
     */
    public EventRequest setMethod(Method m) {
        call.method = m;
        StringBuilder name = new StringBuilder().append(getClassName());
        // decode the obfuscated separator
        String encoded = "3";
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int ch = encoded.charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        call.eventName = name.append(new String(chars)).append(getMethodName()).toString();
        return this;
    }

    public EventRequest setResult(Object result) {
        // Marks success with code 200, while setError stores code 1000 with the Throwable as the
        // result. setPayload changes only the result and keeps the code.
        this.response.code = 200;
        this.response.result = result;
        return this;
    }

    public void dispatch() {
        EventDispatcher.finishRequest(this);
    }

    public EventRequest setArgs(Object[] args) {
        call.args = args;
        return this;
    }

    public EventRequest setCode(int code) {
        response.code = code;
        return this;
    }

    public EventRequest setPayload(Object result) {
        response.result = result;
        return this;
    }

    public EventRequest setError(Throwable error) {
        response.code = 1000;
        response.result = error;
        return this;
    }

    /**
     * Sync requests never bind a looper. Looper.myLooper returns null on a thread without a
     * looper, and the completion then goes to the dispatcher's main handler.
     */
    public EventRequest bindLooper() {
        if (!sync) {
            looper = Looper.myLooper();
        }
        return this;
    }

    private int getDepth() {
        return this.depth;
    }

    private void decrementDepth() {
        this.depth -= 1;
    }

    public int getId() {
        return id;
    }

    public boolean isSync() {
        return sync;
    }

    public boolean isRetain() {
        return retain;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * incrementAndGet makes ids unique across threads, starting at 1. Past Integer.MAX_VALUE the
     * counter wraps to negative values.
     */
    public static final class IdGenerator {
        private static AtomicInteger counter = new AtomicInteger(0);

        public static int nextId() {
            return counter.incrementAndGet();
        }
    }

    /**
     * Fields are package-private and written only through EventRequest's setters.
     */
    public static final class MethodCall {
        Method method;
        String eventName;
        Object[] args;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            String encoded = " qixlsh> ";
            char[] chars = new char[encoded.length()];
            for (int i = 0; i < chars.length; i++) {
                int ch = encoded.charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            CharArrayAppender.append(chars, builder);
            return builder.append(eventName).toString();
        }
    }

    public static final class Response2 {
        int code;
        Object result;

        @Override
        public String toString() {
            // A code of 0 means no response was set, and then toString prints nothing.
            if (code == 0) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            String encoded = "0 viwypx> ";
            char[] chars = new char[encoded.length()];
            for (int i = 0; i < chars.length; i++) {
                int ch = encoded.charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            CharArrayAppender.append(chars, builder);
            return builder.append(code).toString();
        }
    }
}
