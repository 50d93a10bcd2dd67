package app.guide;

import com.luck.picture.lib.entity.LocalMedia;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that hands a picked video to a fresh MediaUploader: the uploader keeps the media
 * and its session starts transcoding the file at path, sized by the video's duration and bytes.
 * The uploader's listener callbacks report the progress from there.
 */
public final class UploaderLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final MediaUploader uploader;
    public final LocalMedia media;

    public UploaderLoadCoroutine(String path, MediaUploader uploader, LocalMedia media, Continuation<? super UploaderLoadCoroutine> completion) {
        super(2, (Continuation) completion);
        this.path = path;
        this.uploader = uploader;
        this.media = media;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new UploaderLoadCoroutine(this.path, this.uploader, this.media, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UploaderLoadCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MediaUploader uploader = this.uploader;
        uploader.media = this.media;
        uploader.sessionHelper.startCaching(this.media.getDuration(), this.media.getSize(), this.path);
        return Unit.INSTANCE;
    }
}
