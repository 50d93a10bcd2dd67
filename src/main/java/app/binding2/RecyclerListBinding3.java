/*
 * Builds a ListBindingBase from root views. nc, called with count 3, yields the widget array,
 * whose slots 2, 1 and 0 become the recycler, icon and title. The constructor clears their tags,
 * hands the views to sK and calls jY. dirtyFlags is the only state: jY sets it to 0x1 and fg
 * clears it.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding3 extends ListBindingBase     {

    public long dirtyFlags = -1L;

    public RecyclerListBinding3(
        androidx.databinding.eI bindingComponent
        , View[] views
    ) {
        // The 3 is one past the highest slot read, 2.
        this(bindingComponent, views,
             androidx.databinding.kg_2.nc(bindingComponent, views, 3, null));
    }

    private RecyclerListBinding3(
        androidx.databinding.eI bindingComponent
        , View[] views
        , Object[] includes
    ) {
        // views[0] is the root, so an empty array throws ArrayIndexOutOfBoundsException; each cast
        // requires its slot's type.
        super(
            bindingComponent, views[0]
            , (RecyclerView) includes[2]
            , (ImageView) includes[1]
            , (TextView) includes[0]
        );
        this.recyclerView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.sK(views);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        // There are no includes, so only own flags decide.
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(
        int localFieldId
        , int fieldId
        , Object object) {
        // Nothing is observed, so every change report is declined.
        return false;
    }

    @Override
    public final boolean m3(int fieldId, Object variable) {
        return true;

    }
}
