package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BannerBinding2;

/**
 * The binding of a screen of five included parts (content, toolbar, banner, action and footer),
 * each observed as a local field, beside an image, a list and a text (MainScreenBinding5 binds
 * it).
 */
public abstract class BaseCompositeBinding extends kg_2 {
    public final TextBaseBinding childBinding1;
    public final ToolbarBinding3 childBinding2;
    public final ImageView imageView;
    public final BannerBinding2 childBinding3;
    public final ActionBinding childBinding4;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final FooterBinding2 childBinding5;

    public BaseCompositeBinding(Object bindingComponent, View root, TextBaseBinding childBinding1,
            ToolbarBinding3 childBinding2, ImageView imageView, BannerBinding2 childBinding3,
            ActionBinding childBinding4, RecyclerView recyclerView, TextView textView,
            FooterBinding2 childBinding5) {
        super(root, 5, bindingComponent);
        this.childBinding1 = childBinding1;
        this.childBinding2 = childBinding2;
        this.imageView = imageView;
        this.childBinding3 = childBinding3;
        this.childBinding4 = childBinding4;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.childBinding5 = childBinding5;
    }
}
