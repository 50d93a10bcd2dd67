/*
 * Glide target that writes a title into the list item once the image loads: a string resource,
 * then a separator, then placeholder text that carries the image as a span. onLoadCleared does
 * nothing, so the last title set stays on screen.
 */
package app.items;

import app.strings.ReviewConfig;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.widget.TextView;

import app.databinding.ListBaseBinding;
import app.fragment.AppUtils;
import app.text.span2.DrawableImageSpan;

public final class ImageSpanTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final Context context;
    public final ListBaseBinding viewHolder;

    public ImageSpanTarget(ListBaseBinding viewHolder, Context context) {
        this.viewHolder = viewHolder;
        this.context = context;
    }

    @Override
    public final void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        android.graphics.drawable.Drawable resourceDrawable = (android.graphics.drawable.Drawable) resource;
        // The bounds are fixed at 31 by 15 dp converted to pixels, so the span draws at that size
        // whatever size the loaded image is.
        resourceDrawable.setBounds(0, 0, AppUtils.dipToPxInt(31), AppUtils.dipToPxInt(15));

        TextView textView = viewHolder.titleView;

        String text = context.getString(com.syradex.lite.vibe.app.R.string.s8m);
        String separator = ReviewConfig.decodeString(" ");
        String placeholder = ReviewConfig.decodeString("e");

        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(text);
        sb.append(separator);

        DrawableImageSpan span = new DrawableImageSpan(resourceDrawable);
        // startIndex is taken after the separator so the span covers only the placeholder. For
        // example, if the text and the separator together are 6 characters long, the span runs
        // from index 6 to the end of the builder.
        int startIndex = sb.length();
        sb.append(placeholder);
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins the span, while
        // text added at its end does not.
        sb.setSpan(span, startIndex, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The builder is copied into an immutable SpannedString, so later changes to sb do not
        // reach the view.
        SpannedString spannedString = new SpannedString(sb);
        textView.setText(spannedString);
    }
}
