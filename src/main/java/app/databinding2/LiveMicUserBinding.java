/*
 * Abstract binding holding an ImageView and a nullable mUserInfo. It declares setters for a
 * MicPresenter event, user info and a nullable Integer position for subclasses to implement, and
 * it passes 1 to kg_2 rather than 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.home.gamelist.MicPresenter;

public abstract class LiveMicUserBinding extends kg_2 {

    @NonNull
    public final ImageView imageView;

    @Nullable
    public LiveMicUserInfo mUserInfo;

    public LiveMicUserBinding(Object _bindingComponent, View _root, ImageView imageView) {
        super(_root, 1, _bindingComponent);
        this.imageView = imageView;
    }

    public abstract void setEvent(@Nullable MicPresenter event);

    public abstract void setUserInfo(@Nullable LiveMicUserInfo userInfo);

    public abstract void setPosition(@Nullable Integer position);
}
