/*
 * Binds a gift-streamer layout that declares no variables and observes no fields. The static
 * VIEW_IDS table places fifteen view ids in slots 1 to 15, and the public constructor passes it to
 * kg_2.kg with a slot count of 16. The private constructor then casts the slots, hooks a ViewStub
 * up through the shared hv instance, tags the root and calls jY. jY sets dirtyFlags to 1 and calls
 * pw; fg later clears the flag and forwards to contentBinding.u if that is set. After
 * construction, every read and write of dirtyFlags happens inside synchronized (this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.hv$g;

import com.syradex.lib.gift.view.LiveRoomGiftStreamerLayout;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.view.SuperLuckyGiftMagicAnimView;
import com.syradex.lite.vibe.app.live.view.SuperLuckyWinAnimView;

public final class GiftStreamerBinding extends GiftStreamerBindingBase {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with all bits set (-1). The constructor's closing jY call replaces it with 1, so fR
     * keeps returning true until the first fg.
     */
    public long dirtyFlags = -1L;
    static {
        // Maps each view id to its slot in the array the private constructor receives. Slot 0, the
        // root ConstraintLayout, has no entry here; slots 0 to 15 make 16 in all.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.i56, 1);
        VIEW_IDS.put(R.id.i58, 2);
        VIEW_IDS.put(R.id.i_y, 3);
        VIEW_IDS.put(R.id.i_v, 4);
        VIEW_IDS.put(R.id.il7, 5);
        VIEW_IDS.put(R.id.i5d, 6);
        VIEW_IDS.put(R.id.i_5, 7);
        VIEW_IDS.put(R.id.i40, 8);
        VIEW_IDS.put(R.id.i41, 9);
        VIEW_IDS.put(R.id.i54, 10);
        VIEW_IDS.put(R.id.lvt, 11);
        VIEW_IDS.put(R.id.i_c, 12);
        VIEW_IDS.put(R.id.l_b, 13);
        VIEW_IDS.put(R.id.iba, 14);
        VIEW_IDS.put(R.id.ib8, 15);
    }

    public GiftStreamerBinding(View root, androidx.databinding.eI bindings) {
        // 16 is one more than the highest VIEW_IDS slot. null goes in the position where
        // LiveRoomPanelBinding and PlayGameRewardBinding pass their INCLUDES table.
        this(root, bindings, androidx.databinding.kg_2.kg(bindings, root, 16, null, VIEW_IDS), new androidx.databinding.hv());
    }

    private GiftStreamerBinding(View root, androidx.databinding.eI bindings, Object[] objects, androidx.databinding.hv contentBinding) {
        // super stores contentBinding, so the field reads below use the same hv instance the
        // public constructor created.
        super(bindings, root, contentBinding);
        LiveRoomGiftStreamerLayout giftStreamerBinding = (LiveRoomGiftStreamerLayout) objects[13];
        ViewStub applyStreamerBinding = (ViewStub) objects[11];
        // The listener wraps the shared hv instance, the same object fg later reads u from. The
        // cast throws ClassCastException if slot 11 is not a ViewStub.
        applyStreamerBinding.setOnInflateListener(new hv$g(contentBinding));
        FrameLayout familySuperBinding = (FrameLayout) objects[9];
        FrameLayout familyGoldBinding = (FrameLayout) objects[8];
        FrameLayout familyNormalBinding = (FrameLayout) objects[7];
        FrameLayout familyBronzeBinding = (FrameLayout) objects[12];
        FrameLayout familyLauncher = (FrameLayout) objects[3];
        FrameLayout contentBinding1 = (FrameLayout) objects[4];
        FrameLayout rewardBinding = (FrameLayout) objects[1];
        FrameLayout loadingBar = (FrameLayout) objects[10];
        FrameLayout quickTabTab = (FrameLayout) objects[2];
        FrameLayout tabPager = (FrameLayout) objects[6];
        SuperLuckyGiftMagicAnimView flipBinding = (SuperLuckyGiftMagicAnimView) objects[14];
        SuperLuckyWinAnimView noteBinding = (SuperLuckyWinAnimView) objects[15];
        FrameLayout tagBinding = (FrameLayout) objects[5];
        ConstraintLayout rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        // Sets a back reference from the hv instance to this binding. This only works after super
        // has assigned the field.
        this.contentBinding.al = this;
        // Stores this binding on the root view under R.id.fxh, so code that holds only the view
        // can get it back with getTag(R.id.fxh).
        root.setTag(R.id.fxh, this);
        // Runs last, so the pass that pw schedules sees a fully wired object.
        this.jY();
    }

    /**
     * Looks only at this binding's own flag. Nothing behind the stub is consulted, so content
     * changes there do not make this return true.
     */
    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Clears the flag before forwarding. A jY that arrives during the forward therefore sets the
     * flag again instead of having it overwritten.
     */
    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Only the stub's binding, once inflated, has pending work
        androidx.databinding.kg_2 inflatedBinding = this.contentBinding.u;
        if (inflatedBinding != null) {
            inflatedBinding.al();
        }

    }

    /**
     * No field is observed, so every change notification is reported as not handled.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Assigns the flag rather than ORing it, then calls pw, so any earlier value is replaced by 1.
     */
    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.pw();
    }

    /**
     * Accepts any variable id and reports it as handled without storing the value.
     */
    @Override
    public final boolean m3(int variableId, Object object) {
        boolean isBound = true;
        return isBound;
    }
}
