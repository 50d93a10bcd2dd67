package com.syradex.lite.vibe.app.internal.widget.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An image followed by a text, used as a user's status badge. The image can pulse (live) or
 * blink (party) to show an ongoing state; without an image of its own, a plain dot stands in
 * (red for live, purple for party).
 */
public class CustomImgAndTextView extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public CustomImgAndTextView(Context context) {
        this(context, null);
    }

    public CustomImgAndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        imageView = new ImageView(context);
        textView = new TextView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the image and the text; a null image or an empty text is hidden. Stops any animation. */
    public void setContent(Drawable image, String text) {
        imageView.clearAnimation();
        imageView.setImageDrawable(image);
        imageView.setVisibility(image == null ? View.GONE : View.VISIBLE);
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Pulses the image until the content is set again. */
    public void showImageAnimation() {
        showDotIfEmpty(0xFFE53935);
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        startLooping(pulse);
    }

    /** Blinks the image until the content is set again. */
    public void showIconAnimation() {
        showDotIfEmpty(0xFF8E24AA);
        startLooping(new AlphaAnimation(1f, 0.3f));
    }

    private void showDotIfEmpty(int color) {
        if (imageView.getDrawable() != null) {
            return;
        }
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setSize(size, size);
        imageView.setImageDrawable(dot);
    }

    private void startLooping(Animation animation) {
        animation.setDuration(600);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        imageView.setVisibility(View.VISIBLE);
        imageView.startAnimation(animation);
    }
}
