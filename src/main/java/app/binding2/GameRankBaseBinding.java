package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import app.databinding2.SlotBinding;

/**
 * The binding of the game-rank panel that ProfileBinding2 and HomeListBinding include. It holds the
 * panel's root, its two containers and its two includes (icon and slot), which it observes as its
 * two local fields.
 */
public abstract class GameRankBaseBinding extends kg_2 {
    public final ConstraintLayout rootLayout;
    public final IconBinding5 iconBinding;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final SlotBinding slotBinding;

    public GameRankBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            IconBinding5 iconBinding, ImageView imageView, LinearLayout firstContainer,
            LinearLayout secondContainer, SlotBinding slotBinding, TextView textView) {
        super(root, 2, bindingComponent);
        this.rootLayout = rootLayout;
        this.iconBinding = iconBinding;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.slotBinding = slotBinding;
    }
}
