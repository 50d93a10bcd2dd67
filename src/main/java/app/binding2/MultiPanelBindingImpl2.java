/*
 * Binds a ConstraintLayout screen with three included layouts, an ImageView and a TextView, and
 * passes dirtiness and rebinds between itself and those child bindings. The static block describes
 * slots 1 to 3 as includes and slots 4 and 5 as id-mapped views. The constructor reads the six
 * mapped objects into the base fields and links each child back to this binding. Each child owns a
 * bit in mDirtyFlags (header 0x1, footer 0x2, content 0x4), and 0x8 marks a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class MultiPanelBindingImpl2 extends MultiPanelBinding2  {

    /**
     * Shared by every instance and filled once in the static block, before any constructor runs.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The three tags come from decodeString at class load and are kept in slot order 1, 2, 3
        // in the array below.
        String __dataBindingIncludeTag0 = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcqsri}cqeomrkcviqmrhivc5446958:8");
        String __dataBindingIncludeTag1 = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcqsri}cqeomrkcviqmrhivc56;<8<;::4");
        String __dataBindingIncludeTag2 = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcqsri}cqeomrkcviqmrhivc<=6<45=<;");
        String[] __dataBindingIncludeTagValues = new String[] {
            __dataBindingIncludeTag0
            , __dataBindingIncludeTag1
            , __dataBindingIncludeTag2
        };
        // Created with six, the same slot count the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slots 1, 2 and 3 are paired by position with R.layout.j3d, j39 and j3h. The constructor
        // reads slot 1 as the footer, slot 2 as the header and slot 3 as the content binding.
        sIncludes.u(0,
            new int[] {
                1                , 2                , 3            },
            new int[] {
                R.layout.j3d, R.layout.j39, R.layout.j3h},
            __dataBindingIncludeTagValues);
        sViewsWithIds = new SparseIntArray();
        // R.id.li8 lands in slot 4 (iconView) and R.id.isk in slot 5 (labelView).
        sViewsWithIds.put(R.id.li8, 4);
        sViewsWithIds.put(R.id.isk, 5);
    }

    /**
     * Starts at -1, which keeps the binding dirty until the constructor's invalidateAll replaces
     * the word with 0x8.
     */
    public long mDirtyFlags = -1L;

    public MultiPanelBindingImpl2(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MultiPanelBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (app.binding2.TitleBinding6) bindings[3]
            , (app.binding2.ContentBindingBase3) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (app.binding2.FooterBinding10) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Each included binding gets this binding as mContainingBinding; the null checks let
        // construction go on if a slot came back empty.
        ViewDataBinding contentBinding = this.contentItem;
        if (contentBinding != null) {
            contentBinding.mContainingBinding = this;
        }
        ViewDataBinding headerBinding = this.headerItem;
        if (headerBinding != null) {
            headerBinding.mContainingBinding = this;
        }
        ViewDataBinding footerBinding = this.footerItem;
        if (footerBinding != null) {
            footerBinding.mContainingBinding = this;
        }
        // Clears the root layout's plain tag once mapping is done.
        this.rootLayout.setTag(null);
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    /**
     * Returns true when this binding has any dirty bit or any child reports pending bindings.
     * Children are asked in footer, header, content order, and the first true ends the scan.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerItem.hasPendingBindings()) {
            return true;
        }
        if (headerItem.hasPendingBindings()) {
            return true;
        }
        if (contentItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before the children are called, so a change flagged during
     * those calls stays pending.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        footerItem.al();
        headerItem.al();
        contentItem.al();
    }

    /**
     * Routes a change on observed field 0, 1 or 2 to the header, footer or content handler; any
     * other id returns false.
     */
    @Override
    public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0 : {
                ContentBindingBase3 headerBinding = (ContentBindingBase3) object;
                return setHeaderItem(fieldId);
            }
            case 1 : {
                FooterBinding10 footerBinding = (FooterBinding10) object;
                return setFooterItem(fieldId);
            }
            case 2 :
                return setContentItem((TitleBinding6) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object (BR._all) change counts: it ORs in 0x1 and returns true. For example,
     * after invalidateAll the word is 0x8, so a header change makes it 0x9. Any other field id
     * returns false.
     */
    public final boolean setHeaderItem(int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets footer bit 0x2 on a BR._all change, so 0x8 becomes 0xA; other field ids return false.
     */
    public final boolean setFooterItem(int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets content bit 0x4 on a BR._all change, so 0xA becomes 0xE; other field ids return false.
     */
    private boolean setContentItem(TitleBinding6 contentBinding, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the flag word with 0x8 instead of OR-ing into it, then invalidates each child
     * before requesting this binding's own rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        footerItem.invalidateAll();
        headerItem.invalidateAll();
        contentItem.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true for every id without storing anything.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Hands the same owner to all three children after the base call, so they all follow one
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerItem.setLifecycleOwner(lifecycleOwner);
        headerItem.setLifecycleOwner(lifecycleOwner);
        contentItem.setLifecycleOwner(lifecycleOwner);
    }
}
