/*
 * Abstract base for a binding around one ScrollingTextView. It stores the view once and requires
 * subclasses to accept a SuperWinFragment viewModel and a SessionViewModel detail.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.lib_commons.widget.ScrollingTextView;

import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;

public abstract class ScrollingTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final ScrollingTextView scrollingTextView;

    public ScrollingTextBaseBinding(Object component, View view, ScrollingTextView scrollingTextView) {
        super(view, 0, component);
        this.scrollingTextView = scrollingTextView;
    }

    /**
     * The setters accept null, and the subclass's setVariable reaches them for ids 4 and 35.
     */
    public abstract void setViewModel(@Nullable SuperWinFragment viewModel);

    public abstract void setDetail(@Nullable SessionViewModel detail);
}
