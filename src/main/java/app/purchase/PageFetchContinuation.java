/*
 * Coroutine body that fetches a page for GemPurchaseDialog and hands the response back to it.
 * create copies the url, dialog and key into a fresh instance, and invoke runs that instance.
 * invokeSuspend is a two-state machine: state 0 starts the JsFormPoster call through qOz.gK.eI and
 * may suspend, and state 1 resumes with the fetched value. Either path casts the value to String,
 * turns null into an empty string, logs it and passes it to the dialog's onPageResult under $key.
 */
package app.purchase;

import logging.Logger;

import app.strings.StringDecoder;

import com.syradex.lite.vibe.app.lib_commons.web.JsFormPoster;

import com.syradex.lite.vibe.app.lib_commons.web.JsHelper;

import okhttp3.OkHttpClient;

import qFu.pw_2;

import kotlin.Unit;

import text.BooleanAppender;

public final class PageFetchContinuation extends quN.g2 implements pw_2 {
    public final String $key;
    public final String $url;
    public final GemPurchaseDialog callback;
    /**
     * Resume point: 0 before the request is started and 1 after it. Any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int state;

    public PageFetchContinuation(String str, GemPurchaseDialog gemPurchaseDialog, String str2, kotlin.coroutines.Continuation<? super PageFetchContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$url = str;
        this.callback = gemPurchaseDialog;
        this.$key = str2;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new PageFetchContinuation(this.$url, this.callback, this.$key, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PageFetchContinuation) (Object) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                // Decodes the error message by shifting each printable ASCII character
                char[] chars = new char[47];
                for (int j = 0; j < 47; j++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int shifted = code % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[j] = (char) code;
                }
                throw new IllegalStateException(new String(chars));
            }
            qp5.mi.u(obj);
            // On resumption the value delivered to invokeSuspend is taken as the response.
            result = obj;
        } else {
            qp5.mi.u(obj);
            OkHttpClient client = JsHelper.client;
            // The state is set before the call so that, if it suspends, the next invokeSuspend
            // enters the resume branch instead of sending the request again.
            this.state = 1;
            result = qOz.gK.eI(app.utils.Q5.fg, new JsFormPoster(this.$url, null), this);
            // COROUTINE_SUSPENDED means the value is not ready yet; returning it lets the
            // coroutine machinery call back later with the result.
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        String str = (String) result;
        // A null response becomes an empty string, so onPageResult never receives null from here.
        if (str == null) {
            str = "";
        }
        Logger.INSTANCE.debug(StringDecoder.decodeString("GVEWL"), BooleanAppender.build("gvewlGpmirxViuyiwx ", new StringBuilder(), this.$url, " viwtsrwi ", str));
        this.callback.onPageResult(this.$key, str);
        return Unit.INSTANCE;
    }
}
