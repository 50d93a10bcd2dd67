/*
 * Runs a loading indicator on a text view while it is visible and attached. When the view becomes
 * visible and is not already loading, onVisibilityChanged first calls stopLoading so no older job
 * survives, then starts a coroutine job and keeps it in loadJob. Hiding or detaching the view
 * calls stopLoading, which clears isLoading and cancels that job. The isLoading flag is the shared
 * state that stops repeated visible events from launching a second job. A log tag built once at
 * class load is shared by every instance.
 */
package com.syradex.lite.vibe.app.internal.widget;

import app.activity.AppLog;
import app.notification.LoadingTextCoroutine;
import app.share.util.ShareUtil;
import app.strings.ReviewConfig;
import app.utils.CoroutineLauncher;
import app.utils.Job2;
import app.utils.Job3;
import app.utils.MainDispatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.TextViewWrapper;

import dispatchers.DispatcherProvider;

import java.util.List;

public final class LoadingTextView extends TextViewWrapper {
    public static final AppLog.Tag loadingTag;
    /**
     * Four fixed strings built from decoded values; the list is created per instance and is
     * public, like frameIndex.
     */
    public final List<String> frames = ShareUtil.listOf(new String[]{ReviewConfig.decodeString("   "), ReviewConfig.decodeString("2  "), ReviewConfig.decodeString("22 "), ReviewConfig.decodeString("222")});
    public int frameIndex;
    public boolean isLoading;
    public Job3 loadJob;

    static {
        // Decodes each printable ASCII character of the tag
        char[] chars = new char[11];
        for (int index = 0; index < 11; index++) {
            int charAt = "PsehmrkXi|x".charAt(index);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[index] = (char) charAt;
        }
        loadingTag = new AppLog.Tag(new String(chars));
    }

    public LoadingTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final void stopLoading() {
        // Rotates each printable ASCII character back by four places
        char[] chars = new char[15];
        for (int index = 0; index < 15; index++) {
            int charAt = "wxstPsehmrkErmq".charAt(index);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[index] = (char) charAt;
        }
        AppLog.TagLogger.log(loadingTag, new String(chars));
        // Clearing the flag lets the next visible event in onVisibilityChanged start a fresh job;
        // calling this twice does no harm because a null loadJob is skipped.
        this.isLoading = false;
        Job2 job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        this.loadJob = null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach keeps the job from running after the view has left the window.
        stopLoading();
    }

    @Override
    public final void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // Any value other than 0 (View.VISIBLE), that is INVISIBLE or GONE, stops loading.
        if (visibility != 0) {
            stopLoading();
        } else if (!this.isLoading) {
            stopLoading();
            // Rotates each printable ASCII character back by four places
            char[] chars = new char[16];
            for (int index = 0; index < 16; index++) {
                int charAt = "wxevxPsehmrkErmq".charAt(index);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[index] = (char) charAt;
            }
            AppLog.TagLogger.log(loadingTag, new String(chars));
            // frameIndex starts at 0 on every new run; the returned job is stored so stopLoading
            // can cancel it.
            this.frameIndex = 0;
            this.isLoading = true;
            this.loadJob = CoroutineLauncher.launch(MainDispatcher.INSTANCE, DispatcherProvider.IO, null, new LoadingTextCoroutine(this, null), 2);
        }
    }

    public LoadingTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, -1);
    }
}
