/*
 * Returns a suspend fetch yielding a GemBalance wrapped in Result2.
 */
package app.detail;

import app.gems.GemBalance;
import app.playback.Result2;
import kotlin.coroutines.Continuation;

public interface ItemFetcher {
    Object fetch(Continuation<? super Result2<GemBalance>> continuation);
}
