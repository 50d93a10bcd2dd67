/*
 * Shows the bound cards on a card-list screen. The listener given to the constructor is later cast
 * to CardListActivity, EmptyListActivity and ResultActivity, so it must be a CardListActivity, and
 * the constructor registers this presenter on it. onActivityResult reads a key from the intent
 * into payResult and looks up the order through PayFlow; if either is missing it logs and finishes
 * the activity. loadCards then serves cards from the shared ListCache when it holds any, otherwise
 * shows progress and sends a CardListRequest whose CardLoadCallback fills cards and calls
 * showCards. detach clears host, after which the pay calls and the header and add-card rows are
 * skipped.
 */
package app.cardlist;

import android.content.Intent;
import android.text.TextUtils;

import app.ui.cardlist.CardListActivity;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.Card;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.CardListResponse;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.TreeMap;

import app.core5.Logger;
import app.room.LogUtils;
import app.bootstrap3.PayFlow;
import payment2.ListCache;
import payment2.PaymentLauncher;
import app.payment.list.BaseListAdapter;
import app.payment.list.CardAdapter;
import app.ui9.EmptyListActivity;
import app.ui9.ResultActivity;
import http.ApiUrls;
import app.http4.RequestConfig;
import app.http4.ResponseCallback;
import pay.request.CardListRequest;
import strings.StringDecoder;

public final class CardListPresenter implements CardListView {
    /**
     * Key read from the incoming intent; it is used to look up order and is passed to
     * PaymentLauncher by confirmPay and cancelPay.
     */
    public String payResult;

    /**
     * Stays null until onActivityResult finds an order, and loadCards does nothing while it is
     * null.
     */
    public TranOdr order;

    /**
     * 卡列表页面
     */
    public final CardListener listener;

    /**
     * 传递上下文，多场景使用
     */
    public ComponentActivity host;

    /**
     * Cards currently shown; replaced as a whole, either from the cache in loadCards or by
     * CardLoadCallback, which reaches it directly.
     */
    public final ArrayList<Card> cards = new ArrayList<>();

    /**
     * Tag is derived at construction; CardLoadCallback logs through this same helper.
     */
    public final Logger.ActivityHelper logger;

