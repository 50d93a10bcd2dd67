/*
 * Declares no methods; the presenter casts its instance to CardEntryActivity or LoadingView.
 */
package app.card.delete;

public interface DeleteCardView {


}
