/*
 * Abstract kg_2 subclass that passes its root view, local field count and binding component
 * straight up, and makes every subclass accept a MatchWallFragment card state.
 */
package app.binding2;

import android.view.View;

import app.live.ui2.MatchWallFragment;

public abstract class BaseCardBinding3 extends androidx.databinding.kg_2 {
    public BaseCardBinding3(View _root,
                            int _localFieldCount, Object _bindingComponent) {
        super( _root, _localFieldCount, _bindingComponent);
    }

    public abstract void setCardState(MatchWallFragment cardState);



}
