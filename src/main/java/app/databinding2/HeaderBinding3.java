/*
 * Abstract base for a binding that wraps a single included PrivateRoomEndReason binding and reuses
 * that child's view as its rootView.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding3 extends ViewDataBinding  {

    public final PrivateRoomEndReason includedBinding;
    public final View rootView;

    public HeaderBinding3(Object obj, View view, PrivateRoomEndReason endReason) {
        super(view, 1, obj);

        this.includedBinding = endReason;

        // endReason must be non-null, because its view is read here.
        View vLayout = this.includedBinding.view;
        this.rootView = vLayout;
    }

    public static final int VERSION_TAG = 0;

    /** Inflates this binding's layout (fragment_container), unattached, and binds it. */
    public static HeaderBinding3 inflate(android.view.LayoutInflater inflater) {
        return (HeaderBinding3) ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.fragment_container, null, false, null);
    }
}
