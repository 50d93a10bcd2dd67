/*
 * Loads basic info for a list of uids in one batch request and returns a map from uid to
 * UserBasicInfo. An empty list returns an empty map without a request. Otherwise the uids are
 * joined into one string and sent to getBatchUserInfo with the cache key. Each record in a
 * successful reply goes into UserInfoCache.userCache and the map, then the list is passed to
 * UserInfoCache.updateUsers. The map is the only result, so a failed request and an empty reply
 * both give an empty map.
 */
package app.user;

import com.syradex.lite.vibe.app.lib_commons.model.user.UserBasicInfo;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api3.UserApi;

import app.response.ApiResponse;

import kotlin.Unit;

public final class UserListFetcher extends quN.g2 implements qFu.pw_2 {
    private Object L$0;
    public List L$1;
    public int label;
    public Object result;
    public final String $cacheKey;
    public final List<String> $uids;

    /**
     * create passes the cache key and uid list to a new instance, so each start begins at label 0
     * with a new map.
     */
    public UserListFetcher(String cacheKey, List uids, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$uids = uids;
        this.$cacheKey = cacheKey;
    }

    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        UserListFetcher fetcher = new UserListFetcher(this.$cacheKey, this.$uids, completion);
        fetcher.L$0 = value;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) fetcher;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((UserListFetcher) (Object) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Map map;
        Object outcome;
        switch (this.label) {
            case 0:
                qp5.mi.u($result);
                List uids = this.$uids;
                // LinkedHashMap keeps entries in the order the reply lists them, and a uid that
                // appears twice keeps the later record.
                map = new LinkedHashMap();
                if (((Collection) uids).isEmpty()) {
                    return map;
                }

                String cacheKey = this.$cacheKey;
                try {
                    UserInfoCache.INSTANCE.getClass();
                    UserApi service = (UserApi) UserInfoCache.service.getValue();
                    // shift the printable character back to restore the separator
                    char[] separatorChars = new char[1];
                    int separatorChar = "0".charAt(0);
                    if (separatorChar <= 127 && separatorChar >= 33) {
                        separatorChar -= 37;
                        int shifted = separatorChar % 94;
                        separatorChar = (shifted < 0 ? shifted + 94 : shifted) + 33;
                    }
                    separatorChars[0] = (char) separatorChar;
                    String joined = qs9.ue.Yq((Iterable) uids, new String(separatorChars), null, null, null, 62);
                    // The map is saved in L$0 before the request, because a suspended call resumes
                    // in case 1, which reads it back from there.
                    this.L$0 = map;
                    this.label = 1;
                    outcome = service.getBatchUserInfo(joined, cacheKey, this);
                    if (outcome == suspended) {
                        return suspended;
                    }
                } catch (Throwable e) {
                    // a failed request returns the map unchanged
                    return map;
                }
                break;
            case 1:
                map = (Map) this.L$0;

                try {
                    qp5.mi.u($result);
                } catch (Throwable e) {
                    return map;
                }

                outcome = $result;
                break;
            case 2:
                // Resumed after updateUsers; the map already holds every record from the reply and
                // is returned as is.
                List storedUsers = this.L$1;
                map = (Map) this.L$0;
                qp5.mi.u($result);
                ((qp5.kg_2) $result).getClass();
                return map;
            default:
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

        // A response that fails the ApiResponse cast is wrapped in qp5.kg_2.aK and then skipped,
        // leaving the map empty.
        Object response;
        try {
            response = (ApiResponse) outcome;
        } catch (Throwable e) {
            response = new qp5.kg_2.aK(e);
        }

        if (!(response instanceof qp5.kg_2.aK)) {
            ApiResponse apiResponse = (ApiResponse) response;
            // Records are stored only for a successful reply with non-null data; otherwise the map
            // stays empty.
            if (apiResponse.isSuccess() && apiResponse.getData() != null) {
                List userList = (List) apiResponse.getData();
                if (userList != null) {
                    for (UserBasicInfo info : (Iterable<UserBasicInfo>) userList) {
                        UserInfoCache.userCache.put(info.getUid(), info);
                        map.put(info.getUid(), info);
                    }

                    UserInfoCache cache = UserInfoCache.INSTANCE;
                    // The map, response and list are saved and label is set to 2 before
                    // updateUsers, so a suspended update resumes in case 2 with the map intact.
                    this.L$0 = map;
                    this.result = response;
                    this.L$1 = userList;
                    this.label = 2;
                    if (UserInfoCache.updateUsers(cache, userList, this) == suspended) {
                        return suspended;
                    }
                }
            }
        }

        // Reached when the update finished without suspending, or when the reply carried no usable
        // data.
        return map;
    }
}
