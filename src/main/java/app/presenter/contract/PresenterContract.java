/*
 * Presenter contract for an overlay: it exposes its view holder, its readiness, show and dismiss,
 * an optional visibility override, and reset.
 */
package app.presenter.contract;

import model.BaseModel;
import app.view.holder.ViewHolderContract;

public interface PresenterContract<F extends BaseModel> extends Resettable<F> {

    ViewHolderContract getViewHolder();

    boolean isReady();

    void dismiss();

    void show();

    Boolean getVisibleOverride();
}
