/*
 * A check box that sends its background and compound-drawable handling to two helpers. Every
 * constructor ends in init, which creates a ViewBackgroundHelper and a TextViewDrawableHelper and
 * has both load the layout attributes, even when attrs is null. The two compound-drawable setters
 * then pass resource ids only to the second helper.
 */
package com.syradex.lib.images.wrapper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.view.background.TextViewDrawableHelper;
import app.view.background.ViewBackgroundHelper;

public class CheckBoxWrapper extends AppCompatCheckBox {

    private Context mContext;
    private ViewBackgroundHelper mForeAndBackDrawableDelegate;
    private TextViewDrawableHelper mCompoundDrawableDelegate;


    public CheckBoxWrapper(Context context) {
        super(context);
        init(context, null);
    }

    public CheckBoxWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CheckBoxWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CheckBoxWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        // The superclass gets the three-argument form, and defStyleRes goes on to init, where it
        // fills the defStyleAttr parameter given to both helpers.
        init(context, attrs, defStyleRes);
    }

    private void init(final Context context, final AttributeSet attrs) {
        init(context, attrs, 0);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        mContext = context;
        // The null check keeps one background helper per view.
        if (mForeAndBackDrawableDelegate == null) {
            mForeAndBackDrawableDelegate = new ViewBackgroundHelper(this);
        }
        mForeAndBackDrawableDelegate.loadFromAttributes(attrs, defStyleAttr);
        mCompoundDrawableDelegate = new TextViewDrawableHelper(mContext, this);
        mCompoundDrawableDelegate.loadAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(@DrawableRes final int start, @DrawableRes final int top, @DrawableRes final int end, @DrawableRes final int bottom) {
        // super is not called, so the four ids reach only the helper;
        // setCompoundDrawablesWithIntrinsicBounds below does the same with left and right ids
        // through setDrawables.
        mCompoundDrawableDelegate.setRelativeDrawables(start, top, end, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@DrawableRes final int left, @DrawableRes final int top, @DrawableRes final int right, @DrawableRes final int bottom) {
        mCompoundDrawableDelegate.setDrawables(left, top, right, bottom);
    }

}
