package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.live.room.ui.LiveRoomActivity;

/**
 * Base for the search include of the home content card (IncludeCardBinding's slot 3): the card
 * hands it the same item as its other includes, through setItem. Its animation view is the
 * home screen's empty-state animation (MainScreenBinding2.emptyAnimation).
 */
public abstract class SearchBinding3 extends ViewDataBinding {

    public final LottieAnimationView searchView;

    public LiveRoomActivity mItem;

    public SearchBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView searchView) {
        super(_root, _localFieldCount, _bindingComponent);
        this.searchView = searchView;
    }

    public abstract void setItem(LiveRoomActivity Item);
}
