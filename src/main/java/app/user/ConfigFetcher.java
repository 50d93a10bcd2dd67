/*
 * Looks up user records for a list of uids through UserInfoDao.fetchUsersByUid, using the DAO held
 * by UserInfoCache.database. It returns the outcome wrapped in a new qp5.kg_2.
 */
package app.user;

import java.util.List;

import dao.UserInfoDao;

import kotlin.Unit;

public final class ConfigFetcher extends quN.g2 implements qFu.pw_2 {
    private Object L$0;
    public final List<String> $keys;

    public ConfigFetcher(List<String> keys, kotlin.coroutines.Continuation<? super ConfigFetcher> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.$keys = keys;
    }

    /**
     * Each start gets a new instance carrying the same key list, and the first argument is kept in
     * L$0.
     */
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        ConfigFetcher fetcher = new ConfigFetcher(this.$keys, (kotlin.coroutines.Continuation) completion);
        fetcher.L$0 = value;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) fetcher;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((ConfigFetcher) (Object) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        qp5.mi.u($result);
        List<String> keys = this.$keys;

        Object outcome;
        try {
            UserInfoCache.INSTANCE.getClass();
            outcome = ((UserInfoDao) UserInfoCache.database.getValue()).fetchUsersByUid(keys);
        } catch (Throwable e) {
            outcome = new qp5.kg_2.aK(e);
        }

        return new qp5.kg_2<>(outcome);
    }
}
