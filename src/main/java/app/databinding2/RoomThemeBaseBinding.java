/*
 * Abstract base for a room theme item. It keeps the PrivateRoomThemeInfo variable and a single
 * theme view, declares setters for the theme and for a PrivateRoomThemeItem presenter, and passes
 * 1 local field; RoomThemeItemBinding supplies the behaviour.
 */
package app.databinding2;

import android.view.View;

import app.home.gamelist.PrivateRoomThemeItem;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;

public abstract class RoomThemeBaseBinding extends androidx.databinding.kg_2 {

    public PrivateRoomThemeInfo mRoomTheme;
    public final View themeView;

    public RoomThemeBaseBinding(Object _bindingComponent, View _root, View themeView) {
        super(_root, 1, _bindingComponent);
        this.themeView = themeView;
    }
    public abstract void setPresenter(PrivateRoomThemeItem privateRoomThemeItem);

    public abstract void setRoomTheme(PrivateRoomThemeInfo roomTheme);

}
