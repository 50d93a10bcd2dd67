/*
 * Abstract binding base holding one duration TextView; DurationBinding2 is the type of the info
 * child in EffectViewBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class DurationBinding2 extends kg_2 {

    @NonNull
    public final TextView duration;

    public DurationBinding2(Object _bindingComponent, View _root, TextView duration2) {
        super(_root, 0, _bindingComponent);
        this.duration = duration2;
    }
}
