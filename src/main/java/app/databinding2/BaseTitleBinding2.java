/*
 * Abstract base over one TextView that declares setters for a UserInviteInfo item, kept in mItem,
 * and a ChatUserHolder click handler; like BaseMicBinding, it passes 1 to the parent constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.live.binding.ChatUserHolder;
import app.live.model2.UserInviteInfo;

public abstract class BaseTitleBinding2 extends androidx.databinding.kg_2 {
    // fields
    public UserInviteInfo mItem;
    public abstract void setItem(UserInviteInfo Item);
    public abstract void setClickHandler(ChatUserHolder ClickHandler);
    // views
    public final TextView textView;

    public BaseTitleBinding2(Object bindingComponent, View root, TextView textView) {
        super(root, 1, bindingComponent);
        this.textView = textView;
    }
}
