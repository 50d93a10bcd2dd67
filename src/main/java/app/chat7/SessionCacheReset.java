/*
 * Coroutine body that clears one gift cache entry and then reloads gifts for the same key through
 * GiftRepository.loadGiftsWithDefaults$default. Both steps use the key read from the string table,
 * and the load runs only after the entry has been overwritten with null. It returns Unit once the
 * load finishes, using label to skip the work on resume.
 */
package app.chat7;

import app.block.GiftRepository;
import strings.StringTable;

public final class SessionCacheReset extends quN.g2 implements qFu.pw_2 {
    public int label;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SessionCacheReset(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SessionCacheReset) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            qp5.mi.u(obj);
            GiftRepository giftRepository = GiftRepository.INSTANCE;
            String cacheKey = StringTable.decodeString("mq");
            // Overwriting comes first so nothing stored earlier under this key stays in the cache
            // while the reload runs.
            GiftRepository.CACHE.put(cacheKey, null);
            String decodeString = StringTable.decodeString("mq");
            // Set before the suspending load so a resume returns Unit instead of clearing and
            // loading again.
            this.label = 1;
            if (GiftRepository.loadGiftsWithDefaults$default(giftRepository, false, decodeString, true, null, null, this, 9) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i != 1) {
            // Rotates each printable character to rebuild the exception text
            char[] cs = new char[47];
            for (int j = 0; j < 47; j++) {
                int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[j] = (char) charAt;
            }
            String message = new String(cs);
            // Reached only for a label other than 0 or 1.
            throw new IllegalStateException(message);
        } else {
            qp5.mi.u(obj);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * create passes an arity of 2 and the incoming continuation.
     */
    public SessionCacheReset(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
