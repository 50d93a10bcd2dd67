/*
 * Binds a row with a title TextView and one included ImageActionBinding. Variable id 10 stores a
 * String in innerBinding, and fg writes that string into the title through
 * TextAdapters.NameAdapter and calls clear on the include. mDirtyFlags uses bit 1 for a change
 * reported by the include, bit 2 for the variable and bit 4 for jY. Only bits 2 and 4 cause the
 * title to be rewritten.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import app.databinding.TextAdapters;

public final class ItemTextBinding4 extends ChildBinding {
    public static final kg_2.cD includedLayouts = new kg_2.cD(3);
    public long mDirtyFlags = -1L;

    public ItemTextBinding4(View view, eI component) {
        // Three views: index 0 the root ConstraintLayout, 1 the title TextView and 2 the include
        // registered in the static block.
        this(view, component, kg(component, view, 3, includedLayouts, null));
    }

    private ItemTextBinding4(View view, eI component, Object[] views) {
        super(component, view, (ImageActionBinding)views[2], (TextView)views[1]);

        if (this.contentBinding != null) {
            ((ImageActionBinding) this.contentBinding).sK = this;
        }

        ConstraintLayout linearLayout = (ConstraintLayout)views[0];
        linearLayout.setTag(null);

        ((TextView) this.titleView).setTag(null);

        view.setTag(R.id.fxh, this);
        this.jY();
    }

    @Override
    public final boolean m3(int variableId, Object object) {
        // Only variable id 10 is accepted; any other id returns false and leaves state unchanged.
        // The value is cast to String, so a non-String argument throws ClassCastException.
        if (10 == variableId) {
            this.innerBinding = (String)object;
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(10);
            this.pw();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void fg() {
        // Copies and clears the flags under the lock, so bits set while the update runs stay
        // pending for the next pass.
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String errorInfo = (String)this.innerBinding;
        // Mask 6 covers bits 2 and 4. After m3(10, s) the flags are 2, and 2 & 6 = 2, so the title
        // becomes s. After only an include change they are 1, and 1 & 6 = 0, so only al runs on
        // the include.
        if ((mDirtyFlags & 6L) != 0L) {
            ((ImageActionBinding) this.contentBinding).clear();
            TextAdapters.NameAdapter.setText((TextView)this.titleView, errorInfo);
        }

        ((ImageActionBinding) this.contentBinding).al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the include; its field id 0 sets bit 1, which fg does not use
                // to rewrite the title.
                ImageActionBinding binding = (ImageActionBinding)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }

                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final void jY() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        ((ImageActionBinding) this.contentBinding).jY();
        this.pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (((ImageActionBinding) this.contentBinding).fR()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void nN(LifecycleOwner owner) {
        super.nN(owner);
        ((ImageActionBinding) this.contentBinding).nN(owner);
    }

    static {
        char[] chars = new char[49];
        for (int index = 0; index < 49; index++) {
            int c = "i|xvegxcmrgpyhicmxiqcgsqqsrciqtx}cpmwxc58:;889=58".charAt(index);
            // Rotates each printable ASCII character back within the range 33..126
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String[] strings = {new String(chars)};
        // Registers the include under root index 0 at view-array index 2 with layout R.layout.jqk.
        includedLayouts.u(0, new int[]{2}, new int[]{R.layout.jqk}, strings);
    }
}
