/*
 * Concrete TitleBarBinding for a panel with two included sub-layouts and two extra views. The
 * public constructor gets a 5-slot array from kg_2.kg using the includes and id map from the
 * static block, and the private one casts those slots into the superclass. dirtyFlags drives the
 * rest: jY sets it and cascades to both children, hv sets a bit on a child change, fR reports
 * pending work, and fg clears it and calls al on both children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.MarqueeTextView;

import app.strings.ReviewConfig;

public final class MicPanelBinding extends TitleBarBinding {

    public static final kg_2.cD includes = new kg_2.cD(5);
    public static final SparseIntArray viewIdMap;

    static {
        String[] layouts = {ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcpygo}ckmjxc{srcjpsexc579=874997"),
                ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcpygo}ckmjxc{srcjpsexc5=;885=694")};
        // Slot 0 receives the include entries: positions 1 and 2 pair, in order, with the two
        // layout resources and the two strings above, so all three arrays must keep equal length
        // and matching order.
        includes.u(
                0,
                new int[] {1, 2},
                new int[] {R.layout.jw6, R.layout.jw3},
                layouts);
        // Positions 3 and 4 of the bindings array belong to the views with these ids; the private
        // constructor casts them to ImageView and MarqueeTextView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fl8, 3);
        viewIdMap.put(R.id.iq5, 4);
    }

    /**
     * Starts at -1, with all bits set, until the constructor's jY call replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public MicPanelBinding(View root, eI bindingComponent) {
        this(bindingComponent, root, kg_2.kg(bindingComponent, root, 5, MicPanelBinding.includes, MicPanelBinding.viewIdMap));
    }

    private MicPanelBinding(eI bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots registered above: 3 and 4 are plain views, and 1 and 2 are
        // included bindings.
        super(bindingComponent, root, (ImageView) bindings[3], (AbstractThumbBinding) bindings[1],
                (MarqueeTextView) bindings[4], (AbstractTitleBinding) bindings[2]);
        if (this.headerBinding != null) {
            this.headerBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.progressBinding != null) {
            this.progressBinding.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.fR()) {
            return true;
        }
        if (progressBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        headerBinding.al();
        progressBinding.al();
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle(fieldId);
            case 1:
                // Local field 0 goes to onChangeTitle and 1 to onChangeSeat, each setting its own
                // bit (0x1 or 0x2) only when fieldId is 0.
                return onChangeSeat((AbstractThumbBinding) object, fieldId);
        }
        return false;
    }

    public boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeat(AbstractThumbBinding seat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 0x4l;
        }
        headerBinding.jY();
        progressBinding.jY();
        pw();
    }

    @Override
    public boolean m3(int variableId, Object variable) {
        // Accepts every variableId, stores nothing and returns true.
        return true;
    }

    @Override
    public void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
        progressBinding.nN(lifecycleOwner);
    }
}
