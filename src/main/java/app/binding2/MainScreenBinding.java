/*
 * Concrete binding for the ContentBinding layout. INCLUDES pairs slot indices with layout ids, and
 * VIEW_IDS pairs view ids with slots 13 to 17. Both go to kg_2.kg with the view, and the private
 * constructor casts the resulting array into ContentBinding's fields. Each of the ten nested
 * bindings gets sK pointed at this object. A change reported through hv for child id n with a
 * second argument of 0 sets bit 1 << n in dirtyFlags. jY, fR, nN and fg forward to all ten
 * children in one fixed order. After construction, every write to dirtyFlags happens under this
 * object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class MainScreenBinding extends ContentBinding {
    /**
     * Both tables are shared by every instance and filled once in the static block. VIEW_IDS maps
     * resource ids to array slots 13 to 17, which the constructor reads.
     */
    public static final kg_2.cD INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    /**
     * Bit n (value 1 << n) is set when child id n reports a change. The value is -1 between its
     * assignment in the constructor and the first jY call, 1024 after jY, and 0 after fg.
     */
    public long dirtyFlags;

    /**
     * Change handler for child id 0 (title). Only a second argument of 0 counts: it sets bit 1 and
     * returns true, while any other value returns false. The other onChange methods follow the
     * same pattern with their own bit.
     */
    public final boolean onChangeTitle(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeFooter(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Returns true for every argument and stores nothing.
     */
    @Override // androidx.databinding.kg_2
    public final boolean m3(int i, Object obj) {
        return true;
    }

    public final boolean onChangeButtonBar(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeProgress(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean onChangeCard(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    public final boolean onChangeFab(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    public final boolean onChangeListItem(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    public final boolean onChangeToolbar(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }

    public final boolean onChangeTabs(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        return true;
    }

    static {
        kg_2.cD includedLayouts = new kg_2.cD(18);
        INCLUDES = includedLayouts;
        // Slots 3, 4, 6, 7, 8, 9 and 12 are the entries the private constructor casts to
        // buttonBar, listItem, headerRow, fab, tabs, footer and toolbar. The next two calls cover
        // slot 5 (card) and slots 10 and 11 (title and progress). The index, layout and string
        // arrays line up by position.
        includedLayouts.u(0, new int[]{3, 4, 6, 7, 8, 9, 12}, new int[]{R.layout.ot2, R.layout.onx, R.layout.ony, R.layout.onr, R.layout.on0, R.layout.onz, R.layout.on1}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cte}qirxcpe}syxc;;865=;48"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cte}qirxcpe}syxc585;:;48:8"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cte}qirxcpe}syxc58874=6598"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cte}qirxcpe}syxc546:9:67<<"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cte}qirxcpe}syxc784=4=4;<"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cte}qirxcpe}syxc6<6:::<=9"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cte}qirxcpe}syxc64<<9::8=5")});
        INCLUDES.u(1, new int[]{5}, new int[]{R.layout.ons}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cte}qirxcpe}syxc58846;56<7")});
        INCLUDES.u(2, new int[]{10, 11}, new int[]{R.layout.onw, R.layout.onv}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cte}qirxcpe}syxc:856<=55:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cte}qirxcpe}syxc648874=6")});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Example: the view with R.id.iro lands in slot 13 and becomes status, while inj lands in
        // slot 17 and becomes subtitle.
        sparseIntArray.put(R.id.iro, 13);
        sparseIntArray.put(R.id.o_k, 14);
        sparseIntArray.put(R.id.irt, 15);
        sparseIntArray.put(R.id.o5x, 16);
        sparseIntArray.put(R.id.inj, 17);
    }

    public MainScreenBinding(View view, eI component) {
        // The layout's views are mapped once and handed on to the constructor below.
        this(view, component, kg_2.kg(component, view, 18, INCLUDES, VIEW_IDS));
    }

    private MainScreenBinding(View view, eI component, Object[] bindings) {
        // The casts must match the slot layout of INCLUDES and VIEW_IDS: slot 0 is a
        // ConstraintLayout handled below, 1 is rootLayout, 2 is container and 12 is toolbar. A
        // mismatch throws ClassCastException here.
        super(component, view, (ToolbarBinding8) bindings[12], (FrameLayout) bindings[2], (ButtonBarBinding) bindings[3], (LinearLayout) bindings[1], (TitleBinding) bindings[10], (ButtonBinding) bindings[8], (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[13], (BadgeBinding) bindings[11], (CaptionBinding2) bindings[5], (FooterBinding5) bindings[9], (FooterBinding3) bindings[6], (HeaderBinding4) bindings[4], (View) bindings[14], (View) bindings[16], (IconBinding) bindings[7]);
        // All bits are set here, until the jY call at the end of the constructor replaces the
        // value with 1024.
        this.dirtyFlags = -1L;
        kg_2 toolbarBinding = this.toolbar;
        if (toolbarBinding != null) {
            // The same sK assignment follows for each of the ten nested bindings.
            toolbarBinding.sK = this;
        }
        // Tags are cleared on container, rootLayout and the slot 0 ConstraintLayout; the views in
        // slots 13 to 17 keep theirs.
        this.container.setTag(null);
        kg_2 buttonBarBinding = this.buttonBar;
        if (buttonBarBinding != null) {
            buttonBarBinding.sK = this;
        }
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        kg_2 titleBinding = this.title;
        if (titleBinding != null) {
            titleBinding.sK = this;
        }
        kg_2 tabsBinding = this.tabs;
        if (tabsBinding != null) {
            tabsBinding.sK = this;
        }
        kg_2 progressBinding = this.progress;
        if (progressBinding != null) {
            progressBinding.sK = this;
        }
        kg_2 cardBinding = this.card;
        if (cardBinding != null) {
            cardBinding.sK = this;
        }
        kg_2 footerBinding = this.footer;
        if (footerBinding != null) {
            footerBinding.sK = this;
        }
        kg_2 headerRowBinding = this.headerRow;
        if (headerRowBinding != null) {
            headerRowBinding.sK = this;
        }
        kg_2 listItemBinding = this.listItem;
        if (listItemBinding != null) {
            listItemBinding.sK = this;
        }
        kg_2 fabBinding = this.fab;
        if (fabBinding != null) {
            fabBinding.sK = this;
        }
        // The root view is tagged with this binding under R.id.fxh. jY runs last so that every
        // field and sK link is in place before it resets dirtyFlags and walks the children.
        view.setTag(R.id.fxh, this);
        jY();
    }

    /**
     * i selects the child (0 title, 1 buttonBar, 2 progress, 3 card, 4 footer, 5 fab, 6 listItem,
     * 7 toolbar, 8 tabs, 9 headerRow), and i2 must be 0 for a change to count. Example: hv(9, 0,
     * x) sets 512 and returns true, hv(9, 1, x) returns false, and hv(10, 0, x) falls to default
     * and returns false.
     */
    @Override // androidx.databinding.kg_2
    public final boolean hv(int i, int i2, Object obj) {
        switch (i) {
            case 0: {
                TitleBinding titleBinding = (TitleBinding) obj;
                return onChangeTitle(i2);
            }
            case 1: {
                ButtonBarBinding buttonBarBinding = (ButtonBarBinding) obj;
                return onChangeButtonBar(i2);
            }
            case 2: {
                BadgeBinding badgeBinding = (BadgeBinding) obj;
                return onChangeProgress(i2);
            }
            case 3: {
                CaptionBinding2 captionBinding2 = (CaptionBinding2) obj;
                return onChangeCard(i2);
            }
            case 4: {
                FooterBinding5 footerBinding5 = (FooterBinding5) obj;
                return onChangeFooter(i2);
            }
            case 5: {
                IconBinding iconBinding = (IconBinding) obj;
                return onChangeFab(i2);
            }
            case 6: {
                HeaderBinding4 headerBinding4 = (HeaderBinding4) obj;
                return onChangeListItem(i2);
            }
            case 7: {
                ToolbarBinding8 toolbarBinding8 = (ToolbarBinding8) obj;
                return onChangeToolbar(i2);
            }
            case 8: {
                ButtonBinding buttonBinding = (ButtonBinding) obj;
                return onChangeTabs(i2);
            }
            case 9: {
                FooterBinding3 footerBinding3 = (FooterBinding3) obj;
                // headerRow's bit 512 is set inline rather than through a helper, under the same
                // rule that only i2 == 0 counts.
                boolean changed = false;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 512L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override // androidx.databinding.kg_2
    public final void jY() {
        synchronized (this) {
            // 1024 is one bit above the ten child bits, so it replaces any pending child bits
            // rather than merging with them. The child calls then run in the order buttonBar,
            // listItem, card, headerRow, fab, tabs, footer, title, progress, toolbar, before pw.
            this.dirtyFlags = 1024L;
        }
        this.buttonBar.jY();
        this.listItem.jY();
        this.card.jY();
        this.headerRow.jY();
        this.fab.jY();
        this.tabs.jY();
        this.footer.jY();
        this.title.jY();
        this.progress.jY();
        this.toolbar.jY();
        pw();
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
            // The lock covers only the read of dirtyFlags. The children are queried without
            // holding it, and the || chain stops at the first child that returns true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.buttonBar.fR() || this.listItem.fR() || this.card.fR() || this.headerRow.fR() || this.fab.fR() || this.tabs.fR() || this.footer.fR() || this.title.fR() || this.progress.fR() || this.toolbar.fR()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.kg_2
    public final void nN(LifecycleOwner contextHolder) {
        // super.nN runs first; the LifecycleOwner is then handed to the ten children in the same
        // order jY uses.
        super.nN(contextHolder);
        this.buttonBar.nN(contextHolder);
        this.listItem.nN(contextHolder);
        this.card.nN(contextHolder);
        this.headerRow.nN(contextHolder);
        this.fab.nN(contextHolder);
        this.tabs.nN(contextHolder);
        this.footer.nN(contextHolder);
        this.title.nN(contextHolder);
        this.progress.nN(contextHolder);
        this.toolbar.nN(contextHolder);
    }

    @Override // androidx.databinding.kg_2
    public final void fg() {
        synchronized (this) {
            // Clears this level's bits under the lock, then calls al on every child; unlike jY, it
            // does not call pw.
            this.dirtyFlags = 0L;
        }
        this.buttonBar.al();
        this.listItem.al();
        this.card.al();
        this.headerRow.al();
        this.fab.al();
        this.tabs.al();
        this.footer.al();
        this.title.al();
        this.progress.al();
        this.toolbar.al();
    }
}
