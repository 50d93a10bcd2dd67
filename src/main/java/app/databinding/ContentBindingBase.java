/*
 * Binds a content layout holding an included header (ImageActionBinding) and web section
 * (WebBinding) to two variables: a WebViewFragment view model (id 20) and a ColorViewModel
 * presenter (id 35). The setters and hv OR bits into dirtyFlags. fg snapshots and clears those
 * bits, then uses bit masks to decide which views to update: the root's visibility from the
 * presenter's isLoading value, the title text from its errorMessage, and the click listener and
 * variables of both included bindings. fR, jY and nN also forward to the two included bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.zM;

import com.syradex.lite.vibe.app.R;

import app.textadapters.TextBindingAdapter;
import app.room.ClickDispatcher;
import app.strings.ReviewConfig;
import app.viewmodel2.ColorViewModel;
import app.viewmodel2.WebViewFragment;

public final class ContentBindingBase extends ContentBinding {
    /**
     * Six binding slots. The static block registers two included layouts: slot 5, later cast to
     * WebBinding, under first argument 0, and slot 4, later cast to ImageActionBinding, under
     * first argument 1.
     */
    public static final kg_2.cD includes = new kg_2.cD(6);
    /**
     * Bit 1 marks local field 0 (isLoading), 2 the header, 4 local field 2 (errorMessage), 8 the
     * web binding, 16 the view model and 32 the presenter. Bit 64 is set alone by jY and belongs
     * to every mask in fg, so it refreshes every view.
     */
    public long dirtyFlags;

    @Override // androidx.databinding.kg_2
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Each local field id maps to one dirty bit, and only fieldId 0 counts. Case 3 sets bit 8
        // inline instead of through a helper method.
        switch (localFieldId) {
            case 0: {
                zM<?> loadingData = (zM<?>) object;
                return onChangeFirstState(fieldId);
            }
            case 1: {
                ImageActionBinding headerBinding = (ImageActionBinding) object;
                return onChangeSecondState(fieldId);
            }
            case 2: {
                zM<?> messageData = (zM<?>) object;
                return onChangeThirdState(fieldId);
            }
            case 3: {
                WebBinding changedWebBinding = (WebBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override // androidx.databinding.kg_2
    public final boolean m3(int variableId, Object variable) {
        // Id 20 goes to setViewModel and id 35 to setPresenter. Any other id returns false and
        // stores nothing.
        if (20 == variableId) {
            setViewModel((WebViewFragment) variable);
            return true;
        } else if (35 != variableId) {
            return false;
        } else {
            setPresenter((ColorViewModel) variable);
            return true;
        }
    }

    static {
        String[] webLayouts = {ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxc{ifc=9:647887")};
        includes.u(0, new int[]{5}, new int[]{R.layout.jjo}, webLayouts);
        String[] headerLayouts = {ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxc{ifc655=:=<4=9")};
        includes.u(1, new int[]{4}, new int[]{R.layout.jjt}, headerLayouts);
    }

    public ContentBindingBase(View view, eI vo) {
        // The views are mapped before the superclass constructor runs.
        this(view, vo, kg_2.kg(vo, view, 6, includes, null));
    }

    private ContentBindingBase(View view, eI vo, Object[] bindings) {
        // Slots 1 to 5 go to the superclass in the order root ConstraintLayout, header, image,
        // title, web. Slot 0, a LinearLayout, is only used here to clear its tag.
        super(vo, view, (ConstraintLayout) bindings[1], (ImageActionBinding) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (WebBinding) bindings[5]);
        this.dirtyFlags = -1;
        this.root.setTag(null);
        androidx.databinding.ViewDataBinding includedHeader = this.header;
        if (includedHeader != null) {
            includedHeader.sK = this;
        }
        this.imageView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        androidx.databinding.ViewDataBinding includedWeb = this.webBinding;
        if (includedWeb != null) {
            includedWeb.sK = this;
        }
        view.setTag(R.id.fxh, this);
        // jY runs last because it calls jY on header and webBinding, so both must already be
        // assigned.
        jY();
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are asked only when this binding's own flags are zero. They are
        // checked outside the lock, and the first one reporting true ends the check.
        if (this.header.fR()) {
            return true;
        }
        if (this.webBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.kg_2
    public final void fg() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WebViewFragment webViewFragment = this.viewModel;
        ColorViewModel colorViewModel = this.presenter;
        // The dispatcher is read only when bit 16 or 64 is set, and it is applied to the image
        // under the same mask 80. The null default is therefore never installed on its own.
        ClickDispatcher clickDispatcher = (dirty & 80) != 0 && webViewFragment != null ? webViewFragment.bridgeSetup : null;
        int visibility = 0;
        String message;
        // Mask 101 is 64|32|4|1. Example: after setPresenter alone, dirty is 32; 32&101, 32&97 and
        // 32&100 are all nonzero, so both the loading branch and the message branch run.
        if ((101 & dirty) != 0) {
            long loadingDirty = dirty & 97;
            if (loadingDirty != 0) {
                zM<Boolean> loadingData;
                if (colorViewModel != null) {
                    loadingData = colorViewModel.isLoading;
                } else {
                    loadingData = null;
                }
                // Index 0 here matches case 0 in hv, which sets bit 1.
                sc(0, loadingData);
                Boolean loadingValue;
                if (loadingData != null) {
                    loadingValue = loadingData.al();
                } else {
                    loadingValue = null;
                }
                boolean loading;
                // A null presenter, a null isLoading or a null value each count as not loading, so
                // the root ends up with visibility 8.
                if (loadingValue == null) {
                    loading = false;
                } else {
                    loading = loadingValue;
                }
                if (loadingDirty != 0) {
                    // Records which way the loading branch went, in the local copy only;
                    // this.dirtyFlags is not touched.
                    dirty |= loading ? 256L : 128L;
                }
                // visibility stays 0 (View.VISIBLE) while loading and becomes 8 (View.GONE)
                // otherwise.
                if (!loading) {
                    visibility = 8;
                }
            }
            if ((dirty & 100) != 0) {
                zM<String> messageData;
                if (colorViewModel != null) {
                    messageData = colorViewModel.errorMessage;
                } else {
                    messageData = null;
                }
                // Index 2 matches case 2 in hv, which sets bit 4. A null source or null value
                // passes null text to setText.
                sc(2, messageData);
                if (messageData != null) {
                    message = messageData.al();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
        } else {
            message = null;
        }
        // The visibility is written under the same mask 97 that computed it, so its default 0 is
        // never applied when the loading branch was skipped.
        if ((97 & dirty) != 0) {
            this.root.setVisibility(visibility);
        }
        // Mask 80 is 64|16. A view-model change or a full rebind pushes the fragment into both
        // includes and sets the fragment's bridgeSetup as the image's click listener.
        if ((80 & dirty) != 0) {
            this.header.setViewModel(webViewFragment);
            this.imageView.setOnClickListener(clickDispatcher);
            this.webBinding.setViewModel(webViewFragment);
        }
        // Mask 96 is 64|32: a presenter change or a full rebind forwards the presenter to both
        // includes.
        if ((96 & dirty) != 0) {
            this.header.setPresenter(colorViewModel);
            this.webBinding.setPresenter(colorViewModel);
        }
        if ((dirty & 100) != 0) {
            TextBindingAdapter.setText(this.titleView, message);
        }
        // al() is called on both included bindings on every pass, whatever bits were set.
        this.header.al();
        this.webBinding.al();
    }

    @Override // androidx.databinding.kg_2
    public final void jY() {
        synchronized (this) {
            // Only bit 64 is set, and the two included bindings get their own jY before pw().
            this.dirtyFlags = 64L;
        }
        this.header.jY();
        this.webBinding.jY();
        pw();
    }

    @Override // androidx.databinding.kg_2
    public final void nN(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner goes to super first, then to the header, then to the web binding.
        super.nN(lifecycleOwner);
        this.header.nN(lifecycleOwner);
        this.webBinding.nN(lifecycleOwner);
    }

    @Override // app.databinding.ContentBinding
    public final void setViewModel(WebViewFragment webViewFragment) {
        this.viewModel = webViewFragment;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(20);
        pw();
    }

    @Override // app.databinding.ContentBinding
    public final void setPresenter(ColorViewModel colorViewModel) {
        // Stores the presenter, sets bit 32, then calls notifyPropertyChanged with 35, the id that
        // m3 routes here.
        this.presenter = colorViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(35);
        pw();
    }

    /**
     * Sets bit 1 for local field 0 when fieldId is 0. Any other fieldId returns false and leaves
     * the flags unchanged.
     */
    public final boolean onChangeFirstState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Sets bit 2 for the header (local field 1), again only for fieldId 0.
     */
    public final boolean onChangeSecondState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 4 for local field 2, the errorMessage source, which fg tests through masks 101 and
     * 100.
     */
    public final boolean onChangeThirdState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }
}
