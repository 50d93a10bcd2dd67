package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import viewmodel.ImageModel;

/**
 * The binding of the gift panel's label layout, which BaseGiftBinding includes: its label, bound
 * to the data model that the including binding hands on with setDataModel.
 */
public abstract class LabelTextBase extends kg_2 {
    public final TextView label;
    public ImageModel dataModel;

    public LabelTextBase(Object bindingComponent, View root, TextView label) {
        super(root, 0, bindingComponent);
        this.label = label;
    }

    public abstract void setDataModel(ImageModel dataModel);
}
