/*
 * A coroutine body that turns a picked LocalMedia into a new upload session on its owner. It
 * resolves the media path and calls owner.onUploadFailed when the path is null, empty or a
 * directory. Otherwise it releases the owner's previous MediaUploader and builds a new one on the
 * owner's lifecycle scope. It then launches an UploaderLoadCoroutine on that uploader with the
 * main dispatcher and stores the uploader in owner.job. There is no suspension point, so
 * invokeSuspend finishes in one call.
 */
package app.bonus2;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import app.guide.MediaUploader;
import app.guide.UploaderLoadCoroutine;
import app.avatar2.MediaUploadViewModel.PathResolver;

import app.share.util2.ShareUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MediaLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LocalMedia media;
    public final MediaUploadHelper owner;

    public MediaLoadCoroutine(LocalMedia localMedia, MediaUploadHelper headerModel, Continuation<? super MediaLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.media = localMedia;
        this.owner = headerModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MediaLoadCoroutine(media, owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MediaLoadCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LocalMedia media = this.media;
        String resolvePath = PathResolver.INSTANCE.resolvePath(media);
        MediaUploadHelper owner = this.owner;
        // Both a null and an empty path fall through to onUploadFailed at the end.
        if (resolvePath != null && resolvePath.length() != 0) {
            if (new File(resolvePath).isDirectory()) {
                owner.onUploadFailed();
                return Unit.INSTANCE;
            }
            MediaUploader mediaUploader = owner.job;
            // The previous session is released before job is overwritten, so the old uploader is
            // not dropped while it still holds its session.
            if (mediaUploader != null) {
                mediaUploader.releaseSession();
            }
            Context applicationContext = owner.context.getApplicationContext();
            androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = ShareUtils.getLifecycleScope(owner.lifecycleOwner);
            MediaUploader mediaUploader2 = new MediaUploader(applicationContext, owner.events, lifecycleScope);
            String path = PathResolver.INSTANCE.resolvePath(media);
            kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = qRN.jP.u;
            UploaderLoadCoroutine loadCoroutine = new UploaderLoadCoroutine(path, mediaUploader2, media, null);
            // Launch the load on the uploader's scope
            qOz.gK.fg(mediaUploader2.scope, mainDispatcher, null, loadCoroutine, 2);
            // The next run of this coroutine releases whatever owner.job holds, so job must point
            // at the uploader just launched.
            owner.job = mediaUploader2;
            return Unit.INSTANCE;
        }
        owner.onUploadFailed();
        return Unit.INSTANCE;
    }
}
