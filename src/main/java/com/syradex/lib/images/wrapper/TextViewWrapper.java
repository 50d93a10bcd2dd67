package com.syradex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;

import app.view.background.TextViewDrawableHelper;
import app.view.background.ViewBackgroundHelper;

/**
 * A text view that hands background and compound-drawable resource ids to two helpers instead of
 * the framework. init creates both helpers and lets them read layout attributes when any are
 * available, and the three overridden setters pass ids to them without calling super.
 */
public class TextViewWrapper extends AppCompatTextView {
    private Context mContext;
    private ViewBackgroundHelper mForeAndBackDrawableDelegate;
    private TextViewDrawableHelper mCompoundDrawableDelegate;

    public TextViewWrapper(Context context) {
        super(context);
        init(context, null);
    }

    public TextViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TextViewWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The superclass receives three arguments; defStyleRes becomes init's style value.
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleRes);
    }

    private void init(final Context context, final AttributeSet attrs) {
        init(context, attrs, 0);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        this.mContext = context;
        // Both helpers are created on every init call, before any attribute check, so the setter
        // overrides have targets once construction finishes.
        this.mForeAndBackDrawableDelegate = new ViewBackgroundHelper(this);
        this.mCompoundDrawableDelegate = new TextViewDrawableHelper(context, this);
        // With no attrs and a zero style, as with the one-argument constructor, neither helper
        // reads attributes.
        if (attrs != null || defStyleAttr != 0) {
            this.mForeAndBackDrawableDelegate.loadFromAttributes(attrs, defStyleAttr);
            this.mCompoundDrawableDelegate.loadAttributes(attrs, defStyleAttr);
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        this.mForeAndBackDrawableDelegate.setBackgroundResource(resId);
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(@DrawableRes final int start, @DrawableRes final int top, @DrawableRes final int end, @DrawableRes final int bottom) {
        // Start and end ids go to setRelativeDrawables, left and right ids below go to
        // setDrawables; super is never called for either.
        this.mCompoundDrawableDelegate.setRelativeDrawables(start, top, end, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@DrawableRes final int left, @DrawableRes final int top, @DrawableRes final int right, @DrawableRes final int bottom) {
        this.mCompoundDrawableDelegate.setDrawables(left, top, right, bottom);
    }

}
