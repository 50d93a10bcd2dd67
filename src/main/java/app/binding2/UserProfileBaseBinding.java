/*
 * Base binding for the user profile layout: it holds six included bindings plus the tab, level,
 * name, count and image views, and at construction copies the main widget of each include (gift
 * gallery, action text, recycler, text action, top gift, gallery) into a field of its own.
 * UserProfileBinding supplies every view from its mapped slots, and the static bind casts an
 * inflated pb6 root to this type.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.internal.widget.autowrap.AutoWrapTabView;
import com.syradex.lite.vibe.app.internal.widget.user.UserGalleryView;
import com.syradex.lite.vibe.app.internal.widget.user.UserGiftGalleryView;
import com.syradex.lite.vibe.app.internal.widget.user.UserTopGiftView;
import com.syradex.lite.vibe.app.internal.widget.user.UserWealthLevelItemView;

public abstract class UserProfileBaseBinding extends ViewDataBinding {
  public final GiftGalleryBinding giftGalleryBinding;
  public final TopGiftBinding topGiftBinding;
  public final ActionBinding4 actionBinding;
  public final RecyclerBinding6 recyclerBinding;
  public final GalleryBinding galleryBinding;
  public final TextActionBinding textActionBinding;
  public final UserWealthLevelItemView levelItemView;
  public final AutoWrapTabView tabView;
  public final TextView countView, nameView, actionTextView, textActionView;
  public final ImageView imageView;
  public final RecyclerView recyclerView;
  public final UserGiftGalleryView giftGalleryView;
  public final UserGalleryView galleryView;
  public final UserTopGiftView topGiftView;
   public static final int defaultFlag = 0;
  public UserProfileBaseBinding(Object component, View view, AutoWrapTabView tabView, GiftGalleryBinding giftGalleryBinding, ActionBinding4 actionBinding, ImageView imageView, RecyclerBinding6 recyclerBinding, TextActionBinding textActionBinding, TextView nameView, TextView countView, TopGiftBinding topGiftBinding, GalleryBinding galleryBinding, UserWealthLevelItemView levelItemView) {
    // Passes 6, the same count as the local field ids 0 to 5 that UserProfileBinding.hv dispatches
    // on.
    super(view, 6, component);
    this.tabView = tabView;
    this.giftGalleryBinding = giftGalleryBinding;
    this.actionBinding = actionBinding;
    this.imageView = imageView;
    this.recyclerBinding = recyclerBinding;
    this.textActionBinding = textActionBinding;
    this.nameView = nameView;
    this.countView = countView;
    this.topGiftBinding = topGiftBinding;
    this.galleryBinding = galleryBinding;
    this.levelItemView = levelItemView;
    // All six includes are dereferenced here, so each must be non-null when this constructor runs.
    this.giftGalleryView = this.giftGalleryBinding.giftGalleryView;
    this.actionTextView = this.actionBinding.textView;
    this.recyclerView = this.recyclerBinding.recyclerView;
    this.textActionView = this.textActionBinding.textView;
    this.topGiftView = this.topGiftBinding.topGiftView;
    this.galleryView = this.galleryBinding.galleryView;
  }

  /** Binds an inflated root of this binding's layout (pb6, UserProfileFragment's). */
  public static UserProfileBaseBinding bind(View view) {
    // The cast throws ClassCastException if the returned binding is not a UserProfileBaseBinding.
    return (UserProfileBaseBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pb6, null);
  }
}
