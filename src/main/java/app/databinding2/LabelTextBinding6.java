/*
 * Binds one String variable, id 10, to the title view through TextBindingAdapter. Setting it marks
 * bit 1, jY marks bit 4, and fg applies the text when either bit is set and then clears all bits.
 * Id 1 is accepted without effect. There are no nested bindings or observed fields, so hv always
 * returns false.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

import app.textadapters.TextBindingAdapter;

public final class LabelTextBinding6 extends TitleTextBinding8 {
    public long mDirtyFlags;

    public LabelTextBinding6(View root, androidx.databinding.eI bindingComponent) {
        // Two slots and no include or id tables: slot 0 is the ConstraintLayout root, and slot 1
        // is the AppCompatTextView handed to the superclass.
        this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 2, null, null));
    }

    private LabelTextBinding6(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        ConstraintLayout oldroot = (ConstraintLayout) bindings[0];
        oldroot.setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if(this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void fg() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        // 0x5 covers bits 1 and 4, so the text is applied after m3(10, ...) or after jY. The
        // current value, which may be null, is passed as is.
        if((dirtyFlags & 0x5L) != 0L) {
            TextBindingAdapter.setText(this.titleView, text);
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1:
                // The item callback is accepted but not used by this layout.
                break;
            case 10:
                this.text = (String) variable;
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                notifyPropertyChanged(10);
                pw();
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
