/*
 * Text binding whose RedPacket state setter does nothing. m3 accepts only id 10 and routes it to
 * the empty setState, and fg clears the flags without touching the text view, so the view keeps
 * whatever the layout gives it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.live.model2.RedPacket;

public final class TextOnlyBinding2 extends TextBaseBinding3 {

    public long dirtyFlags;

    public TextOnlyBinding2(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
                // Sets 0x2, so fR stays true until the next fg pass clears it.
                dirtyFlags = 0x2L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 10 is taken; any other id returns false.
        if (10 == variableId) {
            setState((RedPacket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(RedPacket State) {
    }
}
