/*
 * Glide target that receives a downloaded bitmap, turns it into a nine-patch drawable with
 * NinePatchHelper, and sets that drawable as the background of the owning ChatBubbleLayout's
 * titleText view. The layout keeps one instance and reuses it for each background load.
 */
package com.syradex.lite.vibe.app.internal.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import ninepatch.NinePatchHelper;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class ChatBubbleBackgroundTarget extends CustomTarget {
    public final ChatBubbleLayout layout;
    public final Context context;


    public ChatBubbleBackgroundTarget(Context context, ChatBubbleLayout chatBubbleLayout) {
        this.context = context;
        this.layout = chatBubbleLayout;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        onResourceReady((Bitmap) obj, transition);
    }

    public void onResourceReady(Bitmap bitmap, Transition transition) {
        NinePatchDrawable newName = NinePatchHelper.createDrawable(this.context, bitmap);
        // The binding is read at delivery time, not at construction, so a binding replaced through
        // setBinding receives the background.
        this.layout.getBinding().titleText.setBackground(newName);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
