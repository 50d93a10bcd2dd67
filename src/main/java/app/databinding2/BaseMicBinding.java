/*
 * Abstract base over one ImageView that declares setters for a LiveMicUserInfo user, a
 * MicPresenter view state and an Integer index, and keeps the user in mMicUser; it passes 1, not
 * 0, to the parent constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.home.gamelist.MicPresenter;

public abstract class BaseMicBinding extends androidx.databinding.kg_2 {
    // fields
    public LiveMicUserInfo mMicUser;
    public abstract void setMicUser(LiveMicUserInfo MicUser);
    public abstract void setViewState(MicPresenter ViewState);
    public abstract void setMicIndex(Integer MicIndex);
    // views
    public final ImageView imageView;

    public BaseMicBinding(Object bindingComponent, View root, ImageView imageView) {
        super(root, 1, bindingComponent);
        this.imageView = imageView;
    }
}
