/*
 * Suspend block that switches a PreviewHolder from still images to video. It makes sure a
 * PlayerListener is registered, shows the player view, clears and hides the picture and thumbnail
 * views, attaches the holder's PlayerManager to the view, and prepares the media URL. It never
 * suspends. It returns the player view, or null when the holder has none, in which case nothing
 * changes. PreviewLoadCoroutine runs it through gK.eI.
 */
package app.preview;

import android.widget.ImageView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syradex.lite.vibe.app.lib_commons.model.PreviewMediaData;

import app.media4.PlayerManager;
import app.ui3.ViewUtils;
import app.utils.UtilsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import qFu.pw_2;

import app.utils.Cs;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

public final class PreviewClearCoroutine extends g2 implements pw_2 {
    public final /* synthetic */ PreviewMediaData $data;
    public final /* synthetic */ PreviewHolder this$0;

    public PreviewClearCoroutine(PreviewHolder previewHolder, PreviewMediaData previewMediaData, kotlin.coroutines.Continuation<? super PreviewClearCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = previewHolder;
        this.$data = previewMediaData;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Builds a fresh instance sharing the same holder and data, which invoke then runs, so
        // each call starts from a new state.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PreviewClearCoroutine(this.this$0, this.$data, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreviewClearCoroutine) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        mi.u(obj);
        PreviewHolder previewHolder = this.this$0;
        StyledPlayerView styledPlayerView = previewHolder.playerView;
        if (styledPlayerView != null) {
            // The listener is created and added once per holder. Later runs find it set and skip,
            // so this code never adds a second PlayerListener to the controller.
            if (previewHolder.listener == null) {
                previewHolder.listener = new PlayerListener(previewHolder);
                previewHolder.getController().addListener(previewHolder.listener);
            }
            ViewUtils.show(styledPlayerView);
            ImageView imageView = previewHolder.pictureView;
            if (imageView != null) {
                UtilsKt.setGone(imageView);
            }
            ImageView imageView2 = previewHolder.thumbnailView;
            if (imageView2 != null) {
                // The drawable is cleared before hiding, so the thumbnail holds no image while
                // video plays.
                imageView2.setImageDrawable(null);
            }
            ImageView imageView3 = previewHolder.thumbnailView;
            if (imageView3 != null) {
                UtilsKt.setGone(imageView3);
            }
            previewHolder.getController().attachView(styledPlayerView);
            PlayerManager controller = previewHolder.getController();
            String mediaUrl = this.$data.getMediaUrl();
            // A null URL becomes an empty string; prepare gets false as its second argument either
            // way.
            if (mediaUrl == null) {
                mediaUrl = "";
            }
            controller.prepare(mediaUrl, false);
        } else {
            styledPlayerView = null;
        }
        return styledPlayerView;
    }
}
