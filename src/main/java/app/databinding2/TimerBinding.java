/*
 * Abstract binding holding one Chronometer named timer; its constructor calls kg_2 with root, 0
 * and bindingComponent.
 */
package app.databinding2;

import android.view.View;
import android.widget.Chronometer;

public abstract class TimerBinding extends androidx.databinding.kg_2 {

    public final Chronometer timer;

    public TimerBinding(Object bindingComponent, View root,
            Chronometer timer) {
        super(root, 0, bindingComponent);
        this.timer = timer;
    }

}
