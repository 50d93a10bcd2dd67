/*
 * Drives a card form screen for one transaction. handleIntent reads the transaction id, a mode
 * flag and, in saved-card mode, a Card, then adjusts the form. refreshSubmitButton and submitCard
 * apply the same validation, and submitCard hands a CardFlow to the payment flow. deleteCard posts
 * a removal request and, once it is sent, always closes the screen with result 20001. The mode set
 * by handleIntent also picks the gateway for goNext and navigateBack, so handleIntent must run
 * first, and detach clears the activity the other calls need.
 */
package app.card.delete;

import app.game.AbsGameLifecycle;

import app.strings.ReviewConfig;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.DB;

import app.ui.card.CardEntryActivity;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.Card;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.DeleteCardResponse;

import androidx.activity.ComponentActivity;

import java.util.TreeMap;

import app.http4.ApiUrls;
import app.http4.CardHelper;
import app.http4.RequestConfig;
import app.http4.ResponseCallback;

import app.core5.Logger;

import app.loading.LoadingView;

import payment2.ListCache;
import payment2.PaymentLauncher;

import app.bootstrap3.PayFlow;

import pay.request.DeleteCardRequest;

import app.tran.TransactionFlow;

public final class DeleteCardPresenter implements DeleteCardContract {
    /**
     * Cast to CardEntryActivity and to LoadingView throughout, so the instance passed in must
     * support both casts.
     */
    public final DeleteCardView view;
    /**
     * Cleared by detach; submitCard and deleteCard return early when it is null.
     */
    public ComponentActivity session;
    /**
     * Set by handleIntent from the launching Intent; keys the order lookup and the payment and
     * navigation calls.
     */
    public String tranId;

    public final Logger.ActivityHelper toaster;
    /**
     * Read from the Intent only in card mode; while null, submitCard and refreshSubmitButton fall
     * back to full-card validation.
     */
    public Card card;

    /**
     * 1 selects saved-card mode (see isCardMode); 2 is the default when the Intent has no value,
     * and any value other than 1 behaves like 2.
     */
    public int cardMode = 2;



    /**
     * Builds the logging tag from a constant, then registers itself on the view, which throws
     * ClassCastException unless the view is a CardEntryActivity.
     */
    public DeleteCardPresenter(ComponentActivity session, DeleteCardView view) {
        String encodedTag = "GevhTviwirxiv";
        char[] tagChars = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = encodedTag.charAt(i);
            // Only code points 33 to 127 are transformed; spaces and other characters are copied
            // unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                // A negative result is wrapped by adding 94 so the offset below lands in the
                // printable range.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            tagChars[i] = (char) c;
        }
        toaster = new Logger.ActivityHelper(new String(tagChars));
        this.session = session;
        this.view = view;

