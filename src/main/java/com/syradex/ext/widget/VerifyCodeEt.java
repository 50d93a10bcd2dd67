/*
 * Spreads a verification code over four EditText cells. All cells share one TextWatcher and one
 * key listener, which move focus forward on typing and back on delete through the shared
 * currentIndex. getTextStr joins the cells and setTextStr fills them. setError(true) tints the
 * cells and shakes the view, after which ErrorShakeListener and ClearAndRefocusTask wipe the cells
 * and reopen the keyboard. Every text callback is also passed on to externalWatcher when one is
 * set.
 */
package com.syradex.ext.widget;

import app.strings.ReviewConfig;

import app.screen.ScreenMetrics;

import app.verify2.ShowKeyboardRunnable;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import java.util.ArrayList;

public class VerifyCodeEt extends com.syradex.lib.images.wrapper.FrameLayoutWrapper implements TextWatcher, View.OnKeyListener {

    /**
     * cells lists these in this order, with cell1 at index 0, and both currentIndex and the
     * OnCellTouchListener indexes refer to positions in that list.
     */
    public final EditText cell1;
    public final EditText cell2;
    public final EditText cell3;
    public final EditText cell4;
    public final ArrayList<EditText> cells = new ArrayList<>();

    /**
     * Index in cells of the cell that receives input. All four cells report to this same watcher,
     * so onTextChanged acts on this index rather than on the cell that fired. onKey likewise moves
     * it relative to this index.
     */
    public int currentIndex = 0;

    /**
     * Read from cell1 before any error colouring; setError(false) restores it.
     */
    public final int normalTextColor;
    /**
     * Optional watcher that receives each text callback after this view has handled it; null means
     * there is none.
     */
    public TextWatcher externalWatcher;
    /**
     * Set when the view leaves its window and never cleared here. The delayed runnables check it
     * and skip their work on a detached view.
     */
    public boolean detached;

