/*
 * Coroutine body that logs the account options activity's cache size under a decoded label and
 * shows that size in the activity's footnote text view. create makes a fresh instance bound to the
 * same activity, and invoke runs that instance's invokeSuspend with Unit. invokeSuspend has no
 * suspension point, so it runs straight through and returns Unit.
 */
package app.account;

import android.widget.TextView;

import androidx.appcompat.widget.DB;

import app.account.view.AccountOptionsActivity;

import logging.Logger;
import logging.LogHelper;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import app.binding2.PlayerBinding;

import app.chars.CharArrays;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TextLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountOptionsActivity activity;

    public TextLoadCoroutine(AccountOptionsActivity activity, Continuation<? super TextLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TextLoadCoroutine(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TextLoadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in is a failed result, before any logging or view work.
        ResultKt.throwOnFailure(result);
        StringBuilder builder = new StringBuilder();
        // Shift printable characters back to restore the stored text
        char[] cs = new char[33];
        // The bound 33 equals the literal's length; characters outside 33..127 are copied
        // unchanged, while for the others a negative DB.hW result gets 94 added and then 33 is
        // added.
        for (int i = 0; i < 33; i++) {
            int charAt = "kixXsxepGegliWm~i xsxepGegliWm~iA".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        CharArrays.appendTo(cs, builder);
        // The decoded label and cacheSize go to LogHelper.appendAndLog together with the logger
        // and the activity's log tag.
        LogHelper.appendAndLog(builder, this.activity.cacheSize, Logger.INSTANCE, AccountOptionsActivity.logTag);
        AccountOptionsActivity activity = this.activity;
        PlayerBinding binding = activity.binding;
        TextView textView;
        // If binding or its footnote is null, only the log is written; setText touches a view, so
        // this part must run on the main thread.
        if (binding != null) {
            textView = binding.footnote;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(activity.cacheSize);
        }
        return Unit.INSTANCE;
    }
}
