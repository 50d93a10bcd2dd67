package app.bridge.command;

import collections.PairMaps;
import kotlin.Pair;
import offlinesync.callback.ProgressListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;
import strings.Strings;

import java.util.Map;

/**
 * Adapts a ProgressListener to a coroutine Continuation. Progress updates are ignored, and
 * onResult packs the error code, the current time in milliseconds, the message and the data into a
 * map, then resumes the continuation with that map.
 */
public final class RequestCallback2 implements ProgressListener {
    public final Continuation<Map<?, ?>> continuation;

    public RequestCallback2(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onResult(int errCode, String errMsg, String errData) {
        Map response = PairMaps.toMap(new Pair<String, Integer>(Strings.decodeString("gshi"), errCode), new Pair<String, Long>(Strings.decodeString("xmqiwxeqt"), System.currentTimeMillis()), new Pair<String, String>(Strings.decodeString("qwk"), errMsg), new Pair<String, String>(Strings.decodeString("keqiMh"), errData));
        // The map is the success value even when errCode reports a failure, so callers learn of
        // errors only through the code entry. A continuation can be resumed only once, so onResult
        // should fire at most once per request.
        continuation.resumeWith(response);
    }
}
