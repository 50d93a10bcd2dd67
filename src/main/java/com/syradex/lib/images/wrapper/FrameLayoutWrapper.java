/*
 * A FrameLayout whose background resource is managed by a ViewBackgroundHelper. The helper is
 * built in init, reads the inflated attributes when there are any, and takes every
 * setBackgroundResource id in place of the framework method.
 */
package com.syradex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import app.view.background.ViewBackgroundHelper;

public class FrameLayoutWrapper extends FrameLayout {

    private Context mContext;
    private ViewBackgroundHelper mForeAndBackDrawableDelegate;

    public FrameLayoutWrapper(Context context) {
        super(context);
        init(context, null);
    }

    public FrameLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FrameLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The three-argument constructor gives init no style, so defStyleAttr stays with the
        // superclass; only the four-argument one passes a value on, its defStyleRes.
        init(context, attrs);
    }

    public FrameLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleRes);
    }

    private void init(final Context context, final AttributeSet attrs) {
        init(context, attrs, 0);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        mContext = context;
        if (mForeAndBackDrawableDelegate == null) {
            mForeAndBackDrawableDelegate = new ViewBackgroundHelper(this);
        }
        if (attrs != null || defStyleAttr != 0) {
            mForeAndBackDrawableDelegate.loadFromAttributes(attrs, defStyleAttr);
        }

    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        // View's own setBackgroundResource is never reached; the helper gets the id.
        mForeAndBackDrawableDelegate.setBackgroundResource(resId);
    }
}
