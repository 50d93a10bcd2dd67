/*
 * Base type that keeps an included SeatIndicatorBinding, a subtitle TextView, and a title TextView
 * taken from the indicator's labelText.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public abstract class SeatBaseBinding extends ViewDataBinding {

    public final SeatIndicatorBinding seatIndicator;

    public final TextView subtitleText;

    public final TextView titleText;

    public SeatBaseBinding(Object component, View root,
                           SeatIndicatorBinding seatIndicator, TextView subtitleText) {
        super(root, 1, component);
        this.seatIndicator = seatIndicator;
        this.subtitleText = subtitleText;
        // Read during construction, so seatIndicator must be non-null or a NullPointerException is
        // thrown.
        this.titleText = seatIndicator.labelText;
    }
}
