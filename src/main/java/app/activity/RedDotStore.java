/*
 * Process-wide store of red-dot entries, keyed by unique id in a concurrent map and mirrored into
 * a StateFlow for collectors. putRedDot and removeRedDot change the map first, then push a value
 * that qs9.Bh.YI builds from the map into redDotFlow. putRedDot also posts a RedDotChangedEvent on
 * the EventBus. The two key checks look up fixed keys held as shifted strings.
 */
package app.activity;

import com.syradex.lite.vibe.app.lib_commons.model.reddot.RedDotData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.events.RedDotChangedEvent;
import eventbus.EventBus;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RedDotStore {
    
    /**
     * Keyed by RedDotData.getUniqId(). ConcurrentHashMap rejects null keys and values.
     */
    public final static ConcurrentHashMap<String, RedDotData> redDotMap = new ConcurrentHashMap();
    
    /**
     * Starts at qs9.rL.INSTANCE and is replaced after every put or remove.
     */
    public final static MutableStateFlow<Map<String, RedDotData>> redDotFlow = StateFlowKt.MutableStateFlow(qs9.rL.INSTANCE);
    
    public final static boolean hasRedDotKeyA() {
        // The key is shifted within the printable ASCII range and decoded at runtime
        char[] chars = new char[7];
        String str = "qicxewo";
        for (int i = 0; i < 7; i++) {
            int ch = str.charAt(i);
            if (ch <= 127 && ch >= '!') {
                ch -= '%';
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return hasRedDot(new String(chars));
    }
    
    /**
     * Same character shift as hasRedDotKeyA, applied to a fourteen-character key.
     */
    public final static boolean hasRedDotKeyB() {
        char[] chars = new char[14];
        String str = "qicerglsvcxewo";
        for (int i = 0; i < 14; i++) {
            int ch = str.charAt(i);
            if (ch <= 127 && ch >= '!') {
                ch -= '%';
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return hasRedDot(new String(chars));
    }
    
    /**
     * True only when the map holds an entry for the key. A null key makes ConcurrentHashMap.get
     * throw NullPointerException.
     */
    public final static boolean hasRedDot(String str) {
        Object obj = redDotMap.get(str);
        return (RedDotData) (obj == null ? null : obj) != null;
    }
    
    public final static void putRedDot(RedDotData redDotData) {
        if (redDotData == null) {
            return;
        }
        // An entry without a unique id is ignored entirely: the map, the flow and the event bus
        // are all left untouched.
        String uniqId = redDotData.getUniqId();
        if (uniqId != null) {
            ConcurrentHashMap<String, RedDotData> concurrentHashMap = redDotMap;
            concurrentHashMap.put(uniqId, redDotData);
            Map map = qs9.Bh.YI(concurrentHashMap);
            redDotFlow.setValue(map);
            EventBus.post(new RedDotChangedEvent(concurrentHashMap));
        }
    }
    
    /**
     * Removing posts no RedDotChangedEvent, so EventBus subscribers only hear about additions.
     * Removing a missing key still republishes the flow value, and a null key throws
     * NullPointerException.
     */
    public final static void removeRedDot(String str) {
        ConcurrentHashMap<String, RedDotData> concurrentHashMap = redDotMap;
        concurrentHashMap.remove(str);
        Map map = qs9.Bh.YI(concurrentHashMap);
        redDotFlow.setValue(map);
    }
}
