/*
 * Continuation object for NotificationHandleActivity.handleIntent. It stores the resume value,
 * marks label, and calls handleIntent again with the stored activity, null and false. It passes
 * itself as the continuation so the call can suspend again.
 */
package app.notify4;

import android.content.Intent;

import com.syradex.lite.vibe.app.internal.activity.NotificationHandleActivity;

import java.util.Iterator;

public final class NotificationCoroutine extends quN.bD {
    public final NotificationHandleActivity activityRef;
    public NotificationHandleActivity activity;
    public Intent intent;
    public Iterator iterator;
    public boolean started;

    public NotificationCoroutine(NotificationHandleActivity activity, kotlin.coroutines.Continuation<? super NotificationCoroutine> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.activityRef = activity;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets bit 31 of label and keeps the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return NotificationHandleActivity.handleIntent(activityRef, null, false, this);
    }
}
