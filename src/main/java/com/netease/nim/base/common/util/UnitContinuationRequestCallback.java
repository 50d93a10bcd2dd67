/*
 * A RequestCallback that resumes one coroutine when an SDK request succeeds, fails or throws. Each
 * of the three callbacks resumes only while the continuation is active, so a cancelled or already
 * resumed coroutine is not resumed again. Success resumes with Unit. A failure code or an
 * exception resumes with an Exception whose message starts with a fixed prefix.
 */
package com.netease.nim.base.common.util;

import app.strings.ReviewConfig;

import format.CharLoopHelper;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.sdk.RequestCallback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;

public final class UnitContinuationRequestCallback implements RequestCallback<Void> {
    /**
     * The constructor casts to this type, so a plain Continuation makes it throw a
     * ClassCastException.
     */
    private final CancellableContinuation<Unit> cont;

    public UnitContinuationRequestCallback(Continuation<? super Unit> continuation2) {
        // Unchecked cast, made sound by this class only ever resuming with Unit.
        this.cont = (CancellableContinuation<Unit>) continuation2;
    }

    @Override
    public void onSuccess(Void result) {
        // Skips the resume if the coroutine was cancelled or already resumed.
        if (this.cont.isActive()) {
            Continuation<Unit> continuation2 = this.cont;
            // A raw Unit passed to resumeWith counts as a successful result.
            continuation2.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public void onFailed(int i) {
        if (this.cont.isActive()) {
            Continuation continuation2 = this.cont;
            // decodes the shifted character string
            char[] chars = new char[9];
            for (int index = 0; index < 9; index++) {
                int c = "srJempih ".charAt(index);
                if (c <= 127 && c >= 33) {
                    // The value is wrapped into 0..93 and offset by 33, as in the other character
                    // loops.
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            // The exception message is whatever CharLoopHelper.build returns for the prefix
            // characters and the code i.
            continuation2.resumeWith(ResultKt.createFailure(new Exception(CharLoopHelper.build(chars, new StringBuilder(), i))));
        }
    }

    @Override
    public void onException(Throwable th) {
        if (this.cont.isActive()) {
            Continuation continuation2 = this.cont;
            String prefix = ReviewConfig.decodeString("srI|gitxmsr ");
            String message;
            // A null throwable and a throwable with a null message both use the same fallback
            // text.
            if (th == null || (message = th.getMessage()) == null) {
                message = ReviewConfig.decodeString("yrors{r");
            }
            // The prefix is followed directly by the message, with no separator added.
            continuation2.resumeWith(ResultKt.createFailure(new Exception(prefix.concat(message))));
        }
    }
}
