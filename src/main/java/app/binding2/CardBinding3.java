/*
 * Abstract card base that holds a CardView and a nested ViewBaseBinding2 for its content, passing
 * 1 as the superclass's int argument where the single-view bases pass 0.
 */
package app.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;

public abstract class CardBinding3 extends androidx.databinding.kg_2 {
    public final CardView cardView;
    public final ViewBaseBinding2 contentBinding;

    public CardBinding3(Object component, View view, CardView cardView, ViewBaseBinding2 viewBaseBinding2) {
        super(view, 1, component);
        this.cardView = cardView;
        this.contentBinding = viewBaseBinding2;
    }
}
