/*
 * Consumes every long click. Mode 0 does nothing else, and any other mode first passes the view
 * and an empty text to Qu_2.u.
 */
package app.ui5;

import android.view.View;

import androidx.appcompat.widget.Qu_2;

/**
 * Long-click listener that always consumes the event.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int mode;

    public LongClickHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Only 0 is special; every other mode value takes the default branch.
        switch (mode) {
            case 0:
                return true;
            default:
                CharSequence text = new String(new char[0]);
                Qu_2.u(v, text);
                return true;
        }
    }
}
