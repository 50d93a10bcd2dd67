// Stand-in for the IM SDK's service dispatcher (the SDK is not served in a usable version): runs a
// service call that EventDispatcher hands it on the service that the in-process SDK stand-in
// provides for the method's interface (NIMClient.getService). A synchronous call returns what
// the method returns. An asynchronous call ends when the future that the method returns ends
// (or at once when it returns none); its outcome is then set on the request, which reports it
// back to EventDispatcher.
package com.netease.nimlib.event;

import android.util.SparseArray;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;

import java.lang.reflect.InvocationTargetException;

final class ServiceDispatcher {
    private final SparseArray<InvocationFuture<?>> running = new SparseArray<>();

    /** Runs the call and returns its result; a failure of the method is thrown on. */
    Object execute(EventRequest request) {
        try {
            Object service = NIMClient.getService(request.getMethod().getDeclaringClass());
            return request.getMethod().invoke(service, request.getArgs());
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    void dispatch(final EventRequest request) {
        Object returned;
        try {
            returned = execute(request);
        } catch (RuntimeException e) {
            request.setError(e);
            request.dispatch();
            return;
        }
        if (!(returned instanceof InvocationFuture)) {
            request.setResult(returned);
            request.dispatch();
            return;
        }
        InvocationFuture<Object> future = (InvocationFuture<Object>) returned;
        synchronized (running) {
            running.put(request.getId(), future);
        }
        future.setCallback(new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                request.setResult(result);
                request.dispatch();
            }

            @Override
            public void onFailed(int code) {
                request.setCode(code).setPayload(null);
                request.dispatch();
            }

            @Override
            public void onException(Throwable exception) {
                request.setError(exception);
                request.dispatch();
            }
        });
    }

    /** Forgets the call once its outcome is handed on. */
    void release(EventRequest request) {
        synchronized (running) {
            running.remove(request.getId());
        }
    }

    /** Stops the call's future when it can be stopped. */
    void cancel(EventRequest request) {
        InvocationFuture<?> future;
        synchronized (running) {
            future = running.get(request.getId());
            running.remove(request.getId());
        }
        if (future instanceof AbortableFuture) {
            ((AbortableFuture<?>) future).abort();
        }
    }
}
