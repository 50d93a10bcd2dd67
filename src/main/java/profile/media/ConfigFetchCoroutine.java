/*
 * Waits 30 seconds, then enqueues a fetch of one splash entry's image URL on the shared TaskQueue.
 * handleItem launches it for entries whose cached image file is missing. It is a hand-written
 * suspend state machine: label 0 starts the delay, label 1 resumes after it, and any other label
 * throws. create returns a fresh instance bound to the same SplashScreen, and invoke runs that
 * copy from its first state.
 */
package profile.media;

import androidx.appcompat.widget.DB;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;

import app.download6.FetchKey;
import app.download6.TaskQueue;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.proto.splash.SplashScreen;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConfigFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreen request;
    /**
     * Resume point. It is set to 1 before the delay so that the re-entry after suspension skips
     * the waiting branch.
     */
    public int label;

    public ConfigFetchCoroutine(SplashScreen splashScreen, Continuation continuation) {
        super(2, continuation);
        this.request = splashScreen;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfigFetchCoroutine(this.request, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfigFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        int i = this.label;
        if (i != 0) {
            // Only labels 0 and 1 are valid. Any other value builds a message with the character
            // shift and throws IllegalStateException.
            if (i != 1) {
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[index] = (char) c;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }

            // When the coroutine resumes, obj carries the delay's outcome. A failure, such as
            // cancellation during the wait, is rethrown here before any fetch is queued.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // If the delay suspends, returning the marker gives control back to the dispatcher,
            // which later calls invokeSuspend with label 1. If the delay completes at once,
            // execution falls straight through to the fetch.
            if (CoroutineDelay.delay(30000L, this) == suspended) {
                return suspended;
            }
        }

        String imgUrl = this.request.getImgUrl();
        char[] chars = new char[13];
        for (int index = 0; index < 13; index++) {
            int c = "wtpewlcwgviir".charAt(index);
            if (c <= 127 && c >= 33) {
                // Same range test and wrap-by-94 as the other shift loops. The per-character step
                // here goes through DB.hW.
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String keyName = new String(chars);
        // Every queued FetchKey uses the same key name, so entries differ only by their image URL.
        TaskQueue.instance.enqueue(new FetchKey(imgUrl, keyName), true);
        return Unit.INSTANCE;
    }
}
