/*
 * Binds a FrameLayout-rooted layout that holds one included ItemRowBinding3 child and an ImageView
 * found by id. The static block first builds a 47-character string from a literal, one character
 * at a time, and places it in the includes table next to the j8v layout. hv sets bit 1 for child
 * field-0 changes and invalidateAll sets bit 2; executeBindings clears both bits before calling
 * al() on the child.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ToolbarBinding4 extends DialogBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        // The count 47 must equal the literal's length. A larger count makes charAt throw
        // StringIndexOutOfBoundsException, and a smaller one drops trailing characters.
        char[] chars = new char[47];
        for (int i = 0; i < 47; i++) {
            int code = "i|xvegxcmrgpyhichmepskczmtctvsqsxmsrc5;<9;:67:=".charAt(i);
            // Only printable ASCII characters are remapped
            if (code <= 127 && code >= 33) {
                // The returned value may be negative. It is raised by 94 once and then offset by
                // 33, while characters outside 33 to 127 are copied unchanged.
                int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        // Slot 1 is the include and slot 0 is the root FrameLayout.
        sIncludes.u(0, new int[]{1}, new int[]{R.layout.j8v}, new String[]{new String(chars)});
        sViewIdMap = new SparseIntArray();
        // lgu maps to slot 2, which the constructor casts to ImageView.
        sViewIdMap.put(R.id.lgu, 2);
    }

    public ToolbarBinding4(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewIdMap));
    }

    private ToolbarBinding4(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ItemRowBinding3) bindings[1]);
        ImageView toolbarIcon = (ImageView) bindings[2];
        // Starts with every bit set; invalidateAll at the end of the constructor narrows this to
        // bit 2.
        this.mDirtyFlags = -1L;
        // The child is registered with this binding as its container when present. The later
        // overrides use it without a null check.
        if (this.includedBinding != null) {
            this.includedBinding.mContainingBinding = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object obj) {
        // Only index 0, the ItemRowBinding3 child, is observed, and only its field 0. Example:
        // hv(0, 0, child) sets bit 1 and returns true; hv(0, 1, child) returns false.
        switch (index) {
            case 0:
                ItemRowBinding3 included = (ItemRowBinding3) obj;
                if (localFieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, so each pass calls al() on the child.
            mDirtyFlags = 0L;
        }
        includedBinding.al();
    }

    @Override
    public final boolean setVariable(int index, Object obj) {
        // No variables are declared; any index is accepted.
        return true;
    }
}
