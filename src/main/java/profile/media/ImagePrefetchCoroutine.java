/*
 * Fetches a splash entry's image right away and logs whether the download succeeded. invokeSuspend
 * chooses the request chain by image type. A GIF entry uses one builder path. Every other type
 * requests a File with a RequestOptions instance that is shared in a static field and created on
 * first use. prefetchImage waits on the resulting target, logs the outcome, and passes the target
 * to aK.cN(context).al in a finally block. There is no suspension point, so one invokeSuspend call
 * runs the whole job.
 */
package profile.media;

import android.content.Context;

import com.bumptech.glide.aK;
import com.bumptech.glide.jY;

import kotlin.coroutines.Continuation;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.image3.ImageLoader;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import app.proto.splash.SplashScreen;
import app.proto.splash.SplashScreenImgType;

import request.FutureTarget;
import request.RequestOptions;

import app.strings.ReviewConfig;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import logging.LogUtils;

public final class ImagePrefetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreen request;

    public final SplashViewController host;

    public ImagePrefetchCoroutine(SplashViewController splashViewController, SplashScreen splashScreen, Continuation continuation) {
        super(2, continuation);
        this.host = splashViewController;
        this.request = splashScreen;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same controller and entry, so invoke always prefetches the image this
        // instance was built for.
        return new ImagePrefetchCoroutine(this.host, this.request, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ImagePrefetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        Lazy imageLoaderLazy = ImageLoader.serviceLazy;

        Context context = this.host.context;
        if (context == null) context = null;
        String imgUrl = this.request.getImgUrl();
        // Only the GIF type selects the first chain. Every other value, including any new enum
        // constant, takes the File chain.
        boolean imgType = this.request.getImgType() == SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_GIF;

        FutureTarget futureTarget;
        if (imgType) {
            futureTarget = aK.cN(context).fg().J3(imgUrl).Oa(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } else {
            jY builder = aK.cN(context).u(File.class);
            // Shared options are created once and reused for every file download.
            if (RequestOptions.sharedOptions == null) {
                // lock() is called before the instance is published, so every later File request
                // reuses that same locked instance rather than building its own.
                RequestOptions options = new RequestOptions().withFlag(true);
                options.lock();
                RequestOptions.sharedOptions = options;
            }

            // Both branches pass the same Integer.MIN_VALUE pair to Oa and end up with a
            // FutureTarget for prefetchImage.
            futureTarget = builder.u(RequestOptions.sharedOptions).J3(imgUrl).Oa(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        return prefetchImage(futureTarget, context, imgUrl);
    }

    private Unit prefetchImage(FutureTarget futureTarget, Context context, String imgUrl) {
        try {
            // The returned value is discarded. Only whether get completes or throws matters, and
            // both outcomes are logged with the URL.
            futureTarget.get();

            String logTag = ReviewConfig.decodeString("KpmhiYxmp");
            String successText = ReviewConfig.decodeString("tvipseh wyggiww> ");
            LogUtils.info(logTag, successText.concat(imgUrl));
        } catch (Exception exception) {
            String logTag = ReviewConfig.decodeString("KpmhiYxmp");
            String errorText = ReviewConfig.decodeString("tvipseh ivvsv> ");
            String exceptionText = ReviewConfig.decodeString(" xs I|gitxmsr ");

            LogUtils.info(logTag, errorText + imgUrl + exceptionText + exception);
        } finally {
            // Runs after both the success log and the error log, so the target is released on
            // every path through the try.
            aK.cN(context).al(futureTarget);
        }

        return Unit.INSTANCE;
    }
}
