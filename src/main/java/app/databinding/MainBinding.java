package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.strings.ReviewConfig;

/**
 * Concrete binding for the ListBaseBinding row. The constructor fills eight slots, using the
 * static include table for three included layouts and viewIdMap for views found by id, then points
 * each include's sK back at this binding. With no variables of its own, fg only clears the flags
 * and calls al() on each include, while fR, jY and nN forward to the header, footer and icon
 * bindings. hv maps local fields 0, 1 and 2 to dirty bits 1, 2 and 4, and jY sets bit 8.
 */
public final class MainBinding extends ListBaseBinding {
    /**
     * Eight slots: 0 and 1 are the container views, 2 to 4 are the included layouts, and 5 to 7
     * are views found by id.
     */
    public static final kg_2.cD includes = new kg_2.cD(8);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        String[] layouts = {ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcferrivcmrxmqeg}cpizipcytc5;;6=8:;<7"),
                ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcferrivcmrxmqeg}cpizipcytc58<<9:8968"),
                ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcferrivcmrxmqeg}cpizipcytc5=:<68;77:")};
        // Slot 2 gets R.layout.j1v, slot 3 R.layout.j1y and slot 4 R.layout.j11, all under first
        // argument 1. The constructor casts these slots to the header, footer (ImageBinding) and
        // icon bindings.
        includes.u(1, new int[]{2, 3, 4}, new int[]{R.layout.j1v, R.layout.j1y, R.layout.j11}, layouts);
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Id lik maps to slot 5 and id it5 to slot 6; the constructor casts these to the thumbnail
        // ImageView and the title TextView.
        sparseIntArray.put(R.id.lik, 5);
        viewIdMap.put(R.id.it5, 6);
        viewIdMap.put(R.id.l93, 7);
    }

    public MainBinding(View root, eI bindingComponent) {
        // The views are mapped before the superclass constructor runs.
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 8, includes, viewIdMap));
    }

    private MainBinding(View root, eI bindingComponent, Object[] bindings) {
        // The argument order differs from the slot order: header 2, icon 4, footer 3, thumbnail 5,
        // title 6.
        super(bindingComponent, root, (HeaderBaseBinding) bindings[2], (ToggleIconBinding) bindings[4], (ImageBinding) bindings[3], (ImageView) bindings[5], (TextView) bindings[6]);
        this.dirtyFlags = -1;
        ImageView unboundView = (ImageView) bindings[7];
        kg_2 includedHeader = this.headerBinding;
        if (includedHeader != null) {
            includedHeader.sK = this;
        }
        kg_2 includedIcon = this.iconBinding;
        if (includedIcon != null) {
            includedIcon.sK = this;
        }
        androidx.databinding.ViewDataBinding includedFooter = this.footerBinding;
        if (includedFooter != null) {
            includedFooter.sK = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // The root is tagged under R.id.fxh, then jY runs; jY needs all three includes assigned
        // because it calls jY on each.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flags are zero, outside the lock, in header,
        // footer, icon order.
        if (this.headerBinding.fR()) {
            return true;
        }
        if (this.footerBinding.fR()) {
            return true;
        }
        if (this.iconBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.kg_2
    public final void fg() {
        // The flags are cleared but not read, since no view of this binding depends on them; only
        // the includes' al() follows.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.headerBinding.al();
        this.footerBinding.al();
        this.iconBinding.al();
    }

    @Override // androidx.databinding.kg_2
    public final void jY() {
        synchronized (this) {
            // 8 is the only bit jY sets. The bits from hv (1, 2 and 4) are never tested, as fg
            // reads no flags.
            this.dirtyFlags = 8L;
        }
        this.headerBinding.jY();
        this.footerBinding.jY();
        this.iconBinding.jY();
        pw();
    }

    @Override // androidx.databinding.kg_2
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // As the casts show, local field 0 is the footer ImageBinding, 1 the icon and 2 the
        // header. Each sets its bit only when fieldId is 0.
        if (localFieldId == 0) {
            ImageBinding imageBinding = (ImageBinding) object;
            return onChangeItemState(fieldId);
        }
        if (localFieldId == 1) {
            ToggleIconBinding toggleIconBinding = (ToggleIconBinding) object;
            return onChangeRowState(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        HeaderBaseBinding headerBaseBinding = (HeaderBaseBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.kg_2
    public final boolean m3(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }

    @Override // androidx.databinding.kg_2
    public final void nN(LifecycleOwner lifecycleOwner) {
        // super first, then header, footer and icon, in that order.
        super.nN(lifecycleOwner);
        this.headerBinding.nN(lifecycleOwner);
        this.footerBinding.nN(lifecycleOwner);
        this.iconBinding.nN(lifecycleOwner);
    }

    /**
     * Sets bit 2 for the icon binding (local field 1) when fieldId is 0; other field ids return
     * false.
     */
    public final boolean onChangeRowState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 1 for the footer binding (local field 0) when fieldId is 0; other field ids return
     * false.
     */
    public final boolean onChangeItemState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
