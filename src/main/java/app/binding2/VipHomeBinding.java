/*
 * Binds a collapsing-toolbar screen to a LiveRoomActivity item and coordinates three child
 * bindings: appBar, contentBinding and tabContent. Storing the item through setItem, or through m3
 * with id 23, sets bit 8. jY sets 16 and invalidates each child, and hv records child changes as
 * bits 1, 2 and 4. fg reads and clears the word, pushes the item to the children only when bit 8
 * or 16 was set, and then calls al() on each child.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.live.room.ui.LiveRoomActivity;
import app.strings.ReviewConfig;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;

public final class VipHomeBinding extends TabBarBinding {
    public static final androidx.databinding.kg_2.cD includes = new androidx.databinding.kg_2.cD(7);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Entries 0 and 1 of includes get indices {2, 3} and {4}, the same positions the private
        // constructor casts to included bindings.
        String[] layoutTags = {ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc5977596;=;"), ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc77448:9<7")};
        includes.u(0, new int[]{2, 3}, new int[]{R.layout.ood, R.layout.ooc}, layoutTags);
        String[] layoutTags2 = {ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc8966<5774")};
        includes.u(1, new int[]{4}, new int[]{R.layout.oof}, layoutTags2);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fqb, 5);
        sViewsWithIds.put(R.id.o70, 6);
    }

    public VipHomeBinding(View view, androidx.databinding.eI component) {
        // Asks for 7 slots, matching indices 0 through 6 read by the private constructor.
        this(view, component, androidx.databinding.kg_2.kg(component, view, 7, includes, sViewsWithIds));
    }

    private VipHomeBinding(View view, androidx.databinding.eI component, Object[] objects) {
        super(component, view, (AbstractBgToolBinding) objects[3], (ConstraintLayout) objects[5], (HomeContentBinding) objects[2], (AbstractCardBinding) objects[4], (Toolbar) objects[1], (TabLayout) objects[6]);
        // Each child binding that is present gets this binding as its sK.
        if (this.appBar != null) {
            this.appBar.sK = this;
        }
        if (this.contentBinding != null) {
            this.contentBinding.sK = this;
        }
        ((CollapsingToolbarLayout) objects[0]).setTag(null);
        if (this.tabContent != null) {
            this.tabContent.sK = this;
        }
        this.toolbar.setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are polled outside the lock in the order contentBinding, appBar, tabContent,
        // stopping at the first that reports true.
        if (this.contentBinding.fR()) {
            return true;
        }
        if (this.appBar.fR()) {
            return true;
        }
        if (this.tabContent.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveRoomActivity liveRoomActivity = this.item;
        // 24 covers bits 8 and 16. After the constructor's jY, j is 16 and 16 & 24 = 16, so the
        // item is pushed. After only a child change, j is 1 and 1 & 24 = 0, so only the al() calls
        // below run.
        if ((j & 24) != 0) {
            this.appBar.bindItem(liveRoomActivity);
            this.contentBinding.bindItem(liveRoomActivity);
            this.tabContent.setItem(liveRoomActivity);
        }
        this.contentBinding.al();
        this.appBar.al();
        this.tabContent.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        // Local field ids 0, 1 and 2 set bits 1, 2 and 4 when fieldId is 0; any other local id
        // returns false.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                AbstractCardBinding cardBinding = (AbstractCardBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            HomeContentBinding headerBinding = (HomeContentBinding) obj;
            return onChangeHeader(fieldId);
        }
        AbstractBgToolBinding bgToolBinding = (AbstractBgToolBinding) obj;
        return onChangeFeature(fieldId);
    }

    public final boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFeature(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Assigning 16 replaces pending bits, and 16 lies inside fg's mask 24, so the next fg
            // pushes the item.
            this.mDirtyFlags = 16L;
        }
        this.contentBinding.jY();
        this.appBar.jY();
        this.tabContent.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object obj) {
        // Only id 23 is accepted; obj must be a LiveRoomActivity or the cast throws
        // ClassCastException.
        if (23 != variableId) {
            return false;
        }
        setItem((LiveRoomActivity) obj);
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        this.contentBinding.nN(owner);
        this.appBar.nN(owner);
        this.tabContent.nN(owner);
    }

    @Override
    public final void setItem(LiveRoomActivity liveRoomActivity) {
        // The item is stored before bit 8 is set, so the fg triggered by pw() reads the new value.
        this.item = liveRoomActivity;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        pw();
    }
}
