/*
 * Continuation object for VipEntryRouter.loadAndRoute. It records the resume value, sets the top
 * bit of label, and calls loadAndRoute again with the stored router, a null activity, false and
 * null user info, passing itself as the continuation.
 */
package app.notify4;

import androidx.activity.ComponentActivity;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class ShowCoroutine extends quN.bD {
    public final VipEntryRouter presenterRef;
    public VipEntryRouter presenter;
    public ComponentActivity stateRef;
    public boolean flag;
    public UserInfo userInfo;

    public ShowCoroutine(VipEntryRouter vipEntryRouter, kotlin.coroutines.Continuation<? super ShowCoroutine> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.presenterRef = vipEntryRouter;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return VipEntryRouter.loadAndRoute(presenterRef, null, false, null, this);
    }
}
