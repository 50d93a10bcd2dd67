/*
 * Common overlay contract: access to the view and its container, plus show, hide, cancel and a
 * visibility check.
 */
package app.view.contract;

import android.view.View;
import android.widget.FrameLayout;

public interface OverlayView {
    View getView();
    FrameLayout getContainerView();
    void show();
    void hide();
    void cancel();
    boolean isVisible();
}
