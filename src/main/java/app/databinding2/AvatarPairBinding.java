/*
 * Binds an Info, a rank Integer and a PlaylistLayoutModel onto a row made of two included child
 * bindings, an avatar ImageView and an action ImageView. The setters and setVariable store each
 * value in an inherited field, set one dirty bit and request a rebind. executeBindings later takes
 * and clears those bits under the lock and applies only the parts whose bits are set. The model
 * and rank go into both children, the Info label goes to the avatar loader, and the action button
 * shows only for rank 10 with a model present.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.databinding.BindingAdapters;
import app.avatar.ImageLoaderKt;
import app.binding2.ListItemBinding5;
import app.model4.Info;
import app.strings.ReviewConfig;
import app.vibe.model.PlaylistLayoutModel;

public final class AvatarPairBinding extends ListItemBinding5 {
    /**
     * Sized for six mapped slots. The included layouts fill slots 3 and 4, which the constructor
     * casts to AvatarBinding6 and AvatarFrameBinding.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIds;
    /**
     * Bits 1 and 2 come from child reports in hv, 4 from the Info, 8 from the rank, 16 from the
     * model and 32 from invalidateAll. The constructor's invalidateAll replaces the starting -1.
     */
    public long dirtyFlags = -1L;

    static {
        String[] values = new String[]{
                ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcwytivc{mrcezexevc55985=6957"),
                ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcwytivc{mrcezexevc5=<6;;:9;9")};
        includes.u(0,
                new int[]{3, 4},
                new int[]{R.layout.jyw, R.layout.jv2}, values);

        viewIds = new SparseIntArray();
        // Puts the view with this id in slot 5, which the constructor passes on as the last
        // ImageView.
        viewIds.put(R.id.ibu, 5);
    }

    public AvatarPairBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private AvatarPairBinding(DataBindingComponent bindingComponent, View root, Object[] resources) {
        super(bindingComponent, root,
                (AvatarBinding6) resources[3],
                (AvatarFrameBinding) resources[4],
                (ImageView) resources[2],
                (ImageView) resources[1],
                (ImageView) resources[5]);

        // Each child is linked back to this binding as its container. The null checks cover a slot
        // that mapping left empty.
        if (actionGroup != null) {
            actionGroup.mContainingBinding = this;
        }
        if (titleHolder != null) {
            titleHolder.mContainingBinding = this;
        }
        ConstraintLayout container = (ConstraintLayout) resources[0];
        container.setTag(null);

        ((ImageView) actionButton).setTag(null);
        ((ImageView) avatarImage).setTag(null);
        // Stores this binding on the root view under R.id.fxh. invalidateAll then schedules the
        // first full bind.
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        // Own bits are read under the lock. Pending work in either child also counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (actionGroup.hasPendingBindings()) {
            return true;
        }
        if (titleHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyState;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets bits
            // for the next pass instead of losing them.
            dirtyState = dirtyFlags;
            dirtyFlags = 0L;
        }

        String userName = null;
        boolean isPlaying = false;
        Info userInfo = (Info) captionView;
        Integer displayRank = (Integer) subtitleView;
        PlaylistLayoutModel userBinder = (PlaylistLayoutModel) leadingView;

        // 0x24 is the Info bit plus the invalidateAll bit, so every full invalidate reloads the
        // avatar from the label.
        long updateFlags = dirtyState & 0x24L;
        if (updateFlags != 0) {
            if (userInfo != null) {
                userName = userInfo.label;
            }
        }

        // 0x38 covers rank, model and invalidateAll. Example: rank 10 with a non-null model gives
        // isPlaying true. A null rank unboxes to 0 and gives false, as does a null model.
        long rankMask = dirtyState & 0x38L;
        if (rankMask != 0) {
            int rankValue = ViewDataBinding.safeUnbox(displayRank);
            boolean shouldShowControl = (userBinder != null) && (rankValue == 10);
            isPlaying = shouldShowControl;
        }

        // 0x30 means the model bit or a full invalidate. The same model is handed to both
        // children.
        long binderMask = dirtyState & 0x30L;
        if (binderMask != 0) {
            ((AvatarBinding6) actionGroup).setItem(userBinder);
            ((AvatarFrameBinding) titleHolder).setItem(userBinder);
        }

        if (updateFlags != 0) {
            ((AvatarBinding6) actionGroup).refresh();
            ((AvatarFrameBinding) titleHolder).refresh();
            ImageLoaderKt.loadImage((ImageView) avatarImage, userName);
        }

        // 0x28 means the rank bit or a full invalidate.
        long displayMask = dirtyState & 0x28L;
        if (displayMask != 0) {
            ((AvatarBinding6) actionGroup).setRank(displayRank);
            ((AvatarFrameBinding) titleHolder).setRank(displayRank);
        }

        if (rankMask != 0) {
            BindingAdapters.setVisible((ImageView) actionButton, isPlaying);
        }

        // The children run last so they apply the item and rank just forwarded. No mask here tests
        // bits 1 and 2, so a child report only leads to this step.
        actionGroup.executePendingBindings();
        titleHolder.executePendingBindings();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // A fieldId of 0 on local field 1 sets bit 2, and on local field 0 it sets bit 1 through
        // setFlagDirty. Any other id reports no change.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            AvatarBinding6 avatarBinding = (AvatarBinding6) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        AvatarFrameBinding frameBinding = (AvatarFrameBinding) object;
        return this.setFlagDirty(fieldId);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 32, which all masks in executeBindings include.
            dirtyFlags = 32L;
        }

        actionGroup.invalidateAll();
        titleHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Ids 10, 22 and 1 select the Info, the rank and the model. The result tells the caller
        // whether the id was taken.
        if (10 == variableId) {
            // The Info has no setter here, so it is stored inline with bit 4.
            captionView = (Info) value;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else if (22 == variableId) {
            setRank((Integer) value);
        } else if (1 == variableId) {
            setItem((PlaylistLayoutModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionGroup.setLifecycleOwner(lifecycleOwner);
        titleHolder.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean setFlagDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }

    }

    /**
     * Stores the model in leadingView, sets bit 16 and notifies property 1.
     */
    public final void setItem(PlaylistLayoutModel item) {
        leadingView = item;
        synchronized (this) {
            dirtyFlags |= 16L;
        }

        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Stores the rank in subtitleView, sets bit 8 and notifies property 22, the id setVariable
     * uses for rank.
     */
    public final void setRank(Integer rank) {
        subtitleView = rank;
        synchronized (this) {
            dirtyFlags |= 8L;
        }

        notifyPropertyChanged(22);
        requestRebind();
    }
}