    public CardListPresenter(ComponentActivity host, CardListener listener) {
        // 解码日志标签
        char[] cs = new char[19];
        // Each character in the ASCII range 33..127 is shifted down by 37 inside a 94-code ring
        // that starts at 33; any other character, such as a space, is copied unchanged.
        for (int i = 0; i < 19; i++) {
            int c = "GevhStxmsrTviwirxiv".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                // Java's % keeps the sign of the dividend, so a negative remainder is wrapped back
                // into 0..93; for example code 33 gives -4, then 90, then 123.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        String tag = new String(cs);
        this.logger = new Logger.ActivityHelper(tag);
        this.host = host;
        // The listener is stored, then cast to CardListActivity to install this presenter; any
        // other CardListener type throws ClassCastException here.
        this.listener = listener;

        ((CardListActivity)listener).presenter = this;
    }

    @Override
    public void confirmPay() {
        // After detach the status request is skipped.
        if (host != null){
            // Confirm asks for the wallet status, while cancelPay asks for the order status, both
            // with payResult over the web gateway.
            PaymentLauncher.requestWalletStatus(host, payResult, PaymentLauncher.Gateway.webGateway);
        }
    }

    @Override
    public void cancelPay() {
        if (host != null){
            PaymentLauncher.requestOrderStatus(host, payResult, PaymentLauncher.Gateway.webGateway);
        }
    }

    @Override
    public void onActivityResult(Intent data) {
        // With null data, payResult and order keep their earlier values, so the check below can
        // still pass.
        if (data != null){
            // 解码 extra 的键
            char[] keyChars = new char[5];
            // Same shift as in the constructor, used here to build the extra's key.
            for (int i = 0; i < 5; i++) {
                int c = "shvMh".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                keyChars[i] = (char) c;
            }
            payResult = LogUtils.getIntentString(keyChars, data);
            order = PayFlow.INSTANCE.getOdr(payResult);
        }

        // Either value missing: log, close the activity and set no message.
        if (null == payResult || null==order) {
            char[] cs = new char[19];
            for (int i = 0; i < 19; i++) {
                int c = "qShvMh ger rsx rypp".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String error = new String(cs);
            Logger.error(logger, error);

            if (listener != null){
                ((CardListActivity)listener).finish();
            }
            return;
        }

        if (listener != null){
            // The order's transaction amount becomes the message shown on the screen.
            String message = order.getTranAmt();
            ((EmptyListActivity)listener).setMessage(message);
        }
    }

    @Override
    public void detach() {
        // Only host is cleared; listener is final and stays set.
        host = null;
    }

    /**
     * 获取支付结果
     */
    @Override
    public String getPayResult() {
        return payResult;
    }

    /**
     * 显示卡列表
     */
    public void showCards (){
        // Hides the progress that loadCards may have shown before its request.
        if (listener != null){
            ((ResultActivity)listener).hideProgress();
        }

        // Rows in order: header (needs host), cards, then the add-card row (needs host); for
        // example two cards with host set give four rows, and without host only the cards remain.
        ArrayList<Object> list = new ArrayList<>();

        if (host != null){
            HeaderListData headerListData = new HeaderListData(host.getString(R.string.sxq));
            list.add(headerListData);
        }

        if (cards.size() > 0){
            list.addAll(cards);
        }

        if (host != null){
            // A Card flagged as add-card stands in as the last row.
            Card card = new Card();
            card.setAddCard(true);
            card.setName(host.getString(R.string.sxk));
            list.add(card);
        }

        if (listener != null){
            // The activity becomes the adapter's listener, so row events go back to it.
            EmptyListActivity activity = (CardListActivity) listener;
            BaseListAdapter adapter = new CardAdapter(list);
            adapter.listener = activity;
            activity.listView.setAdapter(adapter);
        }
    }

    /**
     * 加载卡列表，先看本地缓存，本地没有就从后台获取
     */
    @Override
    public void loadCards() {
        // Needs the screen, the host and an order loaded by onActivityResult.
        if (listener == null || null == host || null==order) {
            return;
        }

        // Orders without a real phone, or without a phone number, skip loading and show the
        // current rows.
        if (!order.isRealPhone()){
            showCards();
            return;
        }

        String phoneNumber = order == null ? null : order.getPhoneNumber();
        if (TextUtils.isEmpty(phoneNumber)) {
            showCards();
            return;
        }

        //先看本地缓存
        ArrayList cache = ListCache.cards;
        ArrayList<Card> source;
        // The shared cache is read under its own lock, matching the writes in CardLoadCallback,
        // and each entry is rebuilt with new Card(card).
        synchronized (cache) {
            source = new ArrayList<>();
            for (Card card : (ArrayList<Card>) cache) {
                source.add(new Card(card));
            }
        }
        // A non-empty cache is used as is, with no request; only an empty cache leads to a fetch.
        if (source.size() > 0) {
            char[] cs = new char[20];
            for (int i = 0; i < 20; i++) {
                int c = "ywi psgep gevh gegli".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String message = new String(cs);
            Logger.info(logger, message);
            cards.clear();
            cards.addAll(source);
            showCards();
            return;
        }

        //显示加载动画
        ((ResultActivity)listener).showProgress();

        ComponentActivity context = host;
        String option = TranOdr.TRAN_TYPE.FC;
        String mid = order.getMid();
        // Debug mode selects the debug host instead of the release host; the path is the same for
        // both.
        boolean debug = PayFlow.INSTANCE.debugMode;
        // The callback holds this presenter and calls showCards on both success and error.
        ResponseCallback<CardListResponse> callback = new CardLoadCallback(this);
        int status = CardListRequest.DEFAULT_STATUS;

        RequestConfig config = new RequestConfig<>();
        String path = ApiUrls.cardListPath;
        if (debug) {
            config.baseUrl = ApiUrls.debugHost;
            config.path = path;
        } else {
            config.baseUrl = ApiUrls.releaseHost;
            config.path = path;
        }
        config.callback = callback;

        // A TreeMap keeps the parameters sorted by key; the merchant id is added only when it is
        // non-empty.
        TreeMap map = new TreeMap<>();
        map.put(StringDecoder.decode("tlsricryqfiv"), phoneNumber);
        map.put(StringDecoder.decode("te}cx}ti"), option);
        if (!TextUtils.isEmpty(mid)) {
            map.put(StringDecoder.decode("qmh"), mid);
        }
        config.params = map;

        // The result arrives through the callback set in config.
        new CardListRequest(context, config, path).execute();
    }

}
