/*
 * Abstract binding base holding one SeekBar, passing 0 to kg_2 since it declares no child binding
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class SeekBarBinding extends kg_2 {

    @NonNull
    public final SeekBar seekBar;

    public SeekBarBinding(Object _bindingComponent, View _root, SeekBar seekBar2) {
        super(_root, 0, _bindingComponent);
        this.seekBar = seekBar2;
    }
}