    public VerifyCodeEt(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflaters.from(getContext()).inflate(R.layout.ppv, this);

        cell1 = findViewById(R.id.o4o);
        cell2 = findViewById(R.id.o4u);
        cell3 = findViewById(R.id.o4r);
        cell4 = findViewById(R.id.o4x);
        normalTextColor = cell1.getCurrentTextColor();

        cells.add(cell1);
        cells.add(cell2);
        cells.add(cell3);
        cells.add(cell4);

        for (EditText et : cells) {
            et.addTextChangedListener(this);
        }

        cell1.setOnKeyListener(this);
        cell2.setOnKeyListener(this);
        cell3.setOnKeyListener(this);
        cell4.setOnKeyListener(this);

        // Each touch listener carries its own cell's index, so a tap moves currentIndex to that
        // cell.
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).setOnTouchListener(new OnCellTouchListener(this, i));
        }
        cell1.postDelayed(new ShowKeyboardRunnable(this), 500L);
    }

    private void setEditTextColor(int color) {
        for (EditText et : cells) {
            et.setTextColor(color);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // A cell becoming empty, for example after a delete or clearAll, resets the error colour.
        // Non-empty text leaves the colour as it is.
        if (s.length() != 0) {
            for (int i = 0; i < cells.size(); i++) {
                EditText et = cells.get(i);
                if (et.getText().toString().length() == 0) {
                    break;
                }
            }
        } else {
            setError(false);
        }

        if (externalWatcher != null) {
            externalWatcher.afterTextChanged(s);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (externalWatcher != null) {
            externalWatcher.beforeTextChanged(s, start, count, after);
        }
    }


    /**
     * Joins cell texts from the first cell and stops at the first empty one. For example, cells
     * "1", empty, "3", "4" give "1", and all-empty cells give an empty string.
     */
    public String getTextStr() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cells.size(); i++) {
            String tmp = cells.get(i).getText().toString();
            if (tmp.length() == 0) break;
            builder.append(tmp);
        }
        return builder.toString();
    }


    /**
     * Each setText here fires the shared watcher with empty text, which already calls
     * setError(false). The final call repeats this once focus is back on the first cell.
     */
    public final void clearAll() {
        for (int i = 0; i < cells.size(); i++) {
            EditText et = cells.get(i);
            et.setText(new String(new char[]{}));
            et.setSelected(false);
            et.setCursorVisible(true);
        }
        currentIndex = 0;
        cells.get(0).requestFocus();
        cells.get(0).requestFocusFromTouch();
        setError(false);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    /**
     * Handles backspace in an empty cell. On key down it steps currentIndex back, focuses the
     * previous cell and clears it, so one press in an empty third cell empties the second. At
     * index 0 nothing moves. Returning false lets the cell handle the key too.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {

        EditText et1 = (EditText) v;
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (et1.getText().length() == 0) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (currentIndex != 0) {
                        currentIndex--;
                        cells.get(currentIndex).requestFocus();
                        et1 = cells.get(currentIndex);
                        et1.setText(new String(new char[]{}));
                    }
                }
                // This runs for both down and up events of that key, including at index 0.
                setError(false);
            }
        }
        return false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        // Marks the current cell as selected while it has text, and hides its cursor once it holds
        // a character.
        cells.get(currentIndex).setSelected(s.length() != 0);
        cells.get(currentIndex).setCursorVisible(s.length() < 1);

        // Text inserted at the start advances to the next cell, such as a first character typed
        // into an empty cell (start 0, count 1). The last cell, index 3, stays current. Deletions
        // have count 0 and never advance.
        if (start == 0 && count >= 1) {
            if (currentIndex != cells.size() - 1) {
                currentIndex++;
                cells.get(currentIndex).requestFocus();
            }
        }

        if (externalWatcher != null) {
            externalWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        for (int i = 0; i < cells.size(); i++) {
            EditText cu = cells.get(i);
            cu.setEnabled(enabled);
        }
    }

    /**
     * true tints every cell with the error colour and shakes the whole view; false restores
     * normalTextColor.
     */
    public void setError(boolean errorOrNot) {
        if (errorOrNot) {
            setEditTextColor(getResources().getColor(R.color.cz4));
            int dp1 = ScreenMetrics.dpToPx(1.0F);
            // Both animated property names are decoded at run time. Each animator swings the view
            // between +1 dp and -1 dp.
            String oweij = ReviewConfig.decodeString("xverwpexmsr\\");
            String idjt = ReviewConfig.decodeString("xverwpexmsr]");
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, oweij, dp1, -dp1).setDuration(50);
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(this, idjt, dp1, -dp1).setDuration(50);
            // Each run lasts 50 ms and reverses direction; a repeat count of 6 gives 7 runs, so
            // the shake lasts about 350 ms.
            oa.setRepeatMode(ValueAnimator.REVERSE);
            oa2.setRepeatMode(ValueAnimator.REVERSE);
            oa.setRepeatCount(6);
            oa2.setRepeatCount(6);
            oa.start();
            oa2.start();
            // Only the second animator gets the end listener, so each shake is followed by a
            // single clear-and-refocus. Adding the listener after start still catches the end.
            oa2.addListener(new ErrorShakeListener(this));
        } else {
            setEditTextColor(normalTextColor);
        }
    }

    public void setOnCompleteListener(OnCompleteListener2 onCompleteListener2) {
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).setOnClickListener(listener);
        }
    }


    public interface OnCompleteListener2 {
    }


    /**
     * Null or empty input leaves the cells untouched. Otherwise the cells are cleared and filled
     * with one character each, up to four, and extra characters are ignored. Each setText advances
     * currentIndex through onTextChanged.
     */
    public void setTextStr(String verifyCode) {
        if (TextUtils.isEmpty(verifyCode)) {
            return;
        }
        clearAll();
        char[] cs = verifyCode.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            if (i >= cells.size()) {
                break;
            }
            EditText et = cells.get(i);
            et.setText(String.valueOf(cs[i]));
        }
        // If a cell is still empty, for example after "12", the first empty cell (the third) gets
        // focus and currentIndex is set to 0. With all four cells filled, currentIndex stays at 3,
        // where the text callbacks left it.
        for (int i = 0; i < cells.size(); i++) {
            EditText cu = cells.get(i);
            if (cu.getText().length() < 1) {
                cu.requestFocus();
                currentIndex = 0;
                break;
            }
        }
    }
}
