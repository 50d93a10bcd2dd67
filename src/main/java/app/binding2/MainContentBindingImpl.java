/*
 * Concrete MultiPartBinding that maps a seven-slot view array into its fields and coordinates
 * three nested bindings: subtitle, icon and panel. Two static tables, passed to kg_2.kg with the
 * slot count 7, assign slots 1 to 3 to three layout resources and slots 4 to 6 to three view ids.
 * Its dirty-flag word combines one bit per nested binding with a bit set by jY. fg, jY, fR and nN
 * also call into all three nested bindings, so resetting or checking the parent covers its
 * children too.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class MainContentBindingImpl extends MultiPartBinding  {

    public static final kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1, 2 and 3 are paired with three layout resources and three strings. The
        // constructor casts slot 1 to TitleBinding3, slot 2 to IconBinding2 and slot 3 to
        // PanelBinding, so the order of these arrays must stay aligned with those casts.
        sIncludes = new kg_2.cD(7);
        sIncludes.u(0,
            new int[]{1, 2, 3},
            new int[]{R.layout.oo6, R.layout.oo3, R.layout.otw},
            new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjscglerkic=969:4=7:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjscglerkic=<:;967;="), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjscglerkic75:8;;97<")});
        // Slots 4, 5 and 6 become, in the constructor, the last TextView argument, titleLabel and
        // avatar; a slot changed here must be changed there, and every slot must stay below 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o34, 4);
        sViewsWithIds.put(R.id.iwq, 5);
        sViewsWithIds.put(R.id.ivAvatar, 6);
    }

    /**
     * Bits: 1 from icon field 0, 2 from subtitle field 0, 4 from panel field 0, and 8 from jY. The
     * initial -1 is replaced by 8 when the constructor calls jY.
     */
    public long dirtyFlags_ = -1L;
    public MainContentBindingImpl(View view, eI bindingComponent) {
        // The count 7 matches the indices 0 to 6 used by both tables and by the private
        // constructor.
        this(bindingComponent, view, kg_2.kg(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout by the public constructor.
    private MainContentBindingImpl(eI bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (PanelBinding) bindings[3],
            (ImageView) bindings[6],
            (IconBinding2) bindings[2],
            (TextView) bindings[5],
            (TitleBinding3) bindings[1],
            (TextView) bindings[4]
            );
        // Each nested binding gets this binding in its sK field; the null checks skip any nested
        // binding absent from the array.
        if (this.panel != null) {
            this.panel.sK = this;
        }
        if (this.icon != null) {
            this.icon.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.subtitle != null) {
            this.subtitle.sK = this;
        }
        view.setTag(R.id.fxh, this);
        // Sets bit 8 and calls jY on every nested binding, so the parent and its children all
        // start dirty.
        jY();
    }

    @Override
    public final void fg() {
        synchronized(this) {
                dirtyFlags_ = 0L;
        }
        // The nested bindings are reached after the lock is released, so no child method runs
        // while this binding's lock is held.
        this.subtitle.al();
        this.icon.al();
        this.panel.al();

    }

    @Override
    public final void jY() {
        synchronized (this) {
                dirtyFlags_ = 8L;
        }
        // Like fg, the children are called outside the lock, and pw runs only after all three have
        // been marked.
        this.subtitle.jY();
        this.icon.jY();
        this.panel.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        // This binding's own flags are checked first. A parent with flags 0 still reports true
        // when any nested binding's fR does, for example when only the panel is dirty.
        synchronized(this) {
            if (dirtyFlags_ != 0) {
                return true;
            }
        }
        if (subtitle.fR()) {
            return true;
        }
        if (icon.fR()) {
            return true;
        }
        if (panel.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        // The base class handles the owner first, then the same LifecycleOwner is passed to all
        // three nested bindings.
        super.nN(lifecycleOwner);
        this.subtitle.nN(lifecycleOwner);
        this.icon.nN(lifecycleOwner);
        this.panel.nN(lifecycleOwner);
    }
    // Local field ids: 0 is the icon, 1 the subtitle, 2 the panel.
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 : {
                IconBinding2 changedIcon = (IconBinding2) object;
                return onItemFlagChanged(fieldId );
            }
            case 1 : {
                TitleBinding3 changedSubtitle = (TitleBinding3) object;
                return onDetailFlagChanged(fieldId );
            }
            case 2 : {
                PanelBinding changedPanel = (PanelBinding) object;
                // Only panel field 0 ORs in bit 4, so flags 8 become 12; any other panel field id
                // returns false and leaves the flags alone.
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags_ |= 4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    /**
     * Handles the icon's local field: field 0 ORs in bit 1, so flags 8 become 9; any other id
     * returns false.
     */
    public final boolean onItemFlagChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags_ |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Subtitle counterpart: field 0 ORs in bit 2, so flags 9 become 11; other ids leave the flags
     * alone and return false.
     */
    public final boolean onDetailFlagChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags_ |= 2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean m3(int fieldId, Object value) {
        boolean variableSet = true;
            return variableSet;
    }
}
