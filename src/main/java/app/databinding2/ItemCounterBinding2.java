/*
 * Binds a playlist item and a position to one count TextView. setItem and setPosition store their
 * values, set bits 4 and 2, report properties 1 and 22 and call pw, while jY sets bit 8. fg swaps
 * the flags to 0 under the lock, writes item.layoutIndex as text when bit 4 or 8 is set, and
 * enables the view when bit 2, 4 or 8 is set only if the item is non-null and kJ of the position
 * equals 10.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;

import app.model4.Info;
import app.vibe.model.PlaylistLayoutModel;

import com.syradex.lite.vibe.app.R;
import app.databinding.TextAdapters;

public final class ItemCounterBinding2 extends AbstractCounterItemBinding {

    public final TextView countView;
    /**
     * Starts at -1 so fR reports pending work before the constructor's jY sets it to 8.
     */
    public long mDirtyFlags = -1L;

    public ItemCounterBinding2(View root, eI bindingComponent) {
        super(root, 0, bindingComponent);
        Object[] bindings = androidx.databinding.kg_2.kg(bindingComponent, root, 1, null, null);
        this.countView = (TextView) bindings[0];
        this.countView.setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return !(this.mDirtyFlags == 0L);
        }
    }

    @Override
    public final void fg() {
        String countViewAndroidTextString;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        long dirtyFlags2 = dirtyFlags;
        Integer position = mPosition;
        PlaylistLayoutModel item = mItem;
        boolean nullityResult2 = true;
        // Mask 14 is bits 2, 4 and 8; the item's nullity is only read when one of them is set.
        boolean localItemNonNull = (dirtyFlags2 & 14) != 0 ? item != null : false;
        if ((dirtyFlags2 & 14) != 0) {
            boolean positionMatches = androidx.databinding.kg_2.kJ(position) == 10;
            // Enabled needs both a non-null item and a kJ result of 10; a null item gives false
            // whatever the position.
            if (!localItemNonNull || !positionMatches) nullityResult2 = false;
            localItemNonNull = nullityResult2;
        }
        // Mask 12 is bits 4 and 8, so a position change alone leaves the text untouched.
        if ((dirtyFlags2 & 12) != 0) {
            String localItemLayoutIndices;
            if (item == null) {
                localItemLayoutIndices = null;
            } else if (99 >= item.layoutIndex) {
                localItemLayoutIndices = String.valueOf(item.layoutIndex);
            } else {
                // Rotates each printable ASCII character of the encoded label
                char[] chars = new char[3];
                for (int index = 0; index < 3; index++) {
                    int character = "==/".charAt(index);
                    // Only codes 33 to 127 are shifted; a code of 40 becomes ((40 - 37) % 94) + 33
                    // = 36, with a negative remainder first raised by 94.
                    if (character <= 127 && character >= 33) {
                        character -= 37;
                        int shifted = character % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        character = shifted + 33;
                    }
                    chars[index] = (char) character;
                }
                localItemLayoutIndices = new String(chars);
            }
            countViewAndroidTextString = localItemLayoutIndices;
        } else {
            countViewAndroidTextString = null;
        }
        if ((dirtyFlags2 & 12) != 0) {
            TextAdapters.TextBindingAdapter.setText(this.countView, countViewAndroidTextString);
        }
        if ((dirtyFlags2 & 14) != 0) {
            ViewBindingAdapters.ClickBindingAdapter.setEnabled(this.countView, localItemNonNull);
        }
    }

    @Override
    public final boolean hv(int localFieldId, int bindingId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            Info entry = (Info) variable;
        } else if (22 == variableId) {
            setPosition((Integer) variable);
        } else if (1 == variableId) {
            setItem((app.vibe.model.PlaylistLayoutModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(PlaylistLayoutModel Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        pw();
    }

    @Override
    public final void setEntry() {
    }

    @Override
    public final void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        pw();
    }
}
