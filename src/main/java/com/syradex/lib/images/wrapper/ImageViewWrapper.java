/*
 * An image view whose image and background resources go through the library's loaders rather than
 * the framework's. setImageResource asks ImageResourceLoader for a drawable with the context saved
 * in init and hands it to setImageDrawable. When inflated with attributes or a style, init builds
 * an attribute name from a character-shifted constant, resolves it through WrapperViewFactory
 * together with android:src, loads any image found, then lets the background helper read the
 * attributes.
 */
package com.syradex.lib.images.wrapper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.DB;

import app.view.background.ViewBackgroundHelper;

import com.syradex.lib.images.ImageResourceLoader;
import com.syradex.lib.images.WrapperViewFactory;

public class ImageViewWrapper extends AppCompatImageView {

    private Context mContext;
    private ViewBackgroundHelper mForeAndBackDrawableDelegate;

    public ImageViewWrapper(Context context) {
        super(context);
        init(context, null);
    }

    public ImageViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ImageViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        // defStyleRes is not passed to the superclass; init receives it as its style value.
        init(context, attrs, defStyleRes);
    }

    private void init(final Context context, final AttributeSet attrs) {
        init(context, attrs, 0);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        mForeAndBackDrawableDelegate.setBackgroundResource(resId);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        // mContext is assigned in init, so the loader is given the constructing context.
        Drawable drawable = ImageResourceLoader.getInstance().loadDrawable(resId, mContext, 0);
        setImageDrawable(drawable);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        mContext = context;
        if (mForeAndBackDrawableDelegate == null) {
            mForeAndBackDrawableDelegate = new ViewBackgroundHelper(this);
        }
        if (attrs != null || defStyleAttr != 0) {
            // 逐字符移位还原属性名
            char[] chars = new char[3];
            // Each character in the range 33 to 127 is replaced by the result of DB.hW(c, 33, 4,
            // 94), raised by 94 when negative and then offset by 33; characters outside that range
            // are copied unchanged.
            for (int index = 0; index < 3; index++) {
                int c = "wvg".charAt(index);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            // The built name, android.R.attr.src and the style value all go to the resolver; a
            // result of 0 leaves setImageResource uncalled.
            int resId = WrapperViewFactory.resolveAttributeResourceId(mContext, new String(chars), attrs, android.R.attr.src, defStyleAttr);
            if (resId != 0) {
                setImageResource(resId);
            }
            // Background attributes are read only after the image step.
            mForeAndBackDrawableDelegate.loadFromAttributes(attrs, defStyleAttr);
        }

    }
}
