/*
 * Declares the actions a card form screen exposes: reading the launch Intent, validating and
 * submitting card details, deleting a saved card, and navigating.
 */
package app.card.delete;

import android.content.Intent;

import mvp.BasePresenter;

public interface DeleteCardContract extends BasePresenter {

    void goNext();
    void handleIntent(Intent intent);
    void submitCard(String token, String number, String expiry, String name, String verificationValue);
    void deleteCard();
    void refreshSubmitButton(String token, String number, String expiry, String name, String verificationValue);
    void navigateBack();
}
