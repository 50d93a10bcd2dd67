/*
 * Abstract base holding a single title TextView; it passes 0 with the view and root to kg_2 and
 * leaves bindItem(LiveRoomActivity) to subclasses such as TitleBinding2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

public abstract class AbstractTitleBinding2 extends kg_2 {

    public final TextView titleView;

    public AbstractTitleBinding2(Object root, View view, TextView textView) {
        super(view, 0, root);
        this.titleView = textView;
    }

    public abstract void bindItem(LiveRoomActivity activity);
}
