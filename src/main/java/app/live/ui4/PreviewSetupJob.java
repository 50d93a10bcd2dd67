/*
 * Puts a holder's player view on screen and prepares playback of the preview URL, running as a
 * single step on the dispatcher chosen by its caller. If the holder has no player view, nothing
 * changes and null is returned. Otherwise it registers a PlayerEventListener on the player manager
 * once per holder, shows the player view, and hides the cover and preview images. It then attaches
 * the view to the player manager and calls prepare with the URL.
 */
package app.live.ui4;

import android.widget.ImageView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syradex.lite.vibe.app.lib_commons.model.PreviewMediaData;

import app.media4.PlayerManager;
import app.ui3.ViewUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PreviewSetupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LivePreviewViewHolder holder;
    public final PreviewMediaData data;

    public PreviewSetupJob(LivePreviewViewHolder livePreviewViewHolder,
                           PreviewMediaData previewMediaData,
                           Continuation continuation) {
        super(2, continuation);
        this.holder = livePreviewViewHolder;
        this.data = previewMediaData;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreviewSetupJob(this.holder, this.data, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PreviewSetupJob) create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the job was started with a failed result.
        ResultKt.throwOnFailure(obj);
        LivePreviewViewHolder livePreviewViewHolder = this.holder;
        StyledPlayerView styledPlayerView = livePreviewViewHolder.playerView;
        // Everything below depends on a player view, so a holder without one is left unchanged.
        if (styledPlayerView != null) {
            // The listener is created only while liveController is null, so repeated previews do
            // not add more listeners to the same player manager.
            if (livePreviewViewHolder.liveController == null) {
                livePreviewViewHolder.liveController = new PlayerEventListener(livePreviewViewHolder);
                livePreviewViewHolder.getModel()
                        .addListener(livePreviewViewHolder.liveController);
            }
            ViewUtils.show(styledPlayerView);
            ImageView imageView = livePreviewViewHolder.coverView;
            if (imageView != null) {
                app.ui6.ViewUtils.setGone(imageView);
            }
            ImageView imageView2 = livePreviewViewHolder.previewView;
            if (imageView2 != null) {
                // The drawable is cleared before the view is hidden, so the hidden preview view no
                // longer holds the image.
                imageView2.setImageDrawable(null);
            }
            ImageView imageView3 = livePreviewViewHolder.previewView;
            if (imageView3 != null) {
                app.ui6.ViewUtils.setGone(imageView3);
            }
            // The view is attached before prepare, so the prepared media renders into this
            // holder's view.
            livePreviewViewHolder.getModel().attachView(styledPlayerView);
            PlayerManager model = livePreviewViewHolder.getModel();
            String mediaUrl = this.data.getMediaUrl();
            // A null URL becomes an empty string, so prepare always receives a non-null value.
            if (mediaUrl == null) {
                mediaUrl = "";
            }
            model.prepare(mediaUrl, false);
        }
        // The player view, or null, becomes the result of the caller's withContext.
        return styledPlayerView;
    }
}
