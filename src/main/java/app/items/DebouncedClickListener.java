/*
 * Debounces taps on a retry image. Each tap disables the view, runs the retry callback once and
 * posts ClickReenableRunnable to restore clickability after 600 ms, so taps in that window are
 * dropped.
 */
package app.items;

import android.view.View;
import android.widget.ImageView;

public final class DebouncedClickListener implements View.OnClickListener {

    public final kotlin.jvm.functions.Function0 callback;
    public final View view;

    public DebouncedClickListener(ImageView retryView, kotlin.jvm.functions.Function0<kotlin.Unit> retryStream) {
        this.view = retryView;
        this.callback = retryStream;
    }

    @Override
    public final void onClick(View v) {
        View v2 = this.view;
        v2.setClickable(false);
        this.callback.invoke();
        v2.postDelayed(new ClickReenableRunnable(v2), 600L);
    }
}
