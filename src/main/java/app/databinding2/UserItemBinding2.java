/*
 * Abstract binding that holds one UserItemView and passes the root, 0 and the component to kg_2.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.live.view.UserItemView;

public abstract class UserItemBinding2 extends kg_2 {

    public final UserItemView userItemView;

    public UserItemBinding2(Object _bindingComponent, View _root,
        UserItemView userItemView) {
        super(_root, 0, _bindingComponent);
        this.userItemView = userItemView;
    }

}
