/*
 * Binds a full screen layout of 17 mapped views, six of them child bindings, and merges their
 * dirty state with its own. The constructor maps the views through kg using the include and id
 * tables from the static block, passes them to ScreenLayoutBinding, clears tags, links each
 * non-null child through sK, tags the root under R.id.fxh and calls jY. Change events from local
 * fields 0 to 5 each set one bit, from 0x1 up to 0x20. fR, fg, jY and nN visit the same six
 * children in the same order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.R;

public final class MainScreenBinding2 extends ScreenLayoutBinding  {

    /**
     * Include table sized 17, the same count later passed to kg, and filled in the static block.
     */
    public static final kg_2.cD sIncludes = new kg_2.cD(17);

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set until the constructor's jY stores 64. Bits 0x1 through 0x20 record
     * changes in footer, caption, section, header part, recycler and list section.
     */
    public long dirtyFlags = -1L;


    static {
        String[] contentLayouts = new String[] { 
            ReviewConfig.decode("i|xvegxcmrgpyhicjvekqirxcpmzicgeppcirhc57;84=::98")};
        // Each u call registers, for one include index, the binding slots, layout ids and layout
        // names, matched by position; index 1 puts layout jbz at slot 8, which the constructor
        // casts to ListSectionBinding.
        sIncludes.u(1, new int[]{8}, new int[]{R.layout.jbz}, contentLayouts);
        String[] footerLayouts = new String[] { 
            ReviewConfig.decode("i|xvegxcmrgpyhicjvekqirxcpmzicgeppcirhc5<58777554")};
        // Index 2 puts layout jh2 at slot 5, which the constructor casts to RecyclerBinding2.
        sIncludes.u(2, new int[]{5}, new int[]{R.layout.jh2}, footerLayouts);
        String[] headerLayouts = new String[] { 
            ReviewConfig.decode("i|xvegxcmrgpyhicjvekqirxcpmzicgeppcirhc56<=<8:<9="),
            ReviewConfig.decode("i|xvegxcmrgpyhicjvekqirxcpmzicgeppcirhc989<7:94:")};
        // Index 3 fills slots 6 and 7, which are later cast to TitleBinding3 and
        // FooterPartBinding.
        sIncludes.u(3, new int[]{6, 7}, new int[]{R.layout.jb1, R.layout.jh3}, headerLayouts);
        String[] mainLayouts = new String[] { 
            ReviewConfig.decode("i|xvegxcmrgpyhicjvekqirxcpmzicgeppcirhc<68<4<6=:"),
            ReviewConfig.decode("i|xvegxcmrgpyhicjvekqirxcpmzicgeppcirhc54=48==;9<")};
        // Index 4 fills slots 9 and 10, which are later cast to SectionPartBinding and
        // PartBinding.
        sIncludes.u(4, new int[]{9, 10}, new int[]{R.layout.jh_, R.layout.jbv}, mainLayouts);
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 11 to 16, so together with slots 0 to 10 they fill all 17
        // entries of the bindings array.
        sViewsWithIds.put(R.id.ins, 11);
        sViewsWithIds.put(R.id.io6, 12);
        sViewsWithIds.put(R.id.in7, 13);
        sViewsWithIds.put(R.id.lw7, 14);
        sViewsWithIds.put(R.id.iga, 15);
        sViewsWithIds.put(R.id.i5s, 16);
    }
    
    public MainScreenBinding2(View itemView, eI bindingComponent) {
        // Maps every view once, so the private constructor can hand the array to the base and
        // still reach slots 0 and 1 afterwards.
        this(bindingComponent, itemView, kg_2.kg(bindingComponent, itemView, 17, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and then handed to the base constructor.
    private MainScreenBinding2(eI bindingComponent, View itemView, Object[] bindings) {
        // Argument order follows ScreenLayoutBinding's parameters: slots 4, 3 and 2 become
        // mainLayout, headerLayout and footerLayout, slot 5 becomes itemList, slot 8 listSection,
        // slot 14 loadingBar and slot 16 recyclerList.
        super(bindingComponent, itemView,
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[2],
                (ListSectionBinding) bindings[8],
                (PartBinding) bindings[10],
                (SectionPartBinding) bindings[9],
                (ProgressBar) bindings[14],
                (RecyclerView) bindings[16],
                (RecyclerBinding2) bindings[5],
                (TextView) bindings[15],
                (TextView) bindings[13],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TitleBinding3) bindings[6],
                (FooterPartBinding) bindings[7]);

        // Tags of the mapped layouts are cleared here; only the root view gets this binding as its
        // tag, under R.id.fxh below.
        this.mainLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        // Each child's sK is pointed at this binding, and the step is skipped when that slot holds
        // null.
        if (this.listSection != null) {
            this.listSection.sK = this;
        }
        if (this.headerPart != null) {
            this.headerPart.sK = this;
        }
        if (this.sectionPart != null) {
            this.sectionPart.sK = this;
        }

        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (this.itemList != null) {
            this.itemList.sK = this;
        }
        if (this.captionPart != null) {
            this.captionPart.sK = this;
        }
        if (this.footerPart != null) {
            this.footerPart.sK = this;
        }
        
        // The root view carries this binding under R.id.fxh.
        itemView.setTag(R.id.fxh, this);

        // jY runs last because it calls jY on every child, so all fields and child links must
        // already be set.
        jY();
    }
    
    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock, then each child's fR in turn; the first true
        // answer returns at once and later children are not asked.
        if (itemList.fR()) {
            return true;
        }
        if (captionPart.fR()) {
            return true;
        }
        if (footerPart.fR()) {
            return true;
        }
        if (listSection.fR()) {
            return true;
        }
        if (sectionPart.fR()) {
            return true;
        }
        if (headerPart.fR()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void fg() {
        // Flags are cleared first, and the lock is released before the six al calls run.
        synchronized (this) {
            dirtyFlags = 0;
        }
        
        itemList.al();
        captionPart.al();
        footerPart.al();
        listSection.al();
        sectionPart.al();
        headerPart.al();
    }

    @Override
    public final boolean hv(int localFieldId, int eventId, Object boundField) {
        // Local field ids 0 to 5 map to footer, caption, section, header part, recycler and list
        // section; any other id returns false.
        switch (localFieldId) {
            case 0 : {
                FooterPartBinding footer = (FooterPartBinding) boundField;
                return onChangeFooter(eventId);
            }
            case 1 : {
                TitleBinding3 caption = (TitleBinding3) boundField;
                return onChangeCaption(eventId);
            }
            case 2 : {
                SectionPartBinding section = (SectionPartBinding) boundField;
                return onChangeSection(eventId);
            }
            case 3 : {
                PartBinding header = (PartBinding) boundField;
                return onChangeHeaderPart(eventId);
            }
            case 4 : {
                RecyclerBinding2 recycler = (RecyclerBinding2) boundField;
                return onChangeRecycler(eventId);
            }
            case 5 : {
                ListSectionBinding list = (ListSectionBinding) boundField;
                boolean localFlagSet = true;
                if (eventId == 0) {
                    synchronized(this) {
                        // List-section changes set 0x20, the highest change bit, which sits just
                        // below the 64 that jY stores.
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    localFlagSet = false;
                }
                return localFlagSet;
            }
        }
        return false;
    }
    /**
     * Same pattern in all five onChange methods: only event id 0 sets the bit and returns true.
     * Example: onChangeFooter(0) ors in 0x1, turning flags of 0 into 1, while onChangeFooter(2)
     * leaves the flags as they are and returns false.
     */
    public final boolean onChangeFooter(final int id) {
        boolean localFlagSet = true;
        if (id == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        } else {
            localFlagSet = false;
        }
        return localFlagSet;
    }
    public final boolean onChangeCaption(final int id) {
        boolean localFlagSet = true;
        if (id == 0) {
            synchronized(this) {
                // Caption changes set bit 0x2.
                dirtyFlags |= 0x2L;
            }
        } else {
            localFlagSet = false;
        }
        return localFlagSet;
    }
    public final boolean onChangeSection(final int id) {
        boolean localFlagSet = true;
        if (id == 0) {
            synchronized(this) {
                // Section changes set bit 0x4.
                dirtyFlags |= 0x4L;
            }
        } else {
            localFlagSet = false;
        }
        return localFlagSet;
    }
    public final boolean onChangeHeaderPart(final int id) {
        boolean localFlagSet = true;
        if (id == 0) {
            synchronized(this) {
                // Header part changes set bit 0x8.
                dirtyFlags |= 0x8L;
            }
        } else {
            localFlagSet = false;
        }
        return localFlagSet;
    }
    public final boolean onChangeRecycler(final int id) {
        boolean localFlagSet = true;
        if (id == 0) {
            synchronized(this) {
                // Recycler changes set bit 0x10.
                dirtyFlags |= 0x10L;
            }
        } else {
            localFlagSet = false;
        }
        return localFlagSet;
    }
    
    // Invalidate all binding expressions and inputs.
    @Override
    public final void jY() {
        synchronized (this) {
                // Assignment replaces any pending change bits with 64 alone; the children are
                // invalidated afterwards, outside the lock.
                this.dirtyFlags = 64;
        }
        itemList.jY();
        captionPart.jY();
        footerPart.jY();
        listSection.jY();
        sectionPart.jY();
        headerPart.jY();
        // pw is called only after every child has been invalidated.
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is forwarded to all six children after the base call.
        super.nN(lifecycleOwner);
        itemList.nN(lifecycleOwner);
        captionPart.nN(lifecycleOwner);
        footerPart.nN(lifecycleOwner);
        listSection.nN(lifecycleOwner);
        sectionPart.nN(lifecycleOwner);
        headerPart.nN(lifecycleOwner);
    }

}
