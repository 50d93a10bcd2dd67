package app.analytics8;

import java.util.ArrayList;

/**
 * KeyValue 列表类，扩展 ArrayList 并提供通过 key 获取 value 的方法
 */
public final class EntryList extends ArrayList<KeyValue> {
    /**
     * 根据 key 获取对应的 value
     *
     * @param key 要查找的键
     * @return 找到的值，如果不存在则返回 null
     */
    public final String getValueByKey(String key) {
        // This is a linear scan. The first entry with an equal key wins when keys repeat, and a
        // null argument never matches.
        KeyValue target = null;
        for (KeyValue entry : this) {
            if (entry.key.equals(key)) {
                target = entry;
                break;
            }
        }
        return target != null ? target.value : null;
    }
}
