/*
 * Binds a RedPacket to a layout by handing it to one included child binding, a
 * BaseItemImageBinding. The static block transforms the include tag and registers it with the
 * layout id, the public constructor passes that table to kg, and the private constructor unpacks
 * the returned array. setState stores the packet and raises 0x2, and fg forwards it to the child's
 * setItem when 0x2 or 0x4 is set. fR, jY and nN each also reach the child, and mDirtyFlags is
 * guarded by the instance lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import com.syradex.lite.vibe.app.R;

import app.live.model2.RedPacket;

public final class ContentFrameBinding extends ItemBaseBinding {

    public static final androidx.databinding.kg_2.cD includes;

    static {
        includes = new androidx.databinding.kg_2.cD(2);
        String[] encodedIncludes = {
                "i|xvegxcmrgpyhicmxiqckeqiclmwxsv}c56:=6;96=;"};
        for (int i = 0; i < encodedIncludes.length; i++) {
            String encoded = encodedIncludes[i];
            StringBuilder out = new StringBuilder();
            for (int j = 0; j < encoded.length(); j++) {
                char current = encoded.charAt(j);
                char decoded;
                // Printable ASCII is rotated back by 37 within the 94-character range.
                if (current <= 127 && current >= 33) {
                    int offset = 37;
                    int range = 94;
                    // Adding range before the modulo keeps the value non-negative: code 33 gives
                    // ((33-37)+94)%94+33 = 123, and code 70 gives ((70-37)+94)%94+33 = 66, so
                    // every result falls in 33..126.
                    decoded = (char) ((((current - offset) + range) % range) + 33);
                } else {
                    // Codes below 33 and above 127 are copied unchanged.
                    decoded = current;
                }
                out.append(decoded);
            }
            // Each entry is overwritten in place, so the array handed to u below holds the
            // transformed strings.
            encodedIncludes[i] = out.toString();
        }

        // Passes one-element arrays for index, layout and string; the private constructor later
        // reads its included binding from bindings[1].
        includes.u(0,
                new int[] {1},
                new int[] {R.layout.jt_},
                encodedIncludes);
    }

    /**
     * Starts with every bit set until the constructor's jY call replaces it with 0x4. Bit 0x1
     * comes from hv, 0x2 from setState and 0x4 from jY.
     */
    public long mDirtyFlags = -1L;

    public ContentFrameBinding(View rootF, androidx.databinding.eI bindingComponentF) {
        // Delegates to the private constructor with the array kg returns for this root, the count
        // 2 and the include table; there, slot 0 is read as a FrameLayout and slot 1 as the child
        // binding.
        this(
                bindingComponentF,
                rootF,
                kg(bindingComponentF, rootF, 2, includes, null));
    }

    private ContentFrameBinding(androidx.databinding.eI bindingComponent, View rootF, Object[] bindings) {
        super(bindingComponent, rootF, (BaseItemImageBinding) bindings[1]);

        if (this.contentView != null) {
            this.contentView.sK = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        // View.setTag with a key keeps this binding retrievable through getTag(R.id.fxh) on the
        // root.
        rootF.setTag(R.id.fxh, this);

        // Must come after the super call has received the child, because jY calls
        // contentView.jY(); it leaves the flags at 0x4, so the first fg pushes mState even while
        // it is null.
        jY();
    }

    // Whether this binding or the included one still has a rebind pending.
    @Override
    public final boolean fR() {
        synchronized (this) {
                // Own flags are read under the lock, but the child's fR is called outside it, so
                // this lock is never held while the child is queried.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (contentView.fR()) {
                return true;
            }
            return false;
    }

    // Pushes the current item into the included layout and runs its bindings.
    @Override
    public final void fg() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step, so a setState that arrives after the
            // snapshot raises 0x2 again for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        RedPacket item = this.mState;
        // Only bits 0x2 and 0x4 push the item: 0x6 & 0x2 = 0x2 passes, while a lone 0x1 from hv
        // gives 0x1 & 0x6 = 0, so setItem is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                this.contentView.setItem(item);
            }
        // The child's al() runs on every pass, whether or not any bit was set.
        contentView.al();
    }

    // Called when the included binding reports a change.
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Only local field 0 with field id 0 sets 0x1 and returns true; every other pair returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Marks everything dirty, including the included layout, and schedules a rebind.
    @Override
    public final void jY() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 and 0x2 bits are dropped; fg's result is
                // the same because 0x4 alone passes the 0x6 test.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated before pw() is called on this binding.
        contentView.jY();
        pw();
    }

    // Variable id 10 is the layout's item variable.
    @Override
    public final boolean m3(int variableId, Object variable) {
            boolean variableSet = true;
        // Any other id leaves state untouched and makes the method return false.
        if (10 == variableId) {
            setState((RedPacket) variable);
            }
        else {
            variableSet = false;
            }
        return variableSet;
}

    @Override
    public final void setState(RedPacket State) {
        // Stored before the flag is raised; fg reads this field, not the argument.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.pw();
    }

    // Passes the lifecycle owner on to the included layout.
    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        contentView.nN(lifecycleOwner);
    }
}
