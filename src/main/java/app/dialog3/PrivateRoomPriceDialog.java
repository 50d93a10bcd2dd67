/*
 * Builds a centered dialog showing a private room's price. The first text combines the base price,
 * an optional coin icon and the base minutes; the second shows the minutes and per-minute price
 * from a string resource. The close button and the confirm button get their listeners, and an
 * analytics event is sent before the dialog is returned.
 */
package app.dialog3;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomPriceSetting;
import com.syradex.lib.images.LayoutInflaters;

import app.activity.AppResources;
import common.DialogFactory;
import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.fragment.AppUtils;
import app.strings.ReviewConfig;
import app.text.span2.DrawableImageSpan;
import app.ui5.FullBleedDialog;

import kotlin.jvm.functions.Function1;

/**
 * Dialog for private room price settings.
 */
public final class PrivateRoomPriceDialog {

  /**
   * Creates the private room price dialog.
   */
  public static final FullBleedDialog create(
          androidx.fragment.app.FragmentActivity activity,
          PrivateRoomPriceSetting priceSetting,
          Function1 onConfirm
  ) {
    // Inflate dialog layout
    LayoutInflater inflater = LayoutInflaters.from(activity);
    // No parent is given here; the view is handed to DialogFactory, which wraps it in the dialog.
    View dialogView = inflater.inflate(R.layout.oph, null);

    // Create dialog
    FullBleedDialog dialog =
            DialogFactory.showCenterDialog(
                    activity, dialogView,
                    false, false, false, false, false, false,
                    0f, 508);

    // Views
    TextView text1 = dialogView.findViewById(R.id.iv9);
    TextView text2 = dialogView.findViewById(R.id.i1k);
    TextView confirmBtn = dialogView.findViewById(R.id.ir0);
    CheckBox checkBox = dialogView.findViewById(R.id.fp4);
    ImageView closeBtn = dialogView.findViewById(R.id.leq);

    // Prepare text1 content
    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
    String basePrice = ReviewConfig.decodeString("Wtirh ") + priceSetting.getBasePrice();

    spannableBuilder.append(basePrice);

    // Add coin icon if exists
    Resources resources = activity.getResources();
    // The drawable lookup may yield null; the icon is then left out, and the text runs straight
    // from the price to the minutes.
    Drawable coinIcon = bd8.gK.g.u(resources, R.drawable.h3e, null);
    if (coinIcon != null) {
      // Fixed 18 dp square bounds, so the span's size does not depend on the drawable's intrinsic
      // size.
      coinIcon.setBounds(
              0, 0,
              AppUtils.dipToPxInt(18),
              AppUtils.dipToPxInt(18));

      DrawableImageSpan imageSpan = new DrawableImageSpan(coinIcon);

      spannableBuilder.append(ReviewConfig.decodeString(" "));
      // The span covers only the last character just appended, so the icon is drawn in its place.
      // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends from joining the span.
      spannableBuilder.setSpan(
              imageSpan,
              spannableBuilder.length() - 1,
              spannableBuilder.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The appended string after the icon keeps the following minutes text apart from it.
      spannableBuilder.append(ReviewConfig.decodeString(" "));
    }

    // Append string resource
    String stringRes = AppResources.getStringById(R.string.npm);
    // String.format uses the default locale when inserting the base minute value into the resource
    // text.
    spannableBuilder.append(
            String.format(stringRes, priceSetting.getBaseMinute()));

    text1.setText(spannableBuilder);

    // Prepare text2 content
    String text2Template = AppResources.getFormattedString(R.string.npe,
            priceSetting.getBaseMinute(),
            priceSetting.getPricePerMin());

    text2.setText(String.format(text2Template));

    // Close button
    closeBtn.setOnClickListener(new ThrottledClickListener(closeBtn, dialog));

    // Confirm button
    confirmBtn.setOnClickListener(
            new AgreementClickListener(confirmBtn, onConfirm, checkBox, dialog));

    // Track event
    String actionValue = ReviewConfig.decodeString("wls{");
    // Sent on every call to create.
    AnalyticsTracker tracker = new AnalyticsTracker(
            ReviewConfig.decodeString("gsrjmvqexmsrctstcyt"));
    tracker.putParam(ReviewConfig.decodeString("izirxcegxmsr"), actionValue);
    FlagHelpers.Sender.send(tracker, false, 3);

    return dialog;
  }
}
