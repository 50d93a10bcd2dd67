/*
 * Shows one gift entry of a promotion: an image, a name and a count. The constructor inflates the
 * layout into this view, sets its background and looks up the three child views once. setContent
 * then fills them from a PromoteActivityGiftItemData, skipping any child that was not found.
 */
package com.syradex.lite.vibe.app.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image3.ImageLoader;

import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.text.DtTextView;
import com.syradex.lite.vibe.app.lib_commons.model.gift.PromoteActivityGiftItemData;

public final class PromoteActivityGiftItemView extends ConstraintLayoutWrapper {
    public final DtTextView nameView;
    public final DtTextView countView;
    public final ImageView iconView;

    public PromoteActivityGiftItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.prh, this);
        setBackgroundResource(R.mipmap.pvp);
        this.iconView = (ImageView) findViewById(R.id.lht);
        this.nameView = (DtTextView) findViewById(R.id.in6);
        this.countView = (DtTextView) findViewById(R.id.in3);
    }

    public final void setContent(PromoteActivityGiftItemData promoteActivityGiftItemData) {
        ImageView imageView = this.iconView;
        if (imageView != null) {
            // The image URL goes to ImageLoader with the other options left null and 120 as the
            // last argument.
            ImageLoader.loadWithFallbackDefaults(getContext(), imageView, promoteActivityGiftItemData.getImageUrl(), null, null, null, null, 120);
        }
        TextView textView = this.nameView;
        if (textView != null) {
            String name = promoteActivityGiftItemData.getName();
            // A null name is replaced by an empty string before setText.
            if (name == null) {
                name = new String(new char[0]);
            }
            textView.setText(name);
        }
        DtTextView dtTextView = this.countView;
        if (dtTextView != null) {
            // A count of 0 or below hides the view as GONE (8), and a count above 0 shows it as
            // VISIBLE (0); for example, a count of 3 makes it visible and its text becomes the
            // decoded prefix followed by 3, and the text is written even when the view is hidden.
            dtTextView.setVisibility(promoteActivityGiftItemData.getCount() > 0 ? 0 : 8);
        }
        if (dtTextView != null) {
            // Rotates each printable ASCII character back by four places
            char[] chars = new char[2];
            for (int index = 0; index < 2; index++) {
                int charAt = " |".charAt(index);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[index] = (char) charAt;
            }
            dtTextView.setText(new String(chars) + promoteActivityGiftItemData.getCount());
        }
    }
}
