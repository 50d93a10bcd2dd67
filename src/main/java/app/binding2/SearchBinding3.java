package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.live.room.ui.LiveRoomActivity;

/**
 * Base for the search include of the home content card (IncludeCardBinding's slot 3): the card
 * hands it the same item as its other includes, through setItem.
 */
public abstract class SearchBinding3 extends ViewDataBinding {

    public LiveRoomActivity mItem;

    public SearchBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_root, _localFieldCount, _bindingComponent);
    }

    public abstract void setItem(LiveRoomActivity Item);
}
