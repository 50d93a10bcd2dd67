/*
 * Binds a layout whose ConstraintLayout root includes four child bindings, toolbar, footer, header
 * and body, and binds no variables of its own. The static block registers the four includes and
 * maps one view id. Each change that a child reports sets that child's bit in dirtyFlags. fR, fg,
 * jY and nN all reach the four children in the same order, and this class reads and writes
 * dirtyFlags only under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

import app.strings.StringTable;

public final class LiveRoomBinding extends DetailBinding2{

    /**
     * Built once per class load and shared by every instance.
     */
    public static final androidx.databinding.kg_2.cD includes;
    public static final SparseIntArray viewIds;

    static {
        includes = new androidx.databinding.kg_2.cD(6);
        String[] layoutTags = {
                StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcverocliehivczmi{c58<;:==48<"),
                StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcverocliehivczmi{c557=;<=<=9"),
                StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcverocliehivczmi{c649487;899"),
                StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcverocliehivczmi{c;=89:=:98")};

        // Indices 1 to 4, four layout ids and the four tag strings are passed as parallel arrays
        // of equal length.
        includes.u(0,
                new int[] {1, 2, 3, 4},
                new int[] {R.layout.jnh, R.layout.jn9, R.layout.jnl, R.layout.jnq},
                layoutTags);

        viewIds = new SparseIntArray();
        // R.id.ijj is mapped to 5, the next number after the four include indices.
        viewIds.put(R.id.ijj, 5);
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 come from local fields 0 to 3, and jY sets 0x10; no code here
     * tests a single bit, since fR only compares the whole word with 0.
     */
    public long dirtyFlags;

    public LiveRoomBinding(Object bindingComponent, View view, ConstraintLayout rootLayout, ProfileStatBinding toolbar, BaseThumbBinding rootView,
                           BaseTextBinding footer, TextView header, ProfileMenuBinding body) {
        super(bindingComponent, view, rootLayout, toolbar, rootView, footer, header, body);
    }

    // Whether this binding or any included binding still has a rebind pending.
    @Override
    public final boolean fR() {
        // Own flags come first, then each child in the order toolbar, footer, header, body; the
        // first pending one ends the scan.
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            if (toolbar.fR()) {
                return true;
            }
            if (footer.fR()) {
                return true;
            }
            if (header.fR()) {
                return true;
            }
            if (body.fR()) {
                return true;
            }
            return false;
    }

    // Runs the pending bindings of the included layouts.
    @Override
    public final void fg() {
        synchronized (this) {
            // Clears all bits without reading them, then calls al() on every child regardless of
            // which bits were set.
            this.dirtyFlags = 0;
        }
        toolbar.al();
        footer.al();
        header.al();
        body.al();
    }

    // Called when one of the included bindings reports a change.
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Local ids 0 to 2 go to the helpers below, and 3 is handled inline by the same rule;
        // example: hv(1, 0, x) sets 0x2 and returns true, while hv(1, 5, x) returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
            case 1 :
                return onChangeFooter(fieldId);
            case 2 :
                return onChangeHeader(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    // Marks everything dirty, including the included layouts, and schedules a rebind.
    @Override
    public final void jY() {
        synchronized(this) {
                // Assigns 0x10, replacing any child bits, then invalidates each child before
                // calling pw() on this binding.
                dirtyFlags = 0x10L;
        }
        toolbar.jY();
        footer.jY();
        header.jY();
        body.jY();
        pw();
    }

    /**
     * Field id 0 from the toolbar sets 0x1; any other id is ignored and returns false.
     */
    public final boolean onChangeToolbar(int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as onChangeToolbar, with bit 0x2.
     */
    public final boolean onChangeFooter(int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule again, with bit 0x4.
     */
    public final boolean onChangeHeader(int fieldId) {
        switch (fieldId) {
            case 0 :
            {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * True for every id, with nothing stored.
     */
    @Override
    public final boolean m3(int variableId, Object variable) {
            boolean variableSet = true;
        return variableSet;
    }

    // Passes the lifecycle owner on to the included layouts.
    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Parent first, then each child in the same order as fR.
        super.nN(lifecycleOwner);
        toolbar.nN(lifecycleOwner);
        footer.nN(lifecycleOwner);
        header.nN(lifecycleOwner);
        body.nN(lifecycleOwner);
    }
}
