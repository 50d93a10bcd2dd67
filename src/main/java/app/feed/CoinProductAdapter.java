/*
 * Renders purchasable coin products as list rows and records which row the user taps. onBindItem
 * picks an icon from an id list fetched once at construction, shows the price with an optional
 * struck-through original price, and fills the coin and bonus texts in one of three layouts chosen
 * by ActivityState.getRechargeActUi(). setupBinding attaches a CoinProductClickListener that reads
 * the row's position tag, stores it in selectedPosition and fires onItemSelected. Callers fill
 * products and may set coinProductsData before binding.
 */
package app.feed;

import android.content.Context;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData;
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product;

import app.activity.ActivityState;
import app.binding2.SignInRewardBaseBinding;
import app.fragment.AppUtils;
import kotlin.jvm.functions.Function0;
import app.guide.CoinRepository;
import kotlin.Unit;
import app.room.query.BoolFormatter;
import app.text.span2.SpanTextBuilder;
import app.ui5.BaseRecyclerAdapter;
import app.ui6.ViewUtils;

import unnamed.StringHelper;

import java.util.ArrayList;

public final class CoinProductAdapter extends BaseRecyclerAdapter {
   public int selectedPosition;
   public final ArrayList<Integer> backgroundResIds;
   public CoinProductsData coinProductsData = null;
   public Function0<Unit> onItemSelected;
   public final ArrayList<Product> products;
   public static boolean firstLoad = true;
   public static boolean new_step;

   public CoinProductAdapter(Context context) {
      super(context);
      this.products = new ArrayList();
      this.backgroundResIds = CoinRepository.getIconResIds();
   }

   @Override
   public final int getItemCount() {
      return this.products.size();
   }

   @Override
   public final int getLayoutId() {
      return R.layout.pl8;
   }

   @Override
   public final void onBindItem(BindingViewHolder holder, int position) {
      SignInRewardBaseBinding binding = (SignInRewardBaseBinding)holder.getBinding();
      if(binding != null) {
         Product product = (Product)this.products.get(position);
         // The bound position is stored as a tag so the click listener, created once per binding
         // in setupBinding, resolves the current position of a recycled row at click time.
         binding.rootLayout.setTag(Integer.valueOf(position));
         int realPosition;
         // Without a first-pay product, the icon lookup skips the first id, so position 0 uses
         // backgroundResIds[1]. A null coinProductsData is treated the same way.
         if(this.coinProductsData != null && this.coinProductsData.getHasFirstPayProduct()) {
            realPosition = position;
         } else {
            realPosition = position + 1;
         }

         int iconResId;
         // Positions past the end of the id list fall back to a fixed icon. With three ids and no
         // first-pay product, position 2 maps to index 3 and gets the fallback.
         if(this.backgroundResIds.size() > realPosition) {
            iconResId = ((Integer)this.backgroundResIds.get(realPosition)).intValue();
         } else {
            iconResId = R.mipmap.m8h;
         }

         binding.iconView.setBackgroundResource(iconResId);
         boolean shouldShowDiscount;
         // The discount line appears only when the rate is above 1 and the short pay amount is
         // non-empty. A rate of exactly 1.0 hides it.
         if(product.getCfRate() > 1.0F && product.getShortPayAmount().length() > 0) {
            shouldShowDiscount = true;
         } else {
            shouldShowDiscount = false;
         }

         binding.subtitleView.setText(product.formatPriceText());
         TextView discountView = binding.badgeView;
         if(shouldShowDiscount) {
            ViewUtils.setVisible(discountView);
            SpanTextBuilder.Segment discountSegment = SpanTextBuilder.Factory.create();
            // The price returned by discountFormatPrice for the rate is drawn with a strikethrough
            // span, and flush writes the segment into the builder shown in the badge.
            discountSegment.startSegment(product.discountFormatPrice(product.getCfRate()));
            discountSegment.pending.applySpan(new StrikethroughSpan());
            discountSegment.flush();
            discountView.setText(discountSegment.builder);
         } else {
            ViewUtils.setGone(discountView);
         }

         TextView captionView = binding.captionView;
         TextView valueView = binding.valueView;
         int rechargeUi = ActivityState.getRechargeActUi();
         String captionText;
         // Mode 2 shows total coins with an empty caption, mode 3 shows split X and split Y, and
         // every other value shows display coins plus the extra bonus. For 100 display coins and
         // 20 extra coins, the default mode shows 100 and +20, while mode 2 shows 120.
         if(rechargeUi != 2) {
            if(rechargeUi != 3) {
               valueView.setText(String.valueOf(product.getDisplayCoins()));
               if(product.getExtraGiveCoins() > 0) {
                  captionText = "+" + product.getExtraGiveCoins();
               } else {
                  captionText = "";
               }

               captionView.setText(captionText);
            } else {
               int splitCoins = product.getSplitCoinsX();
               StringBuilder valueBuilder = new StringBuilder();
               // A split X of zero falls back to the display coin count, so a missing split shows
               // that count instead of 0.
               if(splitCoins == 0) {
                  splitCoins = product.getDisplayCoins();
               }

               valueView.setText(valueBuilder.append(splitCoins).toString());
               splitCoins = product.getSplitCoinsY();
               // The caption stays empty unless split Y is positive. It is set on every bind, so a
               // recycled row loses any old caption.
               if(splitCoins > 0) {
                  captionText = StringHelper.appendInt("+", splitCoins);
               } else {
                  captionText = "";
               }

               captionView.setText(captionText);
            }
         } else {
            valueView.setText(String.valueOf(product.getExtraGiveCoins() + product.getDisplayCoins()));
            BoolFormatter.setCharsText(new char[0], captionView);
         }

         // Title visibility is set from isPopular on every bind, so recycled rows do not keep a
         // previous product's state.
         AppUtils.setInvisible(binding.titleView, product.isPopular());
      }

   }

   @Override
   public final void setupBinding(ViewDataBinding viewBinding) {
      SignInRewardBaseBinding holder = (SignInRewardBaseBinding)viewBinding;
      if(holder != null) {
         CoinProductClickListener clickListener = new CoinProductClickListener(holder, this);
         holder.rootLayout.setOnClickListener(clickListener);
      }

   }
}
