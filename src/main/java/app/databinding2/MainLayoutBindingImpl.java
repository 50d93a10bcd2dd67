/*
 * Main-screen binding that binds no variables itself and coordinates six included child bindings
 * instead. The constructor maps the view tree into a ten-slot array and casts slots to views and
 * child bindings. It also points each child's mContainingBinding at this binding, so a child's
 * rebind request goes through the parent. hasPendingBindings, executeBindings, invalidateAll and
 * setLifecycleOwner then fan out to the same six children. Its own dirtyFlags are only set and
 * cleared, never read during a bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.R;

public final class MainLayoutBindingImpl extends MainLayoutBinding {

    public static final IncludedLayouts INCLUDES;

    static {
        // Ten slots, matching the ten entries mapBindings is asked for in the constructor.
        INCLUDES = new IncludedLayouts(10);
        String[] layouts = {ReviewConfig.decode("i|xvegxcmrgpyhichmepskcyrte}cywivcxewoc6:684984<"),
                ReviewConfig.decode("i|xvegxcmrgpyhichmepskcyrte}cywivcxewoc5;4=6949<<"),
                ReviewConfig.decode("i|xvegxcmrgpyhichmepskcyrte}cywivcxewoc564=;889=7"),
                ReviewConfig.decode("i|xvegxcmrgpyhichmepskcyrte}cywivcxewoc648778=4:6")};
        // Slot numbers 2, 5, 6 and 7 here, and 3 and 4 below, are exactly the indices the
        // constructor casts to child binding types. Each is paired with a layout resource and a
        // name string.
        INCLUDES.u(0, new int[] {2, 5, 6, 7},
                new int[] {R.layout.jam, R.layout.jai, R.layout.jah, R.layout.jag}, layouts);
        String[] moreLayouts = {ReviewConfig.decode("i|xvegxcmrgpyhichmepskcyrte}cywivcxewoc5;685;<;86"),
                ReviewConfig.decode("i|xvegxcmrgpyhichmepskcyrte}cywivcxewoc5;58=666;9")};
        INCLUDES.u(1, new int[] {3, 4},
                new int[] {R.layout.jal, R.layout.jaf}, moreLayouts);
    }

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Puts the views with ids R.id.i7u and R.id.lbj at slots 8 and 9. The constructor passes
        // slot 9 as icon and slot 8 as the appIconView argument.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.i7u, 8);
        VIEWS_WITH_IDS.put(R.id.lbj, 9);
    }

    /**
     * The -1 starting value is replaced by 64 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public MainLayoutBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private MainLayoutBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot layout: 0 root, 1 container, 2 list, 3 toolbar, 4 subtitleView, 5 header, 6
        // imageView, 7 titleView, and 8 and 9 the two ImageViews. Any change to the include or id
        // tables above must be matched by these casts.
        super(bindingComponent, view, (ConstraintLayout) bindings[1], (HeaderBaseBinding) bindings[5], (SectionListBinding) bindings[3], (ImageView) bindings[9],
                (ImageBaseBinding) bindings[6], (ImageView) bindings[8], (ListBaseBinding) bindings[2], (SubtitleBinding) bindings[7], (TextBaseBinding) bindings[4]);
        container.setTag(null);
        // Setting mContainingBinding forwards each child's requestRebind to this binding. The null
        // checks skip any child whose slot stayed empty.
        ViewDataBinding binding;
        binding = this.header;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        binding = this.toolbar;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        binding = this.imageView;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding = this.list;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        binding = this.titleView;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        binding = this.subtitleView;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        // Registers this binding on the root view under the R.id.fxh tag key before the first full
        // invalidate.
        view.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked first, under the lock. The children are then polled outside it,
        // and the first pending one ends the check with true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (list.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (subtitleView.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (imageView.hasPendingBindings()) {
            return true;
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Own bits are cleared without being read, because nothing in this layout is bound
        // directly. Each child then runs its own pending bindings in a fixed order.
        synchronized (this) {
            dirtyFlags = 0;
        }
        list.executePendingBindings();
        toolbar.executePendingBindings();
        subtitleView.executePendingBindings();
        header.executePendingBindings();
        imageView.executePendingBindings();
        titleView.executePendingBindings();
    }

    @Override
    public final boolean hv(int localFieldId, int dispatchFieldId, Object obj) {
        // Each case casts obj, which throws ClassCastException on a mismatch, and reacts only when
        // dispatchFieldId is 0. Fields 0 to 4 set bits 1, 2, 4, 8 and 16 through the helpers
        // below, and field 5 sets 0x20. Example: field 3 with dispatchFieldId 0 sets 8 and returns
        // true; with dispatchFieldId 2 it returns false and changes nothing.
        switch (localFieldId) {
            case 0:
                ListBaseBinding listBaseBinding = (ListBaseBinding) obj;
                return onChangeToolbar(dispatchFieldId);
            case 1:
                SectionListBinding sectionListBinding = (SectionListBinding) obj;
                return onChangeViewModel(dispatchFieldId);
            case 2:
                TextBaseBinding textBaseBinding = (TextBaseBinding) obj;
                return onChangeHeader(dispatchFieldId);
            case 3:
                HeaderBaseBinding headerBaseBinding = (HeaderBaseBinding) obj;
                return onChangeTitleView(dispatchFieldId);
            case 4:
                SubtitleBinding subtitleBinding = (SubtitleBinding) obj;
                return onChangeSubtitle(dispatchFieldId);
            case 5:
                ImageBaseBinding imageBaseBinding = (ImageBaseBinding) obj;
                if (dispatchFieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 sits above every bit hv can set. Overwriting rather than OR-ing discards those
            // bits, which has no effect because executeBindings never reads them.
            dirtyFlags = 64;
        }
        // The children are invalidated too, so a full rebind also refreshes the included layouts.
        list.invalidateAll();
        toolbar.invalidateAll();
        subtitleView.invalidateAll();
        header.invalidateAll();
        imageView.invalidateAll();
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every variableId and ignores value.
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner, so observation inside the included layouts follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        list.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        subtitleView.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        imageView.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * This helper and the four below share one pattern: only fieldId 0 counts. Each ORs one bit (8
     * here, then 2, 16, 4 and 1) and returns true; any other fieldId returns false.
     */
    public final boolean onChangeTitleView(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        return true;
    }

    public final boolean onChangeHeader(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }
}
