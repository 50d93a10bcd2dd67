/*
 * Connects an SDK InvocationFuture with no result to a coroutine by registering a callback that
 * resumes the continuation when the request finishes.
 */
package com.netease.nim.base.common.util;

import com.netease.nimlib.sdk.InvocationFuture;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class RequestCallbackExtKt {
    /**
     * Returns right after registering; the continuation must be a CancellableContinuation, because
     * the callback's constructor casts it to one.
     */
    public static final void awaitUnit(InvocationFuture<Void> invocationFuture, Continuation<? super Unit> continuation) {
        invocationFuture.setCallback(new UnitContinuationRequestCallback(continuation));
    }
}
