/*
 * Abstract binding that wraps one included RowContentBinding and exposes views nested inside it.
 * The image comes from the icon binding, the title from the label binding and the subtitle from
 * the info view. A GiftSendDialog model is held for subclasses to set through setModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.live.dialog.GiftSendDialog;

public abstract class RowItemBinding extends ViewDataBinding  {

    public final ImageView imageView;
    public final TextView subtitleView;
    public final RowContentBinding includedBinding;
    public final TextView titleView;
    public GiftSendDialog model;

    public RowItemBinding(Object obj, View view, RowContentBinding content) {
        super(view, 1, obj);

        ImageView imgView;
        TextView locLabel;
        TextView infoLabel;

        this.includedBinding = content;

        // content and its labelBinding and iconBinding must all be non-null, because their fields
        // are read during construction.
        locLabel = content.labelBinding.textView;

        infoLabel = content.infoView;

        imgView = content.iconBinding.imageView;
        this.imageView = imgView;

        this.titleView = locLabel;

        this.subtitleView = infoLabel;
    }

    public static final int VERSION_TAG = 0;

    public abstract void setModel(GiftSendDialog giftSendDialog);

    /** Inflates this binding's layout and binds it. */
    public static RowItemBinding inflate(android.view.LayoutInflater inflater) {
        return (RowItemBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.gift_send_dialog, null, false, null);
    }
}
