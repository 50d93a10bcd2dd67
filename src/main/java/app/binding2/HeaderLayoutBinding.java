/*
 * Abstract kg_2 subtype holding a ConstraintLayout root, two TextViews and one nested
 * NoteTextBinding, passing 1 as kg_2's localFieldCount.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

public abstract class HeaderLayoutBinding extends kg_2 {

    public final ConstraintLayout rootLayout;

    public final TextView headerText;

    public final NoteTextBinding includedHeader;

    public final TextView subtitleText;

    /**
     * Fields follow parameter order: textView becomes headerText and textView2 becomes
     * subtitleText, with the nested binding between them.
     */
    public HeaderLayoutBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView, NoteTextBinding noteTextBinding, TextView textView2) {
        super(view, 1, obj);
        this.rootLayout = constraintLayout;
        this.headerText = textView;
        this.includedHeader = noteTextBinding;
        this.subtitleText = textView2;
    }
}
