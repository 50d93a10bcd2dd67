/*
 * Binds a ConstraintLayout-rooted layout with two TextViews and a nested DescriptionBinding4, and
 * passes several kg_2 hooks on to that nested binding. A static block builds the include table and
 * view-id map that the public constructor hands to kg to get a four-slot bindings array. jY sets
 * this object's flags to 2 and calls jY on the card; fg clears them and calls al on the card; fR
 * is true if either this object or the card reports dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ProfileDetailBinding3 extends ContentBinding2 {

    /**
     * Built once in the static block with one entry, for slot 0, that lists slot 1 and layout
     * R.layout.o08.
     */
    public static final kg_2.cD includedLayouts;

    /**
     * Maps R.id.iiz to slot 2 and R.id.iv4 to slot 3, the slots the constructor casts to
     * primaryText and secondaryText.
     */
    public static final SparseIntArray viewIds;

    /**
     * Holds 2 after jY, and hv ORs in 1, so after both it holds 3; fR only tests for nonzero.
     */
    public long dirtyFlags;

    public ProfileDetailBinding3(View view, eI component) {
        this(view, component, kg(component, view, 4, includedLayouts, viewIds));
    }

    private ProfileDetailBinding3(View view, eI component, Object[] bindings) {
        // Slot 2 becomes primaryText, slot 3 secondaryText and slot 1 the card, the same indices
        // the static tables use.
        super(component, view, (TextView) bindings[2], (TextView) bindings[3], (DescriptionBinding4) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        kg_2 includedBinding = this.includedCard;
        if (includedBinding != null) {
            // Stores this binding in the card's sK field; skipped when slot 1 held null.
            includedBinding.sK = this;
        }
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs after this object's flags are cleared and outside its lock.
        this.includedCard.al();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this object's own flags are 0, so a dirty card alone still makes fR
        // return true.
        if (this.includedCard.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.includedCard.jY();
        pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object observable) {
        // Only local field 0 with field 0 is handled; any other pair returns false and leaves the
        // flags as they were. The cast runs before fieldId is checked, so for local field 0 the
        // observable must be a DescriptionBinding4 or null.
        if (localFieldId != 0) {
            return false;
        }
        DescriptionBinding4 card = (DescriptionBinding4) observable;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean m3(int variableId, Object value) {
        return true;
    }

    @Override
    public final void nN(LifecycleOwner owner) {
        super.nN(owner);
        this.includedCard.nN(owner);
    }

    static {
        String[] data = {"i|xvegxcmrgpyhichmepskcjewxcte}cvixemrc5577548<44"};
        char[] chars = new char[data[0].length()];
        for (int i = 0; i < chars.length; ++i) {
            int n = data[0].charAt(i);
            // printable ASCII characters are decoded, all others are copied as they are
            if (n <= 127 && n >= 33) {
                int offset = DB.hW(n, 33, 4, 94);
                // A negative result gets 94 added once; for example a result of -3 becomes 91,
                // giving char code 33 + 91 = 124.
                if (offset < 0) {
                    offset += 94;
                }
                n = 33 + offset;
            }
            chars[i] = (char) n;
        }
        String[] includes = {new String(chars)};
        // Sized 4, the same slot count the public constructor passes to kg.
        includedLayouts = new kg_2.cD(4);
        includedLayouts.u(0, new int[]{1}, new int[]{R.layout.o08}, includes);
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iiz, 2);
        viewIds.put(R.id.iv4, 3);
    }
}
