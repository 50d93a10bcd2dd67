/*
 * Click handler for a trader order dialog. While the order status is 0, it requests a transfer
 * status update. It then dismisses the dialog, sends an analytics event whose last parameter
 * depends on the status, and re-enables the view after 600 ms.
 */
package app.dialog3;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.model.TraderCmdModel;

import analytics.AnalyticsTracker;
import app.api3.UserApi;
import app.di.FlagHelpers;
import app.event2.BaseResourceModel;
import app.net5.GsonFactory;
import app.strings.ReviewConfig;
import eventparams.TrackerParams;
import app.ui5.FullBleedDialog;
import app.util.AppUtils;

public final class OrderCancelListener implements View.OnClickListener {
  public final View view;
  public final TraderCmdModel trader;
  public final FullBleedDialog dialog;

  public OrderCancelListener(TextView view, TraderCmdModel trader, FullBleedDialog dialog) {
    this.view = view;
    this.trader = trader;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    this.view.setClickable(false);
    // The update is requested only for status 0; other statuses go straight to dismissal and
    // reporting.
    if (this.trader.getOrderStatus() == 0) {
      UserApi api = GsonFactory.getInstance(UserApi.class, true, true);
      String orderId = this.trader.getMOrderId();
      // Decode the status argument character by character
      char[] statusChars = new char[1];
      int code = "7".charAt(0);
      if (code <= 127 && code >= 33) {
        code -= 37;
        int rem = code % 94;
        code = (rem < 0 ? rem + 94 : rem) + 33;
      }

      statusChars[0] = (char) code;
      // Collected in GlobalScope, so the request is not tied to the dialog's lifetime and
      // continues after dismissal.
      BaseResourceModel.collectWith(AppUtils.wrapFlow(api.updateTransferStatus(orderId, new String(statusChars))), kotlinx.coroutines.GlobalScope.INSTANCE);
    }

    this.dialog.dismiss();
    String firstValue = ReviewConfig.decodeString("gpmgo");
    String secondValue = ReviewConfig.decodeString("gsrjmvq");
    String statusValue;
    // The status is read again here, and it picks one of two decoded values for the event's last
    // parameter.
    if (this.trader.getOrderStatus() == 0) {
      statusValue = ReviewConfig.decodeString("yregxmzexih");
    } else {
      statusValue = ReviewConfig.decodeString("egxmzexih");
    }

    AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("viwippivcywivcrsxmjmgexmsr"));
    TrackerParams.putTwoMappings("x}ti", tracker, firstValue, "izirxcegxmsr", secondValue);
    tracker.putParam(ReviewConfig.decodeString("rsxmjmgexmsrcx}ti"), statusValue);
    FlagHelpers.Sender.send(tracker, false, 3);
    // Clickability returns after 600 ms, which guards against double taps while the dialog closes.
    this.view.postDelayed(new OrderClickReenable(this.view), 600L);
  }
}
