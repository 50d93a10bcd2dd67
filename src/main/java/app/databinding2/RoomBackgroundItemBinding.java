/*
 * Binds one Result2 variable, id 10, to a RoomBackgroundItemView that is also the layout's only
 * view. Setting the variable marks bit 1, jY marks bit 2, and fg passes the current value to
 * setInfo when either bit is pending. There are no nested bindings or observed fields, so fR looks
 * only at its own flags and hv always returns false.
 */
package app.databinding2;

import android.view.View;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.view.RoomBackgroundItemView;

import app.binding2.FrameBaseBinding2;
import app.live.model2.Result2;

public final class RoomBackgroundItemBinding extends FrameBaseBinding2 {
    public long mDirtyFlags;

    public RoomBackgroundItemBinding(View root, androidx.databinding.eI bindingComponent) {
        // One slot. Slot 0 is cast to RoomBackgroundItemView, so construction throws
        // ClassCastException if that slot holds another view type.
        this(root, bindingComponent, (RoomBackgroundItemView) androidx.databinding.kg_2.kg(bindingComponent, root, 1, null, null)[0]);
    }

    private RoomBackgroundItemBinding(View root, androidx.databinding.eI bindingComponent, View oldbackgroundView) {
        super(root, 0, bindingComponent);
        this.backgroundView = oldbackgroundView;
        this.mDirtyFlags = -1L;
        oldbackgroundView.setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if(this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void fg() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Result2 info = (Result2) this.roomInfo;
        // 0x3 covers bits 1 and 2, and a null roomInfo is passed on as null.
        if((dirtyFlags & 0x3L) != 0L) {
            ((RoomBackgroundItemView) this.backgroundView).setInfo(info);
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 10:
                this.roomInfo = (Result2) variable;
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                notifyPropertyChanged(10);
                pw();
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
}
