/*
 * Collects a payment card's number, holder name, expiry and CVV, checks each field as the user
 * types and leaves it, and passes the results to a DeleteCardContract presenter. onCreate binds
 * the views, attaches one shared text watcher and one shared focus listener, then has the
 * presenter read the launch intent before calling goNext. Every edit sends all five current values
 * to the presenter to refresh the submit button. Leaving a field runs its CardHelper check and
 * updates that field's error label. The save and cancel buttons send the values to submitCard or
 * call deleteCard.
 */
package app.ui.card;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.zM;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.widget.CardExpiryEditView;
import com.renvero.yapsdk.yap.widget.CardNumberEditView;

import app.http4.CardHelper;

import app.ui9.ResultActivity;

import app.card.delete.DeleteCardContract;
import app.card.delete.DeleteCardPresenter;
import app.card.delete.DeleteCardView;

/**
 * 卡信息输入
 */
public class CardEntryActivity extends ResultActivity implements View.OnClickListener, DeleteCardView {



    /**
     * These input views stay null until onCreate binds them, so the listeners below must not fire
     * before that.
     */
    public CardNumberEditView cardNumberView;
    public EditText holderNameInput;
    public CardExpiryEditView expiryView;
    public EditText cvvInput;
    public Button saveButton;
    public Button cancelButton;

    /**
     * Each label is paired with one input and is shown or hidden only through CardHelper.
     */
    public TextView cardNumberError;
    public TextView expiryError;
    public TextView cvvError;

    /**
     * Created in onCreate only when nothing has set it yet, and detached in onDestroy.
     */
    public DeleteCardContract presenter;

    @Override
    public final int getLayoutResId() {
        return R.layout.poj;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The views are bound before any listener is added, because both listeners read these
        // fields as soon as they fire.
        super.onCreate(savedInstanceState);
        cardNumberView = findViewById(R.id.fvy);
        holderNameInput = findViewById(R.id.fvs);
        expiryView = findViewById(R.id.fvx);
        cvvInput = findViewById(R.id.fvr);
        saveButton = findViewById(R.id.fmg);
        cancelButton = findViewById(R.id.fml);
        cardNumberError = findViewById(R.id.o2a);
        expiryError = findViewById(R.id.o2_);
        cvvError = findViewById(R.id.o24);

        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        cardNumberView.addTextChangedListener(textWatcher);
        holderNameInput.addTextChangedListener(textWatcher);
        expiryView.addTextChangedListener(textWatcher);
        cvvInput.addTextChangedListener(textWatcher);

        cardNumberView.setOnFocusChangeListener(focusListener);
        expiryView.setOnFocusChangeListener(focusListener);
        cvvInput.setOnFocusChangeListener(focusListener);
        // A presenter assigned earlier is kept rather than replaced.
        if (presenter == null) {
            presenter = new DeleteCardPresenter(this, this);
        }
        // The intent must be handled before goNext so the presenter already has its launch data
        // when it moves on.
        presenter.handleIntent(getIntent());
        if (presenter != null) {
            presenter.goNext();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * This single instance is created with the activity and shared by all four inputs, so it can't
     * tell which one changed and rereads every value on each change.
     */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String holderName = holderNameInput.getText().toString().trim();
            String cardNumber = cardNumberView.getTextTrim();
            // The expiry view supplies year and month separately, and the presenter receives the
            // year first.
            String expiryYear = expiryView.getYear();
            String expiryMonth = expiryView.getMonth();
            String cvv = cvvInput.getText().toString().trim();
            if (presenter != null) {
                presenter.refreshSubmitButton(holderName, cardNumber, expiryYear, expiryMonth, cvv);
            }

            // Only the focused field gets its error message, chosen by view id; a change with no
            // focused view updates the button alone.
            View focusView = CardEntryActivity.this.getCurrentFocus();
            if (focusView != null) {
                int id = focusView.getId();
                if (id == R.id.fvy) {
                    CardHelper.showFieldError(cardNumberView, cardNumberError, R.string.s7z);
                } else if (id == R.id.fvx) {
                    CardHelper.showFieldError(expiryView, expiryError, R.string.s43);
                } else if (id == R.id.fvr) {
                    CardHelper.showFieldError(cvvInput, cvvError, R.string.s43);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Validation runs only when a field loses focus, so a half-typed value isn't marked invalid
     * while the user is still editing it.
     */
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                return;
            }
            // Each branch passes the field, the text to judge, its error label, two message ids
            // and the validity result to updateFieldState. The expiry branch checks month and year
            // but hands over getTextInterval as the text.
            int id = v.getId();
            if (id == R.id.fvy) {
                String cardNumber = cardNumberView.getTextTrim();
                boolean valid = CardHelper.isCardNumberValid(cardNumber);
                CardHelper.updateFieldState(cardNumberView, cardNumber, cardNumberError, R.string.s7z, R.string.s70, valid);
            } else if (id == R.id.fvx) {
                String month = expiryView.getMonth();
                String year = expiryView.getYear();
               boolean valid = CardHelper.isExpiryValid(month, year);
                CardHelper.updateFieldState(expiryView, expiryView.getTextInterval(), expiryError, R.string.s43, R.string.s7y, valid);
            } else if (id == R.id.fvr) {
                String cvv = cvvInput.getText().toString().trim();
                boolean valid = CardHelper.isCvvValid(cvv);
                CardHelper.updateFieldState(cvvInput, cvv, cvvError, R.string.s7o, R.string.s7s, valid);
            }
        }
    };

    @Override
    public final void onBackPressed() {
        // The presenter is told about the back navigation only after the default back handling has
        // run.
        super.onBackPressed();
        if (presenter != null) {
            presenter.navigateBack();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        if (i == R.id.fmg) {
            // The button's action runs only when zM.hv() returns false.
            if (!zM.hv()) {
                // These are the same five trimmed values the text watcher reads, in the same
                // order: holder name, number, year, month and CVV.
                String holderName = holderNameInput.getText().toString().trim();
                String cardNumber = cardNumberView.getTextTrim();
                String expiryYear = expiryView.getYear();
                String expiryMonth = expiryView.getMonth();
                String cvv = cvvInput.getText().toString().trim();
                if (presenter != null) {
                    presenter.submitCard(holderName, cardNumber, expiryYear, expiryMonth, cvv);
                }
            }

        } else if (i == R.id.fml) {
            if (!zM.hv()) {
                if (presenter != null) {
                    presenter.deleteCard();
                }
            }
        }

    }
}
