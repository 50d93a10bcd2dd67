/*
 * Inflates the rank icon layout and keeps its three image views as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;

/**
 * View binding of layout pun (generated code): the three rank icons of the game rank entrance.
 */
public final class PunBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    /**
     * An id absent from the layout leaves its field null.
     */
    private PunBinding(View root) {
        this.firstImage = root.findViewById(R.id.first_image);
        this.secondImage = root.findViewById(R.id.second_image);
        this.thirdImage = root.findViewById(R.id.third_image);
    }

    /**
     * The root is not stored, so when attachToParent is false the inflated view is reached only
     * through an image's parent chain.
     */
    public static PunBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pun, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PunBinding(root);
    }
}
