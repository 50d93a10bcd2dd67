/*
 * Suspend search operations that return results wrapped in Result2.
 */
package app.lazy.pkstatus;

import app.playback.Result2;
import kotlin.coroutines.Continuation;
import transfer.request.TransferResult;

import java.util.ArrayList;
import java.util.List;

public interface SearchService {
    /**
     * Looks up the string and yields a list of TransferResult values.
     */
    Object search(String str, Continuation<? super Result2<? extends List<TransferResult>>> continuation);

    /**
     * Sends the string together with a list of TransferResult values.
     */
    Object submitSearch(String str, ArrayList arrayList, Continuation continuation);
}
