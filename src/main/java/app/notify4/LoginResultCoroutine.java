/*
 * Forwards the held router, activity, fromCache flag and user info to VipEntryRouter.loadAndRoute,
 * passing itself as the continuation. If that call returns COROUTINE_SUSPENDED, the body returns
 * the same marker. It is re-entered later with label 1 and then just finishes with Unit. create
 * rebuilds the coroutine with the same four values and a new continuation, and invoke runs such a
 * copy with Unit, so each launch gets its own label state.
 */
package app.notify4;

import androidx.appcompat.widget.DB;

import androidx.activity.ComponentActivity;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class LoginResultCoroutine extends quN.g2 implements qFu.pw_2 {

    public int label;
    public final VipEntryRouter presenter;
    public final ComponentActivity stateRef;
    public final boolean fromCache;
    public final UserInfo userInfo;

    public LoginResultCoroutine(VipEntryRouter vipEntryRouter, ComponentActivity activityRef, boolean z, UserInfo userInfo, kotlin.coroutines.Continuation<? super LoginResultCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.presenter = vipEntryRouter;
        this.stateRef = activityRef;
        this.fromCache = z;
        this.userInfo = userInfo;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        VipEntryRouter vipEntryRouter = presenter;
        ComponentActivity activityRef = stateRef;
        boolean z = fromCache;
        UserInfo userInfo = this.userInfo;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoginResultCoroutine(vipEntryRouter, activityRef, z, userInfo, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginResultCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 means not started and label 1 means loadAndRoute already ran and suspended. Any
        // other value throws IllegalStateException.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                char[] chars = new char[47];
                // Shifts each printable ASCII character back to restore the text.
                for (int index = 0; index < 47; index++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        // DB.hW receives the character together with 33, 4 and 94. A negative
                        // result is raised by 94, then 33 is added back so the character lands
                        // again in the printable range.
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[index] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
            }
            qp5.mi.u(obj);
        } else {
            qp5.mi.u(obj);
            // The label is set before calling loadAndRoute so that the resumed entry lands on the
            // label-1 branch and does not route a second time.
            this.label = 1;
            if (VipEntryRouter.loadAndRoute(this.presenter, this.stateRef, this.fromCache, this.userInfo, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
