/*
 * Continuation frame for UserInfoCache.loadUsers. On resume it stores the result, sets the top bit
 * of label as the re-entry marker, and calls loadUsers again with this frame, wrapping any
 * non-suspended outcome in a new qp5.kg_2.
 */
package app.user;

public final class CacheAllState extends quN.bD {
    public int label;
    public Object result;
    public final UserInfoCache cache;

    public CacheAllState(UserInfoCache cache, kotlin.coroutines.Continuation<? super CacheAllState> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.cache = cache;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = UserInfoCache.loadUsers(this.cache, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new qp5.kg_2<>(outcome);
    }
}
