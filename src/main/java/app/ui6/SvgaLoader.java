/*
 * Loads an SVGA animation from a file as a suspending function built by hand as a two-step state
 * machine. Step 0 opens the file and passes the stream to cD.aK with a cache key and a completion
 * object. It then suspends on a cancellable continuation. The completion resumes that continuation
 * with a SvgaDrawable, or it deletes the file and resumes with a failure. Step 1 runs on resume
 * and returns the drawable. Every failure along the way, except one the call was started with,
 * ends as a null result.
 */
package app.ui6;

import androidx.appcompat.widget.DB;

import app.activation.CoroutineHelper;

import app.download7.SvgaDrawable;
import app.download7.SvgaUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.utils.CancellableContinuation;
import kotlin.coroutines.Continuation;

import kotlin.Result;
import kotlin.ResultKt;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;

/**
 * Helper class for SVGA loading operations.
 */
public final class SvgaLoader {

    /**
     * Loads an SVGA file from disk and suspends until it is parsed.
     *
     * @param file     The SVGA file to load
     * @param parser   The SVGA parser instance
     * @param imageView The SVGAImageView to display the animation
     * @param continuation Coroutine continuation
     * @return SvgaDrawable if successful, null on failure
     */
    public static final Object loadSvga(File file, com.opensource.svgaplayer.cD parser,
                                   final SVGAImageView imageView, Continuation<? super SvgaDrawable> continuation) {

        // Frame kept across the suspension: label holds the step and result the value the
        // coroutine resumed with. invokeSuspend sets the sign bit and calls loadSvga with null
        // arguments, which step 1 never reads.
        final class LoadContinuation extends ContinuationImpl {
            public int label;
            public Object result;

            @Override
            public final Object invokeSuspend(Object obj) {
                this.result = obj;
                this.label |= Integer.MIN_VALUE;
                return loadSvga(null, null, null, this);
            }

            public LoadContinuation() {
                super(null);
                throw null;
            }

            public LoadContinuation(Continuation continuation2) {
                super(continuation2);
            }
        }

        LoadContinuation loadContinuation;

        // The caller's frame is reused only when it is a LoadContinuation with the sign bit set,
        // meaning a resume, and clearing the bit restores the step; any other continuation becomes
        // the parent of a new frame.
        if ((Object) continuation instanceof LoadContinuation) {
            loadContinuation = (LoadContinuation) (Object) continuation;
            int i = loadContinuation.label;
            if ((i & Integer.MIN_VALUE) != 0) {
                loadContinuation.label = i - Integer.MIN_VALUE;
            } else {
                loadContinuation = new LoadContinuation(continuation);
            }
        } else {
            loadContinuation = new LoadContinuation(continuation);
        }
        Object result = loadContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = loadContinuation.label;
        if (state != 0) {
            // Any label other than 0 or 1 is an invalid state and throws IllegalStateException.
            if (state != 1) {
                char[] cs = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(cs));
            }
            // On resume, a failure result such as the one sent from onError is swallowed and null
            // is returned.
            try {
                ResultKt.throwOnFailure(result);
            } catch (Throwable e) {
                return null;
            }
        } else {
            // A failure the call was started with is rethrown here, outside the try, so it
            // propagates instead of turning into null.
            ResultKt.throwOnFailure(result);

            try {
                // The label is set before parsing starts, so the resumed call enters step 1.
                loadContinuation.label = 1;

                // The cancellable continuation wraps the intercepted frame; the completion
                // callbacks resume it, and getResult below either reports a value already
                // delivered or the suspended marker.
                CancellableContinuation cancellableContinuation = new CancellableContinuation<>(1, CoroutineHelper.unwrapContinuation(loadContinuation));
                cancellableContinuation.initCancellability();

                FileInputStream fileInputStream = new FileInputStream(file);

                com.opensource.svgaplayer.cD sVGAParser = parser;

                com.opensource.svgaplayer.g sVGAParserCompletion = new com.opensource.svgaplayer.g(imageView) {

                    // Wraps the parsed entity in a SvgaDrawable and resumes the waiting coroutine
                    // with it.
                    @Override
                    public final void u(SVGAVideoEntity sVGAVideoEntity) {

                        SvgaDrawable sVGADrawable = new SvgaDrawable(sVGAVideoEntity);

                        ((Continuation) cancellableContinuation).resumeWith(sVGADrawable);
                    }

                    @Override
                    public final void onError() {

                        // The file is deleted from disk before the failure is reported, and the
                        // error message ends with its path and a period.
                        file.delete();

                        StringBuilder sb = new StringBuilder();

                        char[] cs = new char[31];
                        for (int i = 0; i < 31; i++) {
                            int charAt = "wzke higshi jempih0 jmpi texl> ".charAt(i);
                            if (charAt <= 127 && charAt >= 33) {
                                int shifted = DB.hW(charAt, 33, 4, 94);
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                charAt = shifted + 33;
                            }
                            cs[i] = (char) charAt;
                        }
                        String str = sb.append(new String(cs)).append(file.getPath()).append('.').toString();

                        Exception exception = new Exception(str);

                        // As a Result.Failure, the exception is rethrown by throwOnFailure in step
                        // 1, where it becomes null.
                        Result.Failure failure = new Result.Failure(exception);
                        ((Continuation) cancellableContinuation).resumeWith(failure);
                    }
                };

                SvgaUtils loader = SvgaUtils.INSTANCE;
                StringBuilder sb = new StringBuilder();

                char[] cs = new char[13];
                for (int i = 0; i < 13; i++) {
                    int charAt = "jmpi>333wzke3".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }

                // The string passed to buildCacheKey is a fixed decoded prefix followed by
                // file.getName(), so the directory is not part of it.
                com.opensource.svgaplayer.cD.aK(sVGAParser, fileInputStream, SvgaUtils.buildCacheKey(sb.append(new String(cs)).append(file.getName()).toString()), sVGAParserCompletion);

                result = cancellableContinuation.getResult();
                // The suspended marker is passed back up the call chain; any other value is the
                // result delivered before suspension and falls through to the cast.
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Throwable e) {
                // Any throwable in this step ends the load with null, e.g. FileNotFoundException
                // from FileInputStream when the file is missing.
                return null;
            }
        }
        try {
            // A result that is not a SvgaDrawable fails the cast and also yields null.
            return (SvgaDrawable) result;
        } catch (Throwable e) {
            return null;
        }
    }
}
