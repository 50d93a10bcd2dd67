/*
 * A tap makes the touched cell the VerifyCodeEt's current cell. 200 ms later, unless the view has
 * been detached, the cursor of the current cell is moved to the end of its text.
 */
package com.syradex.ext.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class OnCellTouchListener implements View.OnTouchListener {
    public final VerifyCodeEt owner;
    public final int index;

    public OnCellTouchListener(VerifyCodeEt owner, int index) {
        super();
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        owner.currentIndex = index;
        owner.postDelayed((new Runnable() {
            @Override
            public final void run() {
                VerifyCodeEt owner = OnCellTouchListener.this.owner;
                if (owner.detached) {
                    return;
                }
                // This reads currentIndex when the runnable runs, not the captured index, so a
                // later tap or a typed character within the 200 ms decides which cell is used.
                EditText et = owner.cells.get(owner.currentIndex);
                et.setSelection(et.getText().length());
            }
        }), 200L);
        // Returning false lets the EditText handle the touch normally, so focus and text handling
        // still follow the tap.
        return false;
    }
}
