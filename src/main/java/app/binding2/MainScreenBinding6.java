/*
 * Abstract kg_2 subtype for a screen holding three nested bindings, two TextViews, a divider View
 * and a ConstraintLayout root, passing 3 as kg_2's localFieldCount.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

public abstract class MainScreenBinding6 extends kg_2 {

    public final ConstraintLayout rootLayout;

    public final ActionBarBinding2 actionBar;

    public final IncludedTitleBinding includedTitle;

    public final ButtonItemBinding buttonItem;

    public final TextView nameText;

    public final TextView valueText;

    public final View dividerView;

    /**
     * Assignment follows parameter order: textView becomes nameText, textView2 valueText and view2
     * dividerView, so swapped arguments at a call site swap these fields.
     */
    public MainScreenBinding6(Object obj, View view, ConstraintLayout constraintLayout, ActionBarBinding2 actionBarBinding2, IncludedTitleBinding includedTitleBinding, ButtonItemBinding buttonItemBinding, TextView textView, TextView textView2, View view2) {
        super(view, 3, obj);
        this.rootLayout = constraintLayout;
        this.actionBar = actionBarBinding2;
        this.includedTitle = includedTitleBinding;
        this.buttonItem = buttonItemBinding;
        this.nameText = textView;
        this.valueText = textView2;
        this.dividerView = view2;
    }
}
