/*
 * Routes each EventRequest either to the ObserverRegistry, when it is an observer add or remove
 * call, or to a ServiceDispatcher that runs the call synchronously or asynchronously. Until init
 * has created the single instance and SdkContext reports ready, requests are held in static queues
 * instead. init registers a state listener that, on the first ready notification, replays queued
 * observer requests, then queued async calls, then removes itself. Async calls are tracked in
 * callsById under their request id, so finishRequest can find the matching RequestFuture, set its
 * result and post its notification to the request's bound looper or the main handler. send and
 * postRunnable post work to that main handler and throw IllegalStateException if init has not run.
 */
package com.netease.nimlib.event;

import app.strings.ReviewConfig;

import appenders.BooleanAppender;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;
import android.util.SparseArray;

import androidx.appcompat.widget.DB;

import app.account.ExceptionFormatter;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.concurrent.thread.HandlerThreadManager;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.ReportManager;
import com.netease.nimlib.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventDispatcher {

    private static final List<EventRequest> pendingRequests = new ArrayList<>();
    /**
     * Async calls made before readiness, each already wrapped in the RequestFuture handed back to
     * the caller, so the replay registers that same future rather than a new one.
     */
    private static final List<RequestFuture> pendingCalls = new ArrayList<>();
    /**
     * Assigned only by init. While it is null, dispatch and cancel treat the SDK as not ready, and
     * checkInitialized throws.
     */
    private static EventDispatcher instance;
    private final Handler handler;
    private final ServiceDispatcher store;
    private final ObserverRegistry observers;
    /**
     * In-flight async calls keyed by request id. Every access locks this map, and execute and
     * drainCalls do the put and store.dispatch under one lock, so the id is recorded before the
     * store can complete it.
     */
    private final SparseArray<RequestFuture> callsById = new SparseArray<>();
    private final Set<Pair<String, String>> registeredPairs = new HashSet<>();

    private EventDispatcher(Context context) {
        this.handler = HandlerThreadManager.newMainHandler(context);
        this.observers = new ObserverRegistry(handler);
        this.store = new ServiceDispatcher();
        initPairs();
    }

    public static ObserverRegistry getObservers(EventDispatcher dispatcher) {
        return dispatcher.observers;
    }

    public static void flushCalls() {
        drainCalls();
    }

    /**
     * Runs only from the ready listener, after init has set instance. Each queued request goes
     * through tryDispatchToObserver, and the list is cleared while its lock is still held.
     */
    private static void drainRequests() {
        synchronized (pendingRequests) {
            for (EventRequest req : pendingRequests) {
                LogFacade.debugLog(ReviewConfig.decodeString("MrzsgexmsrQkv"), ReviewConfig.decodeString("vitpe} tirhmrk sfwivziv> ") + req);
                instance.observers.tryDispatchToObserver(req);
            }
            pendingRequests.clear();
        }
    }

    /**
     * Repeats execute's async steps for each queued future: start the report, record the future
     * under the request id, dispatch to the store. Unlike execute, it makes no observer check
     * here.
     */
    private static void drainCalls() {
        synchronized (pendingCalls) {
            for (RequestFuture call : pendingCalls) {
                EventRequest req = call.getRequest();
                LogFacade.debugLog(ReviewConfig.decodeString("MrzsgexmsrQkv"), ReviewConfig.decodeString("vitpe} tirhmrk ew}rg xverwegxmsr> ") + req);
                ReportManager.getInstance().startEvent(req);
                synchronized (instance.callsById) {
                    instance.callsById.put(req.getId(), call);
                    instance.store.dispatch(req);
                }
            }
            pendingCalls.clear();
        }
    }

    /**
     * Returns quietly once init has run, and otherwise throws IllegalStateException with a message
     * built from the literal below.
     */
    private static void checkInitialized() {
        if (instance != null) {
            return;
        }
        // decode the obfuscated exception message
        String encoded = "WHO rsx mrmxih%";
        char[] chars = new char[encoded.length()];
        // Each character from 33 to 127 inclusive is replaced by the result of DB.hW, raised by 94
        // if negative and then offset by 33. Any other character, such as a space, is copied
        // unchanged.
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
        throw new IllegalStateException(new String(chars));
    }

    private void initPairs() {
        registeredPairs.add(new Pair<>(ReviewConfig.decodeString("QwkWivzmgi"), ReviewConfig.decodeString("vikmwxivGywxsqExxeglqirxTevwiv")));
        registeredPairs.add(new Pair<>(ReviewConfig.decodeString("QwkWivzmgi"), ReviewConfig.decodeString("vikmwxivMQQiwwekiJmpxiv")));
    }

    /**
     * The lookup and the removal happen under one lock, so a repeated completion or a later cancel
     * for the same id finds nothing. An unknown, completed or cancelled id drops the result
     * silently.
     */
    private void handleCompletion(final EventRequest request) {
        LogFacade.debugLog(ReviewConfig.decodeString("MrzsgexmsrQkv"), ReviewConfig.decodeString("i|igyxmsr viwypx> ") + request);
        RequestFuture call;
        synchronized (this.callsById) {
            call = this.callsById.get(request.getId());
            this.callsById.remove(request.getId());
        }
        if (call != null) {
            // The result is stored and the store entry released before the notification is posted,
            // so notifyResult already sees the code and result.
            call.setResult(request.getCode(), request.getResult());
            this.store.release(request);
            // takeHandler yields a handler on the looper bound by the caller, if that thread is
            // still alive, and otherwise null, which falls back to the main handler.
            // handlerProvided only feeds the timing log.
            Handler handler = request.takeHandler();
            boolean handlerProvided = handler != null;
            if (!handlerProvided) {
                handler = this.handler;
            }
            handler.post(TimeUtils.wrapTimedAtStart(new Runnable() {
                @Override
                public void run() {
                    call.notifyResult();
                }
            }, Integer.MAX_VALUE, new TimeUtils.ElapsedCallback() {
                @Override
                public void onElapsed(long elapsedMs) {
                    String tag = ReviewConfig.decodeString("MrzsgexmsrQkv");
                    StringBuilder message = new StringBuilder();
                    ExceptionFormatter.appendValue("i|igyxmsr viwypx,ipetwiA", message, elapsedMs, " geppmrkA");
                    BooleanAppender.append(message, handlerProvided, "-> ");
                    LogFacade.debugLog(tag, message.append(request).toString());
                }
            })
            );
        }
    }

    /**
     * Delivers an event to observers asynchronously, since dispatchEvent runs on the main
     * handler's thread and not the caller's. The wrapper's callback logs the elapsed milliseconds
     * together with the request.
     */
    private void postRequest(final EventRequest request) {
        LogFacade.debugLog(ReviewConfig.decodeString("MrzsgexmsrQkv"), ReviewConfig.decodeString("sr rsxmj}> ") + request);
        Runnable wrappedTask = TimeUtils.wrapTimedAtStart(new Runnable() {
            @Override
            public void run() {
                EventDispatcher.getObservers(EventDispatcher.this).dispatchEvent(request);
            }
        }, Integer.MAX_VALUE, new TimeUtils.ElapsedCallback() {
            @Override
            public void onElapsed(long elapsedMs) {
                String tag = ReviewConfig.decodeString("MrzsgexmsrQkv");
                StringBuilder message = new StringBuilder();
                ExceptionFormatter.appendValue("sr rsxmj},ipetwiA", message, elapsedMs, "-> ");
                LogFacade.debugLog(tag, message.append(request).toString());
            }
        });
        this.handler.post(wrappedTask);
    }

    public static void flushRequests() {
        drainRequests();
    }

    /**
     * Before readiness, only the pendingCalls queue is searched by id, and deferred requests in
     * pendingRequests cannot be cancelled. For example, if the call with id 7 is queued, the first
     * cancel removes it and returns true, and a second returns false.
     */
    public static boolean cancel(EventRequest request) {
        if (instance == null || !SdkContext.isReady()) {
            synchronized (pendingCalls) {
                for (int i = 0; i < pendingCalls.size(); i++) {
                    RequestFuture call = pendingCalls.get(i);
                    if (call.getRequest().getId() == request.getId()) {
                        pendingCalls.remove(i);
                        LogFacade.debugLog(ReviewConfig.decodeString("MrzsgexmsrQkv"), ReviewConfig.decodeString("efsvx tirhmrk ew}rg xverwegxmsr> ") + request);
                        return true;
                    }
                }
                return false;
            }
        } else {
            return instance.cancelPending(request);
        }
    }

    /**
     * Calling init again replaces the instance. Observer requests are flushed before calls, so
     * observers registered early are in place before queued async calls reach the store. A
     * notification with ready false is ignored.
     */
    public static void init(Context context) {
        instance = new EventDispatcher(context);
        SdkContext.addListener(new SdkContext.StateListener() {
            @Override
            public void onStateChanged(boolean ready) {
                if (ready) {
                    LogFacade.debugLog(ReviewConfig.decodeString("MrzsgexmsrQkv"), ReviewConfig.decodeString("WHO vieh}0 vitpe} tirhmrk xverwegxmsrw"));
                    flushRequests();
                    flushCalls();
                    // Removing the listener after the first ready notification means the replay
                    // happens once.
                    SdkContext.removeListener(this);
                }
            }
        });
    }

    /**
     * Returns false when the id is not tracked, which covers a sync call, a call that already
     * completed, or one already cancelled.
     */
    private boolean cancelPending(EventRequest request) {
        synchronized (this.callsById) {
            if (this.callsById.get(request.getId()) == null) {
                return false;
            }
            // The entry is removed before store.cancel, so a completion racing with the cancel
            // finds nothing. If store.cancel throws, the result is false even though the entry is
            // already gone.
            this.callsById.remove(request.getId());
        }
        try {
            this.store.cancel(request);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * The result is null for a queued deferred request, a RequestFuture for a queued async call,
     * null for a sync call when the SDK is still not ready after ensureStarted, and otherwise
     * whatever execute returns.
     */
    public static Object dispatch(EventRequest request) {
        LogFacade.debugLog(ReviewConfig.decodeString("MrzsgexmsrQkv"), ReviewConfig.decodeString("mrzsoi> ") + request);
        // before the SDK is ready, observer requests and async calls are queued
        if (instance == null || !SdkContext.isReady()) {
            if (isDeferred(request)) {
                synchronized (pendingRequests) {
                    LogFacade.debugLog(ReviewConfig.decodeString("MrzsgexmsrQkv"), ReviewConfig.decodeString("WHO mw rsx vieh}0 tirhmrk sfwivziv> ") + request);
                    pendingRequests.add(request);
                }
                return null;
            }
            if (request.isSync()) {
                LogFacade.debugLog(ReviewConfig.decodeString("MrzsgexmsrQkv"), ReviewConfig.decodeString("WHO mw rsx vieh}0 w}rg gepp e{emx who vieh}> ") + request);
                // For a sync call, ensureStarted is tried and the state is checked again. If the
                // SDK became ready and instance is set, control falls through to execute, so the
                // caller still gets store.execute's result.
                if (!SdkContext.isReady()) {
                    SdkContext.ensureStarted();
                }
                if (instance == null || !SdkContext.isReady()) {
                    LogFacade.debugLog(ReviewConfig.decodeString("MrzsgexmsrQkv"), ReviewConfig.decodeString("WHO mw rsx vieh}0 w}rg gepp e{emx jmrmwl> ") + request);
                    return null;
                } else {
                    LogFacade.debugLog(ReviewConfig.decodeString("MrzsgexmsrQkv"), ReviewConfig.decodeString("WHO mw vieh}0 w}rg gepp e{emx jmrmwl> ") + request);
                }
            } else {
                LogFacade.debugLog(ReviewConfig.decodeString("MrzsgexmsrQkv"), ReviewConfig.decodeString("WHO mw rsx vieh}0 tirhmrk ew}rg gepp> ") + request);
                RequestFuture future = new RequestFuture(request);
                synchronized (pendingCalls) {
                    pendingCalls.add(future);
                }
                return future;
            }
        }
        return instance.execute(request);
    }

    /**
     * Entry point used by EventRequest.dispatch once the call has a result. It throws
     * IllegalStateException before init.
     */
    public static void finishRequest(EventRequest request) {
        checkInitialized();
        instance.handleCompletion(request);
    }

    private Object execute(EventRequest request) {
        // Observer add and remove requests are consumed here and return null, so they never reach
        // the store.
        if (observers.tryDispatchToObserver(request)) {
            return null;
        }
        ReportManager.getInstance().startEvent(request);
        // Sync calls run on the caller's thread, and the report is started and finished around
        // them. For async calls only startEvent is called here, and the returned future gets its
        // result later through finishRequest.
        if (request.isSync()) {
            Object result = store.execute(request);
            ReportManager.getInstance().finishEvent(request);
            return result;
        }
        RequestFuture future;
        synchronized (this.callsById) {
            future = new RequestFuture(request);
            this.callsById.put(request.getId(), future);
            this.store.dispatch(request);
        }
        return future;
    }

    private void postInternal(Runnable task) {
        // A null request makes postOn fall back to the main handler.
        postOn(task, null);
    }

    private static boolean isDeferred(EventRequest request) {
        // Matches the first test in ObserverRegistry.tryDispatchToObserver: the annotation on
        // either the method or its declaring class is enough.
        return request.getMethod().getDeclaringClass().getAnnotation(Deferred.class) != null
                || request.getMethod().getAnnotation(Deferred.class) != null;
    }

    /**
     * The request carries only an event name and a one-element args array, with no Method set. It
     * goes straight to postRequest, and dispatchEvent hands payload, as args[0], to each observer
     * of action.
     */
    public static void send(String action, Object payload) {
        checkInitialized();
        EventRequest request = new EventRequest();
        request.setEventName(action).setArgs(new Object[] { payload });
        instance.postRequest(request);
    }

    public static void postRunnable(Runnable task) {
        checkInitialized();
        instance.postInternal(task);
    }

    private void postOn(Runnable task, EventRequest request) {
        // takeHandler clears the bound looper, so a request's own handler can be taken only once.
        Handler h = (request == null) ? null : request.takeHandler();
        if (h == null) {
            h = this.handler;
        }
        h.post(task);
    }
}
