/*
 * Concrete binding for a ConstraintLayout root with one included PagerBinding and two views
 * located by id, a FrameLayout and a TabLayout. The include's tag is decoded in the static block,
 * the tables describe four slots for mapBindings, and the private constructor passes them to
 * TabContainerBinding and points host back through sK. Bit 0x1 records changes of local field 0
 * and 0x2 the jY request. jY, fR, fg and setLifecycleOwner each act on this binding and then on
 * host.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class TabsBinding4 extends TabContainerBinding {

    @NonNull
    public static final IncludedLayouts FACTORY;
    @NonNull
    public static final SparseIntArray VIEW_IDS;

    static {
        FACTORY = new IncludedLayouts(4);
        // decode the string below character by character
        char[] chars = new char[49];
        // The count 49 equals the literal's length; a larger count would make charAt throw
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < 49; i++) {
            int c = "i|xvegxcmrgpyhicjvekqirxcxefcq}cgsytsrc5:999=7;;=".charAt(i);
            // Codes 33 to 127 go through hW, and a negative result is raised by 94 before 33 is
            // added back; other codes are copied.
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // included layouts of the root: child view indexes, layout ids and tags
        FACTORY.u(
                0,
                new int[] {
                        1
                },
                new int[] {
                        R.layout.jmi
                },
                new String[] {
                        new String(chars)
                }
        );
        // Slot 1 is the jmi include, slot 2 the FrameLayout with id i6l and slot 3 the TabLayout
        // with id fry.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.i6l, 2);
        VIEW_IDS.put(R.id.fry, 3);
    }

    public TabsBinding4(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, FACTORY, VIEW_IDS));
    }

    // one bit for the included binding, plus the bit set by jY
    public long mDirtyFlags = -1L;

    private TabsBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, (com.google.android.material.tabs.TabLayout) bindings[3],
                (app.binding2.PagerBinding) bindings[1], (android.widget.FrameLayout) bindings[2]);
        if (host != null) {
            host.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        // Replaces the initializer's -1 with only 0x2.
        jY();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, @Nullable Object view) {
        // Only the pair (0, 0) reaches onChangeHost's bit 0x1, so flags of 0x2 become 0x3.
        switch (localFieldId) {
            case 0 :
                return onChangeHost(fieldId);
        }
        return false;
    }

    private boolean onChangeHost(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        host.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        // Own bits win before host is asked, and host is queried after the lock is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (host.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        host.al();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        host.setLifecycleOwner(owner);
    }
}
