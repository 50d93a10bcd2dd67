/*
 * Binds a Slot to the avatar ImageView. setUser stores it in mUser, sets bit 1 of dirtyFlags,
 * reports property 10 and calls pw; fg then swaps the flags to 0 under the lock and, if bit 1 or 8
 * was set, loads user.value into the image, or null when no user is set. m3 routes ids 10, 22 and
 * 1 to the user, position and item setters, and returns false for any other id.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.avatar.ImageLoaderKt;
import app.model4.Slot;
import app.vibe.model.VibeLayoutModel;

public final class AvatarNameBinding extends AbstractAvatarBinding {

    /**
     * Bit 1 marks a new user and bit 8 is set by jY; fR reports pending work while any bit
     * remains.
     */
    public long dirtyFlags;

    public AvatarNameBinding(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return !(dirtyFlags == 0);
        }
    }

    @Override
    public final void fg() {
        long lastCount;
        synchronized (this) {
            lastCount = dirtyFlags;
            dirtyFlags = 0;
        }
        Slot user = this.mUser;
        // Mask 9 keeps bits 1 and 8, so flags of 8 from jY alone still trigger a load.
        long localFieldCount = lastCount & 9;
        String userValue = localFieldCount != 0 && user != null ? user.value : null;
        if (localFieldCount != 0) {
            ImageLoaderKt.loadImage(this.avatarView, userValue);
        }
    }

    @Override
    public final boolean hv(int localFieldId, int bindingId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setUser((app.model4.Slot) variable);
        } else if (22 == variableId) {
            setPosition((Integer) variable);
        } else if (1 == variableId) {
            setItem((app.vibe.model.VibeLayoutModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(VibeLayoutModel Item) {
    }

    @Override
    public final void setUser(Slot user) {
        mUser = user;

        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        pw();
    }

    @Override
    public final void setPosition(Integer position) {
    }
}
