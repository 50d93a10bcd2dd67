package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by LoginFormBinding. The including binding holds it in a slot,
 * makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it reads
 * countryText from it.
 */
public abstract class PhoneBinding extends kg_2 {
    public final TextView countryText;

    public PhoneBinding(Object bindingComponent, View root, int localFieldCount, TextView countryText) {
        super(root, localFieldCount, bindingComponent);
        this.countryText = countryText;
    }
}
