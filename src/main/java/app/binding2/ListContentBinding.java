/*
 * Base binding for a list layout that holds a card header, a title, a recycler container and a
 * frame. It exposes views from inside the two included bindings as direct fields, so callers need
 * not walk into those bindings.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends androidx.databinding.kg_2 {

    public static final int DEFAULT_VALUE;
    public final CardLayoutBinding4 header;
    public final TextView title;
    public final RecyclerBinding7 container;
    public final FrameLayout frame;
    public final TextView subtitle;
    public final TextView caption;
    public final RecyclerView list;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Both header and container must be non-null, because subtitle, caption and list are read
     * through them here; the value 2 is passed straight to the kg_2 constructor.
     */
    public ListContentBinding(Object bindingComponent, View rootView, CardLayoutBinding4 header, TextView title, RecyclerBinding7 container, FrameLayout frame) {
        super(rootView, 2, bindingComponent);
        this.header = header;
        this.title = title;
        this.container = container;
        this.frame = frame;
        ConstraintLayout mainLayout = header.rootLayout;
        this.subtitle = header.infoBinding.textView;
        this.caption = header.titleText;
        this.list = container.recyclerView;
    }
}
