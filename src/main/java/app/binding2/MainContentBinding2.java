/*
 * Main content binding that owns a flag word and three nested bindings inherited from
 * MainScreenBinding6: includedTitle, actionBar and buttonItem. jY stores 8 and forwards jY to all
 * three before calling pw; fg zeroes the flags and calls al on each; fR checks the local flags,
 * then includedTitle, actionBar and buttonItem in that order, stopping at the first true. hv maps
 * id 0 to bit value 1, id 1 to 2 and id 2 to 4, so the four bits never overlap. The static block
 * registers three include entries and maps three view ids.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class MainContentBinding2 extends MainScreenBinding6 {
    public static final androidx.databinding.kg_2.cD includeRegistry;
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 for id 0, 2 for id 1, 4 for id 2, 8 from jY.
     */
    public long dirtyFlags;

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.fR()) {
            return true;
        }
        if (actionBar.fR()) {
            return true;
        }
        if (buttonItem.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        includedTitle.al();
        actionBar.al();
        buttonItem.al();
    }

    @Override
    public final void jY() {
        // 8 sits above the three hv bits, so a following hv only adds bits. Example: jY then hv(2,
        // 0, b) gives 12, then hv(0, 0, a) gives 13.
        synchronized (this) {
            dirtyFlags = 8L;
        }
        includedTitle.jY();
        actionBar.jY();
        buttonItem.jY();
        pw();
    }

    @Override
    public final boolean m3(int i, Object object) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int index, Object obj) {
        // Each case accepts the report only when index is 0; every other index, and every other
        // id, returns false with the flags unchanged.
        switch (localFieldId) {
            case 0:
                ActionBarBinding2 changedActionBar = (ActionBarBinding2) obj;
                return markDirtyBit0(index);
            case 1:
                IncludedTitleBinding changedTitle = (IncludedTitleBinding) obj;
                return markDirtyBit1(index);
            case 2:
                ButtonItemBinding saveButtonItem = (ButtonItemBinding) obj;
                boolean changed = index == 0;
                if (changed) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                }
                return changed;
        }
        return false;
    }

    /**
     * Shared helper for id 0: returns false for a nonzero index, otherwise ORs in 1 and returns
     * true.
     */
    public final boolean markDirtyBit0(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }


    /**
     * Same check as markDirtyBit0 for id 1, but ORs in 2.
     */
    public final boolean markDirtyBit1(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    public MainContentBinding2(Object bindingComponent, View view, ConstraintLayout contentPanel, ActionBarBinding2 actionBar, IncludedTitleBinding includedTitle, ButtonItemBinding buttonItem, TextView destinationValue, TextView destinationLabel, View toolbarDivider) {
        super(bindingComponent, view, contentPanel, actionBar, includedTitle, buttonItem, destinationValue, destinationLabel, toolbarDivider);
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        // The superclass takes the owner first, then each nested binding gets it in the same order
        // used by fR.
        super.nN(owner);
        includedTitle.nN(owner);
        actionBar.nN(owner);
        buttonItem.nN(owner);
    }

    static {
        includeRegistry = new androidx.databinding.kg_2.cD(7);
        // The three strings pair by position with the ids 1, 2, 3 and layouts in the registration
        // below.
        String[] strArray = new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcpmzickymhic<7;5<6;76"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcpmzickymhic5<8::=<;;<"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcpmzickymhic8=:96478"),};
        // Slot 0 registers ids 1 to 3, each with its own layout resource.
        includeRegistry.u(0, new int[]{1, 2, 3}, new int[]{R.layout.j6i, R.layout.j64, R.layout.j6b}, strArray);
        // Three more resource ids map to 4, 5 and 6, after the three include ids.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.irm, 4);
        viewIdMap.put(R.id.o5u, 5);
        viewIdMap.put(R.id.iul, 6);
    }
}
