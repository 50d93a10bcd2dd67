/*
 * An abstract base for guide overlays that resolves two default colors when an instance is created
 * and remembers the ViewGroup it was placed in. removeFromParent detaches the view from that
 * remembered parent, logs any failure, and reports success as a boolean.
 */
package com.syradex.lite.vibe.app.internal.widget.guide;

import android.content.Context;
import android.view.ViewGroup;

import logging.Logger;
import game.AppUtils;
import app.guide.ChatTextStyler;

import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class NoviceGuideView extends FrameLayoutWrapper {

    /**
     * The colors are looked up once per instance through ChatTextStyler, so a later change to the
     * color resources does not affect an existing view.
     */
    public final int defaultShadeColor = ChatTextStyler.getColorById(R.color.crl);
    public final int defaultTextColor = ChatTextStyler.getColorById(R.color.cgr);
    public ViewGroup parentView;
    public Function0<Unit> callback;

    public NoviceGuideView(Context context) {
        super(context);
    }

    public final int getDefaultShadeColor() {
        return defaultShadeColor;
    }

    public final int getDefaultTextColor() {
        return defaultTextColor;
    }

    public final ViewGroup getParentView() {
        return parentView;
    }

    public final void setParent(ViewGroup parentView) {
        this.parentView = parentView;
    }

    /**
     * Returns true when there is no remembered parent, when this view is not that parent's child,
     * or when removal works; in all three cases the reference is cleared. Returns false only when
     * removeView throws, and then parentView is kept.
     */
    public final boolean removeFromParent() {
        ViewGroup parent = parentView;
        // indexOfChild returns -1 when this view is not a direct child, so a stale reference is
        // just dropped without calling removeView.
        if (parent != null && parent.indexOfChild(this) != -1) {
            try {
                ViewGroup parentViewGroup = parentView;
                if (parentViewGroup != null) {
                    parentViewGroup.removeView(this);
                }
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                char[] chars = new char[15];
                // rotate printable ASCII characters to recover the text
                for (int i = 0; i < 15; i++) {
                    int rotated = "RszmgiKymhiZmi{".charAt(i);
                    if (rotated <= 127 && rotated >= 33) {
                        rotated -= 37;
                        // Java's % keeps the sign of the dividend, so codes below 37 after the
                        // subtraction need the +94: code 33 becomes -4, then 90, then 123.
                        int shifted = rotated % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        rotated = shifted + 33;
                    }
                    chars[i] = (char) rotated;
                }

                String message = new String(chars);
                // The stack trace is logged along with the rebuilt message, and then the method
                // returns early, before parentView is cleared.
                Logger.error(message, AppUtils.stackTraceOf(e));
                return false;
            }
        }
        this.parentView = null;
        return true;
    }
}
