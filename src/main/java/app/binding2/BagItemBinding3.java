package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;

import bindingadapters.CommonBindingAdapters;
import app.coupon3.BagItem;
import strings.StringCipher;
import app.binding2.NameAdapter;

/**
 * Binds a BagPropertyItem and a BagItem style onto a bag row: a leading view is shown when the
 * item is selected, an image and title come from the item's resource item, and two included child
 * bindings receive the item and the style. setVariable, setItemStyle and hv only OR bits into
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and reapplies only the groups whose bits are set. The item lives in the inherited
 * captionView field and the style in footerView, so both must be assigned through setVariable or
 * setItemStyle for the bits to match.
 */
public final class BagItemBinding3 extends LayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    static {
        String[] includedLayoutNames = {
            StringCipher.decode("i|xvegxcmrgpyhicmxiqcq}cfekcpmwxc55888:79<<"),
            StringCipher.decode("i|xvegxcmrgpyhicmxiqcq}cfekcpmwxc<6=6;6==<")};
        
        sIncludes.u(0, new int[]{4, 5}, 
            new int[]{R.layout.jrv, R.layout.jr1}, includedLayoutNames);
    }

    

    /**
     * Bits of pending work: 0x1 means the item was replaced or changed as a whole, 0x2 and 0x4
     * mean changes reported by the two included bindings, 0x8 the style, 0x10 item field 29, and
     * 0x20 a full refresh. The starting -1 is replaced by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
    

    public BagItemBinding3(View root, DataBindingComponent component) {
        // Six view slots are mapped: 0 is the root ConstraintLayout, 1 to 3 are the leading view,
        // image and title, and 4 and 5 are the two included layouts. No views are looked up by id.
        this(root, component, ViewDataBinding.mapBindings(component, root, 6, sIncludes, null));
    }

    private BagItemBinding3(View root, DataBindingComponent component, Object[] views) {
        super(component, root, (android.view.View) views[1], (BagItemImageBinding) views[4], (android.widget.ImageView) views[2], (android.widget.TextView) views[3], (BagItemBinding) views[5]);
        
        
        
        ((View) leadingView).setTag(null);
        
        // Linking the child back to this binding routes the child's rebind requests through this
        // one, so both are bound in the same pass.
        if (this.layoutRoot != null) {
            ((BagItemImageBinding) layoutRoot).mContainingBinding = this;
        }
        
        ((ImageView) contentHolder).setTag(null);
        ((TextView) titleHolder).setTag(null);
        
        if (this.actionButton != null) {
            ((BagItemBinding) actionButton).mContainingBinding = this;
        }
        ((ConstraintLayout) views[0]).setTag(null);

        // Stores this binding as a tag on the root view under R.id.fxh.
        root.setTag(R.id.fxh, this);
        // Schedules the first bind with every group dirty.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        
        long dirtyFlags;
        String resItemIcon = null;
        boolean notifySelected = false;
        String resItemName = null;
        
        // Taking and zeroing the bits in one locked step means a change arriving during the pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        BagPropertyItem item = (BagPropertyItem) captionView;
        BagItem itemStyle = (BagItem) footerView;
        
        // 0x31 covers the item (0x1), item field 29 (0x10) and a full refresh (0x20), and all
        // three need the selected state.
        if ((dirtyFlags & 0x31L) != 0) {

            if (item != null) {
                notifySelected = item.isSelect();
            }
            
            // 0x21 leaves out 0x10, so a change to field 29 alone re-reads only isSelect and does
            // not reload the image or title. For example, flags of 0x10 pass 0x31 but fail 0x21.
            if ((dirtyFlags & 0x21L) != 0) {
                
                BagResItem itemResItem = null;
                
                if (item != null) {
                    itemResItem = item.getResItem();
                }
                
                // With no item or no resource item, the name and icon stay null and are still
                // passed to the adapters below.
                if (itemResItem != null) {
                    resItemName = itemResItem.getName();
                    resItemIcon = itemResItem.getIcon();
                }
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {
            CommonBindingAdapters.setVisible((View) leadingView, notifySelected);
        }
        // 0x28 is the style (0x8) or a full refresh. The same style object goes to both children,
        // as presenter to one and as callback to the other.
        if ((dirtyFlags & 0x28L) != 0) {
            ((BagItemImageBinding) layoutRoot).setPresenter(itemStyle);
            ((BagItemBinding) actionButton).setCallback(itemStyle);
        }
        // On an item change or full refresh, the first child gets the item, the image and title
        // are rebound, and the second child gets the item. After these groups, both children
        // always have their pending bindings executed.
        if ((dirtyFlags & 0x21L) != 0) {
            ((BagItemImageBinding) layoutRoot).setBagItem(item);
            CommonBindingAdapters.loadImage((ImageView) contentHolder, resItemIcon, null);
            NameAdapter.setText((TextView) titleHolder, resItemName);
            
            ((BagItemBinding) actionButton).setItem(item);
        }
        
        ((BagItemImageBinding) layoutRoot).executePendingBindings();
        ((BagItemBinding) actionButton).executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work counts as pending if this binding has bits set or if either child reports pending
        // work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (((BagItemImageBinding) layoutRoot).hasPendingBindings()) {
            return true;
        }
        if (((BagItemBinding) actionButton).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any other bits. 0x20 passes all three masks in
            // executeBindings (0x31, 0x28 and 0x21), so every group runs on the next pass.
            dirtyFlags = 32;
        }

        ((BagItemImageBinding) layoutRoot).invalidateAll();
        ((BagItemBinding) actionButton).invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((BagItemImageBinding) layoutRoot).setLifecycleOwner(lifecycleOwner);
        ((BagItemBinding) actionButton).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 10 is the item and id 1 is the style. Any other id leaves everything
        // untouched and returns false.
        if (10 == variableId) {
            BagPropertyItem item = (BagPropertyItem) value;
            // Registers the item under local field 0, so later changes it reports arrive in hv
            // with fieldId 0.
            updateRegistration(0, item);
            super.captionView = item;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        else if (1 == variableId) {
            setItemStyle((BagItem) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean hv(int fieldId, int localFieldId, Object object) {
        // Field 0 is the item, field 1 is the BagItemImageBinding and field 2 is the
        // BagItemBinding. It returns true only when a bit was set.
        switch (fieldId) {
            case 0 :
                BagPropertyItem item = (BagPropertyItem) object;
                return onItemLayoutRoot(localFieldId);
            case 1 :
                BagItemImageBinding layoutRootBinding = (BagItemImageBinding) object;
                return onStyleLayoutRoot(localFieldId);
            case 2 :
                BagItemBinding actionButtonBinding = (BagItemBinding) object;
                if (localFieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onStyleLayoutRoot(int localFieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * A localFieldId of 0 marks the whole item as changed. Field 29 maps to its own bit 0x10,
     * which executeBindings uses only for the selected state. Any other field id is ignored and
     * returns false.
     */
    public final boolean onItemLayoutRoot(int localFieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            case 29:
                synchronized (this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * The style is stored in footerView but not registered for change events, so only a new call
     * here marks it dirty.
     */
    public final void setItemStyle(BagItem style) {
        super.footerView = style;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
