/*
 * Supplies an overlay's child view and the FrameLayout that contains it.
 */
package app.view.holder;

import android.view.View;
import android.widget.FrameLayout;

public interface ViewHolderContract {

    View getChildView();

    FrameLayout getContainerView();
}
