/*
 * An image view with one inflation constructor that exposes its context and background helper as
 * public final fields. With attributes present it builds an attribute name by inline modular
 * arithmetic, resolves it with android:src through WrapperViewFactory, loads any image via
 * ImageResourceLoader, and then lets the helper read the attributes.
 */
package com.syradex.lib.images.wrapper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.view.background.ViewBackgroundHelper;

import com.syradex.lib.images.ImageResourceLoader;
import com.syradex.lib.images.WrapperViewFactory;

public class NImageViewWrapper extends AppCompatImageView {

    public final Context context;

    public final ViewBackgroundHelper foreAndBackDrawableDelegate;

    public NImageViewWrapper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set before setImageResource can run below, since that override hands this field to the
        // loader.
        this.context = context;
        foreAndBackDrawableDelegate = new ViewBackgroundHelper(this);
        if (attrs != null) {
            // 逐字符移位还原属性名
            char[] chars = new char[3];
            for (int index = 0; index < 3; index++) {
                int c = "wvg".charAt(index);
                if (c <= 127 && c >= 33) {
                    // For c from 33 to 127, c - 37 runs from -4 to 90; Java's % keeps the sign, so
                    // 33 to 36 give -4 to -1, which the next step wraps to 90 to 93, and adding 33
                    // puts every result in 33 to 126.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            int resId = WrapperViewFactory.resolveAttributeResourceId(context, new String(chars), attrs, android.R.attr.src, 0);
            if (resId != 0) {
                setImageResource(resId);
            }
            foreAndBackDrawableDelegate.loadFromAttributes(attrs, 0);
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        foreAndBackDrawableDelegate.setBackgroundResource(resId);
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        Drawable drawable = ImageResourceLoader.getInstance().loadDrawable(resId, context, 0);
        setImageDrawable(drawable);
    }
}
