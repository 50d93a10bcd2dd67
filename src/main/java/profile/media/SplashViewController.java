/*
 * Once its view is bound, waits five seconds, fetches the splash configuration, saves its screen
 * list as JSON in preferences, and hands each screen entry to handleItem. handleItem decides per
 * entry. An entry of two particular image types with no cached file gets a 30-second delayed
 * queued fetch through ConfigFetchCoroutine. Every other type is prefetched at once through
 * ImagePrefetchCoroutine. All of these coroutines are launched in the owner's lifecycle scope on
 * Dispatchers.MAIN. A failed configuration fetch shows a short toast unless its error is a
 * CancellationException.
 */
package profile.media;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import kotlin.coroutines.Continuation;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import app.utils.CoroutineDelay;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.Dispatchers;

import format.CharLoopHelper;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

import app.device.JsonUtil;

import app.lazy.pkresultlist.Fetcher;
import app.lazy.pkresultlist.PkResultListLazy;

import app.fragment.PrefsStore;

import app.proto.splash.SplashConfig;
import app.proto.splash.SplashScreen;
import app.proto.splash.SplashScreenImgType;

import app.resource.OfflineResources;

import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;

import app.share.util2.ShareUtils;

import app.strings.ReviewConfig;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.activity.AppResources;
import logging.LogUtils;
import app.activity.ToastUtils;

import app.ui5.LifecycleViewHelper;

public final class SplashViewController extends LifecycleViewHelper {
    public SplashViewController(View view, LifecycleOwner ueVar, boolean z) {
        super(view, ueVar, z);
    }

    @Override // app.ui5.LifecycleViewHelper
    public final void bindView(View view) {
        // The view argument is unused. Each call to bindView launches a new splash flow.
        CoroutineLauncher.launch(ShareUtils.getLifecycleScope(this.owner), Dispatchers.MAIN,
                null, new SplashFlowCoroutine(null), 2);
    }

    @Override // app.ui5.LifecycleViewHelper
    public final void onDetachView() {
    }

    public static final void handleItem(SplashViewController splashViewController,
                                        SplashScreen splashScreen) {
        SplashScreenImgType imgType = splashScreen.getImgType();

        // Types with ordinal 4 and 5 schedule a delayed fetch unless the image is already cached.
        switch (imgType.ordinal()) {
            case 4:
            case 5:
                File cacheFile = OfflineResources.getCacheFile(splashScreen.getImgUrl());
                // A null cache file counts as missing, so the delayed fetch is scheduled. When the
                // file exists, the entry is left alone and nothing is logged.
                if (cacheFile == null || !cacheFile.exists()) {
                    CoroutineLauncher.launch(ShareUtils.getLifecycleScope(splashViewController.owner), Dispatchers.MAIN,
                            null, new ConfigFetchCoroutine(splashScreen, null), 2);
                    String logTag = ReviewConfig.decodeString("WtpewlWgviirGsrxvsppiv");
                    String message = ReviewConfig.decodeString("Jmpi mw rsx i|mwxw yvpA");
                    // The log line is written after the launch and only on the uncached path.
                    LogUtils.info(logTag, message + splashScreen.getImgUrl());
                }
                break;
            default:
                // These types are prefetched without any cache check, each time handleItem sees
                // them.
                CoroutineLauncher.launch(ShareUtils.getLifecycleScope(splashViewController.owner), Dispatchers.MAIN,
                        null, new ImagePrefetchCoroutine(splashViewController, splashScreen, null), 2);
                break;
        }
    }

    /**
     * An inner class, so result handling can reach the enclosing controller through
     * SplashViewController.this.
     */
    final class SplashFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public int label;

        public SplashFlowCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        @Override // kotlin.coroutines.jvm.internal.SuspendLambda
        public final Continuation create(Object obj, Continuation continuation) {
            return new SplashFlowCoroutine(continuation);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            return ((SplashFlowCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override // kotlin.coroutines.jvm.internal.SuspendLambda
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

            // Labels: 0 is the start, 1 is after the 5-second delay, and 2 is after the fetch. The
            // labelled block lets both the straight path and a resume at label 2 reach result
            // handling with obj holding the Result2.
            int i = this.label;
            fetched:
            {
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            ResultKt.throwOnFailure(obj);
                            // On resuming at label 2, obj already holds the fetch result, so
                            // leaving the block skips the delay and the fetch.
                            break fetched;
                        }
                        char[] chars = new char[47];
                        for (int index = 0; index < 47; index++) {
                            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            chars[index] = (char) c;
                        }
                        String message = new String(chars);
                        // Reached only for a label other than 0, 1 or 2.
                        throw new IllegalStateException(message);
                    }
                    // Resuming after the delay: a failure such as cancellation is rethrown before
                    // the fetch starts.
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    this.label = 1;
                    if (CoroutineDelay.delay(5000L, this) == suspended) {
                        return suspended;
                    }
                }

                Fetcher fetcher = (Fetcher) PkResultListLazy.instance.getValue();
                // The label is set before fetch, so a suspended fetch resumes directly into result
                // handling instead of repeating the delay.
                this.label = 2;
                obj = fetcher.fetch(this);
                if (obj == suspended) {
                    return suspended;
                }
            }

            Result2 result2 = (Result2) obj;
            SplashViewController splashViewController = SplashViewController.this;

            if (result2 instanceof Success) {
                // Success carries the configuration as its value. The cast assumes the fetcher
                // only produces SplashConfig.
                SplashConfig splashConfig = (SplashConfig) ((Success) result2).value;

                char[] keyChars = new char[18];
                for (int index = 0; index < 18; index++) {
                    int c = "wtpewlcwgviircmrjs".charAt(index);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    keyChars[index] = (char) c;
                }
                String digitCachedSplashDataKey = new String(keyChars);
                String digitSplashScreenJson = JsonUtil.toJson(splashConfig.getSplashScreen());
                // The whole screen list is stored before any entry is handled, so it is saved even
                // if handling an entry fails.
                PrefsStore.putString(digitSplashScreenJson, digitCachedSplashDataKey);

                Iterator<SplashScreen> entryIterator = splashConfig.getSplashScreen().iterator();
                // The first exception from an entry is logged and ends the loop, so the remaining
                // entries in the list are skipped.
                while (entryIterator.hasNext()) {
                    try {
                        SplashScreen splashScreen = entryIterator.next();
                        handleItem(splashViewController, splashScreen);
                    } catch (Exception exception) {
                        String digitTag = ReviewConfig.decodeString("|lw1psk");
                        CharLoopHelper.appendAndLog("hu1wigyvmx}JsvIegl ivvsv ", new StringBuilder(), exception, digitTag);
                        break;
                    }
                }
            }

            // This test is separate from the Success test. A result that is neither Success nor
            // Failure returns with nothing stored and no toast.
            if (result2 instanceof Failure) {
                Failure failure = (Failure) result2;
                // A cancellation is not reported to the user. Any other error shows the ss2 string
                // as a short toast.
                if (!(failure.error instanceof CancellationException)) {
                    Lazy lazy = ToastUtils.mainLooperLazy;
                    String stringById = AppResources.getStringById(R.string.ss2);

                    ToastUtils.showShortToast(stringById);
                }
            }

            // Unit signals normal completion. Errors from the toast path are not caught here.
            return Unit.INSTANCE;
        }
    }
}
