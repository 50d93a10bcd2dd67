package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * Abstract base exposing one title TextView to subclasses.
 */
public abstract class TitleTextBinding7 extends kg_2 {
    public final TextView titleView;

    public TitleTextBinding7(Object component, View rootView, TextView titleView) {
        super(rootView, 0, component);
        this.titleView = titleView;
    }
}
