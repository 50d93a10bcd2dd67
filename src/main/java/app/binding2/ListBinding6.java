/*
 * Concrete binding for a ConstraintLayout root holding one included title layout and a
 * RecyclerView located by id. A static block builds the include's tag string, then the tables and
 * the count 3 handed to mapBindings give the slots the private constructor passes to
 * ListHeaderBinding2. The included binding is pointed back through sK, and jY, fR, fg and
 * setLifecycleOwner act on this binding and then on headerBinding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class ListBinding6 extends ListHeaderBinding2 {

    @NonNull
    public static final IncludedLayouts FACTORY;
    @NonNull
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root, slot 1 (layout jmf) the TitleTextBinding7 and slot 2 (id frs) the
        // RecyclerView.
        FACTORY = new IncludedLayouts(3);
        // decode the string below character by character
        char[] chars = new char[53];
        // The count 53 equals the literal's length; a larger count would make charAt throw
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < 53; i++) {
            int c = "i|xvegxcmrgpyhicjvekqirxcxefcq}cgsytsrcmxiqc=<=694;4<".charAt(i);
            // Codes 33 to 127 go through hW, and a negative result is raised by 94 before 33 is
            // added back, so -3 yields code 124; other codes are copied unchanged.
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
                        R.layout.jmf
                },
                new String[] {
                        new String(chars)
                }
        );
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.frs, 2);
    }

    public ListBinding6(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, FACTORY, VIEW_IDS));
    }

    // one bit for the included binding, plus the bit set by jY
    public long mDirtyFlags = -1L;

    private ListBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        // The parent constructor reads headerBinding.textView, so slot 1 must be filled or
        // construction throws NullPointerException.
        super(bindingComponent, root, (TitleTextBinding7) bindings[1], (RecyclerView) bindings[2]);
        if (headerBinding != null) {
            headerBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        // Overwrites the -1 from the field initializer, leaving only 0x2 until a header change
        // adds 0x1.
        jY();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, @Nullable Object object) {
        // Only localFieldId 0 with fieldId 0 sets a bit (0x1); everything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader(fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(int fieldId) {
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
        headerBinding.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.fR()) {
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
        headerBinding.al();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        headerBinding.setLifecycleOwner(owner);
    }
}
