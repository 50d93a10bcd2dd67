/*
 * Starts preview playback for one live preview item as a suspendable coroutine body. It logs the
 * holder's current index and stops at once if the media URL is null or empty. The first time the
 * holder is not yet visible, it sets the visible flag and initialises the holder's player manager
 * with the application. It then switches to the main dispatcher and runs PreviewSetupJob, which
 * wires the player into the views and suspends this job until that finishes. The label field lets
 * the resumed call skip the work it has already done.
 */
package app.live.ui4;

import android.app.Application;

import com.syradex.lite.vibe.app.lib_commons.model.PreviewMediaData;

import logging.Logger;
import app.core3.AppApplication;
import app.media4.PlayerManager;
import app.room.LogUtils;
import app.strings.StringTable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class PreviewPlayJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the main-thread setup, 1 after resuming from withContext.
     */
    public int label;
    public final LivePreviewViewHolder host;
    public final PreviewMediaData data;

    public PreviewPlayJob(LivePreviewViewHolder livePreviewViewHolder,
                          PreviewMediaData previewMediaData, Continuation continuation) {
        super(2, continuation);
        this.host = livePreviewViewHolder;
        this.data = previewMediaData;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreviewPlayJob(this.host, this.data, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PreviewPlayJob) create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            Logger logger = Logger.INSTANCE;
            // The decoded tag and prefix are combined with the holder's currentIndex and logged
            // through LogUtils.
            String decodeString = StringTable.decodeString("|lw1Keppiv}Gsrxvsppiv");
            StringBuilder sb = new StringBuilder();
            sb.append(StringTable.decodeString("wls{ zmhis "));
            LivePreviewViewHolder livePreviewViewHolder = this.host;
            LogUtils.logInt(sb, livePreviewViewHolder.currentIndex, decodeString);
            PreviewMediaData previewMediaData = this.data;
            String mediaUrl = previewMediaData.getMediaUrl();
            // With no URL there is nothing to play, so the player is not initialised and no views
            // change.
            if (mediaUrl == null || mediaUrl.length() == 0) {
                return Unit.INSTANCE;
            }
            // The visible flag guards the init call, so the player manager is initialised only
            // once until something else clears the flag.
            if (!livePreviewViewHolder.visible) {
                livePreviewViewHolder.visible = true;
                PlayerManager model = livePreviewViewHolder.getModel();
                Application application = AppApplication.instance;
                if (application == null) {
                    application = null;
                }
                model.init(application, Boolean.TRUE);
            }
            // PreviewSetupJob changes views and attaches the player view, so it runs on the main
            // dispatcher.
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            PreviewSetupJob previewSetupJob = new PreviewSetupJob(livePreviewViewHolder,
                    previewMediaData, null);
            // The label is set before withContext, so that after a suspension the resumed call
            // goes to the label 1 branch instead of starting again.
            this.label = 1;
            if (BuildersKt.withContext(mainDispatcher, previewSetupJob, this) ==
                    coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            // A label other than 0 or 1 is never set here, so reaching it throws
            // IllegalStateException.
            char[] cArr = new char[47];
            for (int i2 = 0; i2 < 47; i2++) {
                int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                // Printable characters are shifted back by four within the printable ASCII range.
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cArr[i2] = (char) charAt;
            }
            throw new IllegalStateException(new String(cArr));
        } else {
            // Resumed after the setup finished, and rethrows if the setup failed. The player view
            // it returned is not used.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
