/*
 * Binds a product item layout made of a root ConstraintLayout, four included bindings and three
 * mapped views, with no variables of its own. The constructor resolves all eight slots in one
 * kg_2.kg call, passes them to ProductInfoBinding, sets sK to this on each include and calls jY.
 * Change notifications from the four includes become bits 1, 2, 4 and 8 of dirtyFlags, and jY sets
 * bit 16 and resets all four includes. fg clears the bits and calls al() on each include. fR is
 * true while any bit or any include is pending.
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

import app.strings.StringTable;

public final class MainContentBinding3 extends ProductInfoBinding {

    /**
     * Eight slots: slot 0 hosts four includes at slots 1 to 4, and the mapped views follow at 5 to
     * 7.
     */
    public static final kg_2.cD includedLayouts;

    public static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1 (all bits) until jY in the constructor sets it to 16.
     */
    public long dirtyFlags = -1L;


    static {
        // Four tags are produced at class load by StringTable.ReviewConfig.decodeString, listed in
        // the same order as the four layouts below.
        String[] tags = new String[]{
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cjsvgicythexic<=;:74:56"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cjsvgicythexic5<<;78<57;"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cjsvgicythexic546<7;;795"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cjsvgicythexic9;7959=4;")
        };
        includedLayouts = new kg_2.cD(8);
        includedLayouts.u(0, new int[]{1, 2, 3, 4},
                new int[]{R.layout.oqv,
                        R.layout.oqs,
                        R.layout.oqx,
                        R.layout.oqy}, tags);

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ifq, 5);
        viewsWithIds.put(R.id.i05, 6);
        viewsWithIds.put(R.id.it6, 7);
    }

    public MainContentBinding3(View view, eI bindingComponent) {
        this(view, bindingComponent, kg_2.kg(bindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    // The mapped views are resolved once and handed to the base constructor.
    private MainContentBinding3(View view, eI bindingComponent, Object[] bindings) {
        // Slots reach the base in the order 3, 1, 7, 4, 6, 2, which follows the base constructor's
        // parameters, not slot numbers.
        super(bindingComponent, view,
                (DividerBase) /*divider*/ bindings[3],
                (ImageOnlyBinding) /*newItemView*/ bindings[1],
                (TextView) /*originalPriceView*/ bindings[7],
                (TextBaseBinding) /*productNameView*/ bindings[4],
                (TextView) /*realPriceView*/ bindings[6],
                (CaptionBase) /*statusView*/ bindings[2]);
        // Slot 5 is read as an ImageView but kept only in this local.
        final ImageView coverView = (ImageView) /*coverView*/ bindings[5];
        // Each include is null-checked before its sK is set to this binding.
        if (headerBinding != null) {
            headerBinding.sK = this;
        }
        if (priceBinding != null) {
            priceBinding.sK = this;
        }
        final ConstraintLayout layoutRoot = (ConstraintLayout) /*layoutRoot*/ bindings[0];
        layoutRoot.setTag(null);
        if (badgeBinding != null) {
            badgeBinding.sK = this;
        }
        if (footerBinding != null) {
            footerBinding.sK = this;
        }
        // Registers this binding on the root view under R.id.fxh.
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        // Own bits are checked first under the lock. The includes are then asked in turn, stopping
        // at the first that reports pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (priceBinding.fR()) {
            return true;
        }
        if (footerBinding.fR()) {
            return true;
        }
        if (headerBinding.fR()) {
            return true;
        }
        if (badgeBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        // The bits are cleared without being read, since no view here depends on them. Every
        // include's al() runs on each pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        priceBinding.al();
        footerBinding.al();
        headerBinding.al();
        badgeBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        // Local ids 0 to 3 stand for the four includes by their cast types. Only fieldId 0 marks
        // them, with bits 1, 2, 4 or 8.
        switch (localFieldId) {
            case 0:
                final TextBaseBinding productNameView = (TextBaseBinding) obj;
                return onChangeViewModel(fieldId);
            case 1:
                final ImageOnlyBinding newItemView = (ImageOnlyBinding) obj;
                return onChangeItemState(fieldId);
            case 2:
                final CaptionBase statusView = (CaptionBase) obj;
                return onChangeTitle(fieldId);
            case 3:
                final DividerBase divider = (DividerBase) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // 16 lies above the four per-include bits, so a full rebind is told apart from any
            // include change.
            dirtyFlags = 16;
        }
        priceBinding.jY();
        footerBinding.jY();
        headerBinding.jY();
        badgeBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // With no variables declared, every id is reported as set without effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        // The base handles the owner first, then all four includes receive it.
        super.nN(lifecycleOwner);
        priceBinding.nN(lifecycleOwner);
        footerBinding.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
        badgeBinding.nN(lifecycleOwner);
    }

    /**
     * Local field 1, the ImageOnlyBinding include, sets bit 2 when fieldId is 0.
     */
    public final boolean onChangeItemState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0, the TextBaseBinding include, sets bit 1 when fieldId is 0.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, the CaptionBase include, sets bit 4 when fieldId is 0.
     */
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
}
