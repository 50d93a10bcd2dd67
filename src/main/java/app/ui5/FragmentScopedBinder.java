/*
 * Base ViewComponent that holds a context and fragment for a single inflated view. attach must run
 * before createView, because inflation uses the stored context. The layout is always R.layout.peu,
 * inflated with no parent. The lifecycle callbacks are final and do nothing, so subclasses cannot
 * hook them. release drops the view and context and empties viewModels, but keeps the fragment
 * reference.
 */
package app.ui5;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lx;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;

import app.anim.ViewModelHolder;
import app.contract.ViewComponent;

import java.util.HashMap;

public abstract class FragmentScopedBinder implements ViewComponent {

    public Fragment fragment;
    public Context context;
    public View inflatedView;
    /**
     * Never assigned in this class, so it may still be null when release runs.
     */
    public HashMap<String, Lx> viewModels;

    @Override
    public final void attach(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;

    }

    /**
     * The cast throws ClassCastException unless the concrete subclass also implements
     * ViewModelHolder.
     */
    @Override
    public final void initViewModel() {
        ((ViewModelHolder) this).obtainViewModel();
    }

    @Override
    public final View createView() {
        // With a null parent, the layout is not attached and gets no parent layout params.
        this.inflatedView = LayoutInflaters.from(this.context).inflate(R.layout.peu, null);
        return this.inflatedView;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void release() {
        this.inflatedView = null;
        this.context = null;
        HashMap<String, Lx> models = this.viewModels;
        // Guards against viewModels never having been created.
        if (models != null) {
            models.clear();
        }

    }
}
