/*
 * Holds the views and nested bindings of one bag item layout as final fields for subclasses to
 * read. The constructor passes the root view, the binding component and a fixed count to the
 * superclass, then stores each view or child binding it was given, unchanged. Two fields, giftInfo
 * and mCallback, stay mutable and are not set here, so both start as null.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;
import com.syradex.lite.vibe.app.lib_commons.model.GiftInfo;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.RedDotView;
import app.chat.GiftEvents;

public abstract class BagItemBaseBinding extends kg_2 {

    public final AnimEffectView animEffect;
    public final ConstraintLayout rootLayout;
    public final RedDotView redDot;
    @NonNull
    public final GiftImageBinding2 selectedMark;
    @NonNull
    public final GiftCardBinding iconView;
    @NonNull
    public final ImageView iconBinding;
    @NonNull
    public final GiftImageBinding bagState;
    public final TextView nameView;
    public final GiftTextBinding badgeBinding;
    public final GiftHolderBinding newBadgeBinding;
    public final DtTextView textView;
    /**
     * The constructor does not assign this field, so it stays null until code outside this class
     * sets it; mCallback below behaves the same way.
     */
    public GiftInfo giftInfo;
    public GiftEvents.BindingListener mCallback;

    public BagItemBaseBinding(Object _bindingComponent, View _root, AnimEffectView animEffect, ConstraintLayout rootLayout, RedDotView redDot, GiftImageBinding2 selectedMark, GiftCardBinding iconView, ImageView iconBinding, GiftImageBinding bagState, TextView nameView, GiftTextBinding badgeBinding, GiftHolderBinding newBadgeBinding, DtTextView textView) {
        // Java requires the superclass to be constructed first, so the view fields are filled in
        // only after this call returns.
        super(_root, 6, _bindingComponent);
        this.animEffect = animEffect;
        this.rootLayout = rootLayout;
        this.redDot = redDot;
        this.selectedMark = selectedMark;
        this.iconView = iconView;
        this.iconBinding = iconBinding;
        this.bagState = bagState;
        this.nameView = nameView;
        this.badgeBinding = badgeBinding;
        this.newBadgeBinding = newBadgeBinding;
        this.textView = textView;
    }
}
