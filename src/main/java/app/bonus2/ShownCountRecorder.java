/*
 * Coroutine that adds one to the stored count of each given key in the repository's tag map,
 * unless the flag is set or firstLongVal is positive. After each key it writes the whole map to
 * the key-value store as JSON, and at the end it logs the map. These counts are the tag map that
 * RebateSceneChecker compares with its homepage rule limit.
 */
package app.bonus2;

import java.util.List;
import java.util.Map;

import app.config6.Config;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.device.KeyValueStore;
import app.json3.JsonUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import logging.Logger;
import app.strings.StringTable;
import app.utils.Coroutines;
import app.utils.Functions;

public final class ShownCountRecorder extends SuspendLambda implements Functions.Function2<Object, Object, Object> {
    /**
     * Each occurrence is counted, so a key listed twice rises by 2; an empty list writes nothing
     * and only logs the map.
     */
    public final List<String> keys;

    public ShownCountRecorder(List<String> list, Continuation<? super ShownCountRecorder> continuation2) {
        super(2, (Continuation) continuation2);
        this.keys = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ShownCountRecorder(this.keys, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ShownCountRecorder) (Object) create((Coroutines.CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Config config = Config.INSTANCE;
        boolean flag = config.isFlagEnabled();
        long firstLongVal = config.loadLongFirst();
        // Same gate as in RebateSceneChecker: with the flag set or a positive firstLongVal, no
        // count changes.
        if (flag || firstLongVal > 0L) {
            return Unit.INSTANCE;
        }

        Map localMap = RebateRepository.loadTagMap(RebateRepository.INSTANCE);

        for (final String key : this.keys) {
            Integer num = (Integer) localMap.get(key);

            int localCount;
            if (num != null) {
                localCount = num;
            } else {
                // A key not yet in the map starts from 0, so its first record stores 1.
                localCount = 0;
            }
            // Example: {a=2} with keys [a, b] becomes {a=3, b=1}.
            localMap.put(key, new Integer(localCount + 1));

            // The whole map is serialized again on each pass, so the stored copy matches the map
            // after every key, not only at the end.
            String jsonString = JsonUtil.toJson2(localMap);

            KeyValueStore localStore = Config.INSTANCE;
            // Undo the character shift over the printable ASCII range
            char[] table = new char[18];
            for (int i = 0; i < 18; i++) {
                int charAt = "oi}cxekcviehcgsyrx".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                table[i] = (char) charAt;
            }
            // The JSON is stored under the name built just above by the shift loop.
            localStore.put(jsonString, new String(table));
        }

        // Logged once, after all keys are counted.
        Logger.INSTANCE.debug(
                StringTable.ReviewConfig.decodeString("HsyfpiXmqiPsgepWxsveki")
                        , StringTable.ReviewConfig.decodeString("gyvvirxQet ")
                        + localMap);

        return Unit.INSTANCE;
    }
}
