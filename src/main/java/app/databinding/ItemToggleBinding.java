/*
 * Binds one view's visibility to the inverse of the Boolean flag variable (id 12). setFlag stores
 * the flag and sets dirty bit 2, and fg shows the view only when the flag is not true. Variable id
 * 10 is accepted as a BottomListAction but not kept, and hv handles no field change.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.dialog.BottomListAction;

public final class ItemToggleBinding extends FlagBinding {
    public long dirtyFlags;
    /**
     * Taken from binding slot 0. kg is asked for one slot, with no include table and no id map.
     */
    public final View rootView;

    @Override // app.databinding.FlagBinding
    public final void reset() {
    }

    public ItemToggleBinding(final View view, eI vo) {
        // The views are mapped before the superclass constructor runs.
        this(view, vo, kg_2.kg(vo, view, 1, null, null));
    }

    private ItemToggleBinding(View view, eI vo, Object[] bindings) {
        // Passes 0 as the field count, which matches hv handling no local field.
        super(view, 0, vo);
        this.dirtyFlags = -1;
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.kg_2
    public final void fg() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean flag = this.flag;
        // Mask 6 is 4|2: either the flag changed or the initial 4 from jY is still set.
        long flagDirty = dirty & 6;
        boolean inverted = false;
        // A null flag counts as false. Example: TRUE gives inverted false and hides the view,
        // while null or FALSE gives inverted true and shows it.
        if (flagDirty != 0) {
            if (flag != null) {
                inverted = flag.booleanValue();
            }
            inverted = !inverted;
        }
        if (flagDirty != 0) {
            BindingAdapters.setVisible(this.rootView, inverted);
        }
    }

    @Override // androidx.databinding.kg_2
    public final void jY() {
        synchronized (this) {
            // 4 lies inside mask 6, so the first fg after construction applies the flag even if
            // setFlag was never called.
            this.dirtyFlags = 4L;
        }
        pw();
    }

    @Override // androidx.databinding.kg_2
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override // androidx.databinding.kg_2
    public final boolean m3(int variableId, Object variable) {
        // Id 12 goes to setFlag. Id 10 is cast, so a wrong type throws, and it otherwise returns
        // true. Every other id returns false.
        if (10 != variableId) {
            if (12 != variableId) {
                return false;
            }
            setFlag((Boolean) variable);
            return true;
        }
        BottomListAction action = (BottomListAction) variable;
        return true;
    }

    @Override // app.databinding.FlagBinding
    public final void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        pw();
    }
}
