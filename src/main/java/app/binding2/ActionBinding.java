package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of an included action layout that is one TextView; the including bindings
 * (BaseItemBinding, CampaignDialogBinding, DialogBinding, MainScreenBinding5) observe it as a
 * local field and read its text view.
 */
public abstract class ActionBinding extends kg_2 {
    public final TextView textView;

    public ActionBinding(Object bindingComponent, View root, TextView textView) {
        super(root, 0, bindingComponent);
        this.textView = textView;
    }
}
