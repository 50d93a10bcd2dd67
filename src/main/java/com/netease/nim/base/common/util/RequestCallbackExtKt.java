package com.netease.nim.base.common.util;

import com.netease.nimlib.sdk.InvocationFuture;

import async.AsyncContinuation;

import results.UnitValue;

public final class RequestCallbackExtKt {
    /**
     * Returns right after registering the callback. The continuation is resumed later by success,
     * failure or exception.
     */
    public static final void awaitUnit(InvocationFuture<Void> invocationFuture, AsyncContinuation<? super UnitValue> continuation) {
        invocationFuture.setCallback(new UnitContinuationRequestCallback(continuation));
    }
}
