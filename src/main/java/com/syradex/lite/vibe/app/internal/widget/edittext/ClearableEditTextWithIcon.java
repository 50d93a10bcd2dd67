/*
 * An EditText that keeps a fixed icon in the left compound-drawable slot and shows a delete icon
 * in the right slot depending on a check of the current text. It registers itself as both its own
 * touch listener and its own text watcher. Every text change and every icon setter goes through
 * refreshIcons, which rebuilds the left and right slots and keeps whatever is in the top and
 * bottom slots. A release inside the delete icon's area clears the text.
 */
package com.syradex.lite.vibe.app.internal.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.N1_2;

import com.syradex.lib.images.ImageResources;
import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lite.vibe.app.R;

public class ClearableEditTextWithIcon extends EditTextWrapper implements View.OnTouchListener, TextWatcher {

    public Drawable mIconDrawable;
    /**
     * Field initialisers run after the superclass constructor and before the constructor body, so
     * the delete drawable already exists when the constructor sets its bounds.
     */
    public Drawable mDeleteDrawable = ImageResources.getDrawableFromContext(getContext(), R.mipmap.m4v);

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        addTextChangedListener(this);
        // setCompoundDrawables draws with each drawable's own bounds, so a drawable whose bounds
        // are never set would not appear.
        mDeleteDrawable.setBounds(0, 0, mDeleteDrawable.getIntrinsicWidth(),
                mDeleteDrawable.getIntrinsicHeight());
        // mIconDrawable is still null at this point, so the left slot stays empty until
        // setIconResource is called.
        refreshIcons();
    }

    /**
     * @see TextWatcher#onTextChanged(CharSequence, int, int, int)
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        refreshIcons();
    }

    /**
     * @see TextWatcher#beforeTextChanged(CharSequence, int, int, int)
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //suppress
    }

    /**
     * @see TextWatcher#afterTextChanged(Editable)
     */
    @Override
    public final void afterTextChanged(Editable s) {
        //suppress
    }

    /**
     * @see View.OnTouchListener#onTouch(View, MotionEvent)
     */
    @Override//处理点击事件
    public final boolean onTouch(View view, MotionEvent event) {
        // Index 2 is the right slot; when it holds no delete icon, a touch never clears anything.
        if (getCompoundDrawables()[2] == null) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // The hit area is the strip on the right that is as wide as the delete icon, inside the
        // right padding: with width 400, paddingRight 20 and an icon 48 wide, only x > 332 clears
        // the text.
        if (event.getX() > getWidth() - getPaddingRight() - mDeleteDrawable.getIntrinsicWidth()) {
            //clear edt with an empty string
            setText(new String(new char[0]));

            setCompoundDrawables(mIconDrawable,
                    getCompoundDrawables()[1],
                    null,
                    getCompoundDrawables()[3]);
        }
        // Returning false lets the EditText handle the same event as usual, so focus and cursor
        // placement still work after the text is cleared.
        return false;
    }

    /**
     * setDeleteImage
     *
     * @param resId delete icon in clear button
     */
    public void setDeleteImage(int resId) {
        getResources();
        // The new drawable replaces the one loaded at construction; its bounds must be set before
        // refreshIcons puts it in the right slot.
        mDeleteDrawable = ImageResources.getDrawable(resId);
        mDeleteDrawable.setBounds(0, 0, mDeleteDrawable.getIntrinsicWidth(),
                mDeleteDrawable.getIntrinsicHeight());
        refreshIcons();
    }

    /**
     * setIconResource
     *
     * @param resId fixed icon in EditText
     */
    public void setIconResource(int resId) {
        getResources();
        // A null icon is allowed in the slots, but this drawable needs bounds before refreshIcons
        // places it on the left.
        mIconDrawable = ImageResources.getDrawable(resId);
        mIconDrawable.setBounds(0, 0, mIconDrawable.getIntrinsicWidth(),
                mIconDrawable.getIntrinsicHeight());
        refreshIcons();
    }

    //更新图标
    public final void refreshIcons() {
        String editString = getText().toString();
        // If N1_2.fg passes for the current text, the right slot is cleared; otherwise it shows
        // mDeleteDrawable. Either way the left slot gets mIconDrawable and the top and bottom
        // slots are kept.
        if (N1_2.fg(new char[0], editString)) {
            setCompoundDrawables(mIconDrawable,
                    getCompoundDrawables()[1],
                    null,
                    getCompoundDrawables()[3]);
        } else {
            setCompoundDrawables(mIconDrawable,
                    getCompoundDrawables()[1],
                    mDeleteDrawable,
                    getCompoundDrawables()[3]);
        }
    }
}