        ((CardEntryActivity) view).presenter = this;
    }

    /**
     * Rotates each printable ASCII character of the given text within the printable range.
     */
    private static String shiftDecode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < encoded.length(); i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                // For example, 33 becomes -4 here; the remainder stays -4, the wrap makes it 90,
                // and the result is 123, so the lowest codes wrap to the top of the range.
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    @Override
    public void goNext() {
        if (isCardMode()) {
            PaymentLauncher.goNext(session, tranId, PaymentLauncher.Gateway.walletGateway);
        } else {
            PaymentLauncher.goNext(session, tranId, PaymentLauncher.Gateway.directGateway);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // A null Intent skips the reads and leaves tranId, cardMode and card unchanged, but the
        // form is still configured below.
        if (intent != null) {
            tranId = intent.getStringExtra(ReviewConfig.decodeString("shvMh"));
            // Without a transaction id nothing later can proceed, so the screen closes at once.
            if (TextUtils.isEmpty(tranId)) {
                Logger.error(toaster, ReviewConfig.decodeString("shvMh ger rsx rypp%"));
                if (view != null) {
                    ((CardEntryActivity) view).finish();
                }
                return;
            }
            cardMode = intent.getIntExtra(ReviewConfig.decodeString("egxmsr"), 2);
            if (isCardMode()) {
                // Any card extra sent with a mode other than 1 is ignored.
                card = intent.getParcelableExtra(ReviewConfig.decodeString("gevh"));
            }
        }
        if (view != null) {
            // A saved card shows its masked number read-only, hides holder name and expiry, and
            // focuses the CVV, since only number and CVV are submitted for it.
            if (isCardMode() && card != null) {
                String maskedCard = card.getMaskedCard();
                ((CardEntryActivity) view).findViewById(R.id.o25).setVisibility(View.GONE);

                ((CardEntryActivity) view).holderNameInput.setVisibility(View.GONE);

                ((CardEntryActivity) view).expiryError.setVisibility(View.GONE);

                ((CardEntryActivity) view).expiryView.setVisibility(View.GONE);
                ((CardEntryActivity) view).cancelButton.setVisibility(View.VISIBLE);
                ((CardEntryActivity) view).saveButton.setText(R.string.s7w);

                ((CardEntryActivity) view).cardNumberView.setText(maskedCard);
                ((CardEntryActivity) view).cardNumberView.setEnabled(false);

                ((CardEntryActivity) view).cvvInput.requestFocus();
                // titleView may be absent, hence the null checks here and below.
                if (((CardEntryActivity) view).titleView != null)
                    ((CardEntryActivity) view).titleView.setText(R.string.sld);
            } else {
                ((CardEntryActivity) view).cardNumberView.setEnabled(true);
                if (((CardEntryActivity) view).titleView != null)
                    ((CardEntryActivity) view).titleView.setText(R.string.ss3);
            }
        }

    }

    @Override
    public void submitCard(String s, String s1, String s2, String s3, String s4) {
        // Checked first because the payment flow below is started with this activity.
        if (session == null) {
            Logger.error(toaster, shiftDecode("wyfqmxGevh jemp0 Egxmzmx} rypp"));
            return;
        }
        TranOdr odr = PayFlow.INSTANCE.getOdr(tranId);
        if (odr != null) {
            odr.isRealPhone();
        }
        TransactionFlow.CardFlow payment = null;
        // Needs a valid number, a non-empty card id and a valid CVV; if any check fails, payment
        // stays null and nothing is submitted or logged.
        if (isCardMode() && card != null) {
            String cardId = card.getCardId();
            if (CardHelper.isCardNumberValid(s1) && !TextUtils.isEmpty(cardId) && CardHelper.isCvvValid(s4)) {
                payment = new TransactionFlow.CardFlow(s1, null, null, null, s4);
                payment.cardId = card.getCardId();
            }
        } else if (CardHelper.isValidCard(s1, s, s3, s2, s4)) {
            payment = new TransactionFlow.CardFlow(s1, s3, s2, s, s4);
            // A null cardId separates a newly entered card from the saved-card branch above.
            payment.cardId = null;
        } else {
            Logger.error(toaster, shiftDecode("Gevh mrjs ivvsv"));
        }

        if (null != payment) {
            // When the callback's onResume runs, the screen closes with result 20002; its release
            // shows progress, which needs the view to be a LoadingView.
            payment.init(tranId, new AbsGameLifecycle(0) {
                @Override
                public void onResume() {
                    if (view != null) {
                        ((CardEntryActivity) view).setResult(20002);
                        ((CardEntryActivity) view).finish();
                    }
                }

                @Override
                public void release() {
                    if (view != null) {
                        ((LoadingView) view).showProgress();
                    }
                }
            }, session);
        }
    }

    public boolean isCardMode() {
        return cardMode == 1;
    }

    @Override
    public void detach() {
        session = null;
    }

    @Override
    public void deleteCard() {
        PayFlow payFlow = PayFlow.INSTANCE;
        TranOdr odr = payFlow.getOdr(tranId);
        String phoneNumber = odr == null ? null : odr.getPhoneNumber();
        // Returns without feedback if the order, card, activity or phone number is missing, so the
        // screen stays open.
        if (odr == null || card == null || session == null || TextUtils.isEmpty(phoneNumber)) {
            return;
        }

        // Progress is shown before the request and hidden in both callbacks.
        if (view != null) {
            ((LoadingView) view).showProgress();
        }

        String cardId = card.getCardId();
        String tranType = TranOdr.TRAN_TYPE.FC;
        String mid = odr.getMid();
        // When set, the request goes to the alternate host below.
        boolean altEnvironment = payFlow.debugMode;
        ResponseCallback<DeleteCardResponse> callback = new ResponseCallback<DeleteCardResponse>() {
            @Override
            public void onSuccess(DeleteCardResponse response) {
                if (response != null) {
                    if (response.isSuc()) {
                        Logger.info(toaster, shiftDecode("hipixi gevh wyggiww"));
                    } else {
                        Logger.error(toaster, shiftDecode("hipixi gevh Ivvsv >") + response.getMsg());
                    }
                }

                // Success and error both clear the shared pending cache under its own lock and
                // close with result 20001, so the result code does not tell them apart.
                synchronized (ListCache.pendingCache) {
                    ListCache.pendingCache.clear();
                }
                if (null != view) {
                    ((CardEntryActivity) view).setResult(20001);
                    ((CardEntryActivity) view).hideProgress();
                    ((CardEntryActivity) view).finish();
                }
            }

            @Override
            public void onError(Exception ex) {
                if (ex != null) {
                    Logger.error(toaster, shiftDecode("hipixi gevh srViwtsrwiJempyvi >") + ex.getMessage());
                } else {
                    Logger.error(toaster, shiftDecode("hipixi gevh srViwtsrwiJempyvi"));
                }

                synchronized (ListCache.pendingCache) {
                    ListCache.pendingCache.clear();
                }
                if (null != view) {
                    ((CardEntryActivity) view).setResult(20001);
                    ((CardEntryActivity) view).hideProgress();
                    ((CardEntryActivity) view).finish();
                }
            }
        };
        RequestConfig<DeleteCardResponse> request = new RequestConfig<>();
        String path = ApiUrls.DELETE_CARD;
        if (altEnvironment) {
            request.baseUrl = ApiUrls.ALT_HOST;
            request.path = path;
        } else {
            request.baseUrl = ApiUrls.HOST;
            request.path = path;
        }
        request.callback = callback;
        // TreeMap keeps the parameters sorted by key; the mid entry is added only when non-empty.
        TreeMap<String, String> params = new TreeMap<>();
        params.put(ReviewConfig.decodeString("tlsricryqfiv"), phoneNumber);
        params.put(ReviewConfig.decodeString("gevhcmh"), cardId);
        params.put(ReviewConfig.decodeString("te}cx}ti"), tranType);
        if (!TextUtils.isEmpty(mid)) {
            params.put(ReviewConfig.decodeString("qmh"), mid);
        }
        request.params = params;
        new DeleteCardRequest(session, request, path).send();
    }

    @Override
    public void refreshSubmitButton(String token, String number, String holderName, String year, String verificationValue) {
        if (view == null) {
            return;
        }
        if (isCardMode() && card != null) {
            String cardId = card.getCardId();
            if (!CardHelper.isCardNumberValid(number) || TextUtils.isEmpty(cardId) || !CardHelper.isCvvValid(verificationValue)) {
                ((CardEntryActivity) view).saveButton.setEnabled(false);
            } else {
                ((CardEntryActivity) view).saveButton.setEnabled(true);
            }
        } else if (!CardHelper.isValidCard(number, token, year, holderName, verificationValue)) {
            ((CardEntryActivity) view).saveButton.setEnabled(false);
        } else {
            ((CardEntryActivity) view).saveButton.setEnabled(true);
        }
    }

    @Override
    public void navigateBack() {
        // Same gateway choice as goNext, sending the user back instead.
        if (isCardMode()) {
            PaymentLauncher.goBack(session, tranId, PaymentLauncher.Gateway.walletGateway);
        } else {
            PaymentLauncher.goBack(session, tranId, PaymentLauncher.Gateway.directGateway);
        }
    }
}
