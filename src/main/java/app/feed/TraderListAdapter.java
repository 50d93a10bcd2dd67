/*
 * Lists traders with avatar, uid, nickname, coin figures and an online status marker, and offers
 * contact and confirmation actions. Callers fill the traders list, and onBindItem reads it by
 * position. Click handlers created once per binding in onBindingCreated are attached to the avatar
 * and the footer. The two static helpers take the adapter explicitly: contactTrader launches an
 * external intent built from the trader's number and share message and records an analytics event,
 * and showConfirmDialog builds a centred dialog whose confirm and cancel buttons both dismiss it.
 * The current user, fetched once in the constructor, decides for all rows whether trade figures
 * are shown.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syradex.lib.images.ImageResources;
import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.DatingApplication;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.TraderInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import analytics.AnalyticsTracker;
import app.binding2.BaseLayoutBinding2;
import app.bootstrap2.UserStatus2;
import app.di.FlagHelpers;
import app.fragment.AppUtils;
import app.fragment.DeviceUtils;
import kotlin.jvm.functions.Function1;
import app.guide.IntentShare;
import app.image3.ImageLoader;
import kotlin.Unit;
import app.report2.ReportSender;
import app.strings.ReviewConfig;
import app.text.WindowInsetsHandler;
import app.ui5.BaseRecyclerAdapter;
import app.ui5.FullBleedDialog;
import app.ui6.ViewUtils;
import app.user.UserRepository;
import common.DialogFactory;
import app.activity.ClickUtils;

import java.util.ArrayList;

public final class TraderListAdapter extends BaseRecyclerAdapter {
   public final Context context;
   public final UserInfo currentUser;
   public final Function1<String, Unit> onItemAction;
   public final ArrayList<TraderInfo> traders;

   public TraderListAdapter(Context context, Function1 onItemAction) {
      super(context);
      this.context = context;
      this.traders = new ArrayList();
      this.onItemAction = onItemAction;
      // The current user is read only here, so a change of the signed-in user after construction
      // is not reflected until a new adapter is created.
      this.currentUser = UserRepository.getUserInfo2();
   }

   public static final void contactTrader(TraderListAdapter adapter, TraderInfo info) {
      String shareContent = info.getShareMsg();
      String whatsappNum = info.getWhatsappNumber();
      // The URI is built by plain concatenation of a decoded prefix, the trader number, a decoded
      // separator and the share message. The intent is then launched against a decoded package
      // name.
      Intent whatsAppIntent = new Intent(ReviewConfig.decodeString("erhvsmh2mrxirx2egxmsr2ZMI["), Uri.parse(ReviewConfig.decodeString("lxxtw>33etm2{lexwett2gsq3wirhCtlsriA") + whatsappNum + ReviewConfig.decodeString("**xi|xA") + shareContent));
      String packageName = ReviewConfig.decodeString("gsq2{lexwett");
      Context appInstance = DatingApplication.instance;
      Context appContext;
      if(appInstance != null) {
         appContext = appInstance;
      } else {
         appContext = null;
      }

      Context applicationContext = appContext.getApplicationContext();
      IntentShare.launchPackageIntent(applicationContext, whatsAppIntent, packageName);
      String firstValue = ReviewConfig.decodeString("gpmgo");
      String secondValue = ReviewConfig.decodeString("{lexwett");
      String uid = info.getUid();
      String lastValue = ReviewConfig.decodeString("wyggiww");
      AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("viwippivcpmwxcteki"));
      WindowInsetsHandler.putTwoMappings("x}ti", tracker, firstValue, "izirxcegxmsr", secondValue);
      // The two putTwoMappings calls add four key-value pairs, including the trader's uid, before
      // the event is tracked.
      WindowInsetsHandler.putTwoMappings("viwippivcymh", tracker, uid, "viwypx", lastValue);
      FlagHelpers.Companion.track(tracker, false, 3);
   }

   public static final void showConfirmDialog(TraderListAdapter adapter, TraderInfo info) {
      Context context = adapter.context;
      View dialogView = LayoutInflaters.from(context).inflate(R.layout.ojo, null);
      FullBleedDialog alertDialog = DialogFactory.showCenterDialog(adapter.context, dialogView, false, false, false, false, false, false, 0.0F, 476);
      TextView confirm = (TextView)dialogView.findViewById(R.id.tvConfirm);
      TextView cancel = (TextView)dialogView.findViewById(R.id.tvCancel);
      // Both buttons are looked up inside the inflated layout and are wired only if present, so a
      // layout missing either one still opens.
      if(cancel != null) {
         ClickUtils.setThrottledClickListener(cancel, new DismissDialogClick(alertDialog));
      }

      if(confirm != null) {
         // Confirm dismisses the dialog and also acts on this trader through
         // DismissAndFollowClick, which receives the adapter and the trader info.
         ClickUtils.setThrottledClickListener(confirm, new DismissAndFollowClick(alertDialog, adapter, info));
      }

      // The dialog is shown only when DeviceUtils.isSupported returns false. Otherwise it is built
      // and wired but not shown here.
      if(!DeviceUtils.isSupported(context)) {
         alertDialog.show();
      }

   }

   @Override
   public final int getItemCount() {
      return this.traders.size();
   }

   @Override
   public final int getLayoutId() {
      return R.layout.plb;
   }

   @Override
   public final void onBindItem(BindingViewHolder holder, int position) {
      BaseLayoutBinding2 binding = (BaseLayoutBinding2)holder.getBinding();
      if(binding != null) {
         // The bound position is written to the root's tag on every bind, replacing any value left
         // from an earlier position of this recycled view.
         binding.rootLayout.setTag(Integer.valueOf(position));
         TraderInfo info = this.traders.get(position);
         Context context = this.context;
         ImageView avatarView = binding.leadingIcon;
         ImageLoader.loadUrlWithDefaults(context, avatarView, info.getAvatarUrl(), 0.0F, R.mipmap.mfq, 40);
         String uidText = ReviewConfig.decodeString("MH> ") + info.getUid();
         binding.uidView.setText(uidText);
         String nickname = info.getNickname();
         TextView nicknameView = binding.nicknameView;
         nicknameView.setText(nickname);
         TextView salesCoinsView = binding.salesCoinsView;
         TextView tradeCoinsView = binding.tradeCoinsView;
         UserInfo currentUser = this.currentUser;
         // When the viewer is a trader, the row loses the footer and both coin label and value
         // pairs, and the nickname gets a 12dp margin. There is no restoring branch; this stays
         // consistent only because currentUser is fixed for the adapter's lifetime, so every row
         // takes the same branch.
         if(currentUser != null && currentUser.isTrader()) {
            ViewUtils.setGone(binding.footerView);
            ViewUtils.setGone(binding.tradeCoinsLabel);
            ViewUtils.setGone(tradeCoinsView);
            ViewUtils.setGone(binding.salesCoinsLabel);
            ViewUtils.setGone(salesCoinsView);
            ViewUtils.setMargins(nicknameView, null, (int)AppUtils.dipToPxFloat(12), null, null);
         }

         ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)avatarView.getLayoutParams();
         // The first row gets 16dp above the avatar and all other rows get 0. The value is written
         // on every bind because recycled views keep their old layout params.
         layoutParams.topMargin = position == 0 ? (int)AppUtils.dipToPxFloat(16) : 0;
         avatarView.setLayoutParams(layoutParams);
         tradeCoinsView.setText(info.getTradeCoins());
         salesCoinsView.setText(info.getSalesCoins());
         // The switch depends on the ordinal of the status enum, so reordering its constants
         // changes which marker a status gets.
         UserStatus2 userStatus = UserProperties.Companion.getUserStatus(info.getUserStatus());
         int statusOrdinal = userStatus.ordinal();
         Context statusContext = this.context;
         ImageView partyIcon = binding.partyIcon;
         View statusDot = binding.statusDot;
         switch(statusOrdinal) {
            // Ordinals 0, 2 and 3 share one dot drawable and ordinal 1 uses another. Both cases
            // hide the party icon.
            case 3:
            case 0:
            case 2: {
               ViewUtils.setVisible(statusDot);
               ViewUtils.setGone(partyIcon);
               statusContext.getResources();
               statusDot.setBackground(ImageResources.getDrawable(R.drawable.hfb));
               break;
            }
            case 1: {
               ViewUtils.setVisible(statusDot);
               ViewUtils.setGone(partyIcon);
               statusContext.getResources();
               statusDot.setBackground(ImageResources.getDrawable(R.drawable.hf9));
               break;
            }
            case 4:
               // The party icon replaces the status dot
               ViewUtils.setInvisible(statusDot);
               ViewUtils.setVisible(partyIcon);
               // This trace is sent every time such a row is bound, including rebinds while
               // scrolling.
               ReportSender.sendOptionalTrace(ReviewConfig.decodeString("mxiqcwls{"), ReviewConfig.decodeString("tevx}"), info.getUid(), 8);
               break;
            // Other ordinals change neither view, so a recycled row keeps the previous row's
            // marker.
            default:
               break;
         }
      }
   }

   @Override
   public final void onBindingCreated(ViewDataBinding viewBinding) {
      BaseLayoutBinding2 binding = (BaseLayoutBinding2)viewBinding;
      if(binding != null) {
         // Handlers are created once per binding and receive the binding and the adapter rather
         // than a fixed position.
         TraderItemClickHandler itemClickHandler = new TraderItemClickHandler(binding, this);
         ClickUtils.setThrottledClickListener(binding.leadingIcon, itemClickHandler);
         TraderClickHandler traderClickHandler = new TraderClickHandler(binding, this);
         ClickUtils.setThrottledClickListener(binding.footerView, traderClickHandler);
      }
   }

}
