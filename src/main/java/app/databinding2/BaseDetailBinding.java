/*
 * Abstract binding base for a detail layout that stores a root layout, an action row, a cover
 * image and three included bindings. It then copies six shortcut fields out of includeStats and
 * the bindings nested in it. The constructor dereferences includeHeader, includeInfo and
 * includeStats, so passing null for any of them throws NullPointerException.
 */
package app.databinding2;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.lib_commons.widget.MarqueeTextView;

public abstract class BaseDetailBinding extends androidx.databinding.kg_2 {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final TimerBinding includeHeader;
    public final ImageView imageCover;
    public final PictureBinding includeInfo;
    public final LinearLayout layoutActions;
    public final MarqueeBaseBinding includeStats;
    public final ImageView imagePicture;
    public final ImageView iconLike;
    public final TextView textTitle;
    public final ImageView iconShare;
    public final ImageView iconPlay;
    public final MarqueeTextView textMarquee;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseDetailBinding(Object bindingComponent, View root, TimerBinding includeHeader, ImageView imageCover, PictureBinding includeInfo, LinearLayout layoutActions, MarqueeBaseBinding includeStats, ConstraintLayout rootLayout) {
        super(root, 3, bindingComponent);
        this.includeHeader = includeHeader;
        this.imageCover = imageCover;
        this.includeInfo = includeInfo;
        this.layoutActions = layoutActions;
        this.includeStats = includeStats;
        this.rootLayout = rootLayout;
        Chronometer chronometer = this.includeHeader.timer;
        ImageView imageView = this.includeInfo.picture;
        // The shortcuts are filled only after the include fields are assigned, because they are
        // read through this.includeStats and its nested titleBinding, detailBinding and
        // extraBinding.
        this.imagePicture = this.includeStats.titleBinding.imageView;
        this.iconLike = this.includeStats.imageView;
        this.iconShare = this.includeStats.detailBinding.imageView;
        this.iconPlay = this.includeStats.extraBinding.imageView;
        this.textTitle = this.includeStats.titleBinding;
        this.textMarquee = this.includeStats.marquee;
    }
}
