/*
 * Builds view animations from linear ObjectAnimators with caller-given durations. createPulseSet
 * scales an ImageView on two properties at once. createFadeAnimator animates one float property of
 * any view, with the property name built character by character. playPulse chains three pulse sets
 * and two fades into a single sequence for a star image inside a container.
 */
package app.dialog3;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.R;

public final class AnimationUtils2 {
    /**
     * Both animators run from scale to targetScale in parallel over the same duration, so the two
     * properties stay equal throughout.
     */
    public static final AnimatorSet createPulseSet(ImageView star, float scale, float targetScale, long duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ImageView imageView = star;
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, ReviewConfig.decodeString("wgepi\\"), new float[]{scale, targetScale});
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageView, ReviewConfig.decodeString("wgepi]"), new float[]{scale, targetScale});
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(duration);
        animatorSet.playTogether(animator, animator2);
        return animatorSet;
    }

    /**
     * Runs grow 0.6→1.0 (300 ms), shrink 1.0→0.8 (250 ms), settle 0.8→1.0 (250 ms), star fade (200
     * ms) and container fade (200 ms) one after another, 1200 ms in total. A null container
     * returns at once. A container without the image is still made visible but gets no animation.
     */
    public static final void playPulse(View starContainer) {
        if (starContainer == null) {
            return;
        }
        starContainer.setVisibility(0);
        ImageView imageView = (ImageView) starContainer.findViewById(R.id.l96);
        if (imageView == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet grow = AnimationUtils2.createPulseSet(imageView, 0.6f, 1.0f, 300L);
        AnimatorSet shrink = AnimationUtils2.createPulseSet(imageView, 1.0f, 0.8f, 250L);
        AnimatorSet settle = AnimationUtils2.createPulseSet(imageView, 0.8f, 1.0f, 250L);
        ObjectAnimator starFade = AnimationUtils2.createFadeAnimator(imageView, 1.0f, 0.0f, 200L);
        ObjectAnimator containerFade = AnimationUtils2.createFadeAnimator(starContainer, 1.0f, 0.0f, 200L);
        // Each play(a).before(b) links one adjacent pair, and the four links form one chain, so
        // shrink starts only when grow has ended.
        animatorSet.play(grow).before(shrink);
        animatorSet.play(shrink).before(settle);
        animatorSet.play(settle).before(starFade);
        animatorSet.play(starFade).before(containerFade);
        animatorSet.start();
    }

    public static final ObjectAnimator createFadeAnimator(View view, float from, float to, long duration) {
        // Each character with code 33 to 127 is moved back four places inside a 94-character
        // range, wrapping at the bottom (code 35 gives -2, then 92, then 125). Other characters
        // are copied unchanged.
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "eptle".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, new String(chars), new float[]{from, to});
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        return animator;
    }
}
