/*
 * Holds typed references to a live room layout: rank and frame images, two avatars, name and
 * room-id texts, gift containers, and include bindings for the voice, switch, menu and detail
 * areas. The constructor stores the twenty views and includes it receives. It then copies nineteen
 * inner views out of nine includes into shortcut fields, some of them two levels deep. Every
 * include and nested include it reads must therefore be non-null at construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class LiveRoomBaseBinding extends ViewDataBinding {
  public LiveRoomBaseBinding(Object _bindingComponent, View _root,
      ImageView ivRank, VoiceBallBinding layoutVoiceBall,
      BaseIconViewBinding layoutSwitchContent,
      ConstraintLayout containerLiveGiftLarge,
      BaseRoomBinding layoutVoiceContainer,
      DetailBinding2 incLive4SelriLioSmall,
      BaseAvatarBinding layoutSwitchMenu,
      AvatarImageView ivAvatar, AvatarImageView ivAvatarNomon,
      ImageView ivFrame, BaseImageBinding ivHeadKerGiftQuantity,
      ConstraintLayout giftLayout30, TextView tvName,
      TextView tvUserName, TextBindingBase tvRoomId,
      PlainTextBindingBase tvRoomName, BaseCaptionBinding tvHideWhiteList,
      View viewFourth, View viewRemaining, View viewRemaining2) {
    super(_root, 9, _bindingComponent);
    this.ivRank = ivRank;
    this.layoutVoiceBall = layoutVoiceBall;
    this.layoutSwitchContent = layoutSwitchContent;
    this.containerLiveGiftLarge = containerLiveGiftLarge;
    this.layoutVoiceContainer = layoutVoiceContainer;
    this.incLive4SelriLioSmall = incLive4SelriLioSmall;
    this.layoutSwitchMenu = layoutSwitchMenu;
    this.ivAvatar = ivAvatar;
    this.ivAvatarNomon = ivAvatarNomon;
    this.ivFrame = ivFrame;
    this.ivHeadKerGiftQuantity = ivHeadKerGiftQuantity;
    this.giftLayout30 = giftLayout30;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.tvHideWhiteList = tvHideWhiteList;
    this.viewFourth = viewFourth;
    this.viewRemaining = viewRemaining;
    this.viewRemaining2 = viewRemaining2;
    this.ivVoice = layoutVoiceBall.ivVoice;
    // Despite the names, ivLiveGift comes from layoutSwitchContent, and includeLiveGiftShell and
    // ivLiveGiftChaff come from layoutVoiceContainer.
    this.ivLiveGift = layoutSwitchContent.imageView;
    this.includeLiveGiftShell = layoutVoiceContainer.rootLayout;
    this.ivLiveGiftChaff = layoutVoiceContainer.iconView;
    // layoutVoiceContainer feeds six shortcuts. The badge image and count text sit in the nested
    // bindings layoutBadge and layoutCount, which must be non-null too.
    this.ivVoiceBadge = layoutVoiceContainer.layoutBadge.ivImage;
    this.tvVoiceTitle = layoutVoiceContainer.tvTitle;
    this.tvVoiceCount = layoutVoiceContainer.layoutCount.tvText;
    this.tvVoiceDesc = layoutVoiceContainer.tvDesc;
    this.layoutGiftGifXfrShell = incLive4SelriLioSmall.container;
    // incLive4SelriLioSmall feeds six shortcuts, four of which are read through the nested
    // bindings layoutFirstIcon, layoutSecondIcon, layoutTitle and layoutCount.
    this.ivGiftFirst = incLive4SelriLioSmall.layoutFirstIcon.ivImage;
    this.ivGiftSecond = incLive4SelriLioSmall.layoutSecondIcon.ivImage;
    this.tvGiftTitle = incLive4SelriLioSmall.layoutTitle.tvText;
    // tvGiftDesc is the include's own title field, while tvGiftTitle comes from the nested
    // layoutTitle, so the two are easy to swap by name.
    this.tvGiftDesc = incLive4SelriLioSmall.title;
    this.tvGiftCount = incLive4SelriLioSmall.layoutCount.tvText;
    this.ivMenuAvatar = layoutSwitchMenu.avatarView;
    this.ivQuantity = ivHeadKerGiftQuantity.imageView;
    // The three room text includes have different types, but each exposes one inner text view,
    // read here as tvText, tvText and textView.
    this.tvRoomIdText = tvRoomId.tvText;
    this.tvRoomNameText = tvRoomName.tvText;
    this.tvHideWhiteListText = tvHideWhiteList.textView;
  }
  public final ImageView ivRank;
  public final VoiceBallBinding layoutVoiceBall;
  public final BaseIconViewBinding layoutSwitchContent;
  public final ConstraintLayout containerLiveGiftLarge;
  public final BaseRoomBinding layoutVoiceContainer;
  public final DetailBinding2 incLive4SelriLioSmall;
  public final BaseAvatarBinding layoutSwitchMenu;
  /**
   * ivAvatar and ivAvatarNomon are passed in directly as AvatarImageView, separate from
   * ivMenuAvatar, which is taken from layoutSwitchMenu.
   */
  public final AvatarImageView ivAvatar;
  public final AvatarImageView ivAvatarNomon;
  public final ImageView ivFrame;
  public final BaseImageBinding ivHeadKerGiftQuantity;
  public final ConstraintLayout giftLayout30;
  public final TextView tvName;
  public final TextView tvUserName;
  public final TextBindingBase tvRoomId;
  public final PlainTextBindingBase tvRoomName;
  public final BaseCaptionBinding tvHideWhiteList;
  /**
   * viewFourth, viewRemaining and viewRemaining2 are plain Views with no shortcut, so only the
   * View API is available on them.
   */
  public final View viewFourth;
  public final View viewRemaining;
  public final View viewRemaining2;
  public final ImageView ivVoice;
  public final ImageView ivLiveGift;
  public final ConstraintLayout includeLiveGiftShell;
  public final ImageView ivLiveGiftChaff;
  public final ImageView ivVoiceBadge;
  public final TextView tvVoiceTitle;
  public final TextView tvVoiceCount;
  public final TextView tvVoiceDesc;
  public final ConstraintLayout layoutGiftGifXfrShell;
  public final ImageView ivGiftFirst;
  public final ImageView ivGiftSecond;
  public final TextView tvGiftTitle;
  public final TextView tvGiftDesc;
  public final TextView tvGiftCount;
  public final AvatarImageView ivMenuAvatar;
  public final ImageView ivQuantity;
  public final TextView tvRoomIdText;
  public final TextView tvRoomNameText;
  public final TextView tvHideWhiteListText;
  public static final int LAYOUT_ID = 0;
}
