package app.verify2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.syradex.ext.widget.VerifyCodeEt;

/**
 * Posted by VerifyCodeEt after its cells are set up or cleared: focuses the current cell and
 * opens the soft keyboard on it, unless the view has left its window meanwhile.
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final VerifyCodeEt owner;

    public ShowKeyboardRunnable(VerifyCodeEt owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.detached) {
            return;
        }
        EditText cell = owner.cells.get(owner.currentIndex);
        cell.requestFocus();
        InputMethodManager imm = (InputMethodManager) owner.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(cell, 0);
        }
    }
}
