/*
 * An edit text that hands background and compound-drawable resource ids to two helpers instead of
 * the framework. Both helpers are made in init and read layout attributes only when attrs is
 * non-null or the style value is nonzero; the overridden setters then pass ids straight to them
 * without calling super.
 */
package com.syradex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;

import app.view.background.TextViewDrawableHelper;
import app.view.background.ViewBackgroundHelper;

public class EditTextWrapper extends AppCompatEditText {

    private Context mContext;
    private ViewBackgroundHelper mForeAndBackDrawableDelegate;
    private TextViewDrawableHelper mCompoundDrawableDelegate;

    public EditTextWrapper(Context context) {
        super(context);
        init(context, null, 0);
    }

    public EditTextWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public EditTextWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unlike the four-argument constructor, this one gives init 0, so defStyleAttr reaches
        // only the superclass.
        init(context, attrs, 0);
    }

    public EditTextWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleRes);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        mContext = context;
        if (mForeAndBackDrawableDelegate == null) {
            mForeAndBackDrawableDelegate = new ViewBackgroundHelper(this);
        }
        // Created anew on each init call, whereas the background helper above is reused when
        // already set.
        mCompoundDrawableDelegate = new TextViewDrawableHelper(mContext, this);
        // Both helpers load from the same attrs and style value, background first.
        if (attrs != null || defStyleAttr != 0) {
            mForeAndBackDrawableDelegate.loadFromAttributes(attrs, defStyleAttr);
            mCompoundDrawableDelegate.loadAttributes(attrs, defStyleAttr);
        }

    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        // The superclass setter is not invoked; only the helper receives the id.
        mForeAndBackDrawableDelegate.setBackgroundResource(resId);
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(@DrawableRes final int start, @DrawableRes final int top, @DrawableRes final int end, @DrawableRes final int bottom) {
        mCompoundDrawableDelegate.setRelativeDrawables(start, top, end, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@DrawableRes final int left, @DrawableRes final int top, @DrawableRes final int right, @DrawableRes final int bottom) {
        mCompoundDrawableDelegate.setDrawables(left, top, right, bottom);
    }

}
