/*
 * Runnable that makes the stored view clickable again when it runs, used to end a temporary click
 * block.
 */
package app.logexport;

import android.view.View;

public final class ClickReenabler implements Runnable {
    public final View clickedView;

    public ClickReenabler(View clickedView) { this.clickedView = clickedView; }

    @Override
    public final void run() { clickedView.setClickable(true); }
}
