/*
 * Binds a ConstraintLayout screen with five included layouts, three text views, a plain view and a
 * ViewPager2, and keeps all five includes in step with itself. Static tables fix an eleven-slot
 * array for mapBindings. The private constructor passes those slots to BannerPagerBinding and
 * links each include back. Every later lifecycle call walks the includes in the order action,
 * body, header, menu, toolbar. mDirtyFlags, guarded by the object lock, gets one bit per include
 * from hv and a full-rebind bit from invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class ViewPagerScreenBinding extends BannerPagerBinding {

    /**
     * Eleven slots: the root at 0, the includes at 1 to 5, and the id-found views at 6 to 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;

    static {
        // All five tags sit in one array, matched by position to binding indexes 1 to 5 and their
        // layouts: index 1 goes with R.layout.ots, and index 5 goes with R.layout.otx.
        String[] includeTags = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcgsrxirxcwls{c68;=99:9="),
                StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcgsrxirxcwls{c54;9:==;<5"),
                StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcgsrxirxcwls{c5<=65=44<5"),
                StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcgsrxirxcwls{c644=5;8=47"),
                StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcgsrxirxcwls{c64:=4984<:")};
        sIncludes.u(0, new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.ots, R.layout.oto, R.layout.otu, R.layout.otr, R.layout.otx}, includeTags);
        // Id o8s gives the ViewPager2 in slot 6, o_1 the plain view in slot 8, and ipy, imm and
        // ipx the text views in slots 7, 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o8s, 6);
        sViewsWithIds.put(R.id.ipy, 7);
        sViewsWithIds.put(R.id.o_1, 8);
        sViewsWithIds.put(R.id.imm, 9);
        sViewsWithIds.put(R.id.ipx, 10);
    }

    public ViewPagerScreenBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewPagerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow neither slot order nor include order, since slot 5 comes first and
        // slot 6 last. Any change to the slots must be mirrored here.
        super(bindingComponent, root
            , (HeaderIncludeBinding2) bindings[5]
            , (AvatarImageBinding) bindings[1]
            , (ActionIncludeBinding) bindings[2]
            , (MenuIncludeBinding) bindings[3]
            , (TextLabelBinding) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (ViewPager2) bindings[6]
            );
        ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            toolbar.mContainingBinding = this;
        }
        ViewDataBinding action = this.actionBinding;
        if (action != null) {
            action.mContainingBinding = this;
        }
        ViewDataBinding body = this.bodyBinding;
        if (body != null) {
            body.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            header.mContainingBinding = this;
        }
        ViewDataBinding menu = this.menuBinding;
        if (menu != null) {
            menu.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        // Runs after every include is linked and root is tagged; it replaces the all-ones initial
        // flags with 0x20.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        actionBinding.invalidateAll();
        bodyBinding.invalidateAll();
        headerBinding.invalidateAll();
        menuBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true as soon as the own flags or one include shows pending work; later includes
        // are then not asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        if (bodyBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (menuBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
        bodyBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        menuBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Each local id routes to its own bit. Id 0, with a MenuIncludeBinding, goes to
        // onChangeAction and 0x1. Id 1, with an ActionIncludeBinding, goes to onChangeBody and
        // 0x2. Id 2, with a TextLabelBinding, goes to onChangeHeader and 0x4. Id 3, with an
        // AvatarImageBinding, goes to onChangeMenu and 0x8. Id 4, with a HeaderIncludeBinding2,
        // sets 0x10 inline. Only fieldId 0 counts, so hv(3, 0, x) returns true with 0x8 set, while
        // hv(3, 2, x) returns false.
        switch (localFieldId) {
            case 0 :
                MenuIncludeBinding menuBinding = (MenuIncludeBinding) object;
                return onChangeAction(fieldId);
            case 1 :
                ActionIncludeBinding actionBinding = (ActionIncludeBinding) object;
                return onChangeBody(fieldId);
            case 2 :
                TextLabelBinding labelBinding = (TextLabelBinding) object;
                return onChangeHeader(fieldId);
            case 3 :
                AvatarImageBinding avatarBinding = (AvatarImageBinding) object;
                return onChangeMenu(fieldId);
            case 4 :
                HeaderIncludeBinding2 toolbarBinding = (HeaderIncludeBinding2) object;
                boolean changed = true;
                // field id 0 stands for a change of the whole included binding
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
        }
        return false;
    }
    /**
     * Each helper ORs in one bit under the lock for fieldId 0 and returns true, and returns false
     * otherwise. Bits accumulate, so changes to two includes leave, for example, 0x1 | 0x8 = 0x9.
     */
    public final boolean onChangeMenu(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBody(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAction(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Reset to zero without checking which bits were set, so every include is rebound on
            // each pass, outside the lock.
            mDirtyFlags = 0;
        }
        actionBinding.al();
        bodyBinding.al();
        headerBinding.al();
        menuBinding.al();
        toolbarBinding.al();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Action
        flag 1 (0x2L): Body
        flag 2 (0x4L): Header
        flag 3 (0x8L): Menu
        flag 4 (0x10L): Toolbar
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
