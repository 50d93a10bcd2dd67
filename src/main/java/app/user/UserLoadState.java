/*
 * Continuation frame for UserInfoCache.fetchUser. On resume it keeps the result, sets the top bit
 * of label as the re-entry marker, and calls fetchUser again with a null user id, wrapping a
 * non-suspended outcome in qp5.kg_2.
 */
package app.user;

public final class UserLoadState extends quN.bD {
    public int label;
    public Object result;
    public final UserInfoCache cache;

    public UserLoadState(UserInfoCache cache, kotlin.coroutines.Continuation<? super UserLoadState> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.cache = cache;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = UserInfoCache.fetchUser(this.cache, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new qp5.kg_2<>(outcome);
    }
}
