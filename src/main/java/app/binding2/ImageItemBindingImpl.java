/*
 * Builds an ImageItemBinding3 from a root view: slot 0 of the array from kg_2.kg becomes the
 * image, the root is tagged with this binding, and jY marks it dirty. The dirty flags are guarded
 * by the instance lock, and m3 routes field id 23 to setModel.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

import com.syradex.lite.vibe.app.R;

public final class ImageItemBindingImpl extends ImageItemBinding3  {

    /**
     * Every bit is set at first; the constructor's jY call replaces the value with 2.
     */
    public long dirtyFlags_ = -1L;
    public ImageItemBindingImpl(View root, eI component) {
        super(component, root, (ImageView) kg_2.kg(component, root, 1, null, null)[0]);
        this.image.setTag(null);
        // Keyed tag, so it does not disturb the plain tag cleared on the image just above.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void fg() {
        synchronized(this) {
                dirtyFlags_ = 0L;
        }

    }

    @Override
    public final void jY() {
        synchronized (this) {
                dirtyFlags_ = 2L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags_ != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final boolean m3(int fieldId, Object value) {
        boolean variableSet = true;
        // Field id 23 is the only one handled; other ids return false, and a value of another
        // non-null type fails the cast.
        if (23 == fieldId) {
            setModel((LiveRoomActivity) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(LiveRoomActivity model) {
    }
}
