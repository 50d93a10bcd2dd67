/*
 * Concrete main fragment binding. Its constructor takes the 13-slot array from kg_2.kg and casts
 * slots 2 to 7 to the six nested bindings that MainContentBinding5 expects. It then links each
 * nested binding's sK to this, tags the root with itself and calls jY. One mDirtyFlags word,
 * guarded by synchronized(this), has one bit per child: nav 1, header 2, footer 4, icon 8, badge
 * 16, panel 32, plus 64 from jY. fR reports this word or any child's fR, fg clears it and calls al
 * on every child, and nN forwards the lifecycle owner to all six.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import app.strings.StringTable;

public final class FragmentMainBinding extends MainContentBinding5 {

    public static final androidx.databinding.kg_2.cD includedLayouts = new androidx.databinding.kg_2.cD(13);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's jY call replaces it with 64.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {StringTable.decode("i|xvegxcmrgpyhicmxiqctevx}c{eppc6=<<;8::5"),
                StringTable.decode("i|xvegxcmrgpyhicmxiqctevx}c{eppc<<:576=87"),
                StringTable.decode("i|xvegxcmrgpyhicmxiqctevx}c{eppc94778<7:7"),
                StringTable.decode("i|xvegxcmrgpyhicmxiqctevx}c{eppc7=5;7:9<="),
                StringTable.decode("i|xvegxcmrgpyhicmxiqctevx}c{eppc5;99677547")};
        // The five includes under slot 0 land at indices 2 to 6, which the constructor casts as
        // header (2), nav (3), badge (4), icon (5) and footer (6); layout ids and tag strings pair
        // with those indices by position.
        includedLayouts.u(0, new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.jxv, R.layout.jxw, R.layout.jxz, R.layout.jx1, R.layout.jxy}, layouts);
        String[] panelLayouts = {StringTable.decode("i|xvegxcmrgpyhicmxiqctevx}c{eppc=;=9=887:")};
        // The one include under slot 1, the LinearLayout at index 1, lands at index 7 and is cast
        // to the panel binding.
        includedLayouts.u(1, new int[]{7}, new int[]{R.layout.js2}, panelLayouts);
        // Indices 8 to 12 are views found by id, cast in the constructor to ImageViews at 8 and 10
        // and TextViews at 9, 11 and 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lj_, 8);
        sViewsWithIds.put(R.id.o6q, 9);
        sViewsWithIds.put(R.id.lcp, 10);
        sViewsWithIds.put(R.id.ixh, 11);
        sViewsWithIds.put(R.id.o2g, 12);
    }

    public FragmentMainBinding(View root, androidx.databinding.eI component) {
        // 13 is the array length; index 12 is the highest one read, so this count must match the
        // static tables.
        this(component, root, androidx.databinding.kg_2.kg(component, root, 13, includedLayouts, sViewsWithIds));
    }

    private FragmentMainBinding(androidx.databinding.eI component, View root, Object[] bindings) {
        // The superclass takes its arguments in its own order (icon, nav, container, panel, badge,
        // footer, header), which differs from the array order, so each index must go to the right
        // parameter.
        super(component, root, (IconGroupBinding) bindings[5], (ItemRowBinding4) bindings[3],
               (ConstraintLayout) bindings[0], (AnimationBinding4) bindings[7],
               (ImageRowBinding6) bindings[4], (ImageBinding9) bindings[6],
               (TextBinding10) bindings[2]);
        // Each of these casts throws ClassCastException if its slot holds another view type.
        ImageView leadingImage = (ImageView) bindings[8];
        ImageView trailingImage = (ImageView) bindings[10];
        TextView titleText = (TextView) bindings[12];
        TextView primaryText = (TextView) bindings[9];
        TextView secondaryText = (TextView) bindings[11];
        androidx.databinding.kg_2 icon = iconBinding;
        if (icon != null) {
            icon.sK = this;
        }
        androidx.databinding.kg_2 nav = navBinding;
        if (nav != null) {
            nav.sK = this;
        }
        container.setTag(null);
        androidx.databinding.kg_2 panel = panelBinding;
        if (panel != null) {
            panel.sK = this;
        }
        androidx.databinding.kg_2 badge = badgeBinding;
        if (badge != null) {
            badge.sK = this;
        }
        androidx.databinding.kg_2 footer = footerBinding;
        if (footer != null) {
            footer.sK = this;
        }
        ((LinearLayout) bindings[1]).setTag(null);
        androidx.databinding.kg_2 header = headerBinding;
        if (header != null) {
            header.sK = this;
        }
        root.setTag(R.id.fxh, this);
        // jY runs only after every sK link and tag is set.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.fR()) {
            return true;
        }
        if (navBinding.fR()) {
            return true;
        }
        if (badgeBinding.fR()) {
            return true;
        }
        if (iconBinding.fR()) {
            return true;
        }
        if (footerBinding.fR()) {
            return true;
        }
        if (panelBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        headerBinding.al();
        navBinding.al();
        badgeBinding.al();
        iconBinding.al();
        footerBinding.al();
        panelBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            AnimationBinding4 panel = (AnimationBinding4) object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    mDirtyFlags |= 0x20L;
                                }
                            } else {
                                // A nonzero fieldId leaves the flags untouched and reports no
                                // change.
                                changed = false;
                            }
                            return changed;
                        }
                        ImageRowBinding6 badge = (ImageRowBinding6) object;
                        return onChangeBadgeBinding(fieldId);
                    }
                    IconGroupBinding icon = (IconGroupBinding) object;
                    return onChangeIconBinding(fieldId);
                }
                ImageBinding9 footer = (ImageBinding9) object;
                return onChangeFooterBinding(fieldId);
            }
            TextBinding10 header = (TextBinding10) object;
            return onChangeHeaderBinding(fieldId);
        }
        ItemRowBinding4 nav = (ItemRowBinding4) object;
        return onChangeNavBinding(fieldId);
    }

    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        headerBinding.jY();
        navBinding.jY();
        badgeBinding.jY();
        iconBinding.jY();
        footerBinding.jY();
        panelBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        headerBinding.nN(owner);
        navBinding.nN(owner);
        badgeBinding.nN(owner);
        iconBinding.nN(owner);
        footerBinding.nN(owner);
        panelBinding.nN(owner);
    }

    /**
     * Handler for localFieldId 3: fieldId 0 sets bit 8 and returns true; any other fieldId returns
     * false.
     */
    public final boolean onChangeIconBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for localFieldId 0: fieldId 0 sets bit 1 and returns true; any other fieldId returns
     * false.
     */
    public final boolean onChangeNavBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for localFieldId 2: fieldId 0 sets bit 4 and returns true; any other fieldId returns
     * false.
     */
    public final boolean onChangeFooterBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for localFieldId 1: fieldId 0 sets bit 2 and returns true; any other fieldId returns
     * false.
     */
    public final boolean onChangeHeaderBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for localFieldId 4: fieldId 0 sets bit 0x10 and returns true; any other fieldId
     * returns false.
     */
    public final boolean onChangeBadgeBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
