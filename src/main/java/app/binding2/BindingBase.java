package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding2.TrackItemBinding;

/**
 * Base shared by the bindings of two layouts: a single Lottie animation, and the mini player with
 * its player, track list, track and remote-control includes (observed as local fields 0 to 3).
 */
public abstract class BindingBase extends kg_2 {
    public LottieAnimationView animationView;
    public PlayerItemBinding playerItem;
    public TrackListBinding trackList;
    public TrackItemBinding trackItem;
    public RemoteControlBinding remoteControl;

    public BindingBase(Object bindingComponent, View root, LottieAnimationView animationView) {
        super(root, 0, bindingComponent);
        this.animationView = animationView;
    }

    public BindingBase(Object bindingComponent, View root, PlayerItemBinding playerItem, TrackListBinding trackList, ImageView firstImage, ImageView secondImage, TrackItemBinding trackItem, TextView label, RemoteControlBinding remoteControl) {
        super(root, 4, bindingComponent);
        this.playerItem = playerItem;
        this.trackList = trackList;
        this.trackItem = trackItem;
        this.remoteControl = remoteControl;
    }
}
