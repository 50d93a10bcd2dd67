/*
 * Binds a screen layout that holds a ConstraintLayout, a SwipeRefreshLayout, four views found by
 * id and five included layouts, each with its own child binding. The public constructor has
 * mapBindings split the inflated tree into a twelve-slot array. The private constructor casts that
 * array into the parent's fields and links each include back to this binding. Change callbacks
 * from the includes set one bit each in mDirtyFlags. executeBindings clears the bits and runs the
 * children, and pending checks, invalidation and the lifecycle owner all fan out to the same five
 * children.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class ArticleDetailBinding extends GameHomeBinding {
    /**
     * Sized for twelve slots, the same count passed to mapBindings in the public constructor, so
     * the two numbers must stay equal.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Maps view ids to slots 8 to 11, which the private constructor casts to the two TextViews,
     * the AnimEffectView and the ImageView.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    // Bits 1 to 16 mark the included bindings as changed, bit 32 requests a full rebind.
    public long mDirtyFlags = -1L;

    static {
        // The tag strings are decoded when the class loads. In each call below, the slot, layout
        // and tag arrays run in parallel, so they must keep equal lengths and the same order.
        String[] strArr = new String[3];
        strArr[0] = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxckeqicz6c5;9:;=6<67");
        String strDecodeString = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxckeqicz6c=4<47<:94");
        strArr[1] = strDecodeString;
        String strDecodeString2 = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxckeqicz6c57;<6;7856");
        strArr[2] = strDecodeString2;
        // Slots 3, 5 and 6 named here are the indexes the private constructor casts to
        // AbstractBindingBase, ImageSlotBinding2 and GameRankEntranceBinding. Renumbering one side
        // alone breaks those casts.
        INCLUDES.u(0, new int[]{3, 5, 6}, new int[]{R.layout.jb4, R.layout.jb8, R.layout.jb3}, strArr);
        String strDecodeString3 = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxckeqicz6c56=8::6986");
        // Slot 4 is cast to IncludeBodyBinding in the constructor, and slot 7 below to
        // GamePanelBinding.
        INCLUDES.u(1, new int[]{4}, new int[]{R.layout.jb6}, new String[]{strDecodeString3});
        String strDecodeString4 = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxckeqicz6c:495<6854");
        INCLUDES.u(2, new int[]{7}, new int[]{R.layout.jb5}, new String[]{strDecodeString4});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ijf, 8);
        VIEWS_WITH_IDS.put(R.id.igw, 9);
        VIEWS_WITH_IDS.put(R.id.fcd, 10);
        VIEWS_WITH_IDS.put(R.id.lbt, 11);
    }

    public ArticleDetailBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and returns 12 entries, views and included
        // bindings alike, indexed by the slot numbers set up in the static block.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private ArticleDetailBinding(View view, DataBindingComponent bindingComponent, Object[] objArrKg) {
        // Slot 0 is the root ConstraintLayout, slot 1 the body layout and slot 2 the
        // SwipeRefreshLayout; the rest follow INCLUDES and VIEWS_WITH_IDS. A different type at any
        // slot makes its cast throw ClassCastException.
        super(bindingComponent, view, (AnimEffectView) objArrKg[10], (ConstraintLayout) objArrKg[1], (AbstractBindingBase) objArrKg[3], (GameRankEntranceBinding) objArrKg[6], (IncludeBodyBinding) objArrKg[4], (ImageView) objArrKg[11], (ImageSlotBinding2) objArrKg[5], (GamePanelBinding) objArrKg[7], (SwipeRefreshLayout) objArrKg[2], (TextView) objArrKg[9], (TextView) objArrKg[8]);
        bodyLayout.setTag(null);
        ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            // Setting the containing binding sends the include's rebind requests up to this
            // binding, so the whole tree is rebound together.
            toolbar.mContainingBinding = this;
        }
        ViewDataBinding banner = this.bannerBinding;
        if (banner != null) {
            banner.mContainingBinding = this;
        }
        ViewDataBinding rank = this.rankBinding;
        if (rank != null) {
            rank.mContainingBinding = this;
        }
        ViewDataBinding list = this.listBinding;
        if (list != null) {
            list.mContainingBinding = this;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) objArrKg[0];
        constraintLayout.setTag(null);
        ViewDataBinding empty = this.emptyBinding;
        if (empty != null) {
            empty.mContainingBinding = this;
        }
        refreshLayout.setTag(null);
        // Stores this binding on the root view under R.id.fxh, so code holding only the view can
        // fetch the binding back.
        view.setTag(R.id.fxh, this);
        // Runs last, so every field and child link is set before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Only field id 0 marks a change; any other id returns false and leaves the flags alone. For
     * example, with flags at 32, a call with 0 gives 33 and returns true.
     */
    public final boolean onChangeBody(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 1L | j;
        }
        return true;
    }

    /**
     * Same rule as onChangeBody, but sets bit 2, so flags at 32 become 34.
     */
    public final boolean onChangeList(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 2L | j;
        }
        return true;
    }

    public final boolean onChangeFooter(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 4L | j;
        }
        return true;
    }

    public final boolean onChangeHeader(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 8L | j;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use. The includes are then asked in
        // turn, and the first one with work ends the search.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (rankBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return emptyBinding.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the children run, so a change reported while they execute sets
        // a fresh bit instead of being wiped.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        toolbarBinding.executePendingBindings();
        rankBinding.executePendingBindings();
        listBinding.executePendingBindings();
        bannerBinding.executePendingBindings();
        emptyBinding.executePendingBindings();
    }

    @Override
    public boolean hv(int i, int i2, Object obj) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return false;
                        }
                        AbstractBindingBase viewModel = (AbstractBindingBase) obj;
                        if (i2 != 0) {
                            return false;
                        }
                        synchronized (this) {
                            long j = this.mDirtyFlags;
                            this.mDirtyFlags = 16L | j;
                        }
                        return true;
                    }
                    IncludeBodyBinding viewModel2 = (IncludeBodyBinding) obj;
                    return onChangeHeader(i2);
                }
                GameRankEntranceBinding viewModel3 = (GameRankEntranceBinding) obj;
                return onChangeFooter(i2);
            }
            ImageSlotBinding2 viewModel4 = (ImageSlotBinding2) obj;
            return onChangeList(i2);
        }
        GamePanelBinding viewModel5 = (GamePanelBinding) obj;
        return onChangeBody(i2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any single-include bits drop and only the full-rebind
            // bit stays.
            this.mDirtyFlags = 32L;
        }
        toolbarBinding.invalidateAll();
        rankBinding.invalidateAll();
        listBinding.invalidateAll();
        bannerBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts any id and value, reports it as handled and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        rankBinding.setLifecycleOwner(lifecycleOwner);
        listBinding.setLifecycleOwner(lifecycleOwner);
        bannerBinding.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
    }
}
