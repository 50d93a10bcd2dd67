package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import app.vibe.model.PlaylistLayoutModel;

/**
 * Base of the playlist counter item binding: the bound position and the list model that holds the
 * layout index. Subclasses set them; the entry variable changes nothing.
 */
public abstract class AbstractCounterItemBinding extends kg_2 {

    public Integer mPosition;
    public PlaylistLayoutModel mItem;

    public AbstractCounterItemBinding(View _root, int localFieldCount, Object _bindingComponent) {
        super(_root, localFieldCount, _bindingComponent);
    }

    public abstract void setItem(PlaylistLayoutModel item);

    public abstract void setEntry();

    public abstract void setPosition(Integer position);
}
