/*
 * Declares suspend-style calls that look up strings by a key value and insert a raw list of
 * values.
 */
package app.user2;

import java.util.ArrayList;
import java.util.List;

public interface StringKeyDao {
    public Object queryStringsByKey(String value, kotlin.coroutines.Continuation<? super List<String>> $completion);

    public Object insertStrings(ArrayList values, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
