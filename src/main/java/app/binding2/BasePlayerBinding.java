package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import app.live.room.ui.LiveRoomActivity;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * The binding of the player layout: three included parts (header, image card, player controls),
 * each observed as a local field, beside its images, animation and action column. The room page
 * set with bindItem goes on to the three includes (PlayerBinding2 binds it; MainScreenBinding2
 * and HomeSettingsBinding include it).
 */
public abstract class BasePlayerBinding extends kg_2 {
    public final ConstraintLayout container;
    public final PlayerHeaderBinding2 headerBinding;
    public final ImageView imageView;
    public final ImageView leftView;
    public final ImageCardBinding2 imageCardBinding;
    public final ImageView rightView;
    public final SVGAImageView svgaAnim;
    public final LinearLayout contentView;
    public final PlayerBinding3 playerBinding;
    public LiveRoomActivity item;

    public BasePlayerBinding(Object bindingComponent, View root, ConstraintLayout container,
            PlayerHeaderBinding2 headerBinding, ImageView imageView, ImageView leftView,
            ImageCardBinding2 imageCardBinding, ImageView rightView, SVGAImageView svgaAnim,
            LinearLayout contentView, PlayerBinding3 playerBinding) {
        super(root, 3, bindingComponent);
        this.container = container;
        this.headerBinding = headerBinding;
        this.imageView = imageView;
        this.leftView = leftView;
        this.imageCardBinding = imageCardBinding;
        this.rightView = rightView;
        this.svgaAnim = svgaAnim;
        this.contentView = contentView;
        this.playerBinding = playerBinding;
    }

    public abstract void bindItem(LiveRoomActivity item);
}
