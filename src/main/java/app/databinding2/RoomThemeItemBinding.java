/*
 * Reflects a room theme's selection on its view: fg reads isSelect and passes it to
 * BindingAdapters.setSelected. setRoomTheme hands the theme to qh as local slot 0, and hv handles
 * property changes on that slot. As a result, both replacing the theme and a change to its field
 * id 29 mark the view for rebinding. The presenter is accepted but ignored.
 */
package app.databinding2;

import android.view.View;

import app.databinding.BindingAdapters;
import app.home.gamelist.PrivateRoomThemeItem;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;

public final class RoomThemeItemBinding extends RoomThemeBaseBinding {

    /**
     * Bits: 0x1 means the theme was replaced or field 0 changed, 0x4 means field 29 changed, and
     * 0x8 means a full rebind; 0x2 is unused. The 0xd mask tests any of them.
     */
    public long dirtyFlags;

    public RoomThemeItemBinding(Object bindingComponent, View root, View themeView) {
        super(bindingComponent, root, themeView);
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrivateRoomThemeInfo roomTheme = this.mRoomTheme;
        boolean roomThemeIsSelect = false;
        if ((dirtyFlags & 0xdL) != 0) {

                // A null theme leaves isSelect false, so the view is set to unselected rather than
                // left as it was.
                if (roomTheme != null) {
                    // read roomTheme.isSelect
                    roomThemeIsSelect = roomTheme.isSelect();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setSelected(this.themeView, roomThemeIsSelect);
        }
    }

    @Override
    public final void jY() {
        synchronized(this) {
                // The 0x8 bit alone passes the 0xd mask, so the first pass always applies the
                // selection.
                dirtyFlags = 0x8L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setRoomTheme((PrivateRoomThemeInfo) variable);
        }
        else if (1 == variableId) {
            setPresenter((PrivateRoomThemeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setRoomTheme(PrivateRoomThemeInfo RoomTheme) {
        qh(0, RoomTheme);
        this.mRoomTheme = RoomTheme;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        pw();
    }

    /**
     * Ignored: no field or flag changes.
     */
    @Override
    public final void setPresenter(PrivateRoomThemeItem presenter) {
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        // Field 0 is handled like a new theme and field 29 sets 0x4; any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
        }
        else {
            return false;
        }
        return true;
    }
}
