/*
 * Fetches one user's info through UserInfoCache.fetchUser and converts a successful UserInfo into
 * a UserBasicInfo. It stores that in UserInfoCache.userCache under its uid and returns it. A
 * failed or null outcome returns null and leaves the cache unchanged.
 */
package app.user;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;

import kotlin.Unit;

public final class UserInfoFetcher extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final String $userId;

    public UserInfoFetcher(String userId, kotlin.coroutines.Continuation<? super UserInfoFetcher> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.$userId = userId;
    }

    /**
     * Each start gets a fresh instance for the same user id, so label begins at 0.
     */
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) (new UserInfoFetcher(this.$userId, (kotlin.coroutines.Continuation) completion));
    }

    public final Object invoke(Object p1, Object p2) {
        return ((UserInfoFetcher) (Object) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Object outcome;
        switch (this.label) {
            case 0:
                qp5.mi.u($result);
                UserInfoCache cache = UserInfoCache.INSTANCE;
                String userId = this.$userId;
                // label 1 is set before the call so that a suspended fetch resumes in case 1.
                this.label = 1;
                outcome = UserInfoCache.fetchUser(cache, userId, this);
                if (outcome == suspended) {
                    return suspended;
                }
                break;
            case 1:
                qp5.mi.u($result);
                // On resume the result is cast to qp5.kg_2 and passed through its aK() call first,
                // while a result returned without suspending is used as it is.
                outcome = ((qp5.kg_2) $result).aK();
                break;
            default:
                // shift each printable character back to restore the message text
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
        }

        // A qp5.kg_2.aK outcome is treated as a failure and, like a null outcome, produces no
        // cache entry and a null return.
        boolean failed = outcome instanceof qp5.kg_2.aK;
        UserBasicInfo info = null;
        UserInfo userInfo = (UserInfo) (failed ? null : outcome);
        if (userInfo != null) {
            info = UserBasicInfo.Companion.fromEntry(userInfo);
            // The cache key is the uid read from the fetched record, not the requested id.
            UserInfoCache.userCache.put(userInfo.getUid(), info);
        }

        return info;
    }
}
