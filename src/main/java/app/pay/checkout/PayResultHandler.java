/*
 * SessionUtil callback that reacts to a newly available payment method, reading all its state from
 * the shared PayChannelPresenter. showNotice only writes an info log. insertItem logs the method's
 * name and inserts the method, with a header row above it, into the PayOrderFragment adapter at a
 * position chosen by priority. Then, on the main thread and with both order and host known, it
 * sends a tracking event that carries the order's fields and the method's pay type and name.
 */
package app.pay.checkout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.ComponentActivity;
import app.store.Logger;
import app.strings.ReviewConfig;
import app.text.Chars;
import app.ui2.Tracker2;
import pay.ui.PayChannelAdapter;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentMethod;
import com.base.paysdk.pay.util.PayLauncher;
import com.base.paysdk.pay.util.SessionUtil;
import com.syradex.lite.vibe.app.R;

import java.util.ArrayList;

public final class PayResultHandler implements SessionUtil.Callback2 {

    public final PayChannelPresenter presenter;

    public PayResultHandler(PayChannelPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * This only logs an info entry under PayChannelPresenter.lookupKey; the list and the view are
     * not touched.
     */
    public void showNotice() {
        // decodes the obfuscated log message
        char[] chars = new char[23];
        for (int i = 0; i < 23; i++) {
            int c = "wxevxPsehLmwxsv} srJemp".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.info(PayChannelPresenter.lookupKey, new String(chars));
    }

    public void insertItem(PaymentMethod data) {
        StringBuilder builder = new StringBuilder();
        // decodes the obfuscated log prefix
        char[] chars = new char[28];
        for (int i = 0; i < 28; i++) {
            int c = "wxevxPsehLmwxsv} srWyggiww >".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Chars.appendTo(chars, builder);
        // The logged line is the content Chars.appendTo put into builder followed by the method's
        // name. A null data throws here, before any list change.
        Logger.info(PayChannelPresenter.lookupKey, builder.append(data.name).toString());
        PayChannelPresenter presenter = this.presenter;
        // Without a view, neither the list insertion nor the tracking event happens.
        if (presenter.view != null) {
            int selectedPosition = presenter.selectedPosition;
            PayChannelAdapter adapter = ((PayOrderFragment) presenter.view).adapter;
            if (adapter != null) {
                RecyclerView recyclerView = ((PayOrderFragment) presenter.view).recyclerView;
                ArrayList items = adapter.items;
                int count = items.size();

                // insert before the first item whose priority is above the selected position
                int index = 0;
                // The scan stops at the first item whose priority exceeds selectedPosition. For
                // example, with selectedPosition 2 and priorities 1, 2, 5, it passes 1 and 2 and
                // stops at index 2. An empty list gives index 0.
                while (index < count && selectedPosition >= ((PaymentMethod) items.get(index)).priority) {
                    index += 1;
                }

                int size = index;
                // index is at most count, the list size, and nothing changes the list in between,
                // so size ends up equal to index.
                if (index <= items.size()) {
                    size = index;
                } else {
                    size = items.size();
                }

                items.add(size, data);
                String header = adapter.resources.getString(R.string.sz7);
                // The header row is a type 0 PaymentMethod that carries the sz7 text and a
                // priority equal to selectedPosition. A later scan with the same selectedPosition
                // therefore steps past it.
                PaymentMethod item = new PaymentMethod(0);
                item.type = 0;
                item.name = header;
                item.icon = null;
                item.code = null;
                item.drawable = null;
                item.priority = selectedPosition;
                item.enable = 1;
                item.sdkPayType = null;
                item.pMidGroup = null;

                // Adding the header at the same index pushes data down one place, so the header
                // sits directly above it. For example, at index 2 the header lands at 2 and data
                // at 3.
                items.add(size, item);
                // Both rows are announced as one range of two starting at size, matching the two
                // adds above.
                adapter.notifyItemRangeInserted(size, 2);
                // When the rows go in at the top of a non-empty list, scrolling to position 0
                // brings them into view.
                if (size == 0 && items.size() > 0 && recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }

            ComponentActivity host = presenter.host;
            PayOrder order = presenter.order;
            Logger.LogTag tag = PayLauncher.key;

            // Every path through this loop ends in a break, so it runs exactly once and acts as a
            // block that can be left early.
            while (true) {
                // Tracking needs both the order and the host activity; if either is missing,
                // nothing is sent.
                if (order == null || host == null) {
                    break;
                }

                // Tracking happens only on the main thread. On any other thread an error is logged
                // under PayLauncher.key and the event is dropped.
                if (!PayLauncher.isMainThread()) {
                    // decodes the obfuscated error message
                    char[] errorChars = new char[42];
                    for (int i = 0; i < 42; i++) {
                        int c = "Ivv 1B Qixlsh qywx fi geppih mr YM xlvieh2".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        errorChars[i] = (char) c;
                    }
                    String value = new String(errorChars);
                    Logger.error(PayLauncher.key, value);
                    break;
                }

                String payType = ReviewConfig.decodeString("");
                String payName = ReviewConfig.decodeString("");
                int type = data.type;
                // Type 3 sends data.code as the pay name, and types 5 and 7 send data.name, each
                // with its own type label. Any other type keeps the two defaults set just above.
                if (type != 3) {
                    if (type == 5) {
                        payType = ReviewConfig.decodeString("{eppixw");
                        payName = data.name;
                    } else if (type == 7) {
                        payType = ReviewConfig.decodeString("rixcferomrk");
                        payName = data.name;
                    }
                } else {
                    payType = ReviewConfig.decodeString("ytm");
                    payName = data.code;
                }

                // After host, the arguments come in pairs, each a decodeString literal followed by
                // a value. The values are the order's uid (twice), mid, order id, amount, unit,
                // phone number, callback URL, channel id, name and checksum, then a pair of two
                // literals, then the pay type and pay name chosen above.
                Tracker2.getInstance()
                        .track(host, ReviewConfig.decodeString("vigirxp}cstcgsrxirx"), order.getUid(), ReviewConfig.decodeString("keqicte}cqmh"), order.getMid(), ReviewConfig.decodeString("qcsvhivcmh"), order.getOrderId(), ReviewConfig.decodeString("ymh"), order.getUid(), ReviewConfig.decodeString("eqsyrx"), order.getPayAmount(), ReviewConfig.decodeString("yrmx"), order.getUnit(), ReviewConfig.decodeString("tlsri"), order.getPhoneNumber(), ReviewConfig.decodeString("geppfegocyvp"), order.getCallbackUrl(), ReviewConfig.decodeString("glerripcmh"), order.getChannelId(), ReviewConfig.decodeString("svhivcreqi"), order.getOrderName(), ReviewConfig.decodeString("gligowyq"), order.getChecksum(), ReviewConfig.decodeString("te}cwhocerq"), ReviewConfig.decodeString("te}cwho"), ReviewConfig.decodeString("te}cx}ticreqi"), payType, ReviewConfig.decodeString("te}csvhivcreqi"), payName);
                break;
            }
        }
    }
}
