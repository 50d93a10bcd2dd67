/*
 * Abstract binding holding a LottieAnimationView and a nullable mUserInfo. It declares setters for
 * a MicPresenter event, user info and a nullable Integer position, which subclasses implement. It
 * passes 1 to kg_2 where the single-view bases here pass 0.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo;

import app.home.gamelist.MicPresenter;

public abstract class LiveMicSeatBinding extends kg_2 {

    @NonNull
    public final LottieAnimationView animationView;

    @Nullable
    public LiveMicUserInfo mUserInfo;

    public LiveMicSeatBinding(Object _bindingComponent, View _root, LottieAnimationView animationView) {
        super(_root, 1, _bindingComponent);
        this.animationView = animationView;
    }

    public abstract void setEvent(@Nullable MicPresenter event);

    public abstract void setUserInfo(@Nullable LiveMicUserInfo userInfo);

    public abstract void setPosition(@Nullable Integer position);
}
