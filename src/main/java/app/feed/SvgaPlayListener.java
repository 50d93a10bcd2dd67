/*
 * Handles a tap on a card's SVGA view. While the view's Boolean tag is false, it rebuilds an asset
 * name with a character shift and asks the adapter's shared SVGAParser to load it, passing the
 * result to SvgaBindingCallback with the card binding. The view is unclickable for 600 ms until
 * SvgaReenableTask restores it.
 */
package app.feed;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import app.binding2.AbstractLayoutBinding;

public final class SvgaPlayListener implements View.OnClickListener {
    public final View view;
    public final AbstractLayoutBinding binding;
    public final UserCardAdapter adapter;

    public SvgaPlayListener(SVGAImageView view, AbstractLayoutBinding binding, UserCardAdapter adapter) {
        this.view = view;
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        view.setClickable(false);

        // The tag must be a Boolean; UserCardAdapter.onBindView resets it to FALSE, and a true tag
        // skips the load so the tap only starts the 600 ms delay.
        if (!((Boolean) binding.svgaView.getTag()).booleanValue()) {
            SVGAParser parser = adapter.svgaParser;
            // Character-shift decoding of the asset name
            char[] chars = new char[37];
            for (int i = 0; i < 37; i++) {
                int ch = "ermq3ermqcjeoicqexglcwgvsppcpmoi2wzke".charAt(i);
                // Only characters from 33 to 127 are rotated; the rest pass through. Each is
                // shifted down by 37 within a 94-character cycle and moved back into the range
                // starting at 33, with negative remainders wrapped by adding 94. Example: 33
                // becomes -4, wraps to 90 and ends as 123.
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            SVGAParser.u(parser, new String(chars), new SvgaBindingCallback(binding, binding.svgaView));
        }

        view.postDelayed(new SvgaReenableTask(view), 600L);
    }
}
