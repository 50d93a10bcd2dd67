/*
 * Cycles through a list of short strings, one centered single-line text view per entry.
 * ViewFlipper swaps them using the scroll-in and scroll-out animations loaded in the constructor.
 * The font is loaded once per instance from the app's assets, and every child created in setData
 * reuses it.
 */
package com.syradex.lite.vibe.app.lib_commons.widget;

import app.camera.TextLayoutUtils;

import strings.StringDecoder;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lite.vibe.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import logging.Logger;
import app.activity.AppResources;

import app.core3.AppApplication;

public final class ScrollingTextView extends ViewFlipper {

    /**
     * Copy of the last list passed to setData.
     */
    public final ArrayList items;
    public final Typeface typeface;

    public final void setData(List<String> data) {
        // data must not be null, since its size is read here before anything else.
        Logger.INSTANCE.debug(StringDecoder.decodeString("WgvsppmrkXi|xZmi{"),
                 StringDecoder.decodeString("wixHexe ") + data.size());
        ArrayList list = items;
        // Clearing the old list, stopping, and removing the children first means repeated calls
        // replace the content instead of stacking views.
        list.clear();
        stopFlipping();
        removeAllViews();
        list.addAll((Collection)data);
        // An empty list leaves the flipper empty and not flipping.
        if( !list.isEmpty() ) {
            Iterator iterator = list.iterator();

            while( iterator.hasNext() ) {
                String element = (String)iterator.next();
                Logger.INSTANCE.debug(StringDecoder.decodeString("WgvsppmrkXi|xZmi{"),
                       StringDecoder.decodeString("wxevxWgvspp xi|xPmwx ") + element);
                TextViewWrapper textView = new TextViewWrapper(this.getContext());
                textView.setTypeface(this.typeface);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 12 dp.
                textView.setTextSize(1, 12.0F);
                textView.setTextColor(AppResources.getColor(R.color.scroll_text_color));
                textView.setSingleLine(true);
                // 17 is Gravity.CENTER, which centers the text both horizontally and vertically.
                textView.setGravity(17);
                textView.setText(element);
                this.addView(textView);
            }

            // Flipping starts only after every child is added.
            this.startFlipping();
        }

    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AssetManager assets = AppApplication.instance.getAssets();
        char[] decoded = new char[21];

        // shifts printable ASCII characters back by 37 within the 94-character range
        for(int i = 0; i < 21; ++i) {
            int code = "jsrxw3jsrxcrsvqep2xxj".charAt(i);
            if (code <= 127 && code >= '!') {
                code = (code - 37) % 94;
                if (code < 0) {
                    code += 94;
                }

                code += 33;
            }

            decoded[i] = (char)code;
        }

        // The name built by the loop is passed together with the application's AssetManager to
        // TextLayoutUtils.loadTypeface.
        typeface = TextLayoutUtils.loadTypeface(assets, new String(decoded));
        this.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.scroll_text_in) );
        this.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.scroll_text_out) );
    }

    {
        items = new ArrayList();
    }
}
