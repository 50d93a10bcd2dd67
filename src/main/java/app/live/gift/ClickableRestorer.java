/*
 * Runnable that makes its held view clickable again when run; EntryClickListener posts it with a
 * delay after each click.
 */
package app.live.gift;

import android.view.View;

public final class ClickableRestorer implements Runnable {
    public final View view;

    public ClickableRestorer(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
