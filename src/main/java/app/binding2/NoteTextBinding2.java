/*
 * Abstract kg_2 subtype holding one TextView and passing 0 as kg_2's localFieldCount.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class NoteTextBinding2 extends kg_2 {

    public final TextView textView;

    public NoteTextBinding2(Object obj, View view, TextView textView) {
        super(view, 0, obj);
        this.textView = textView;
    }
}
