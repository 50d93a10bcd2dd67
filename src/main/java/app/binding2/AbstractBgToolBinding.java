/*
 * Holds a BgToolView given at construction and leaves binding a LiveRoomActivity to subclasses,
 * such as BgToolBinding; the constructor passes 0 with the view and root to kg_2.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

import com.syradex.lite.vibe.app.lib_commons.widget.BgToolView;

public abstract class AbstractBgToolBinding extends kg_2 {

    public final BgToolView bgTool;

    public AbstractBgToolBinding(Object root, View rootView,
            BgToolView bgTool) {
        super(rootView, 0, root);
        this.bgTool = bgTool;
    }

    public abstract void bindItem(LiveRoomActivity item);
}
