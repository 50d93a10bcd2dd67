/*
 * Abstract base holding one TextView as label; CaptionTextBindingImpl extends it, and
 * LiveMicRoomBindingImpl uses it as its included binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class LabelBinding6 extends kg_2 {

    @NonNull
    public final TextView label;

    public LabelBinding6(Object _bindingComponent, View _root, TextView label) {
        super(_root, 0, _bindingComponent);
        this.label = label;
    }
}
