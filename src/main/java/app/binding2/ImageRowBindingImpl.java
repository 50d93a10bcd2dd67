/*
 * Binding for the image row that watches one included binding. A change to the child's field 0
 * sets bit 0x1, jY sets 0x2 and calls jY on the child before calling pw, and fR also asks the
 * child. The static block builds the slot description: slot 1 is the include, with its layout and
 * a tag string rebuilt character by character, and view id R.id.lga is slot 2.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ImageRowBindingImpl extends ImageRowBinding {

    public static final kg_2.cD spec;
    public static final SparseIntArray idToIndex;
    
    static {
        // Three slots: 0, the include at 1, and the mapped view at 2.
        spec = new kg_2.cD(3);
        // Decode the include tag: printable characters are shifted within the 94-character range
        char[] tagChars = new char[44];
        // The array size and the loop bound must equal the literal's length of 44 characters. A
        // shorter literal would make charAt throw.
        for (int i = 0; i < 44; i++) {
            int c = "i|xvegxcmrgpyhichmepskciewxivcikkc64;===7::9".charAt(i);
            // Characters below 33 or above 127 are copied unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                // A negative result is raised by 94 before 33 is added back, so the stored
                // character is never below 33.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            tagChars[i] = (char) c;
        }
        String[] _tags = { new String(tagChars) };
        spec.u(0, new int[]{1}, new int[]{R.layout.oz3}, _tags);
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.lga, 2);
    }
    
    
    /**
     * 0x1 marks a change reported by the included binding, and 0x2 is set by jY.
     */
    public long dirtyFlags;

    public ImageRowBindingImpl(Object _bindingComponent, View root, BaseSingleViewBinding includedBinding, ImageView imageView, LinearLayout rowLayout) {
        super(_bindingComponent, root, includedBinding, imageView, rowLayout);
    }

    @Override
    public final void fg() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The child is reset after this binding's lock is released.
        includedBinding.al();
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.includedBinding.nN(lifecycleOwner);
    }

    @Override
    public final void jY() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        this.includedBinding.jY();
        this.pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object _localFieldObject) {
        switch (localFieldId) {
            case 0 :
                return onIncludedBindingChange((BaseSingleViewBinding) _localFieldObject,fieldId);
            default: 
        }
        return false;
    }
    /**
     * Only field id 0 sets 0x1 and reports a change. The binding argument is not read.
     */
    private boolean onIncludedBindingChange(BaseSingleViewBinding binding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: 
        }
        return false;
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId
        , Object variable) {
        boolean _isVariableSet = true;
        return _isVariableSet;
    }

}
