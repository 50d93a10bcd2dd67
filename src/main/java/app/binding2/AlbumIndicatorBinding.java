/*
 * Abstract binding that holds one AlbumIndicatorView and requires subclasses to accept a
 * LiveRoomActivity through setModel; the super call passes zero as its int argument.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

import com.syradex.lite.vibe.app.internal.widget.AlbumIndicatorView;

public abstract class AlbumIndicatorBinding extends kg_2 {

    public final AlbumIndicatorView indicator;

    public AlbumIndicatorBinding(Object bindingComponent, View root,
            AlbumIndicatorView indicator) {
        super(root, 0, bindingComponent);
        this.indicator = indicator;
    }

    public abstract void setModel(LiveRoomActivity model);
}
