/*
 * Binds a LinearLayout panel that holds one included image-item layout and a TextView found by id,
 * and tracks dirtiness for itself and the child. Class loading builds the include tag one
 * character at a time, then records that slot 1 is an include of R.layout.j3e and that R.id.lfm
 * maps to slot 2. The constructor hands slots 1 and 2 to ContentBindingBase3, links the child back
 * to this binding, and invalidates. Bit 0x1 marks a child change and 0x2 a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.DB;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class SettingsPanelBinding extends ContentBindingBase3  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // the include tag is stored shifted within the printable ASCII range
        char[] tagChars = new char[55];
        // The bound of 55 matches both the literal's length and the array size; a shorter literal
        // would throw StringIndexOutOfBoundsException at charAt.
        for (int i = 0; i < 55; i++) {
            int c = "i|xvegxcmrgpyhichmepskcqsri}cqeomrkcviqmrhivc5;:77:5:45".charAt(i);
            // Only characters from 33 to 127 are transformed; anything outside that range is
            // copied through unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                // A negative result is lifted by 94, so for example -5 becomes 89.
                if (shifted < 0) {
                    shifted += 94;
                }
                // Re-bases the value on 33, so 89 becomes character 122, and values 0..93 give
                // characters 33..126.
                c = shifted + 33;
            }
            tagChars[i] = (char) c;
        }
        String[] __dataBindingIncludeTagValues = new String[] {
            new String(tagChars)
        };
        // Three matches the slot count passed to mapBindings: the root, the include and the
        // id-mapped text view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.u(0,
            new int[] {
                1            },
            new int[] {
                R.layout.j3e},
            __dataBindingIncludeTagValues);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lfm, 2);
    }

    /**
     * Starts at -1 and holds that value until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    /**
     * @param root The view this binding is bound to.
     * @param bindingComponent The binding components to use in this binding.
     */
    public SettingsPanelBinding(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (app.binding2.ImageItemBindingBase) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Links the included binding back to this one; the null check skips the link if slot 1 was
        // not filled.
        ViewDataBinding includedBinding = this.imageItem;
        if (includedBinding != null) {
            includedBinding.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    /**
     * Returns true if this binding's word is non-zero or the included image item has pending
     * bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Clears this binding's flags before handing off to the included binding.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        imageItem.al();
    }

    @Override
    public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0 :
                return setImageItem((ImageItemBindingBase) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change on the image item counts: it ORs in 0x1, so 0x2 becomes 0x3, and
     * returns true. Other field ids return false.
     */
    private boolean setImageItem(ImageItemBindingBase binding, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes 0x2 instead of OR-ing, invalidates the child first, and then requests this binding's
     * rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        imageItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on to the included binding so both share one lifecycle.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageItem.setLifecycleOwner(lifecycleOwner);
    }
}
