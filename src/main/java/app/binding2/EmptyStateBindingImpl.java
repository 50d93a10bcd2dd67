/*
 * Binding for a layout with a RecyclerView, an empty-state TextView and one included toolbar
 * binding. fR, fg, jY and nN each act on this binding's flags and then reach the toolbar binding.
 * The static block builds the single include name one character at a time before registering the
 * include and two view ids.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class EmptyStateBindingImpl extends ToolbarBinding8 {

    public static final kg_2.cD sIncludes = new kg_2.cD(5);

    public static final SparseIntArray sViewsWithIds;

    // dirty flag
    public long mDirtyFlags;

    static {
        // decode the obfuscated string character by character
        char[] decodedChars = new char[49];
        for (int index = 0; index < 49; index++) {
            char encoded = "i|xvegxcmrgpyhicegxmzmx}cte}qirxcpe}syxc<4:68=:55".charAt(index);
            char decoded;
            if (encoded <= '\u007f' && encoded >= '!') {
                int shifted = DB.hW(encoded, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                decoded = (char) (shifted + 33);
            } else {
                decoded = encoded;
            }
            decodedChars[index] = decoded;
        }
        // include file names
        String[] includeNames = {new String(decodedChars)};
        // One include: slot 2 with R.layout.ot6 and the built name.
        sIncludes.u(1,
                new int[] {2}, // include file indices in their own file
                new int[] {R.layout.ot6}, // include layouts
                includeNames);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ian, 3);
        sViewsWithIds.put(R.id.tvEmpty, 4);
    }

    public EmptyStateBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout,
            LinearLayout contentLayout, RecyclerView recyclerView, TextView emptyView,
            ToolbarIncludeBinding toolbarBinding) {
        super(bindingComponent, root, rootLayout, contentLayout, recyclerView, emptyView, toolbarBinding);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        toolbarBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ToolbarIncludeBinding toolbar = (ToolbarIncludeBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void jY() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void nN(@Nullable LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        toolbarBinding.nN(lifecycleOwner);
    }
}
