/*
 * Handles a media choice in three steps: it releases the uploader's session, cancels any running
 * upload job, and emits a MediaSelectedEvent. The event pairs the uploader's current media with
 * the selected-media string. Only the emit can suspend, so label 1 is the single resume point.
 */
package app.guide;

import com.luck.picture.lib.entity.LocalMedia;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MediaSelectedEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MediaUploader this$0;
    /**
     * Passed unchanged into the emitted event; create copies it into each new instance.
     */
    public final String $selectedMedia;

    public MediaSelectedEmitter(MediaUploader $receiver, String selectedMedia, Continuation<? super MediaSelectedEmitter> completion) {
        super(2, (Continuation) completion);
        this.this$0 = $receiver;
        this.$selectedMedia = selectedMedia;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new MediaSelectedEmitter(this.this$0, this.$selectedMedia, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MediaSelectedEmitter) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 throws IllegalStateException.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            MediaUploader uploader = this.this$0;
            // The session is released and the old job cancelled before the event goes out, so
            // listeners receive the event only after the earlier upload has been told to stop.
            // Job.cancel does not wait for the job to finish.
            uploader.releaseSession();
            Job uploadJob = uploader.uploadJob;
            if (uploadJob != null) {
                uploadJob.cancel(null);
            }
            LocalMedia media = uploader.media;
            // With no media, the session is still released and the job cancelled, but no event is
            // emitted.
            if (media != null) {
                String selectedMedia = this.$selectedMedia;
                UploadEvent.MediaSelectedEvent mediaSelectedEvent = new UploadEvent.MediaSelectedEvent(media, selectedMedia);
                this.label = 1;
                if (uploader.events.emit(mediaSelectedEvent, this) == suspended) {
                    return suspended;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
