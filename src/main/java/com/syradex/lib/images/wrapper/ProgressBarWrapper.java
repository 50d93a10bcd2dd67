/*
 * A progress bar whose indeterminate drawable is loaded through ImageResourceLoader. When created
 * with attributes or a style value, init builds a 21-character attribute name from a shifted
 * constant, resolves it together with android:indeterminateDrawable through WrapperViewFactory,
 * and replaces the indeterminate drawable with the loader's result. No background helper is used
 * here.
 */
package com.syradex.lib.images.wrapper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.ImageResourceLoader;
import com.syradex.lib.images.WrapperViewFactory;

public class ProgressBarWrapper extends ProgressBar {

    private Context mContext;

    public ProgressBarWrapper(Context context) {
        super(context);
        init(context, null);
    }

    public ProgressBarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressBarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ProgressBarWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // All four arguments go to the superclass, and defStyleRes also goes to init as its style
        // value.
        init(context, attrs, defStyleRes);
    }

    private void init(final Context context, final AttributeSet attrs) {
        init(context, attrs, 0);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        mContext = context;
        if (attrs != null || defStyleAttr != 0) {
            // 逐字符移位还原属性名
            char[] chars = new char[21];
            for (int index = 0; index < 21; index++) {
                int c = "mrhixivqmrexiHve{efpi".charAt(index);
                if (c <= 127 && c >= 33) {
                    // Same per-character step as the image wrappers: DB.hW's result is raised by
                    // 94 when negative, then offset by 33; characters outside 33 to 127 pass
                    // through.
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[index] = (char) c;
            }
            int resId = WrapperViewFactory.resolveAttributeResourceId(mContext, new String(chars), attrs, android.R.attr.indeterminateDrawable, defStyleAttr);
            // On 0 the indeterminate drawable is left as it is.
            if (resId != 0) {
                Drawable drawable = ImageResourceLoader.getInstance().loadDrawable(resId, mContext, 0);
                setIndeterminateDrawable(drawable);
            }
        }
    }
}
